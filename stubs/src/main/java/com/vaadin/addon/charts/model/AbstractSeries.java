/*
 * Plain stand-in for the Vaadin Charts add-on (com.vaadin.addon.charts, a commercial chart
 * renderer that is not on Maven Central): the name, axes and plot options of a series.
 */
package com.vaadin.addon.charts.model;

public abstract class AbstractSeries implements Series {
    private static final long serialVersionUID = 1L;

    private String name;
    private Integer xAxis;
    private Integer yAxis;
    private AbstractPlotOptions plotOptions;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlotOptions(AbstractPlotOptions plotOptions) {
        this.plotOptions = plotOptions;
    }

    public Integer getxAxis() {
        return xAxis;
    }

    public void setxAxis(int xAxis) {
        this.xAxis = xAxis;
    }

    public void setyAxis(int yAxis) {
        this.yAxis = yAxis;
    }
}
