package com.dratania.lsps.modeler.form;

/**
 * <pre>
 * FdShowFormItem
 * **********************************************************
 * This interface provides support for non-editable form items.
 *
 * FdShowFormItem extends FdFormItem
 * + label : String
 * + initialValue : String
 * </pre>
 */

public interface FdShowFormItem extends FdFormItem
{
    /**
     * Text shown as the item's label.
     */
    String getLabel();
    void setLabel(String label);

    /**
     * Expression giving the value shown at first.
     */
    String getInitialValue();
    void setInitialValue(String initialValue);
}
