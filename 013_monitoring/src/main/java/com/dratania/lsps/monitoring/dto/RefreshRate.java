/*
 * Serializable value for a refresh period split into seven optional parts, from years down to
 * seconds. All fields are final and set only by the constructor. Each part is an Integer that may
 * be null, and the class stores and returns the values without checking or normalizing them, so 90
 * seconds stays 90 seconds and is not turned into one minute and thirty.
 */
package com.dratania.lsps.monitoring.dto;

import java.io.Serializable;

/**
 * How often a report or widget is refreshed, as a period from years down to seconds.
 */
public class RefreshRate implements Serializable {
    private static final long serialVersionUID = 1L;

    private final Integer years;
    private final Integer months;
    private final Integer weeks;
    private final Integer days;
    private final Integer hours;
    private final Integer minutes;
    private final Integer seconds;

    public RefreshRate(Integer years, Integer months, Integer weeks, Integer days, Integer hours, Integer minutes,
                       Integer seconds) {
        this.years = years;
        this.months = months;
        this.weeks = weeks;
        this.days = days;
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
    }

    public Integer getYears() {
        return years;
    }

    public Integer getMonths() {
        return months;
    }

    public Integer getWeeks() {
        return weeks;
    }

    public Integer getDays() {
        return days;
    }

    public Integer getHours() {
        return hours;
    }

    public Integer getMinutes() {
        return minutes;
    }

    public Integer getSeconds() {
        return seconds;
    }
}
