package com.dratania.lsps.modeler.form;

/**
 * <pre>
 * FdImageFormItem
 * *****************************************************************
 * A user-interface component presenting an image.
 *
 * FdImageFormItem extends FdFileFormItem
 * </pre>
 */

public interface FdImageFormItem extends FdFileFormItem
{
}
