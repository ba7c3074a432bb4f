package com.dratania.lsps.modeler.form;

/**
 * <pre>
 * FdExpressionFormItem
 * **********************************************************************
 * A form item defined by an expression.
 *
 * FdExpressionFormItem extends FdAbstractFormItem
 * + expression : String
 * </pre>
 */

public interface FdExpressionFormItem extends FdAbstractFormItem
{
    /**
     * Expression defining the item, held as source text.
     */
    String getExpression();
    void setExpression(String expression);
}
