/*
 * Radio-button group bound to a model property. The constructor installs a converter built from
 * the property's model type and the screen's context holder. Each refresh rebinds a fresh
 * LspsProperty, refills the options and applies the common input settings. The "layout" hint is
 * the only one handled, and it maps to a "layout-<value>" style name. Variant.NULL counts as
 * empty, and validation skips the required check.
 */
package com.dratania.lsps.vaadin.ui.components;

import com.vaadin.data.Validator;
import com.vaadin.data.util.converter.Converter;
import com.vaadin.ui.OptionGroup;
import com.dratania.lsps.vaadin.LspsContextHolder;
import com.dratania.lsps.vaadin.ui.LspsHolderWrapperConverter;
import com.dratania.lsps.vaadin.ui.LspsProperty;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.UIComponentWithHints2;
import com.dratania.lsps.vaadin.ui.events.UIEvent;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;

public class UIRadioButtonList extends OptionGroup implements UIComponentWithHints2, UIField {

    private static final long serialVersionUID = 1L;
    private final UIComponentData componentData;

    public UIRadioButtonList(final UIComponentData componentData) {
        this.componentData = componentData;
        final Converter<Object, ?> converter = createConverter();
        setConverter(converter);
        UIComponents.afterCreate(this);
    }

    /**
     * The constructor calls this, so an override runs before any subclass fields are initialized.
     */
    @SuppressWarnings("unchecked")
    protected Converter<Object, ?> createConverter() {
        final Class<?> modelType = new LspsProperty(this).getType();
        final LspsContextHolder contextHolder = componentData.getScreen().getContextHolder();
        return (Converter<Object, ?>) new LspsHolderWrapperConverter(contextHolder, modelType);
    }

    @Override
    public void refresh() {
        // A new data source is bound on every refresh, so the field follows the current property
        // binding.
        setPropertyDataSource(new LspsProperty(this));
        UIComponents.fillInSelectItems(this);
        UIComponents.applyInputCommonProperties(this);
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
    public boolean applyHint(String hintName, Variant<Object> newValue,
                             Variant<Object> oldValue) {
        // Moving from "horizontal" to "vertical" removes layout-horizontal and adds
        // layout-vertical; blank or absent values add or remove nothing. Returning true marks the
        // hint as handled, and every other hint name returns false.
        if ("layout".equals(hintName)) {
            final String oldval = oldValue.string().or("").trim();
            if (oldval.length() > 0)
                removeStyleName("layout-" + oldval);

            final String value = newValue.string().or("").trim();
            if (value.length() > 0)
                addStyleName("layout-" + value);
            return true;
        }
        return false;
    }

    @Override
    public boolean unapplyHint(String hintName, Variant<Object> oldValue) {
        // Unapplying passes a null new value, so only the old style name is removed.
        return applyHint(hintName, oldValue.toNull(), oldValue);
    }

    @Override
    public String toString() {
        return UIComponents.toString(this);
    }

    @Override
    public boolean isEmpty() {
        // A selection holding the Variant.NULL sentinel is empty as well as a real null.
        return getValue() == Variant.NULL || super.isEmpty();
    }

    @Override
    public void validate() throws Validator.InvalidValueException {
        // The required flag is cleared during super.validate so that only the validators run, not
        // the empty-but-required check. The finally block restores the flag even when validation
        // throws.
        final boolean required = isRequired();
        setRequired(false);
        try {
            super.validate();
        } finally {
            setRequired(required);
        }
    }

}
