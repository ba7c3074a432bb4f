/*
 * Plain stand-in for the Vaadin Charts add-on (com.vaadin.addon.charts, a commercial chart
 * renderer that is not on Maven Central): conversion of the chart's x values.
 */
package com.vaadin.addon.charts.util;

import java.util.Date;

public class Util {
    private Util() {
    }

    /**
     * Dates on a chart's x axis are kept as milliseconds.
     */
    public static Date toServerDate(double rawClientDate) {
        return new Date((long) rawClientDate);
    }
}
