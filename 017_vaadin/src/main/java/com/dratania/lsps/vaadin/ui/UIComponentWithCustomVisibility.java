package com.dratania.lsps.vaadin.ui;

import com.dratania.lsps.vaadin.ui.components.UIComponent;

/**
 * Interface for components which use a custom implementation of their visibility.
 */
public interface UIComponentWithCustomVisibility extends UIComponent {

    /**
     * @return Whether the component is shown.
     */
    boolean isShown();
}
