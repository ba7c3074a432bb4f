/*
 * Multi-select list whose options and value are rebound from the component definition on each
 * refresh, with a set converter between the selection and the model value. A size hint sets the
 * visible row count, and removing the hint resets it.
 */
package com.dratania.lsps.vaadin.ui.components;

import com.vaadin.data.Validator;
import com.vaadin.ui.ListSelect;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.vaadin.ui.LspsProperty;
import com.dratania.lsps.vaadin.ui.LspsSetConverter;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.UIComponentWithHints2;
import com.dratania.lsps.vaadin.ui.events.UIEvent;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;

public class UIMultiSelectList extends ListSelect implements UIComponentWithHints2, UIField {
    private static final long serialVersionUID = 1L;

    private final UIComponentData componentData;

    public UIMultiSelectList(UIComponentData componentData) {
        this.componentData = componentData;
        setMultiSelect(true);
        setRows(0);
        setConverter(new LspsSetConverter(componentData));
        UIComponents.afterCreate(this);
    }

    @Override
    public void refresh() {
        setPropertyDataSource(new LspsProperty(this));
        UIComponents.fillInSelectItems(this);
        UIComponents.applyInputCommonProperties(this);
    }

    @Override
    public boolean applyHint(String hintName, Variant<Object> newValue, Variant<Object> oldValue) {
        if ("size".equals(hintName)) {
            // An absent size gives 0 rows; a size of 5 gives 5 rows.
            setRows(newValue.decimal().or(Decimal.ZERO).intValue());
            return true;
        }
        return false;
    }

    @Override
    public boolean unapplyHint(String hintName, Variant<Object> oldValue) {
        // Removing the hint applies a null value, which resets the rows to 0.
        return applyHint(hintName, oldValue.toNull(), oldValue);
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
        // Required is cleared during validation so the base check skips the empty-value test, then
        // restored in finally even when validation throws.
        boolean wasRequired = isRequired();
        setRequired(false);
        try {
            super.validate();
        } finally {
            setRequired(wasRequired);
        }
    }
}
