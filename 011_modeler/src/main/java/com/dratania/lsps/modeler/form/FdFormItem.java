package com.dratania.lsps.modeler.form;

import org.eclipse.emf.common.util.EList;

/**
 * <pre>
 * FdFormItem
 * **************************************************
 * Common properties of form items.
 *
 * FdFormItem (abstract) extends FdAbstractFormItem
 * + readonlyExpression : String
 * + refreshItems : String
 * + refreshOnDisplay : boolean
 * + hints : List<PresentationHint>
 * + extensionType : String
 * + extensionFields : List<FdExtensionField>
 * </pre>
 */
public interface FdFormItem extends FdAbstractFormItem
{
    /**
     * Expression that decides whether the item is read-only.
     */
    String getReadonlyExpression();
    void setReadonlyExpression(String readonlyExpression);

    /**
     * Items to refresh, held as expression text.
     */
    String getRefreshItems();
    void setRefreshItems(String refreshItems);

    boolean isRefreshOnDisplay();
    void setRefreshOnDisplay(boolean refreshOnDisplay);

    EList<PresentationHint> getHints();

    String getExtensionType();
    void setExtensionType(String extensionType);

    EList<FdExtensionField> getExtensionFields();

    /**
     * Looks up an extension field by its name.
     */
    FdExtensionField getExtensionField(String fieldName);

    /**
     * Whether read-only applies to this item.
     */
    boolean isReadonlyApplied();

    /**
     * Whether read-only comes from an enclosing item.
     */
    boolean isReadonlyInherited();

    String getFormItemRecordType();
}
