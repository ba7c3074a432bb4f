/*
 * Plain stand-in for the Vaadin Charts add-on (com.vaadin.addon.charts, a commercial chart
 * renderer that is not on Maven Central): plot options of series drawn as lines.
 */
package com.vaadin.addon.charts.model;

public abstract class AbstractLinePlotOptions extends AbstractPointPlotOptions {
    private static final long serialVersionUID = 1L;

    private DashStyle dashStyle;
    private Marker marker;
    private Number lineWidth;

    public void setDashStyle(DashStyle dashStyle) {
        this.dashStyle = dashStyle;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    public void setLineWidth(Number lineWidth) {
        this.lineWidth = lineWidth;
    }
}
