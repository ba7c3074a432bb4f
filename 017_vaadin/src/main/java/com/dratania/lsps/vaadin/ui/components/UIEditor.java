/*
 * Marker interface for UI components that edit a Vaadin property, adding nothing to
 * Property.Editor.
 */
package com.dratania.lsps.vaadin.ui.components;

import com.vaadin.data.Property;

public interface UIEditor extends Property.Editor {
}
