package com.dratania.lsps.modeler.form;

/**
 * <pre>
 * FdHiddenFormItem
 * *****************************************************************************************************
 * A form item holding an expression without a visual representation on the form.
 *
 * FdHiddenFormItem extends FdFormItem
 * + expression : String
 * </pre>
 */

public interface FdHiddenFormItem extends FdFormItem
{
    /**
     * Expression evaluated without any visual representation.
     */
    String getExpression();
    void setExpression(String expression);
}
