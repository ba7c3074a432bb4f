/*
 * Describes one tab of a tabbed form item as a diagram node, holding a title, the single form item
 * the tab shows, and the text of its visibility expression.
 */
package com.dratania.lsps.modeler.form;

import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.SearchableElement;
import com.dratania.lsps.modeler.common.StatusAware;
import com.dratania.lsps.modeler.diagram.Node;

/**
 * Interface for the definition of the item in FdTabbedFormItem
 *
 */
public interface FdTabItem extends Node, StatusAware, DisablingAware, SearchableElement {
    String getTitle();
    void setTitle(String title);

    FdAbstractFormItem getItem();
    void setItem(FdAbstractFormItem item);

    String getVisibleExpression();
    void setVisibleExpression(String visibleExpression);
}
