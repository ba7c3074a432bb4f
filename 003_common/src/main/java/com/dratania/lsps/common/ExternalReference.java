/*
 * Serializable holder of a single reference string of the form type#identification, built from an
 * object type and an identification or set through the bean setter; toString returns that string.
 */
package com.dratania.lsps.common;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;

/**
 * External reference structure.
 *
 */
public class ExternalReference implements Serializable
{
	private static final long serialVersionUID = 2527623445318920739L;
	
	public static String EXTERNAL_REF = "$externalRef";
	
	/**
	 * Leaves the reference null, so toString returns null until set$externalRef is called.
	 */
	public ExternalReference()
	{
		
	}
	
	public ExternalReference(String objectType, Object identification)
	{
		// Example: ("Order", 7) gives "Order#7".
		$externalRef = objectType + "#" + createIdentificationString(identification);
	}	
	
	private static String createIdentificationString(Object identification)
	{
		// A map becomes its entries joined in iteration order, e.g. "[id->1,v->2]"; an empty map
		// throws NoSuchElementException at the first next call, and a null identification throws
		// NullPointerException.
		if (identification instanceof Map<?, ?>)
		{
			StringBuilder builder = new StringBuilder();
			builder.append('[');
			Iterator<? extends Map.Entry<?, ?>> it = ((Map<?, ?>)identification).entrySet().iterator();
			Map.Entry<?, ?> entry = it.next();
			builder.append(entry.getKey()).append("->").append(entry.getValue());		
			while (it.hasNext())
			{
				builder.append(',');
				entry = it.next();
				builder.append(entry.getKey()).append("->").append(entry.getValue());
			}
			builder.append(']');		
			return builder.toString();
		}
		else
		{
			return identification.toString();
		}
	}
	
	private String $externalRef;
	
	/**
	 * Method to obtain external reference for specified object (i.e. entity etc.)
	 * @return The external reference.
	 */
	public String get$externalRef()
	{
		return $externalRef;
	}
	
	public void set$externalRef(String $externalRef)
	{
		this.$externalRef = $externalRef;
	}

	@Override
	public String toString()
	{
		return $externalRef;
	}
}
