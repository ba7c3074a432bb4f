/*
 * Wraps a core::Duration record whose eight components, from years to millis, are stored as record
 * properties. The arithmetic reduces a duration to two separate totals: months, from years and
 * months, and milliseconds, from weeks through millis. It then rebuilds a new record from those
 * totals, putting the remainder into days and leaving weeks at zero. Date arithmetic applies the
 * components through java.time from largest to smallest. The LocalDate variants ignore the time
 * components, and a null date gives null.
 */
package com.dratania.lsps.lang;

import com.dratania.lsps.common.Dates;
import com.dratania.lsps.lang.exec.RecordHolder;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Date;

public class DurationRecord extends RecordWrapper {
	public static final String DURATION_TYPE = "core::Duration";

	public static final String YEARS = "years";
	public static final String MONTHS = "months";
	public static final String WEEKS = "weeks";
	public static final String DAYS = "days";
	public static final String HOURS = "hours";
	public static final String MINUTES = "minutes";
	public static final String SECONDS = "seconds";
	public static final String MILLIS = "millis";

	/**
	 * A day is fixed at 24 hours here, so day-based totals take no account of calendar or
	 * daylight-saving shifts.
	 */
	private static final long MILLIS_PER_SECOND = 1000;
	private static final long MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND;
	private static final long MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE;
	private static final long MILLIS_PER_DAY = 24 * MILLIS_PER_HOUR;
	private static final long MILLIS_PER_WEEK = 7 * MILLIS_PER_DAY;
	private static final long MONTHS_PER_YEAR = 12;

	public DurationRecord() {
		super();
	}

	public DurationRecord(RecordHolder holder) {
		super(holder);
	}

	/**
	 * Splits the totals into components. For example, months=14 and millis=90061001 give 1 year, 2
	 * months, 1 day, 1 hour, 1 minute, 1 second and 1 milli. Java division truncates toward zero,
	 * so negative totals yield components that are negative or zero; for example, months=-14 gives
	 * -1 year and -2 months.
	 */
	public DurationRecord(long months, long millis) {
		super();
		setYears((int) (months / MONTHS_PER_YEAR));
		setMonths((int) (months % MONTHS_PER_YEAR));
		// Weeks are always folded into days when a record is built from totals.
		setWeeks(0);
		setDays((int) (millis / MILLIS_PER_DAY));
		setHours((int) ((millis % MILLIS_PER_DAY) / MILLIS_PER_HOUR));
		setMinutes((int) ((millis % MILLIS_PER_HOUR) / MILLIS_PER_MINUTE));
		setSeconds((int) ((millis % MILLIS_PER_MINUTE) / MILLIS_PER_SECOND));
		setMillis((int) (millis % MILLIS_PER_SECOND));
	}

	@Override
	public String getTypeName() {
		return DURATION_TYPE;
	}

	public int getYears() {
		return getIntProperty(YEARS);
	}

	public Decimal getYearsDecimal() {
		return getDecProperty(YEARS);
	}

	public void setYears(int years) {
		setIntProperty(YEARS, years);
	}

	public void setYears(Decimal years) {
		setDecProperty(YEARS, years);
	}

	public int getMonths() {
		return getIntProperty(MONTHS);
	}

	public Decimal getMonthsDecimal() {
		return getDecProperty(MONTHS);
	}

	public void setMonths(int months) {
		setIntProperty(MONTHS, months);
	}

	public void setMonths(Decimal months) {
		setDecProperty(MONTHS, months);
	}

	public int getWeeks() {
		return getIntProperty(WEEKS);
	}

	public Decimal getWeeksDecimal() {
		return getDecProperty(WEEKS);
	}

	public void setWeeks(int weeks) {
		setIntProperty(WEEKS, weeks);
	}

	public void setWeeks(Decimal weeks) {
		setDecProperty(WEEKS, weeks);
	}

	public int getDays() {
		return getIntProperty(DAYS);
	}

	public Decimal getDaysDecimal() {
		return getDecProperty(DAYS);
	}

	public void setDays(int days) {
		setIntProperty(DAYS, days);
	}

	public void setDays(Decimal days) {
		setDecProperty(DAYS, days);
	}

	public int getHours() {
		return getIntProperty(HOURS);
	}

	public Decimal getHoursDecimal() {
		return getDecProperty(HOURS);
	}

	public void setHours(int hours) {
		setIntProperty(HOURS, hours);
	}

	public void setHours(Decimal hours) {
		setDecProperty(HOURS, hours);
	}

	public int getMinutes() {
		return getIntProperty(MINUTES);
	}

	public Decimal getMinutesDecimal() {
		return getDecProperty(MINUTES);
	}

	public void setMinutes(int minutes) {
		setIntProperty(MINUTES, minutes);
	}

	public void setMinutes(Decimal minutes) {
		setDecProperty(MINUTES, minutes);
	}

	public int getSeconds() {
		return getIntProperty(SECONDS);
	}

	public Decimal getSecondsDecimal() {
		return getDecProperty(SECONDS);
	}

	public void setSeconds(int seconds) {
		setIntProperty(SECONDS, seconds);
	}

	public void setSeconds(Decimal seconds) {
		setDecProperty(SECONDS, seconds);
	}

