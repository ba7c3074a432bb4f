/*
 * Multi-line text input bound to the component's value through an LspsProperty that localizes the
 * bound value; a new property is created on every refresh. Null is shown as an empty string, and
 * clearing the field may set null. Only the max-text-size hint is handled, and the required check
 * is skipped during validation.
 */
package com.dratania.lsps.vaadin.ui.components;

import com.vaadin.data.Validator;
import com.vaadin.ui.TextArea;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.vaadin.ui.LspsProperty;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.UIComponentWithHints2;
import com.dratania.lsps.vaadin.ui.UIComponentWithInputPrompt;
import com.dratania.lsps.vaadin.ui.events.UIEvent;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;

public class UITextArea extends TextArea implements UIComponentWithHints2, UIComponentWithInputPrompt,
        UIField {
    private static final long serialVersionUID = 1L;

    private final UIComponentData componentData;

    public UITextArea(final UIComponentData componentData) {
        this.componentData = componentData;
        setNullRepresentation("");
        setNullSettingAllowed(true);
        UIComponents.afterCreate(this);
    }

    @Override
    public void refresh() {
        LspsProperty property = new LspsProperty(this);
        property.setLocalizeBindingValue(true);
        setPropertyDataSource(property);
        UIComponents.applyInputCommonProperties(this);
    }

    @Override
    public boolean applyHint(String hintName, Variant<Object> newValue, Variant<Object> oldValue) {
        if ("max-text-size".equals(hintName)) {
            // An absent size becomes -1. Unapplying passes a null variant, so the limit becomes
            // -1, while a value of 250 sets a limit of 250. Fractional values are truncated by
            // intValue.
            setMaxLength(newValue.decimal().or(Decimal.valueOf(-1L)).intValue());
            return true;
        }
        return false;
    }

    @Override
    public boolean unapplyHint(String hintName, Variant<Object> oldValue) {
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

    /**
     * Validates with required switched off, so an empty value does not fail here. The finally
     * block restores the flag even when a validator throws.
     */
    @Override
    public void validate() throws Validator.InvalidValueException {
        boolean r = isRequired();
        setRequired(false);
        try {
            super.validate();
        } finally {
            setRequired(r);
        }
    }
}
