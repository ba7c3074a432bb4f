package com.dratania.lsps.vaadin.ui;

import com.dratania.lsps.vaadin.ui.components.UIComponent;

/**
 * Tagging interface for components which wish to perform some operation on refresh of one of their child. This is because
 * during refresh, components are re-created, so any additional reference onto them must be rebuilt at that time.
 */
public interface UIComponentListeningOnRefresh extends UIComponent {

    /**
     * Called when one of this component's children has been refreshed.
     *
     * @param newChild New instance of the component which is being refreshed. This component's data is guaranteed to hold
     *                 same component definition which has belonged to the component before refreshing.
     */
    void onChildRefresh(UIComponent newChild);

}
