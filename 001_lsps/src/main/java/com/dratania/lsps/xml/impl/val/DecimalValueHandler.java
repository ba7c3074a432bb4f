/*
 * Converts LSPS Decimal values to and from XML text for the decimal, double and float mappings,
 * with anyType and anySimpleType treated as decimal. Writing goes through BigDecimal, and the
 * double and float cases narrow it first, rejecting values whose magnitude overflows to infinity.
 * Reading rejects INF, -INF and NaN, which the floating lexical forms allow but Decimal cannot
 * hold. A NumberFormatException from parsing becomes badValue.
 */
package com.dratania.lsps.xml.impl.val;

import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.type.DecimalType;
import com.dratania.lsps.lang.type.xml.BaseXSDType;
import com.dratania.lsps.xml.impl.DeserializationContext;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import javax.xml.bind.DatatypeConverter;

final class DecimalValueHandler extends SimpleValueHandlerBase<Decimal, DecimalType> {
	public static final DecimalValueHandler INSTANCE = new DecimalValueHandler();

	static final BaseXSDType DEFAULT_MAPPING = BaseXSDType.DECIMAL;
	static final Set<BaseXSDType> ACCEPTED_MAPPINGS =
		Collections.unmodifiableSet(
			EnumSet.of(
				BaseXSDType.ANY_TYPE,
				BaseXSDType.ANY_SIMPLE_TYPE,
				BaseXSDType.DECIMAL,
				BaseXSDType.FLOAT,
				BaseXSDType.DOUBLE));

	private DecimalValueHandler() {
		super(Decimal.class, DecimalType.class, "Decimal");
	}

	@Override
	protected String convertToString(Decimal value, BaseXSDType mappedAs) throws XMLValueException {
		BigDecimal b = value.toBigDecimal();

		switch(mappedAs) {
			case ANY_TYPE:
			case ANY_SIMPLE_TYPE:
			case DECIMAL:
				return DatatypeConverter.printDecimal(b);

			case DOUBLE:
				double d = b.doubleValue();
				// Narrowing past Double.MAX_VALUE yields infinity, so 1E+400 becomes
				// POSITIVE_INFINITY and is refused; values within range may only lose precision.
				if(Double.NEGATIVE_INFINITY == d || Double.POSITIVE_INFINITY == d) {
					throw new XMLValueException(XMLValueException.badValue(b, mappedAs));
				}
				return DatatypeConverter.printDouble(d);

			case FLOAT:
				float f = b.floatValue();
				// The float range is far smaller: 1E+39 already exceeds Float.MAX_VALUE, about
				// 3.4E+38, so it is refused here even though the double case accepts it.
				if(Float.NEGATIVE_INFINITY == f || Float.POSITIVE_INFINITY == f) {
					throw new XMLValueException(XMLValueException.badValue(b, mappedAs));
				}
				return DatatypeConverter.printFloat(f);

			default:
		}
		throw new XMLValueException(XMLValueException.unsupportedMapping(mappedAs));
	}

	@Override
	protected Decimal convertFromString(DeserializationContext context, String string, DecimalType type, BaseXSDType mappedAs) throws XMLValueException {
		try {
			switch(mappedAs) {
				case ANY_TYPE:
				case ANY_SIMPLE_TYPE:
				case DECIMAL:
					return new Decimal(DatatypeConverter.parseDecimal(string));

				case DOUBLE:
					double d = DatatypeConverter.parseDouble(string);
					// For example, the text "INF" parses to positive infinity and is rejected here
					// rather than passed to Decimal.valueOf.
					if(Double.isInfinite(d) || Double.isNaN(d)) {
						throw new XMLValueException("INF, -INF and NaN values cannot be stored in LSPS Decimal");
					}
					return Decimal.valueOf(d);

				case FLOAT:
					float f = DatatypeConverter.parseFloat(string);
					if(Float.isInfinite(f) || Float.isNaN(f)) {
						throw new XMLValueException("INF, -INF and NaN values cannot be stored in LSPS Decimal");
					}
					return Decimal.valueOf(f);

				default:
			}
			throw new XMLValueException(XMLValueException.unsupportedMapping(mappedAs));
		} catch(NumberFormatException e) {
			throw new XMLValueException(XMLValueException.badValue(string, mappedAs), e);
		}
	}
}
