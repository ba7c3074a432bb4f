package com.dratania.lsps.modeler.form;

/**
 * <pre>
 * FdLinkFormItem
 * ********************************************************************************************
 * A specialization of the FdShowFormItem which is displayed as a link.
 *
 * FdLinkFormItem extends FdShowFormItem
 * </pre>
 */

public interface FdLinkFormItem extends FdShowFormItem
{
}
