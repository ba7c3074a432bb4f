package com.dratania.lsps.vaadin.ui.components;

import com.dratania.lsps.vaadin.ui.UIComponentData;

/**
 * Clickable button styled via CSS as a link.
 */
public class UIActionLink extends UIButton {

    private static final long serialVersionUID = 1L;

    public UIActionLink(UIComponentData componentData) {
        super(componentData);
        // Only the "link" style name makes this button look like a link; click handling is
        // inherited unchanged.
        addStyleName("link");
    }

}
