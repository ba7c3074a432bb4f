package com.dratania.lsps.modeler.form;

/**
 * <pre>
 * FdBarChartFormItem
 * **************************************************************************
 * A specialization of FdShowFormItem used to visualize the chart expression.
 *
 * FdBarChartFormItem extends FdShowFormItem
 * + seriesExpression : Map<Object, human::DataSeries>
 * + categoriesExpression : Map<Object, String>
 * </pre>
 */

public interface FdBarChartFormItem extends FdShowFormItem
{
    /**
     * Type the series expression must have.
     */
    String SERIES_TYPE          = "Map<Object, human::DataSeries>";
    /**
     * Type the categories expression must have; keys pair with the series keys.
     */
    String CATEGORIES_TYPE      = "Map<Object, String>";

    String getSeriesExpression();
    void setSeriesExpression(String seriesExpression);

    String getCategoriesExpression();
    void setCategoriesExpression(String categoriesExpression);

    /**
     * Swaps how the data series are laid out.
     */
    boolean isRotateDataSeries();
    void setRotateDataSeries(boolean rotateDataSeries);

    boolean isHorizontal();
    void setHorizontal(boolean isHorizontal);

    boolean isStacked();
    void setStacked(boolean isStacked);

    /**
     * Single axis whose min and max bound the values.
     */
    FdChartAxis getAxis();
    void setAxis(FdChartAxis axis);
}
