package com.dratania.lsps.vaadin.ui.components;

import java.util.Set;

/**
 * A component that owns child components and controls when they are registered, initialized and
 * refreshed.
 */
public interface UIRefreshHandler extends UIComponent {

    /**
     * Returns a set of components refreshed at the moment.
     */
    Set<UIComponent> getRefreshedComponents();

    /**
     * Registers child components in the screen.
     */
    void registerChildren();

    /**
     * Unregisters child components from the screen.
     */
    void unregisterChildren();

    /**
     * Initializes child components with the given isFirstLoad flag.
     */
    void initChildren(boolean isFirstLoad);
}
