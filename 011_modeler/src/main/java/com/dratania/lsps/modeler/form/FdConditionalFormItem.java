package com.dratania.lsps.modeler.form;

/**
 * <pre>
 * FdConditionalFormItem
 * ************************************************************************************
 * A FdConditionalFormItem shows one of two form items depending on a condition.
 *
 * FdConditionalFormItem extends FdFormItem
 * + if : Boolean expression
 * + then : FdAbstractFormItem
 * + else : FdAbstractFormItem
 * </pre>
 */

public interface FdConditionalFormItem extends FdFormItem
{
    /**
     * The condition must evaluate to Boolean.
     */
    String IF_TYPE = "Boolean";

    String getIf();

    void setIf(String condition);

    /**
     * Shown when the condition holds; the else item is shown otherwise.
     */
    FdAbstractFormItem getThen();

    void setThen(FdAbstractFormItem thenItem);

    FdAbstractFormItem getElse();

    void setElse(FdAbstractFormItem elseItem);
}
