/*
 * Deserializes objects while refusing any class whose name is on a fixed deny set or does not fit
 * an allow pattern, checking both in resolveClass before loading. Permitted classes are looked up
 * first in the supplied class loader, falling back to the default resolution when that loader
 * lacks them.
 */
package com.dratania.lsps.common;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectStreamClass;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

public class RestrictedObjectInputStream extends Serialization.PrimitivesInputStream {

	/**
	 * Exact class names refused by resolveClass regardless of the allow pattern; the set cannot be
	 * changed after the static block builds it.
	 */
	private static final Set<String> blacklist;
	
	static {
		Set<String> names = new HashSet<>();
		names.add("com.vaadin.data.util.NestedPropertyDescriptor");
		names.add("com.sun.org.apache.xalan.internal.xsltc.trax.TemplatesImpl");
		names.add("javax.management.BadAttributeValueExpException");
		blacklist = Collections.unmodifiableSet(names);
	}
	
	/**
	 * The classes the program itself serializes: its own, the JDK's values and collections, the
	 * DOM documents of web service requests kept for error handling, and primitives and arrays of these.
	 */
	private static final Pattern allowed = Pattern.compile("(\\[+L)?(com\\.dratania\\.lsps|java\\.(lang|util|math|sql|time)"
			+ "|org\\.apache\\.xerces\\.dom|com\\.sun\\.org\\.apache\\.xerces\\.internal\\.dom)\\..+"
			+ "|\\[+[ZBCSIJFD]|boolean|byte|char|short|int|long|float|double|void");

	public static Set<String> getBlacklist() {
		return blacklist;
	}
	
	private ClassLoader loader;

	public RestrictedObjectInputStream(InputStream inputStream, ClassLoader loader) throws IOException {
		super(inputStream);
		this.loader = loader;
	}
	
	@Override
	protected Class<?> resolveClass(ObjectStreamClass desc)
			throws IOException, ClassNotFoundException {
		// Either check failing stops deserialization with the class name attached. For example,
		// "[Lcom.dratania.lsps.X;" passes through the array prefix, and "[I" passes as a primitive
		// array.
		if (isOnBlacklist(desc.getName()) || !isAllowed(desc.getName()))
			throw new InvalidClassException("An attempt to gain unpriviledged access via deserialization detected.",
					desc.getName());

		
		// lookup in our loader first
		String className = desc.getName();
		try {
			// Passing false loads the class without running its static initializers.
			return Class.forName(className, false, loader);
		} catch (ClassNotFoundException ex) {
			return super.resolveClass(desc);
		}
	}
	
	public boolean isOnBlacklist(String name){
		return blacklist.contains(name);
	}

	public boolean isAllowed(String name) {
		// matches() requires the whole name to fit the pattern, so matching only a prefix is not
		// enough.
		return allowed.matcher(name).matches();
	}
	
}
