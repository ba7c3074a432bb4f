/*
 * A form item with a list of tab items and an active tab index.
 */
package com.dratania.lsps.modeler.form;

import org.eclipse.emf.common.util.EList;

/**
 * Form item with tabs.
 */
public interface TabbedModel extends FdAbstractFormItem {

    EList<FdTabItem> getTabItems();

    int getActiveTab();
    void setActiveTab(int activeTab);
}
