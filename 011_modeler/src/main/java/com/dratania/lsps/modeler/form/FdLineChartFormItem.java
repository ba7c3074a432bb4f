package com.dratania.lsps.modeler.form;

/**
 * <pre>
 * FdLineChartFormItem
 * **************************************************************************
 * A specialization of FdShowFormItem used to visualize the chart expression.
 *
 * FdLineChartFormItem extends FdShowFormItem
 * + seriesExpression : Map<Object, human::DataSeries>
 * </pre>
 */

public interface FdLineChartFormItem extends FdShowFormItem
{
    /**
     * Type the series expression must have.
     */
    String SERIES_TYPE = "Map<Object, human::DataSeries>";

    String getSeriesExpression();
    void setSeriesExpression(String seriesExpression);

    boolean isRotateDataSeries();
    void setRotateDataSeries(boolean rotateDataSeries);

    boolean isStacked();
    void setStacked(boolean isStacked);

    /**
     * Separate axes, each with its own min and max bounds.
     */
    FdChartAxis getXAxis();
    void setXAxis(FdChartAxis axis);

    FdChartAxis getYAxis();
    void setYAxis(FdChartAxis axis);
}
