package com.dratania.lsps.modeler.form;

/**
 * <pre>
 * FdCheckboxFormItem
 * ************************************************************************
 * A check-box form item.
 *
 * FdCheckboxFormItem extends FdEditFormItem
 * </pre>
 */

public interface FdCheckboxFormItem extends FdEditFormItem
{
}
