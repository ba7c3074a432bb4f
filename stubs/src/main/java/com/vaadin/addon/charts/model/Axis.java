/*
 * Plain stand-in for the Vaadin Charts add-on (com.vaadin.addon.charts, a commercial chart
 * renderer that is not on Maven Central): the settings of an axis.
 */
package com.vaadin.addon.charts.model;

import java.io.Serializable;

public abstract class Axis implements Serializable {
    private static final long serialVersionUID = 1L;

    private String title;
    private boolean opposite;
    private Number min;
    private Number max;
    private AxisType type;
    private PlotBand[] plotBands;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOpposite(boolean opposite) {
        this.opposite = opposite;
    }

    public Number getMin() {
        return min;
    }

    public void setMin(Number min) {
        this.min = min;
    }

    public Number getMax() {
        return max;
    }

    public void setMax(Number max) {
        this.max = max;
    }

    public AxisType getType() {
        return type;
    }

    public void setType(AxisType type) {
        this.type = type;
    }

    public void setPlotBands(PlotBand... plotBands) {
        this.plotBands = plotBands;
    }
}
