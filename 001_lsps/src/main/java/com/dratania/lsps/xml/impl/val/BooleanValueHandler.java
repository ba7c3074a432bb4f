/*
 * Converts Boolean values to and from XML text for the boolean, anySimpleType and anyType
 * mappings, which all share one lexical form. Both directions first reject any mapping outside
 * ACCEPTED_MAPPINGS with an unsupportedMapping error and then delegate to DatatypeConverter. A
 * parse failure reported as IllegalArgumentException becomes a badValue error.
 */
package com.dratania.lsps.xml.impl.val;

import com.dratania.lsps.lang.type.BooleanType;
import com.dratania.lsps.lang.type.xml.BaseXSDType;
import com.dratania.lsps.xml.impl.DeserializationContext;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import javax.xml.bind.DatatypeConverter;

final class BooleanValueHandler extends SimpleValueHandlerBase<Boolean, BooleanType> {
	public static final BooleanValueHandler INSTANCE = new BooleanValueHandler();

	static final BaseXSDType DEFAULT_MAPPING = BaseXSDType.BOOLEAN;
	static final Set<BaseXSDType> ACCEPTED_MAPPINGS =
		Collections.unmodifiableSet(
			EnumSet.of(
				BaseXSDType.ANY_TYPE,
				BaseXSDType.ANY_SIMPLE_TYPE,
				BaseXSDType.BOOLEAN));

	private BooleanValueHandler() {
		super(Boolean.class, BooleanType.class, "Boolean");
	}

	@Override
	protected String convertToString(Boolean value, BaseXSDType mappedAs) throws XMLValueException {
		// A set membership test stands in for a switch because every accepted mapping is printed
		// and parsed the same way.
		if(!ACCEPTED_MAPPINGS.contains(mappedAs)) {
			throw new XMLValueException(XMLValueException.unsupportedMapping(mappedAs));
		}
		return DatatypeConverter.printBoolean(value);
	}

	@Override
	protected Boolean convertFromString(DeserializationContext context, String string, BooleanType type, BaseXSDType mappedAs) throws XMLValueException {
		if(!ACCEPTED_MAPPINGS.contains(mappedAs)) {
			throw new XMLValueException(XMLValueException.unsupportedMapping(mappedAs));
		}

		try {
			return DatatypeConverter.parseBoolean(string);
		} catch(IllegalArgumentException e) {
			throw new XMLValueException(XMLValueException.badValue(string, mappedAs), e);
		}
	}
}
