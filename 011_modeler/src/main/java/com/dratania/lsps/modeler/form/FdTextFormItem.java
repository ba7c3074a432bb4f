package com.dratania.lsps.modeler.form;

/**
 * Interface for the definition of the FdTextFormItem
 *
 */
public interface FdTextFormItem extends FdEditFormItem {
}
