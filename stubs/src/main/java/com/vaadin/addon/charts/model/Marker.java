/*
 * Plain stand-in for the Vaadin Charts add-on (com.vaadin.addon.charts, a commercial chart
 * renderer that is not on Maven Central): the marker drawn at each point of a line.
 */
package com.vaadin.addon.charts.model;

import java.io.Serializable;

public class Marker implements Serializable {
    private static final long serialVersionUID = 1L;

    private MarkerSymbol symbol;

    public void setSymbol(MarkerSymbol symbol) {
        this.symbol = symbol;
    }
}
