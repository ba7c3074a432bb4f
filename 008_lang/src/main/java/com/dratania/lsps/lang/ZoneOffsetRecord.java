/*
 * Wraps a core::ZoneOffset record with hours, minutes and seconds properties and converts them
 * into a java.time ZoneOffset. Properties that were never set read as 0 through getIntProperty.
 */
package com.dratania.lsps.lang;

import com.dratania.lsps.lang.exec.RecordHolder;

import java.time.ZoneOffset;

public class ZoneOffsetRecord extends RecordWrapper
{
    public final static String ZONE_OFFSET_TYPE = "core::ZoneOffset";

    public final static String HOURS = "hours";

    public final static String MINUTES = "minutes";

    public final static String SECONDS = "seconds";

    public ZoneOffsetRecord()
    {
        super();
    }

    public ZoneOffsetRecord(RecordHolder holder)
    {
        super(holder);
    }

    @Override
    public String getTypeName()
    {
        return ZONE_OFFSET_TYPE;
    }

    public int getHours()
    {
        return getIntProperty(HOURS);
    }

    public void setHours(int hours)
    {
        setIntProperty(HOURS, hours);
    }

    public int getMinutes()
    {
        return getIntProperty(MINUTES);
    }

    public void setMinutes(int minutes)
    {
        setIntProperty(MINUTES, minutes);
    }

    public int getSeconds()
    {
        return getIntProperty(SECONDS);
    }

    public void setSeconds(int seconds)
    {
        setIntProperty(SECONDS, seconds);
    }

    public ZoneOffset getZoneOffset()
    {
        // ZoneOffset.ofHoursMinutesSeconds throws DateTimeException unless the three parts have
        // the same sign and the total is within ±18 hours; hours 5 and minutes 30 give +05:30.
        return ZoneOffset.ofHoursMinutesSeconds(getHours(), getMinutes(), getSeconds());
    }
}
