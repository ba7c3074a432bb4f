package com.dratania.lsps.modeler.form;

import org.eclipse.emf.common.util.EList;

/**
 * <pre>
 * FdGroupFormItem
 * *****************************************************************
 * A group form item groups its child form items.
 *
 * FdGroupFormItem extends FdFormItem
 * + title : String
 * + items : List<FdAbstractFormItem>
 * </pre>
 */

public interface FdGroupFormItem extends FdFormItem
{
    String getTitle();
    void setTitle(String title);

    /**
     * Live containment list; order is display order.
     */
    EList<FdAbstractFormItem> getItems();
}
