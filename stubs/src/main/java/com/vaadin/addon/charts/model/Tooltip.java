/*
 * Plain stand-in for the Vaadin Charts add-on (com.vaadin.addon.charts, a commercial chart
 * renderer that is not on Maven Central): the tooltip of the points.
 */
package com.vaadin.addon.charts.model;

import java.io.Serializable;

public class Tooltip implements Serializable {
    private static final long serialVersionUID = 1L;

    private int valueDecimals;
    private String pointFormat;

    public void setValueDecimals(int valueDecimals) {
        this.valueDecimals = valueDecimals;
    }

    public void setPointFormat(String pointFormat) {
        this.pointFormat = pointFormat;
    }
}
