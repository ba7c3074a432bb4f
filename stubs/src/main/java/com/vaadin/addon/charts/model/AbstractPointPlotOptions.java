/*
 * Plain stand-in for the Vaadin Charts add-on (com.vaadin.addon.charts, a commercial chart
 * renderer that is not on Maven Central): plot options of series made of points.
 */
package com.vaadin.addon.charts.model;

public abstract class AbstractPointPlotOptions extends AbstractPlotOptions {
    private static final long serialVersionUID = 1L;

    private Stacking stacking;

    public void setStacking(Stacking stacking) {
        this.stacking = stacking;
    }
}
