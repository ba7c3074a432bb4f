/*
 * Converts java.util.Date values to and from XML text for the dateTime, date and time mappings,
 * with anyType and anySimpleType treated as dateTime. Writing wraps the date in a Calendar in the
 * JVM's default time zone, so the printed offset follows that zone. The date and time mappings
 * print only part of the instant, so a round trip through them drops the time of day or the
 * calendar day. Parsing turns IllegalArgumentException from DatatypeConverter into badValue, and
 * other mappings raise unsupportedMapping.
 */
package com.dratania.lsps.xml.impl.val;

import com.dratania.lsps.lang.type.DateType;
import com.dratania.lsps.lang.type.xml.BaseXSDType;
import com.dratania.lsps.xml.impl.DeserializationContext;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.Set;

import javax.xml.bind.DatatypeConverter;

final class DateValueHandler extends SimpleValueHandlerBase<Date, DateType> {
	public static final DateValueHandler INSTANCE = new DateValueHandler();

	static final BaseXSDType DEFAULT_MAPPING = BaseXSDType.DATE_TIME;
	static final Set<BaseXSDType> ACCEPTED_MAPPINGS =
		Collections.unmodifiableSet(
			EnumSet.of(
				BaseXSDType.ANY_TYPE,
				BaseXSDType.ANY_SIMPLE_TYPE,
				BaseXSDType.DATE_TIME,
				BaseXSDType.DATE,
				BaseXSDType.TIME));

	private DateValueHandler() {
		super(Date.class, DateType.class, "Date");
	}

	@Override
	protected String convertToString(Date value, BaseXSDType mappedAs) throws XMLValueException {
		Calendar c = Calendar.getInstance();
		c.setTime(value);

		switch(mappedAs) {
			case ANY_TYPE:
			case ANY_SIMPLE_TYPE:
			case DATE_TIME:
				return DatatypeConverter.printDateTime(c);

			case TIME:
				return DatatypeConverter.printTime(c);

			case DATE:
				return DatatypeConverter.printDate(c);

			default:
		}

		throw new XMLValueException(XMLValueException.unsupportedMapping(mappedAs));
	}

	@Override
	protected Date convertFromString(DeserializationContext context, String string, DateType type, BaseXSDType mappedAs) throws XMLValueException {
		try {
			switch(mappedAs) {
				case ANY_TYPE:
				case ANY_SIMPLE_TYPE:
				case DATE_TIME:
					return DatatypeConverter.parseDateTime(string).getTime();

				case TIME:
					return DatatypeConverter.parseTime(string).getTime();

				case DATE:
					return DatatypeConverter.parseDate(string).getTime();

				default:
			}
		} catch(IllegalArgumentException e) {
			throw new XMLValueException(XMLValueException.badValue(string, mappedAs), e);
		}

		// This is reached only for a mapping without a case, and it sits outside the try because
		// it is not a parse failure.
		throw new XMLValueException(XMLValueException.unsupportedMapping(mappedAs));
	}
}
