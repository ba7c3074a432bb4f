/*
 * Check box bound to the component's data through an LspsProperty. The binding and the common
 * input settings are applied again on each refresh. Events are fired through Vaadin's own event
 * mechanism, and validation leaves out the required check.
 */
package com.dratania.lsps.vaadin.ui.components;

import com.vaadin.data.Validator;
import com.vaadin.ui.CheckBox;
import com.dratania.lsps.vaadin.ui.LspsProperty;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.events.UIEvent;
import com.dratania.lsps.vaadin.util.UIComponents;

public class UICheckBox extends CheckBox implements UIComponent, UIField {
    private static final long serialVersionUID = 1L;

    private final UIComponentData componentData;

    public UICheckBox(UIComponentData componentData) {
        this.componentData = componentData;

        UIComponents.afterCreate(this);
    }

    @Override
    public void refresh() {
        // A new property is bound on every refresh, so the box shows the current model value.
        setPropertyDataSource(new LspsProperty(this));

        UIComponents.applyInputCommonProperties(this);
    }

    @Override
    public void fireUIEvent(UIEvent event) {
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

    @Override
    public void validate() throws Validator.InvalidValueException {
        // Required is cleared only while the base validation runs, so an unchecked box is not
        // rejected as empty. The finally block puts the flag back even when validation throws.
        boolean r = isRequired();
        setRequired(false);
        try {
            super.validate();
        } finally {
            setRequired(r);
        }
    }
}
