package com.dratania.lsps.vaadin.ui.components;

import com.dratania.lsps.vaadin.ui.UIComponentScope;

/**
 * Interface for additional scopes which a UIComponent provides
 */
public interface UIComponentWithCustomScopes extends UIRefreshHandler {

    /**
     * Updates the context for the component's custom scope.
     */
    void updateContextFor(UIComponentScope scope);

}
