/*
 * Plain stand-in for the Vaadin Charts add-on (com.vaadin.addon.charts, a commercial chart
 * renderer that is not on Maven Central): plot options of a bar series.
 */
package com.vaadin.addon.charts.model;

public class PlotOptionsColumn extends AbstractPointPlotOptions {
    private static final long serialVersionUID = 1L;
}
