package com.dratania.lsps.jasperreports.theme.simple.hrp;

import java.awt.Font;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.jfree.chart.axis.PeriodAxisLabelInfo;
import org.jfree.data.time.RegularTimePeriod;

/**
 * Specification for formatting labels on a
 * {@link org.jfree.chart.axis.PeriodAxis}.
 *
 */
public class MultipleYearPeriodAxisLabelInfo extends PeriodAxisLabelInfo {

    /**
     * This value is used only to set the multiple on created periods. The label format gets the
     * multiple directly from the constructor argument.
     */
    private int multiple = 2;  // for generating multiple axis labels, how many years shows in one label


    /**
     * Creates a new label info instance.
     *
     * @param multiple  the number of years shown in one label.
     * @param labelFont  the label font ({@code null} not permitted).
     * @param drawDividers  whether dividers are drawn.
     *
     */
    public MultipleYearPeriodAxisLabelInfo(int multiple, Font labelFont, boolean drawDividers) {

        // Periods are created as MultipleYear, and labels go through MultipleYearDateFormat with
        // the same multiple, so the periods and their labels cover the same span.
        this(MultipleYear.class, new MultipleYearDateFormat(multiple), labelFont, drawDividers);
        this.multiple = multiple;
    }

    private MultipleYearPeriodAxisLabelInfo(Class periodClass, DateFormat dateFormat, Font labelFont, boolean drawDividers) {
        super(periodClass, dateFormat, DEFAULT_INSETS, labelFont, DEFAULT_LABEL_PAINT, drawDividers, DEFAULT_DIVIDER_STROKE, DEFAULT_DIVIDER_PAINT);
    }

    /**
     * Returns a new period instance corresponding to {@code millisecond},
     * that is, creates a period of the relevant class with the same time span
     * as the corresponding {@code Date}.
     *
     * @param millisecond  the date.
     * @param zone  the time zone.
     *
     * @return The time period instance.
     */
    @Override
    @Deprecated
    public RegularTimePeriod createInstance(Date millisecond, TimeZone zone) {
        MultipleYear result = new MultipleYear(millisecond, zone, Locale.getDefault());
        // The cast truncates values above 127, so multiple must fit in a byte. setMultiple re-pegs
        // the bounds in the default time zone and does not use the zone passed in.
        result.setMultiple((byte) multiple);
        return result;
    }
}
