package com.dratania.lsps.modeler.form;

/**
 * <pre>
 * FdFileFormItem
 * *****************************************************************
 * A user-interface component allowing uploading of a file.
 *
 * FdFileFormItem extends FdEditFormItem
 * </pre>
 */

public interface FdFileFormItem extends FdEditFormItem
{
}
