package com.dratania.lsps.vaadin.ui;

import com.vaadin.ui.Component;

/**
 * Provides localization of Strings. During localization string parameters could be replaced by String values
 * of properties of given component.
 */
public interface LspsLocalizer {
    /**
     * The component is available for parameter substitution; implementations may ignore it.
     */
    public String getLocalizedString(final String original, final Component component);
}
