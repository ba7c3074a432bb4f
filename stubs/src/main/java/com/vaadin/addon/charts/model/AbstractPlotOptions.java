/*
 * Plain stand-in for the Vaadin Charts add-on (com.vaadin.addon.charts, a commercial chart
 * renderer that is not on Maven Central): the settings shared by the plot options of every series type.
 */
package com.vaadin.addon.charts.model;

import com.vaadin.addon.charts.model.style.SolidColor;

import java.io.Serializable;

public abstract class AbstractPlotOptions implements Serializable {
    private static final long serialVersionUID = 1L;

    private SolidColor color;
    private Labels dataLabels;
    private Cursor cursor;
    private boolean showInLegend;

    public void setColor(SolidColor color) {
        this.color = color;
    }

    public void setDataLabels(Labels dataLabels) {
        this.dataLabels = dataLabels;
    }

    public void setCursor(Cursor cursor) {
        this.cursor = cursor;
    }

    public void setShowInLegend(boolean showInLegend) {
        this.showInLegend = showInLegend;
    }
}
