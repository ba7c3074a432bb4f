/*
 * Plain stand-in for the Vaadin Charts add-on (com.vaadin.addon.charts, a commercial chart
 * renderer that is not on Maven Central): the kind of chart drawn.
 */
package com.vaadin.addon.charts.model;

public enum ChartType {
    LINE, PIE, GAUGE
}
