/*
 * Plain stand-in for the Vaadin Charts add-on (com.vaadin.addon.charts, a commercial chart
 * renderer that is not on Maven Central): one point of a data series.
 */
package com.vaadin.addon.charts.model;

import com.vaadin.addon.charts.model.style.SolidColor;

import java.io.Serializable;
import java.util.Date;

/**
 * A date on the x axis is kept as its milliseconds.
 */
public class DataSeriesItem implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private Number x;
    private Number y;
    private Number low;
    private Number high;
    private SolidColor color;

    public DataSeriesItem() {
    }

    public DataSeriesItem(String name, Number y) {
        this.name = name;
        this.y = y;
    }

    public DataSeriesItem(String name, Number y, SolidColor color) {
        this(name, y);
        this.color = color;
    }

    public DataSeriesItem(Number x, Number y) {
        this.x = x;
        this.y = y;
    }

    public DataSeriesItem(Number x, Number low, Number high) {
        this.x = x;
        this.low = low;
        this.high = high;
    }

    public DataSeriesItem(Date x, Number y) {
        this(x.getTime(), y);
    }

    public DataSeriesItem(Date x, Number low, Number high) {
        this(x.getTime(), low, high);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Number getY() {
        return y;
    }

    public void setY(Number y) {
        this.y = y;
    }

    public Number getLow() {
        return low;
    }

    public void setLow(Number low) {
        this.low = low;
    }

    public Number getHigh() {
        return high;
    }

    public void setHigh(Number high) {
        this.high = high;
    }

    public SolidColor getColor() {
        return color;
    }
}
