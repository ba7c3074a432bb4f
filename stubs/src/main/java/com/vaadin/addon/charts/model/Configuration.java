/*
 * Plain stand-in for the Vaadin Charts add-on (com.vaadin.addon.charts, a commercial chart
 * renderer that is not on Maven Central): everything a chart is drawn from.
 */
package com.vaadin.addon.charts.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the chart's settings, axes, series and plot options in plain fields that nothing reads
 * back apart from the getters shown, so in this stub setting a value only stores it and changes no
 * drawn chart.
 */
public class Configuration implements Serializable {
    private static final long serialVersionUID = 1L;

    private final ChartModel chart = new ChartModel();
    private final Title title = new Title();
    private final Title subTitle = new Title();
    private final Toggle credits = new Toggle();
    private final Toggle legend = new Toggle();
    private final Pane pane = new Pane();
    private final List<XAxis> xAxes = new ArrayList<XAxis>();
    private final List<YAxis> yAxes = new ArrayList<YAxis>();
    private final List<Series> series = new ArrayList<Series>();
    private List<AbstractPlotOptions> plotOptions = new ArrayList<AbstractPlotOptions>();
    private Tooltip tooltip;

    public ChartModel getChart() {
        return chart;
    }

    public Title getTitle() {
        return title;
    }

    public Title getSubTitle() {
        return subTitle;
    }

    public Toggle getCredits() {
        return credits;
    }

    public Toggle getLegend() {
        return legend;
    }

    public Pane getPane() {
        return pane;
    }

    /**
     * The first axis is created when it is asked for.
     */
    public XAxis getxAxis() {
        if (xAxes.isEmpty()) xAxes.add(new XAxis());
        return xAxes.get(0);
    }

    /**
     * Returns null for an axis that has not been added.
     */
    public XAxis getxAxis(int index) {
        return index < xAxes.size() ? xAxes.get(index) : null;
    }

    public void addxAxis(XAxis axis) {
        xAxes.add(axis);
    }

    public YAxis getyAxis() {
        if (yAxes.isEmpty()) yAxes.add(new YAxis());
        return yAxes.get(0);
    }

    public YAxis getyAxis(int index) {
        return index < yAxes.size() ? yAxes.get(index) : null;
    }

    public void addyAxis(YAxis axis) {
        yAxes.add(axis);
    }

    public void setPlotOptions(AbstractPlotOptions... plotOptions) {
        this.plotOptions = new ArrayList<AbstractPlotOptions>(Arrays.asList(plotOptions));
    }

    public void setTooltip(Tooltip tooltip) {
        this.tooltip = tooltip;
    }

    public List<Series> getSeries() {
        return series;
    }

    public void setSeries(List<Series> series) {
        this.series.clear();
        this.series.addAll(series);
    }

    public void setSeries(Series... series) {
        setSeries(Arrays.asList(series));
    }

    public void addSeries(Series series) {
        this.series.add(series);
    }

    public static class ChartModel implements Serializable {
        private static final long serialVersionUID = 1L;

        private ChartType type;
        private boolean inverted;
        private boolean polar;

        public void setType(ChartType type) {
            this.type = type;
        }

        public void setInverted(boolean inverted) {
            this.inverted = inverted;
        }

        public void setPolar(boolean polar) {
            this.polar = polar;
        }
    }

    public static class Title implements Serializable {
        private static final long serialVersionUID = 1L;

        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    public static class Toggle implements Serializable {
        private static final long serialVersionUID = 1L;

        private boolean enabled = true;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
