package com.dratania.lsps.vaadin.ui.components;

import java.util.List;

/**
 * Containers whose content is a child UI component
 */
public interface UIComponentContainer extends UIComponent {

    /**
     * Returns the wrapped child components; implementations shown return an empty list rather than
     * null when there is no child.
     */
    List<? extends UIComponent> getChildUIComponents();

}
