/*
 * Combines editing and focus with access to the required flag.
 */
package com.dratania.lsps.vaadin.ui.components;

public interface UIField extends UIEditor, UIFocusable {
    public boolean isRequired();

    public void setRequired(final boolean required);
}
