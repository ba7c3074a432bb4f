package com.dratania.lsps.vaadin.ui.components;

import com.vaadin.ui.Component;

/**
 * Provides access to focusing of the component
 */
public interface UIFocusable extends Component.Focusable { }
