/*
 * Localizes strings by passing them, together with the resource bundle given at construction, to
 * LocalizationUtils; the component argument is ignored.
 */
package com.dratania.lsps.vaadin.ui;

import com.vaadin.ui.Component;
import com.dratania.lsps.engine.LocalizationUtils;

import java.util.ResourceBundle;

/**
 * Provides localization of Strings using a resource bundle.
 */
public class LspsLocalizerImpl implements LspsLocalizer {
    private final ResourceBundle resourceBundle;

    public LspsLocalizerImpl(final ResourceBundle resourceBundle) {
        this.resourceBundle = resourceBundle;
    }

    @Override
    public String getLocalizedString(final String original, final Component component) {
        return LocalizationUtils.getLocalizedString(original, resourceBundle);
    }
}
