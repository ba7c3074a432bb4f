package com.dratania.lsps.modeler.form;

import org.eclipse.emf.common.util.EList;

/**
 * <pre>
 * FdIteratorRecordFormItem
 * *********************************************************************
 * A user interface component representing a collection of records.
 *
 * FdIteratorRecordFormItem extends FdEditFormItem
 *   + iterator : String
 *   + items : List<FdAbstractFormItem>
 * </pre>
 */

public interface FdIteratorRecordFormItem extends FdEditFormItem
{
    /**
     * Iterator variable name bound to each record.
     */
    String getIterator();
    void setIterator(String iterator);

    /**
     * Items rendered for every record, in order.
     */
    EList<FdAbstractFormItem> getItems();
}
