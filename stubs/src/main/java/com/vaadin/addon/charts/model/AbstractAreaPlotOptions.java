/*
 * Plain stand-in for the Vaadin Charts add-on (com.vaadin.addon.charts, a commercial chart
 * renderer that is not on Maven Central): plot options of series drawn as filled areas.
 */
package com.vaadin.addon.charts.model;

public abstract class AbstractAreaPlotOptions extends AbstractLinePlotOptions {
    private static final long serialVersionUID = 1L;

    private Number fillOpacity;

    public void setFillOpacity(Number fillOpacity) {
        this.fillOpacity = fillOpacity;
    }
}
