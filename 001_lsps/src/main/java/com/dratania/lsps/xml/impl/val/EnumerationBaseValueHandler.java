/*
 * Converts enumeration values to and from XML text for the enumeration base type, reusing
 * EnumerationValueHandler's accepted mappings. Both directions reject any other mapping with
 * unsupportedMapping. Writing uses the value's toString, and reading hands the string to the
 * deserialization context to build the enumeration value.
 */
package com.dratania.lsps.xml.impl.val;

import com.dratania.lsps.lang.exec.EnumerationImpl;
import com.dratania.lsps.lang.type.EnumerationBaseType;
import com.dratania.lsps.lang.type.xml.BaseXSDType;
import com.dratania.lsps.xml.impl.DeserializationContext;
import com.dratania.lsps.xml.impl.ex.XMLProcessingException;

final class EnumerationBaseValueHandler extends SimpleValueHandlerBase<EnumerationImpl, EnumerationBaseType> {
	public static final EnumerationBaseValueHandler INSTANCE = new EnumerationBaseValueHandler();

	private EnumerationBaseValueHandler() {
		super(EnumerationImpl.class, EnumerationBaseType.class, "EnumerationBase");
	}

	@Override
	protected String convertToString(EnumerationImpl value, BaseXSDType mappedAs) throws XMLValueException {
		if(!EnumerationValueHandler.ACCEPTED_MAPPINGS.contains(mappedAs)) {
			throw new XMLValueException(XMLValueException.unsupportedMapping(mappedAs));
		}
		return value.toString();
	}

	@Override
	protected EnumerationImpl convertFromString(DeserializationContext context, String string, EnumerationBaseType type, BaseXSDType mappedAs) throws XMLProcessingException {
		if(!EnumerationValueHandler.ACCEPTED_MAPPINGS.contains(mappedAs)) {
			throw new XMLValueException(XMLValueException.unsupportedMapping(mappedAs));
		}
		// No conversion error is caught here, so whatever createEnumeration throws for the string
		// propagates to the caller.
		return context.createEnumeration(string);
	}
}
