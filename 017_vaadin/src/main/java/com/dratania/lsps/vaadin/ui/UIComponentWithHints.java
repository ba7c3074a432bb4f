package com.dratania.lsps.vaadin.ui;

import com.dratania.lsps.vaadin.ui.components.UIComponent;

/**
 * Interface for components which may receive some hints. This is the old API.
 */
@Deprecated
public interface UIComponentWithHints extends UIComponent {

    /**
     * Called when a hint is applied to this component.
     *
     * @param name Hint name.
     * @param value Hint value.
     * @return <code>true</code> if this component has UI properties which should be changed, <code>false</code> otherwise.
     */
     boolean applyHint(String name, Object value);

}
