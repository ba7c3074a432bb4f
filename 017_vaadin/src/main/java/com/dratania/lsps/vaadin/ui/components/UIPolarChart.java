/*
 * Draws a cartesian chart in polar form; only the style names and the polar flag on the chart
 * configuration differ from its parent.
 */
package com.dratania.lsps.vaadin.ui.components;

import com.dratania.lsps.vaadin.ui.UIComponentData;

public class UIPolarChart extends UICartesianChart {
    private static final long serialVersionUID = 1L;

    public UIPolarChart(final UIComponentData componentData) {
        super(componentData);
        this.setStyleName("ui-chart ui-polarchart");
        this.getConfiguration().getChart().setPolar(true);
    }
}
