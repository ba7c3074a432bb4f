package com.dratania.lsps.modeler.form;

/**
 * <pre>
 * FdCollectionFormItem
 * ********************************************************************************************************************************
 * A FdCollectionFormItem is the extension of the FdEditFormItem that holds a collection as a value.
 *
 * FdCollectionFormItem extends FdEditFormItem
 * + iterator : String
 * + item : FdAbstractFormItem
 * + edit : FdAbstractFormItem
 * + allowAdd : boolean
 * + allowRemove : boolean
 * </pre>
 */

public interface FdCollectionFormItem extends FdEditFormItem
{
    /**
     * Iterator variable name bound to each element of the collection.
     */
    String getIterator();

    void setIterator(String iterator);

    /**
     * Item used to display each element.
     */
    FdAbstractFormItem getItem();

    void setItem(FdAbstractFormItem item);

    /**
     * Item used to edit an element.
     */
    FdAbstractFormItem getEdit();

    void setEdit(FdAbstractFormItem edit);

    boolean isAllowAdd();

    void setAllowAdd(boolean allowAdd);

    boolean isAllowRemove();

    void setAllowRemove(boolean allowRemove);
}
