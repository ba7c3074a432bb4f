package com.dratania.lsps.vaadin.ui.components;

import com.vaadin.ui.Component;

/**
 * Interface for UI components which supply their wrappers.
 */
public interface UIComponentWithWrappers extends UIComponent {

    /**
     * Returns the component's wrapper.
     */
    Component getWrapper();

}
