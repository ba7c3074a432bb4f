package com.dratania.lsps.modeler.form;

/**
 * <pre>
 * FdCreateModelInstanceFormItem
 * *************************************************************************
 * FdCreateModelInstanceFormItem enables user to create a model instance.
 *
 * FdCreateModelInstanceFormItem extends FdFormItem
 * - label : String
 * - model : core::Model
 * - properties : Map<String, String>
 * </pre>
 */

public interface FdCreateModelInstanceFormItem extends FdFormItem
{
    /**
     * Type the model expression must have.
     */
    String MODEL_TYPE       = "core::Model";

    /**
     * Type of the properties given to the new instance.
     */
    String PROPERTIES_TYPE  = "Map<String, String>";

    String getLabel();
    void setLabel(String label);

    String getModel();
    void setModel(String model);

    String getProperties();
    void setProperties(String properties);
}