	public int getMillis() {
		return getIntProperty(MILLIS);
	}

	public Decimal getMillisDecimal() {
		return getDecProperty(MILLIS);
	}

	public void setMillis(int millis) {
		setIntProperty(MILLIS, millis);
	}

	public void setMillis(Decimal millis) {
		setDecProperty(MILLIS, millis);
	}

	/**
	 * A zero duration counts both as a year-month duration and as a day-time duration.
	 */
	public boolean isYearMonthDuration() {
		return getWeeks() == 0 && getDays() == 0
				&& getHours() == 0 && getMinutes() == 0 && getSeconds() == 0 && getMillis() == 0;
	}

	/**
	 * For example, 2 years and 3 months give 27.
	 */
	public long getTotalMonths() {
		return MONTHS_PER_YEAR * getYears() + getMonths();
	}

	public boolean isDayTimeDuration() {
		return getYears() == 0 && getMonths() == 0;
	}

	/**
	 * Years and months are left out. For example, 1 week and 2 hours give 604800000 + 7200000 =
	 * 612000000.
	 */
	public long getTotalMillis() {
		long millis = getMillis();
		millis += MILLIS_PER_SECOND * getSeconds();
		millis += MILLIS_PER_MINUTE * getMinutes();
		millis += MILLIS_PER_HOUR * getHours();
		millis += MILLIS_PER_DAY * getDays();
		millis += MILLIS_PER_WEEK * getWeeks();
		return millis;
	}

	/**
	 * Months and milliseconds are summed separately and never converted into each other. For
	 * example, 11 months plus 2 months gives 1 year 1 month, and 20 hours plus 5 hours gives 1 day
	 * 1 hour.
	 */
	public DurationRecord plus(DurationRecord d) {
		long totalMonths = getTotalMonths() + d.getTotalMonths();
		long totalMillis = getTotalMillis() + d.getTotalMillis();
		return new DurationRecord(totalMonths, totalMillis);
	}

	/**
	 * Because the totals are kept apart, the components can have mixed signs; for example, 1 month
	 * minus 1 day gives months 1 and days -1.
	 */
	public DurationRecord minus(DurationRecord d) {
		long totalMonths = getTotalMonths() - d.getTotalMonths();
		long totalMillis = getTotalMillis() - d.getTotalMillis();
		return new DurationRecord(totalMonths, totalMillis);
	}

	private Decimal getDecProperty(String property) {
		Object prop = getProperty(property);
		// An unset property reads as Decimal.ZERO.
		return prop == null ? Decimal.ZERO : (Decimal) prop;
	}

	private void setDecProperty(String property, Decimal d) {
		// A null is stored as Decimal.ZERO so the decimal getters never return null.
		setProperty(property, d != null ? d : Decimal.ZERO);
	}

	public Date addTo(Date date) {
		if (date != null) {
			// Converts through LocalDateTime so that the time components are applied as well.
			return Dates.toDate(addTo(Dates.toLocalDateTime(date)));
		}

		return null;
	}

	public LocalDate addTo(LocalDate date) {
		if (date == null) {
			return null;
		}

		// Order matters because plusMonths clamps the day of the month; for example, Jan 31 plus 1
		// month lands on the last day of February, and only then are days added.
		date = date.plusYears(getYears());
		date = date.plusMonths(getMonths());
		date = date.plusWeeks(getWeeks());
		date = date.plusDays(getDays());

		return date;
	}

	public LocalDateTime addTo(LocalDateTime date) {
		if (date == null) {
			return null;
		}

		date = date.plusYears(getYears());
		date = date.plusMonths(getMonths());
		date = date.plusWeeks(getWeeks());
		date = date.plusDays(getDays());
		date = date.plusHours(getHours());
		date = date.plusMinutes(getMinutes());
		date = date.plusSeconds(getSeconds());
		// Millis are turned into nanos using long multiplication, so large millisecond values do
		// not wrap around in int arithmetic.
		date = date.plusNanos(getMillis() * 1000000L);

		return date;
	}

	public Date subtractFrom(Date date) {
		if (date != null) {
			return Dates.toDate(subtractFrom(Dates.toLocalDateTime(date)));
		}

		return null;
	}

	public LocalDate subtractFrom(LocalDate date) {
		if (date == null) {
			return null;
		}

		// Subtraction also runs from largest to smallest, so it is not always the inverse of
		// addTo; for example, Mar 31 minus 1 month gives the end of February, and adding the month
		// back gives Mar 28 or 29.
		date = date.minusYears(getYears());
		date = date.minusMonths(getMonths());
		date = date.minusWeeks(getWeeks());
		date = date.minusDays(getDays());

		return date;
	}

	public LocalDateTime subtractFrom(LocalDateTime date) {
		if (date == null) {
			return null;
		}

		date = date.minusYears(getYears());
		date = date.minusMonths(getMonths());
		date = date.minusWeeks(getWeeks());
		date = date.minusDays(getDays());
		date = date.minusHours(getHours());
		date = date.minusMinutes(getMinutes());
		date = date.minusSeconds(getSeconds());
		// Millis are scaled to nanos as a long here too, matching addTo.
		date = date.minusNanos(getMillis() * 1000000L);

		return date;
	}
}
