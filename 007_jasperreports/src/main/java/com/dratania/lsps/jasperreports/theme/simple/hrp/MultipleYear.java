package com.dratania.lsps.jasperreports.theme.simple.hrp;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.jfree.data.time.RegularTimePeriod;

/**
 * Represents a 'multiple year' (for instance two year) that extends from midnight at the beginning of the first
 * day (1 January) to 23:59:59.999 millis at the end of the last day (31 December).
 *
 */


public class MultipleYear extends RegularTimePeriod implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final int MINIMUM_YEAR = -9999;
    public static final int MAXIMUM_YEAR = 9999;
    public static final byte DEFAULT_MULTIPLE = 2;

    /**
     * INITIAL means the year is the first one of the span. ENDING means the year is the last one
     * of the span.
     */
    public enum YearPosition {
        INITIAL, ENDING
    }

    private Byte multiple = DEFAULT_MULTIPLE;
    private YearPosition yearPosition = YearPosition.INITIAL;
    private short year;
    private long firstMillisecond;
    private long lastMillisecond;

    /**
     * Default constructor.
     */
    public MultipleYear() {
        this(new Date());
    }

    /**
     * Constructs a multiple year.
     *
     * @param position   year position
     * @param year       original year
     * @param multiple   number of years
     */
    public MultipleYear(byte multiple, int year, YearPosition position) {

        // The range check covers only the constructor year. previous() and next() step by
        // multiple, so they can step past these bounds.
        if ((year < MINIMUM_YEAR) || (year > MAXIMUM_YEAR)) {
            throw new IllegalArgumentException(
                    "Year constructor: year (" + year + ") outside valid range.");
        }

        this.year = (short) year;
        this.multiple = multiple;
        this.yearPosition = position; // ending (initial) years or year (multiple)
        // peg uses a calendar in the default time zone and locale, whatever zone was used by any
        // earlier calendar.
        peg(Calendar.getInstance());

    }

    /**
     * Constructs a year containing the given time, in the default time zone.
     *
     * @param time  the time ({@code null} not permitted).
     *
     */
    public MultipleYear(Date time) {
        this(time, TimeZone.getDefault());
    }

    /**
     * Constructs a year.
     *
     * @param time  the time ({@code null} not permitted).
     * @param zone  the time zone ({@code null} not permitted).
     *
     */
    public MultipleYear(Date time, TimeZone zone) {
        this(time, zone, Locale.getDefault());
    }

    /**
     * Constructs a year.
     *
     * @param time  the time ({@code null} not permitted).
     * @param zone  the time zone ({@code null} not permitted).
     * @param locale  the locale.
     */
    public MultipleYear(Date time, TimeZone zone, Locale locale) {
        // This path always keeps the default multiple (2) and the INITIAL position. Callers change
        // the multiple afterwards through setMultiple.
        Calendar calendar = Calendar.getInstance(zone, locale);
        calendar.setTime(time);
        this.year = (short) calendar.get(Calendar.YEAR);
        peg(calendar);
    }

    /**
     * Returns the year.
     *
     * @return The year.
     */
    public int getYear() {
        return this.year;
    }

    /**
     * Set multiple of single year.
     * For instance multiple = 2 shows always halfed years for instance 1999=1998-1999, 2001=2000-2001
     * Multiple = 3 show years for instance 1992=1991-1993
     * @param multiple
     */
    public void setMultiple(byte multiple) {
        this.multiple = multiple;
        // The bounds are recomputed because the span length depends on multiple. This also resets
        // them to the default time zone.
        peg(Calendar.getInstance());
    }

    /**
     * Return years multiple
     * @return byte
     */
    public byte getMultiple() {
        return multiple;
    }

    /**
     * Returns Year position which shows how element belongs to given year interval.
     * @return yearPosition
     */
    public YearPosition getYearPosition() {
        return yearPosition;
    }


    /**
     * Returns the first millisecond of the year.  This will be determined relative to the
     * time zone specified in the constructor, or in the calendar instance passed in the most
     * recent call to the {@link #peg(Calendar)} method.
     *
     * @return The first millisecond of the year.
     *
     */
    public long getFirstMillisecond() {
        return this.firstMillisecond;
    }

    /**
     * Returns the last millisecond of the year.  This will be
     * determined relative to the time zone specified in the constructor, or
     * in the calendar instance passed in the most recent call to the
     * {@link #peg(Calendar)} method.
     *
     * @return The last millisecond of the year.
     *
     */
    public long getLastMillisecond() {
        return this.lastMillisecond;
    }

    /**
     * Recalculates the start date/time and end date/time for this time period
     * relative to the supplied calendar (which incorporates a time zone).
     *
     * @param calendar  the calendar ({@code null} not permitted).
     *
     */
    @Override
    public void peg(Calendar calendar) {
        // Both bounds are computed on the same calendar object, which each call mutates. The order
        // does not matter because each call sets every date field itself.
        this.firstMillisecond = getFirstMillisecond(calendar);
        this.lastMillisecond = getLastMillisecond(calendar);
    }

    /**
     * Returns the year preceding this one.
     *
     * @return The previous year (possibly {@code null}).
     *
     */
    @Override
    public RegularTimePeriod previous() {
        RegularTimePeriod result;
        // A guard of year > MINIMUM_YEAR still lets the result drop below MINIMUM_YEAR by up to
        // multiple-1. That case makes the constructor throw IllegalArgumentException.
        if (this.year > MINIMUM_YEAR) {
            result = new MultipleYear(getMultiple(), this.year - getMultiple(), getYearPosition());
        }
        else {
            result = null;
        }
        return result;
    }


    /**
     * Returns the year following this one.
     *
     * @return The next year (possibly {@code null}).
     *
     */
    @Override
    public RegularTimePeriod next() {
        RegularTimePeriod result;
        if (this.year < MAXIMUM_YEAR) {
            result = new MultipleYear(getMultiple(), this.year + getMultiple(), getYearPosition());
        }
        else {
            result = null;
        }
        return result;
    }

    /**
     * Returns a serial index number for the year.
     *
     * @return The serial index number.
     */
    @Override
    public long getSerialIndex() {
        // The +10000 offset keeps the index non-negative across the supported year range.
        return this.year + getMultiple() + 10000L;
    }

    /**
     * Returns the first millisecond of the year.  This will be determined
     * relative to the time zone specified in the constructor, or in the
     * calendar instance passed in the most recent call to the
     * {@link #peg(Calendar)} method.
     *
     * @param calendar  the calendar ({@code null} not permitted).
     *
     * @return The first millisecond of the year.
     *
     * @see #getFirstMillisecond()
     */
    @Override
    public long getFirstMillisecond(Calendar calendar) {
        // For ENDING with year 2001 and multiple 2, the start is 1999-12-31 23:59:59.999, the last
        // millisecond before the span. The calendar month index 11 is December.
        if (YearPosition.ENDING.equals(getYearPosition())) {
            // Move year to the end position
            calendar.set(this.year - getMultiple(), 11, 31, 23, 59, 59);
            calendar.set(Calendar.MILLISECOND, 999);
        } else if (YearPosition.INITIAL.equals(getYearPosition())) {
            calendar.set(this.year, 0, 1, 0, 0, 0);
            calendar.set(Calendar.MILLISECOND, 0);
        }
        return calendar.getTimeInMillis();
    }

    /**
     * Returns the time period for the first multiple.
     *
     * @param calendar  the calendar ({@code null} not permitted).
     *
     * @return The last millisecond of the year.
     *
     * @see #getLastMillisecond()
     */
    @Override
    public long getLastMillisecond(Calendar calendar) {
        int modYear = this.year;
        // For INITIAL with year 2000 and multiple 3, the end is 2002-12-31 23:59:59.999. For
        // ENDING, the end is the last millisecond of the year itself.
        if (!YearPosition.ENDING.equals(getYearPosition())) {
            if (YearPosition.INITIAL.equals(getYearPosition())) {
                modYear += (multiple - 1);
            }
        }
        calendar.set(modYear, 11, 31, 23, 59, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }

    /**
     * Tests the equality of this {@code MultipleYear} object to an arbitrary object.
     * This method will return {@code true} ONLY if the object is a {@code MultipleYear}
     * representing the same year AND having same multiple.
     *
     * @param obj  the object ({@code null} permitted).
     *
     * @return {@code true} if {@code obj} is a {@code MultipleYear} object representing the same year,
     *         otherwise {@code false}.
     *
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        final MultipleYear other = (MultipleYear) obj;
        // Position is not compared, so an INITIAL and an ENDING period with the same year and
        // multiple are equal. hashCode is consistent with this.
        if (this.year != other.year) {
            return false;
        }
        if (this.getMultiple() != other.getMultiple()) {
            return false;
        }
        return true;
    }

    /**
     * Returns a hash code for this object.
     *
     * @return A hash code.
     *
     */
    @Override
    public int hashCode() {
        int hash = 3;
        hash = 47 * hash + this.year;
        hash = 47 * hash + this.getMultiple();
        return hash;
    }

    /**
     * Implements the general contract of the {@code Comparable} interface.
     *
     * @param o1  the object being compared.
     *
     * @return A negative integer, zero, or a positive integer as this object
     *         is less than, equal to, or greater than the specified object.
     */
    @Override
    public int compareTo(Object o1) {

        int result;

        // CASE 1 : Comparing to another MultipleYear object
        // -------------------------------------------------
        if (o1 instanceof MultipleYear) {
            MultipleYear y = (MultipleYear) o1;
            // Ordering is by year, then by multiple, which matches equals. Any other
            // RegularTimePeriod compares as 0.
            result = this.year - y.getYear();
            if (result == 0) {
                result = this.getMultiple() - y.getMultiple();
            }
        }

        // CASE 2 : Comparing to another TimePeriod object
        // -----------------------------------------------
        else if (o1 instanceof RegularTimePeriod) {
            // more difficult case - evaluate later...
            result = 0;
        }

        // CASE 3 : Comparing to a non-TimePeriod object
        // ---------------------------------------------
        else {
            // consider time periods to be ordered after general objects
            result = 1;
        }

        return result;

    }

    /**
     * Returns a string representing this {@code MultipleYear} instance.
     *
     * @return The year.
     *
     */
    @Override
    public String toString() {
        return String.valueOf(this.year) + " x " + getMultiple();
    }
}
