package com.dratania.lsps.jasperreports.theme.simple.hrp;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * A date format that renders multiple-year ranges for displaying in axis.
 * <P>
 * Parsing is not supported.
 *
 */
public class MultipleYearDateFormat extends DateFormat {

    private final int multiple;

    /**
     * Creates a new {@code MultipleYearDateFormat} instance with the number
     * format defaulting to {@link NumberFormat#getNumberInstance()}.
     */
    public MultipleYearDateFormat(int multiple) {
        super();
        // The calendar always uses the default time zone, even when axis periods were pegged to
        // another zone.
        this.calendar = new GregorianCalendar(TimeZone.getDefault());
        this.multiple = multiple;
        this.numberFormat = NumberFormat.getNumberInstance();
    }

    /**
     * Formats a date as a string.
     *
     * @param date  the date.
     * @param toAppendTo  a string buffer.
     * @param fieldPosition  a field position.
     *
     * @return A string buffer.
     */
    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo,
                               FieldPosition fieldPosition) {
        calendar.setTime(date);
        // Stepping back one day moves a boundary date at 1 January 00:00 into the previous year,
        // so that year is the one labelled.
        calendar.add(Calendar.DAY_OF_YEAR, -1); // remove one day for the year on axis
        int year = calendar.get(Calendar.YEAR);

        int halfMultipe = multiple /2;

        // Odd multiples centre on the year: multiple 3 and year 1992 give "1991 - 1993". Even
        // multiples end on it: multiple 2 and year 1999 give "1998 - 1999".
        if ((multiple % 2) != 0) {
            toAppendTo.append(year - halfMultipe);
        } else {
            toAppendTo.append((year - halfMultipe) + 1);
        }

        toAppendTo.append(" - ");
        toAppendTo.append(year + halfMultipe);

        return toAppendTo;
    }

    /**
     * Parsing is not supported.
     *
     * @param string  the string.
     * @param position  the position.
     *
     * @return Always {@code null}.
     */
    @Override
    public Date parse(String string, ParsePosition position) {
        // Because parse always returns null, DateFormat.parse(String) throws ParseException for
        // every input.
        return null;
    }
}
