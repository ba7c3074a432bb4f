/*
 * Wraps a core::Time record and does time-of-day arithmetic on it. Values are stored as hour,
 * minute, second and millis properties plus an optional zone offset record, and are converted to
 * and from milliseconds since midnight. Adding or subtracting a DurationRecord wraps around the
 * day and keeps the offset. Subtracting another TimeRecord gives a DurationRecord, computed from
 * LocalTime or OffsetTime depending on which offsets are set.
 */
package com.dratania.lsps.lang;

import com.dratania.lsps.lang.exec.RecordHolder;

import java.time.Duration;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.OffsetTime;
import java.time.ZoneOffset;

/**
 * Wrapper of the {@code core::Time} record with millisecond precision.
 */
public class TimeRecord extends RecordWrapper
{
    public static final String TIME_TYPE = "core::Time";

    public static final String HOUR = "hour";

    public static final String MINUTE = "minute";

    public static final String SECOND = "second";

    public static final String MILLIS = "millis";

    public static final String TIME_ZONE_OFFSET = "timeZoneOffset";

    private static final long MILLIS_PER_SECOND = 1_000L;

    private static final long MILLIS_PER_MINUTE = 1_000L * 60L;

    private static final long MILLIS_PER_HOUR = 1_000L * 60L * 60L;

    private static final long MILLIS_PER_DAY = 1_000L * 60L * 60L * 24L;

    public TimeRecord()
    {
        super();
    }

    public TimeRecord(RecordHolder holder)
    {
        super(holder);
    }

    /**
     * Reduces millisOfDay modulo a day and then splits it into fields. For example, 90_061_001
     * leaves 3_661_001, which becomes 1:01:01.001. A negative input gives negative fields, because
     * Java's % keeps the sign. The record is built on local values, with no holder.
     */
    public TimeRecord(long millisOfDay, ZoneOffsetRecord timeZoneOffset)
    {
        super();
        setHour((int) ((millisOfDay % MILLIS_PER_DAY) / MILLIS_PER_HOUR));
        setMinute((int) ((millisOfDay % MILLIS_PER_HOUR) / MILLIS_PER_MINUTE));
        setSecond((int) ((millisOfDay % MILLIS_PER_MINUTE) / MILLIS_PER_SECOND));
        setMillis((int) (millisOfDay % MILLIS_PER_SECOND));
        setTimeZoneOffset(timeZoneOffset);
    }

    @Override
    public String getTypeName()
    {
        return TIME_TYPE;
    }

    public int getHour()
    {
        return getIntProperty(HOUR);
    }

    public void setHour(int hour)
    {
        setIntProperty(HOUR, hour);
    }

    public int getMinute()
    {
        return getIntProperty(MINUTE);
    }

    public void setMinute(int minute)
    {
        setIntProperty(MINUTE, minute);
    }

    public int getSecond()
    {
        return getIntProperty(SECOND);
    }

    public void setSecond(int second)
    {
        setIntProperty(SECOND, second);
    }

    public int getMillis()
    {
        return getIntProperty(MILLIS);
    }

    public void setMillis(int millis)
    {
        setIntProperty(MILLIS, millis);
    }

    public ZoneOffsetRecord getTimeZoneOffset()
    {
        // The property holds a raw RecordHolder, and each call wraps it in a new ZoneOffsetRecord.
        RecordHolder value = (RecordHolder) getProperty(TIME_ZONE_OFFSET);
        return value != null ? new ZoneOffsetRecord(value) : null;
    }

    public void setTimeZoneOffset(ZoneOffsetRecord zoneOffset)
    {
        setProperty(TIME_ZONE_OFFSET, zoneOffset != null ? zoneOffset.holder() : null);
    }

    public void setTimeZoneOffset(RecordHolder zoneOffset)
    {
        setProperty(TIME_ZONE_OFFSET, zoneOffset);
    }

    public LocalTime getLocalTime()
    {
        // Millis are converted to nanos for LocalTime.of, which throws DateTimeException when any
        // field is out of range.
        return LocalTime.of(getHour(), getMinute(), getSecond(), getMillis() * 1_000_000);
    }

