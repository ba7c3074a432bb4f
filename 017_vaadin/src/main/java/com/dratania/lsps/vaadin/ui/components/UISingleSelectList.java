/*
 * Single-value list selection bound to a model property. The constructor installs a converter for
 * the property's model type. Each refresh rebinds a fresh data source, refills the items and
 * applies the common input settings. Variant.NULL counts as empty, and validation skips the
 * required check.
 */
package com.dratania.lsps.vaadin.ui.components;

import com.vaadin.data.Validator;
import com.vaadin.ui.ListSelect;
import com.dratania.lsps.vaadin.ui.LspsHolderWrapperConverter;
import com.dratania.lsps.vaadin.ui.LspsProperty;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.events.UIEvent;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;

public class UISingleSelectList extends ListSelect implements UIComponent, UIField {

    private static final long serialVersionUID = 1L;
    private final UIComponentData componentData;

    public UISingleSelectList(final UIComponentData componentData) {
        this.componentData = componentData;
        // A temporary LspsProperty is used only to read the model type; the real data source is
        // bound in refresh.
        final Class<?> modelType = new LspsProperty(this).getType();
        setConverter(new LspsHolderWrapperConverter(componentData.getScreen()
                .getContextHolder(), modelType));
        UIComponents.afterCreate(this);
    }

    @Override
    public void refresh() {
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
    public String toString() {
        return UIComponents.toString(this);
    }

    @Override
    public boolean isEmpty() {
        // A selection holding the Variant.NULL sentinel is treated as empty, like a real null.
        return getValue() == Variant.NULL || super.isEmpty();
    }

    @Override
    public void validate() throws Validator.InvalidValueException {
        // Only the validators run while required is off, and the finally block restores the flag
        // even if validation throws.
        final boolean required = isRequired();
        setRequired(false);
        try {
            super.validate();
        } finally {
            setRequired(required);
        }
    }
}
