package com.dratania.lsps.modeler.form;

import org.eclipse.emf.common.util.EList;

/**
 * <pre>
 * FdRecordFormItem
 * **************************************************************
 * A user interface component representing a record editing.
 *
 * FdRecordFormItem extends FdEditFormItem
 * - autoCreate : boolean
 * - allowRemove : boolean
 * + items : List<FdAbstractFormItem>
 * </pre>
 */

public interface FdRecordFormItem extends FdEditFormItem
{
    /**
     * When true, a record is created if none exists.
     */
    boolean isAutoCreate();

    void setAutoCreate(boolean autoCreate);

    boolean isAllowRemove();

    void setAllowRemove(boolean allowRemove);
    /**
     * Live containment list of the record's child items.
     */
    EList<FdAbstractFormItem> getItems();
}
