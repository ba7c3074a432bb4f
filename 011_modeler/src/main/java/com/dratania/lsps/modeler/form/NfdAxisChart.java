/*
 * Chart whose series and x and y axes are held as text, with type text constants for series and
 * axes.
 */
package com.dratania.lsps.modeler.form;

public interface NfdAxisChart extends NfdChart {

    String SERIES_TYPE = "List<ui::DataSeries>";
    String AXES_TYPE = "List<ui::ChartAxis>";

    String getSeries();
    void setSeries(String series);

    String getXAxes();
    void setXAxes(String xAxes);

    String getYAxes();
    void setYAxes(String yAxes);
}
