package com.dratania.lsps.jasperreports.theme.simple;

import java.util.Locale;
import java.util.TimeZone;

import org.jfree.chart.axis.PeriodAxis;
import org.jfree.data.time.Day;

/**
 * Period (time) axis that ExpClassicChartTheme puts on time series charts in place of the
 * report's domain axis; its tick labels are formatted for the report's locale. The axis starts
 * with today as its only period, and ExpClassicChartTheme.apply sets the real range.
 */
public class ExpPeriodAxis extends PeriodAxis {
    private static final long serialVersionUID = 1L;

    public ExpPeriodAxis(String label, Locale locale) {
        // Day() is today in the default time zone and next() the day after. The axis spans one day
        // until its range is set.
        super(label, new Day(), new Day().next(), TimeZone.getDefault(), locale);
    }
}
