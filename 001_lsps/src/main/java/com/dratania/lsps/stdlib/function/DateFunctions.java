/*
 * Implements the date functions on top of Joda-Time: parsing strings into dates, building dates
 * from numeric parts, reading and replacing single calendar fields, measuring intervals, and
 * adding or computing core::Duration records. Each java.util.Date is wrapped in a DateTime in the
 * JVM default zone, so every field read or set depends on that zone; only formatDate can choose
 * another zone. Numeric arguments arrive as Decimal and are narrowed with intValueExact. Joda
 * range failures are rethrown as OutOfBoundsError and bad patterns or text as FormatError, with
 * stack info taken from the execution context.
 */
package com.dratania.lsps.stdlib.function;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.Duration;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exec.RecordHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.DateTimeFieldType;
import org.joda.time.DateTimeZone;
import org.joda.time.DurationFieldType;
import org.joda.time.IllegalFieldValueException;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.chrono.ISOChronology;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class DateFunctions {

	/**
	 * Shared ISO parser with ISO chronology; Joda formatters are immutable, so one static instance
	 * can be used by every call.
	 */
	private static final DateTimeFormatter dateTimeFormatter = ISODateTimeFormat.dateTimeParser().withChronology(ISOChronology.getInstance());

	/**
	 * Parses ISO date-time text such as a date alone or a date with time and offset.
	 * IllegalFieldValueException is a subclass of IllegalArgumentException, so it must be caught
	 * first to report an out-of-range field as OutOfBoundsError rather than FormatError.
	 */
	public Date date(ExecutionContext ctx, String string) throws ErrorException {
		Errors.checkParameterNotNull(string, "string", ctx.getStackTrace());
		try {
			return dateTimeFormatter.parseDateTime(string).toDate();
		} catch (IllegalFieldValueException e) {
			throw new ErrorException("OutOfBoundsError", e.getMessage(), e, ctx.getStackTraceInfo());
		} catch (IllegalArgumentException e) {	// invalid format
			throw new ErrorException("FormatError", e.getMessage(), e, ctx.getStackTraceInfo());
		}
	}

	/**
	 * Builds the parser from the pattern before parsing, so an invalid pattern and unparseable
	 * text both give FormatError, while a parsed field outside its range gives OutOfBoundsError.
	 */
	public Date date(ExecutionContext ctx, String string, String pattern) throws ErrorException {
		Errors.checkParameterNotNull(string, "string", ctx.getStackTrace());
		Errors.checkParameterNotNull(pattern, "pattern", ctx.getStackTrace());

		DateTimeFormatter parser;
		try {
			parser = DateTimeFormat.forPattern(pattern).withChronology(ISOChronology.getInstance());
		} catch (IllegalArgumentException e) {	// invalid format
			throw new ErrorException("FormatError", e.getMessage(), e, ctx.getStackTraceInfo());
		}
		
		try {
			return parser.parseDateTime(string).toDate();
		} catch (IllegalFieldValueException e) {
			throw new ErrorException("OutOfBoundsError", e.getMessage(), e, ctx.getStackTraceInfo());
		} catch (IllegalArgumentException e) {	// invalid format
			throw new ErrorException("FormatError", e.getMessage(), e, ctx.getStackTraceInfo());
		}
	}

	public Date now() {
		return new Date();
	}

	/**
	 * Midnight at the start of the current day in the default zone.
	 */
	public Date today() {
		return new DateTime().withTime(0, 0, 0, 0).toDate();
	}

	/**
	 * Copies the dates into a collection and takes the earliest by Date's natural order. A null
	 * array or any null element throws IllegalArgumentException. An empty array reaches
	 * Collections.min, which throws NoSuchElementException.
	 */
	public Date min(Date... date) {
		if (date == null) {
			throw new IllegalArgumentException("Cannot compute minimum date from null array");
		}
		Collection<Date> col = new ArrayList<Date>(date.length);
		for (final Date aDate : date) {
			if (aDate == null) {
				throw new IllegalArgumentException("Null date in min function");
			}
			col.add(aDate);
		}
		return Collections.min(col);
	}

	/**
	 * Mirrors min and returns the latest date, with the same null and empty-array behaviour.
	 */
	public Date max(Date... date) {
		if (date == null) {
			throw new IllegalArgumentException("Cannot compute maximum date from null array");
		}
		Collection<Date> col = new ArrayList<Date>(date.length);
		for (final Date aDate : date) {
			if (aDate == null) {
				throw new IllegalArgumentException("Null date in max function");
			}
			col.add(aDate);
		}
		return Collections.max(col);
	}

	/**
	 * Converts the core::Duration record into a Joda period through Duration and adds it field by
	 * field, so one month added to day 31 lands on the last day of a shorter month.
	 */
	public Date addDurationToDate(ExecutionContext ctx, Date date, RecordHolder duration) throws ErrorException {
		Errors.checkParameterNotNull(date, "date", ctx.getStackTrace());
		Errors.checkParameterNotNull(duration, "duration", ctx.getStackTrace());
		return new DateTime(date).plus(new Duration(duration).period()).toDate();
	}

	/**
	 * The period runs from date2 to date1, so fields are positive when date1 is later. The
	 * standard period type splits the gap into all fields. For example, date1 ten days after date2
	 * gives weeks 1 and days 3, with the other fields 0.
	 */
	public RecordHolder subtractDates(ExecutionContext ctx, Date date1, Date date2) throws ErrorException {
		Errors.checkParameterNotNull(date1, "date1", ctx.getStackTrace());
		Errors.checkParameterNotNull(date2, "date2", ctx.getStackTrace());
		Period period = new Period(new DateTime(date2), new DateTime(date1));
		Map<String,Decimal> fields = new HashMap<String,Decimal>();
		fields.put("years", Decimal.valueOf(period.getYears()));
		fields.put("months", Decimal.valueOf(period.getMonths()));
		fields.put("weeks", Decimal.valueOf(period.getWeeks()));
		fields.put("days", Decimal.valueOf(period.getDays()));
		fields.put("hours", Decimal.valueOf(period.getHours()));
		fields.put("minutes", Decimal.valueOf(period.getMinutes()));
		fields.put("seconds", Decimal.valueOf(period.getSeconds()));
		fields.put("millis", Decimal.valueOf(period.getMillis()));
		// Field names must match the fields of core::Duration in the namespace.
		return ctx.getNamespace().createRecord("core::Duration", fields);
	}

	/**
	 * Starts from the first day of the first month of year 0 and adds each part. Month and day are
	 * 1-based, so one is subtracted from each before adding. Because plus operations roll over
	 * instead of validating, month 13 gives the first month of the next year and hour 25 gives
	 * 1:00 on the following day, without raising OutOfBoundsError.
	 */
	public Date date(ExecutionContext ctx, Decimal year, Decimal month, Decimal dayOfMonth, Decimal hour, Decimal minute, Decimal second, Decimal millis) throws ErrorException {
		Errors.checkParameterNotNull(year, "year", ctx.getStackTrace());
		Errors.checkParameterNotNull(month, "month", ctx.getStackTrace());
		Errors.checkParameterNotNull(dayOfMonth, "dayOfMonth", ctx.getStackTrace());
		Errors.checkParameterNotNull(hour, "hour", ctx.getStackTrace());
		Errors.checkParameterNotNull(minute, "minute", ctx.getStackTrace());
		Errors.checkParameterNotNull(second, "second", ctx.getStackTrace());
		Errors.checkParameterNotNull(millis, "millis", ctx.getStackTrace());

		return new DateTime(0, 1, 1, 0, 0, 0, 0)
		.plusYears      (year.intValueExact())
		.plusMonths     (month      .intValueExact() - 1)
		.plusDays       (dayOfMonth .intValueExact() - 1)
		.plusHours      (hour       .intValueExact())
		.plusMinutes    (minute     .intValueExact())
		.plusSeconds    (second     .intValueExact())
		.plusMillis     (millis     .intValueExact())
		.toDate();
	}

	public Date date(ExecutionContext ctx, Decimal year, Decimal month, Decimal dayOfMonth) throws ErrorException {
		// Midnight of the given day, with time parts zero.
		return date(ctx, year, month, dayOfMonth, Decimal.ZERO, Decimal.ZERO, Decimal.ZERO, Decimal.ZERO);
	}

	/**
	 * Shared reader for the get functions: checks the date and returns one field of it in the
	 * default zone.
	 */
	private Decimal getProperty(Date date, DateTimeFieldType property, InterpreterStackTrace stackTrace) throws ErrorException {
		Errors.checkParameterNotNull(date, "date", stackTrace);
		return Decimal.valueOf(new DateTime(date).get(property));
	}

	public Decimal getYear(ExecutionContext ctx, Date date) throws ErrorException {
		return getProperty(date, DateTimeFieldType.year(), ctx.getStackTrace());
	}

	public Decimal getMonth(ExecutionContext ctx, Date date) throws ErrorException {
		return getProperty(date, DateTimeFieldType.monthOfYear(), ctx.getStackTrace());
	}

	public Decimal getWeek(ExecutionContext ctx, Date date) throws ErrorException {
		return getProperty(date, DateTimeFieldType.weekOfWeekyear(), ctx.getStackTrace());
	}
	
	public Decimal getDayOfYear(ExecutionContext ctx, Date date) throws ErrorException {
		return getProperty(date, DateTimeFieldType.dayOfYear(), ctx.getStackTrace());
	}

	public Decimal getDayOfMonth(ExecutionContext ctx, Date date) throws ErrorException {
		return getProperty(date, DateTimeFieldType.dayOfMonth(), ctx.getStackTrace());
	}

	public Decimal getDayOfWeek(ExecutionContext ctx, Date date) throws ErrorException {
		// Uses the ISO numbering, Monday 1 through Sunday 7.
		return getProperty(date, DateTimeFieldType.dayOfWeek(), ctx.getStackTrace());
	}

	public Decimal getHour(ExecutionContext ctx, Date date) throws ErrorException {
		return getProperty(date, DateTimeFieldType.hourOfDay(), ctx.getStackTrace());
	}

	public Decimal getMinute(ExecutionContext ctx, Date date) throws ErrorException {
		return getProperty(date, DateTimeFieldType.minuteOfHour(), ctx.getStackTrace());
	}

	public Decimal getSecond(ExecutionContext ctx, Date date) throws ErrorException {
		return getProperty(date, DateTimeFieldType.secondOfMinute(), ctx.getStackTrace());
	}

	public Decimal getMillis(ExecutionContext ctx, Date date) throws ErrorException {
		return getProperty(date, DateTimeFieldType.millisOfSecond(), ctx.getStackTrace());
	}

	/**
	 * A period limited to the one field type counts only whole units from date1 to date2,
	 * truncating the remainder. For example, dates 36 hours apart give 1 from intervalInDays and
	 * 36 from intervalInHours. The result is negative when date2 is earlier.
	 */
	private Decimal intervalForType(Date date1, Date date2, DurationFieldType dft, InterpreterStackTrace stackTrace) throws ErrorException {
		Errors.checkParameterNotNull(date1, "date1", stackTrace);
		Errors.checkParameterNotNull(date2, "date2", stackTrace);
		Period period = new Period(new DateTime(date1), new DateTime(date2), PeriodType.forFields(new DurationFieldType[] {dft}));
		return Decimal.valueOf(period.get(dft));
	}

	public Decimal intervalInYears(ExecutionContext ctx, Date date1, Date date2) throws ErrorException {
		return intervalForType(date1, date2, DurationFieldType.years(), ctx.getStackTrace());
	}

	public Decimal intervalInMonths(ExecutionContext ctx, Date date1, Date date2) throws ErrorException {
		return intervalForType(date1, date2, DurationFieldType.months(), ctx.getStackTrace());
	}

	public Decimal intervalInWeeks(ExecutionContext ctx, Date date1, Date date2) throws ErrorException {
		return intervalForType(date1, date2, DurationFieldType.weeks(), ctx.getStackTrace());
	}

	public Decimal intervalInDays(ExecutionContext ctx, Date date1, Date date2) throws ErrorException {
		return intervalForType(date1, date2, DurationFieldType.days(), ctx.getStackTrace());
	}

	public Decimal intervalInHours(ExecutionContext ctx, Date date1, Date date2) throws ErrorException {
		return intervalForType(date1, date2, DurationFieldType.hours(), ctx.getStackTrace());
	}

	public Decimal intervalInMinutes(ExecutionContext ctx, Date date1, Date date2) throws ErrorException {
		return intervalForType(date1, date2, DurationFieldType.minutes(), ctx.getStackTrace());
	}

	public Decimal intervalInSeconds(ExecutionContext ctx, Date date1, Date date2) throws ErrorException {
		return intervalForType(date1, date2, DurationFieldType.seconds(), ctx.getStackTrace());
	}

	public Decimal intervalInMillis(ExecutionContext ctx, Date date1, Date date2) throws ErrorException {
		return intervalForType(date1, date2, DurationFieldType.millis(), ctx.getStackTrace());
	}

	/**
	 * Shared writer for the set functions: replaces one field and keeps the others. withField
	 * checks the field's range, so setMonth with 13, or setDayOfMonth with 31 in a 30-day month,
	 * becomes OutOfBoundsError. With no context at hand, stack info is built from the stack trace.
	 */
	private Date setProperty(Date date, DateTimeFieldType property, Decimal value, InterpreterStackTrace stackTrace) throws ErrorException {
		Errors.checkParameterNotNull(date, "date", stackTrace);
		Errors.checkParameterNotNull(value, "value", stackTrace);
		try {
			return new DateTime(date).withField(property, value.intValueExact()).toDate();
		} catch (IllegalArgumentException e) {
			throw new ErrorException("OutOfBoundsError", e.getMessage(), e, Errors.getStackTraceInfo(stackTrace));
		}
	}

	public Date setYear(ExecutionContext ctx, Date date, Decimal year) throws ErrorException {
		return setProperty(date, DateTimeFieldType.year(), year, ctx.getStackTrace());
	}

	public Date setMonth(ExecutionContext ctx, Date date, Decimal month) throws ErrorException {
		return setProperty(date, DateTimeFieldType.monthOfYear(), month, ctx.getStackTrace());
	}

	public Date setWeek(ExecutionContext ctx, Date date, Decimal week) throws ErrorException {
		return setProperty(date, DateTimeFieldType.weekOfWeekyear(), week, ctx.getStackTrace());
	}

	public Date setDayOfYear(ExecutionContext ctx, Date date, Decimal dayOfYear) throws ErrorException {
		return setProperty(date, DateTimeFieldType.dayOfYear(), dayOfYear, ctx.getStackTrace());
	}

	public Date setDayOfMonth(ExecutionContext ctx, Date date, Decimal dayOfMonth) throws ErrorException {
		return setProperty(date, DateTimeFieldType.dayOfMonth(), dayOfMonth, ctx.getStackTrace());
	}

	/**
	 * Moves the date within its ISO week, Monday 1 to Sunday 7, and keeps the time of day.
	 */
	public Date setDayOfWeek(ExecutionContext ctx, Date date, Decimal dayOfWeek) throws ErrorException {
		return setProperty(date, DateTimeFieldType.dayOfWeek(), dayOfWeek, ctx.getStackTrace());
	}

	public Date setHour(ExecutionContext ctx, Date date, Decimal hour) throws ErrorException {
		return setProperty(date, DateTimeFieldType.hourOfDay(), hour, ctx.getStackTrace());
	}

	public Date setMinute(ExecutionContext ctx, Date date, Decimal minute) throws ErrorException {
		return setProperty(date, DateTimeFieldType.minuteOfHour(), minute, ctx.getStackTrace());
	}

	public Date setSecond(ExecutionContext ctx, Date date, Decimal second) throws ErrorException {
		return setProperty(date, DateTimeFieldType.secondOfMinute(), second, ctx.getStackTrace());
	}

	public Date setMillis(ExecutionContext ctx, Date date, Decimal millis) throws ErrorException {
		return setProperty(date, DateTimeFieldType.millisOfSecond(), millis, ctx.getStackTrace());
	}

	/**
	 * Replaces year, month and day in one step and keeps the time of day; an invalid combination
	 * such as day 30 in month 2 becomes OutOfBoundsError.
	 */
	public Date setDate(ExecutionContext ctx, Date date, Decimal year, Decimal month, Decimal dayOfMonth) throws ErrorException {
		Errors.checkParameterNotNull(date, "date", ctx.getStackTrace());
		Errors.checkParameterNotNull(year, "year", ctx.getStackTrace());
		Errors.checkParameterNotNull(month, "month", ctx.getStackTrace());
		Errors.checkParameterNotNull(dayOfMonth, "dayOfMonth", ctx.getStackTrace());
		try {
			return new DateTime(date).withDate(year.intValueExact(), month.intValueExact(), dayOfMonth.intValueExact()).toDate();
		} catch (IllegalArgumentException e) {
			throw new ErrorException("OutOfBoundsError", e.getMessage(), e, ctx.getStackTraceInfo());
		}
	}

	/**
	 * Replaces the time of day and keeps the date; each part must be within its normal range, such
	 * as hour 0 to 23.
	 */
	public Date setTime(ExecutionContext ctx, Date date, Decimal hour, Decimal minute, Decimal second, Decimal millis) throws ErrorException {
		Errors.checkParameterNotNull(date, "date", ctx.getStackTrace());
		Errors.checkParameterNotNull(hour, "hour", ctx.getStackTrace());
		Errors.checkParameterNotNull(minute, "minute", ctx.getStackTrace());
		Errors.checkParameterNotNull(second, "second", ctx.getStackTrace());
		Errors.checkParameterNotNull(millis, "millis", ctx.getStackTrace());
		try {
			return new DateTime(date)
			.withTime(hour.intValueExact(), minute.intValueExact(), second.intValueExact(), millis.intValueExact())
			.toDate();
		} catch (IllegalArgumentException e) {
			throw new ErrorException("OutOfBoundsError", e.getMessage(), e, ctx.getStackTraceInfo());
		}
	}

	/**
	 * Both the pattern and an unknown zone id raise IllegalArgumentException inside the try, so
	 * each becomes FormatError. A null timeZone makes forID return the default zone.
	 */
	public String formatDate(ExecutionContext ctx, Date date, String pattern, String timeZone) throws ErrorException {
		Errors.checkParameterNotNull(pattern, "pattern", ctx.getStackTrace());
		Errors.checkParameterNotNull(date, "date", ctx.getStackTrace());
		DateTimeFormatter dtf;
		try {
			dtf = DateTimeFormat.forPattern(pattern).withZone(DateTimeZone.forID(timeZone));
		} catch (IllegalArgumentException e) {	// invalid format
			throw new ErrorException("FormatError", e.getMessage(), e, ctx.getStackTraceInfo());
		}
		// The date is read in the default zone and printed in the formatter's zone, which converts
		// the wall-clock time.
		DateTime dt = new DateTime(date);
		return dt.toString(dtf);
	}
}
