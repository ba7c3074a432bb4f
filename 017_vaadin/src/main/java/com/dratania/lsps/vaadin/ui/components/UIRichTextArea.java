/*
 * Rich-text editor bound to a model property, rebinding a fresh LspsProperty and reapplying the
 * common input settings on each refresh. It supports no hints.
 */
package com.dratania.lsps.vaadin.ui.components;

import com.vaadin.ui.RichTextArea;
import com.dratania.lsps.vaadin.ui.LspsProperty;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.UIComponentWithHints2;
import com.dratania.lsps.vaadin.ui.events.UIEvent;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;

public class UIRichTextArea extends RichTextArea implements UIComponentWithHints2, UIField {

    private static final long serialVersionUID = 1L;
    private final UIComponentData componentData;

    public UIRichTextArea(final UIComponentData componentData) {
        this.componentData = componentData;
        // Null shows as an empty editor, and with null setting allowed, empty input writes null
        // back to the property rather than "".
        setNullRepresentation("");
        setNullSettingAllowed(true);
        UIComponents.afterCreate(this);
    }

    @Override
    public void refresh() {
        setPropertyDataSource(new LspsProperty(this));
        UIComponents.applyInputCommonProperties(this);
    }

    @Override
    public boolean applyHint(String hintName, Variant<Object> newValue,
                             Variant<Object> oldValue) {
        // no hints are supported
        return false;
    }

    @Override
    public boolean unapplyHint(String hintName, Variant<Object> oldValue) {
        // Kept in the same form as the other components, and it always returns false because
        // applyHint handles nothing.
        return applyHint(hintName, oldValue.toNull(), oldValue);
    }

    @Override
    public void fireUIEvent(final UIEvent event) {
        fireEvent(event);
    }

    @Override
    public UIComponentData getComponentData() {
        return componentData;
    }

    @Override
    public String toString() {
        return UIComponents.toString(this);
    }

}
