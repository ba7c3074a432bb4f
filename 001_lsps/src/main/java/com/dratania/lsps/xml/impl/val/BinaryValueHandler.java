/*
 * Converts binary holders to and from XML text for simple values. convertToString and
 * convertFromString switch on the XSD mapping: hexBinary uses hexadecimal, while base64Binary and
 * the generic anyType and anySimpleType mappings share base64. Any other mapping raises
 * unsupportedMapping. Parsing builds the holder through the deserialization context, and parse
 * failures become badValue errors that carry the offending text.
 */
package com.dratania.lsps.xml.impl.val;

import com.dratania.lsps.lang.exec.BinaryHolder;
import com.dratania.lsps.lang.type.BinaryType;
import com.dratania.lsps.lang.type.xml.BaseXSDType;
import com.dratania.lsps.xml.impl.DeserializationContext;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import javax.xml.bind.DatatypeConverter;

final class BinaryValueHandler extends SimpleValueHandlerBase<BinaryHolder, BinaryType> {
	public static final BinaryValueHandler INSTANCE = new BinaryValueHandler();

	static final BaseXSDType DEFAULT_MAPPING = BaseXSDType.BASE64_BINARY;
	static final Set<BaseXSDType> ACCEPTED_MAPPINGS =
		Collections.unmodifiableSet(
			EnumSet.of(
				BaseXSDType.ANY_TYPE,
				BaseXSDType.ANY_SIMPLE_TYPE,
				BaseXSDType.BASE64_BINARY,
				BaseXSDType.HEX_BINARY));

	private BinaryValueHandler() {
		super(BinaryHolder.class, BinaryType.class, "Binary");
	}

	@Override
	protected String convertToString(BinaryHolder value, BaseXSDType mappedAs) throws XMLValueException {
		switch(mappedAs) {
			case ANY_TYPE:
			case ANY_SIMPLE_TYPE:
			case BASE64_BINARY:
				// For the bytes 0x01 0xFF this prints "Af8=", whereas the hexBinary case prints
				// "01FF".
				return DatatypeConverter.printBase64Binary(value.getData());

			case HEX_BINARY:
				return DatatypeConverter.printHexBinary(value.getData());

			default:
		}
		throw new XMLValueException(XMLValueException.unsupportedMapping(mappedAs));
	}

	@Override
	protected BinaryHolder convertFromString(DeserializationContext context, String string, BinaryType type, BaseXSDType mappedAs) throws XMLValueException {
		try {
			switch(mappedAs) {
				case ANY_TYPE:
				case ANY_SIMPLE_TYPE:
				case BASE64_BINARY:
					return context.createBinary(DatatypeConverter.parseBase64Binary(string));

				case HEX_BINARY:
					return context.createBinary(DatatypeConverter.parseHexBinary(string));

				default:
			}
			throw new XMLValueException(XMLValueException.unsupportedMapping(mappedAs));
		} catch(IllegalArgumentException e) {
			throw new XMLValueException(XMLValueException.badValue(string, mappedAs), e);
		}
	}
}
