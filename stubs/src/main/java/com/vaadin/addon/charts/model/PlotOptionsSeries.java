/*
 * Plain stand-in for the Vaadin Charts add-on (com.vaadin.addon.charts, a commercial chart
 * renderer that is not on Maven Central): plot options for all series of a chart.
 */
package com.vaadin.addon.charts.model;

public class PlotOptionsSeries extends AbstractPlotOptions {
    private static final long serialVersionUID = 1L;
}
