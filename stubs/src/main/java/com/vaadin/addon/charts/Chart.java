/*
 * Plain stand-in for the Vaadin Charts add-on (com.vaadin.addon.charts, a commercial chart
 * renderer that is not on Maven Central): holds the Configuration that the form
 * renderer builds. No chart is drawn: drawing shows the chart's title as text.
 */
package com.vaadin.addon.charts;

import com.vaadin.addon.charts.model.Configuration;
import com.vaadin.ui.Label;

public class Chart extends Label {
    private static final long serialVersionUID = 1L;

    private final Configuration configuration = new Configuration();
    private String jsonConfiguration;

    public Configuration getConfiguration() {
        return configuration;
    }

    public void drawChart() {
        setValue(configuration.getTitle().getText());
    }

    /**
     * Keeps a configuration given as JSON; it replaces the built one when the chart is drawn by a
     * renderer.
     */
    public void drawChart(String jsonConfiguration) {
        this.jsonConfiguration = jsonConfiguration;
        drawChart();
    }

    public void addPointClickListener(PointClickListener listener) {
        addListener(PointClickEvent.class, listener, PointClickListener.METHOD);
    }

    public void addChartClickListener(ChartClickListener listener) {
        addListener(ChartClickEvent.class, listener, ChartClickListener.METHOD);
    }
}
