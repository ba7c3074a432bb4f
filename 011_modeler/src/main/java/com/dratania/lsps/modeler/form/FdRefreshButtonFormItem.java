package com.dratania.lsps.modeler.form;

/**
 * <pre>
 * FdRefreshButtonFormItem
 * ********************************************************************************
 *
 * FdRefreshButtonFormItem extends FdFormItem
 * + id : String
 * + label : String
 * </pre>
 */
public interface FdRefreshButtonFormItem extends FdFormItem
{
    /**
     * Identifier of the refresh button.
     */
    String getId();

    void setId(String id);

    String getLabel();

    void setLabel(String label);
}
