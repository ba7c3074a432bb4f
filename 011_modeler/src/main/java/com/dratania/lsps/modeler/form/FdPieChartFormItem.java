package com.dratania.lsps.modeler.form;

/**
 * <pre>
 * FdPieChartFormItem
 * ******************************************************************
 * A specialization of FdShowFormItem used to visualize the chart expression.
 *
 * FdPieChartFormItem extends FdShowFormItem
 * + slicesExpression : Map<Object, human::PieSlice>
 * </pre>
 */

public interface FdPieChartFormItem extends FdShowFormItem
{
    /**
     * Type the slices expression must have.
     */
    String SLICES_TYPE = "Map<Object, human::PieSlice>";

    String getSlicesExpression();
    void setSlicesExpression(String slicesExpression);
}
