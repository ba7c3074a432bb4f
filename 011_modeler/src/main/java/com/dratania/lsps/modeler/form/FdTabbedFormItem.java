package com.dratania.lsps.modeler.form;

/**
 * Interface for the definition of the FdTabbedFormItem
 *
 */

public interface FdTabbedFormItem extends FdFormItem, TabbedModel {
}
