package com.dratania.lsps.modeler.form;

/**
 * <pre>
 * FdLabel
 * *****************************************************
 *
 * FdLabel extends FdFormItem
 * - text : String
 * </pre>
 */

public interface FdLabel extends FdFormItem
{
    /**
     * Static text shown by the label.
     */
    String getText();

    void setText(String text);
}