    public long toMillisOfDay()
    {
        // The int fields are multiplied by long constants, so the sum is computed in long and
        // cannot overflow int.
        long total = getHour() * MILLIS_PER_HOUR;
        total += getMinute() * MILLIS_PER_MINUTE;
        total += getSecond() * MILLIS_PER_SECOND;
        total += getMillis();
        return total;
    }

    public TimeRecord plus(DurationRecord duration)
    {
        long millisToAdd = getMillis(duration);
        return plus(millisToAdd);
    }

    public TimeRecord minus(DurationRecord duration)
    {
        long millisToAdd = getMillis(duration);
        // The duration is reduced modulo a day before it is negated. For 10:00 minus 11 hours:
        // plus(-39_600_000) computes (-39_600_000 + 36_000_000 + 86_400_000) % 86_400_000 =
        // 82_800_000, which is 23:00.
        return plus(-(millisToAdd % MILLIS_PER_DAY));
    }

    private TimeRecord plus(long millisToAdd)
    {
        long millis = toMillisOfDay();
        // Because millisToAdd % day lies strictly between minus and plus one day, adding one day
        // keeps the sum non-negative before the final modulo, provided millis is within a day. For
        // 23:30 plus 1 hour: (3_600_000 + 84_600_000 + 86_400_000) % 86_400_000 = 1_800_000, which
        // is 00:30.
        long resultMillis = ((millisToAdd % MILLIS_PER_DAY) + millis + MILLIS_PER_DAY) % MILLIS_PER_DAY;
        return new TimeRecord(resultMillis, getTimeZoneOffset());
    }

    private long getMillis(DurationRecord duration)
    {
        // Only the duration's hours, minutes, seconds and millis are read here; each is multiplied
        // by a long constant.
        return (duration.getHours() * MILLIS_PER_HOUR)
                + (duration.getMinutes() * MILLIS_PER_MINUTE)
                + (duration.getSeconds() * MILLIS_PER_SECOND)
                + duration.getMillis();
    }

    /**
     * Returns the duration from {@code time} to this time; a missing time zone offset is replaced
     * by the current system offset unless both offsets are missing.
     *
     * @return the difference between this time and {@code time}
     */
    public DurationRecord minus(TimeRecord time)
    {
        ZoneOffsetRecord offset = getTimeZoneOffset();
        ZoneOffsetRecord offset2 = time.getTimeZoneOffset();
        if ((offset == null) && (offset2 == null))
        {
            // both time objects with timezone not set => use the difference between the underlying java.time.LocalTime
            Duration d = Duration.between(time.getLocalTime(), this.getLocalTime());
            return new DurationRecord(0L, d.toMillis());
        }
        ZoneOffset zoneOffset = (offset != null) ? offset.getZoneOffset() : null;
        ZoneOffset zoneOffset2 = (offset2 != null) ? offset2.getZoneOffset() : null;
        if ((zoneOffset == null) || (zoneOffset2 == null))
        {
            // offset is not set in both dates (but maybe set in one of them) => use the offset from the current time
            ZoneOffset systemZoneOffset = OffsetDateTime.now().getOffset();
            // The system offset fills in only the missing side. With this = 12:00+02:00 and time =
            // 12:00 without an offset, on a system at +00:00, the result is -2 hours, because
            // 12:00+02:00 is 10:00 UTC.
            if (zoneOffset == null)
            {
                zoneOffset = systemZoneOffset;
            }
            if (zoneOffset2 == null)
            {
                zoneOffset2 = systemZoneOffset;
            }
        }
        // both the offset set in both time objects or set from current time
        OffsetTime offsetTime = OffsetTime.of(this.getLocalTime(), zoneOffset);
        OffsetTime offsetTime2 = OffsetTime.of(time.getLocalTime(), zoneOffset2);
        // Gives this minus time, so the result is negative when this time is earlier; it is not
        // wrapped into a day.
        Duration d = Duration.between(offsetTime2, offsetTime);
        return new DurationRecord(0L, d.toMillis());
    }
}
