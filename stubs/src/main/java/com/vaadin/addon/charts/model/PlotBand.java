/*
 * Plain stand-in for the Vaadin Charts add-on (com.vaadin.addon.charts, a commercial chart
 * renderer that is not on Maven Central): a colored band across the plot area of an axis.
 */
package com.vaadin.addon.charts.model;

import com.vaadin.addon.charts.model.style.SolidColor;

import java.io.Serializable;

public class PlotBand implements Serializable {
    private static final long serialVersionUID = 1L;

    private final Number from;
    private final Number to;
    private final SolidColor color;

    public PlotBand(Number from, Number to, SolidColor color) {
        this.from = from;
        this.to = to;
        this.color = color;
    }
}
