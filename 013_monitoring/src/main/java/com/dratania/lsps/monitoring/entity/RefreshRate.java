/*
 * JPA embeddable holding the seven parts of a refresh period, each mapped to its own refresh_
 * column of the owning table. The annotations sit on the fields, so the provider reads and writes
 * the fields directly and needs no setters. The second constructor sets all seven parts at once;
 * the values are only stored and read back, never checked or normalized.
 */
package com.dratania.lsps.monitoring.entity;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Refresh rate of a {@link Report}, stored in the report's row; a report without one has all columns null.
 */
@Embeddable
public class RefreshRate {

    @Column(name = "refresh_years")
    private Integer years;
    @Column(name = "refresh_months")
    private Integer months;
    @Column(name = "refresh_weeks")
    private Integer weeks;
    @Column(name = "refresh_days")
    private Integer days;
    @Column(name = "refresh_hours")
    private Integer hours;
    @Column(name = "refresh_minutes")
    private Integer minutes;
    @Column(name = "refresh_seconds")
    private Integer seconds;

    /**
     * Needed by the persistence provider, which creates the object empty and then fills its
     * fields.
     */
    public RefreshRate() {
    }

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
