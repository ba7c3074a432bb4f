package com.dratania.lsps.modeler.form;

/**
 * <pre>
 * FdGridFormItem
 * ******************************************************************************
 * FdGridFormItem extends FdFormItem, GridModel
 * </pre>
 */

public interface FdGridFormItem extends FdFormItem, GridModel
{
}
