/*
 * Read-only view of a duration record that returns each time unit as an int and combines them into
 * a Joda Period.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.exec.RecordHolder;

import org.joda.time.Period;

public class Duration {

    private final RecordHolder duration;

    public Duration(RecordHolder duration) {
        this.duration = duration;
    }

    public int years() {
        return prop("years");
    }

    public int months() {
        return prop("months");
    }

    public int weeks() {
        return prop("weeks");
    }

    public int days() {
        return prop("days");
    }

    public int hours() {
        return prop("hours");
    }

    public int minutes() {
        return prop("minutes");
    }

    public int seconds() {
        return prop("seconds");
    }

    public int millis() {
        return prop("millis");
    }


    public Period period() {
        // Arguments follow Joda's order from years down to millis.
        return new Period(years(), months(), weeks(), days(), hours(), minutes(), seconds(), millis());
    }

    private int prop(String property) {
        Object prop = duration.getProperty(property);
        // A missing property counts as zero.
        return prop == null ? 0 : ((Decimal) prop).intValueExact();
    }
}
