/*
 * Combo box whose options, value binding and converter are rebuilt on each refresh. If the
 * definition has a "createNewOption" closure, typed text is passed to it and the result is added
 * and selected as a new option. Hints control the page length, the NULL variant counts as empty,
 * and validation leaves out the required check.
 */
package com.dratania.lsps.vaadin.ui.components;

import com.vaadin.data.Validator;
import com.vaadin.shared.ui.combobox.FilteringMode;
import com.vaadin.ui.AbstractSelect;
import com.vaadin.ui.ComboBox;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.vaadin.LspsContextHolder;
import com.dratania.lsps.vaadin.ui.LspsHolderWrapperConverter;
import com.dratania.lsps.vaadin.ui.LspsProperty;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.UIComponentWithHints2;
import com.dratania.lsps.vaadin.ui.UIComponentWithInputPrompt;
import com.dratania.lsps.vaadin.ui.events.UIEvent;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;

import java.io.Serializable;

public class UIComboBox extends ComboBox implements UIComponent,
        UIComponentWithInputPrompt,
        UIComponentWithHints2, UIField {

    private static final long serialVersionUID = 1L;

    private final UIComponentData componentData;

    public UIComboBox(UIComponentData componentData) {
        this.componentData = componentData;

        // Options are filtered by whether they contain the typed text.
        setFilteringMode(FilteringMode.CONTAINS);

        // New items are allowed only when the definition provides a "createNewOption" property.
        if (Variant.definitionOf(this).getPropertyValue("createNewOption").isPresent()) {
            setNewItemsAllowed(true);
            setNewItemHandler(new UIComboBoxNewItemHandler());
        }

        UIComponents.afterCreate(this);
    }

    @Override
    public void refresh() {
        // Items are filled in before the current value is looked up, so the containsId check below
        // sees the current options.
        UIComponents.applyInputCommonProperties(this);

        UIComponents.fillInSelectItems(this);

        LspsProperty property = new LspsProperty(this);

        LspsContextHolder contextHolder = componentData.getScreen().getContextHolder();

        Serializable value = LspsHolderWrapperConverter.wrap(property.getValue(), contextHolder);
        // If the model value is not among the options, it is passed to the converter; when it is
        // present, the converter gets null.
        boolean valuePresentInComboBox = containsId(value);

        Class<?> modelType = property.getType();

        setConverter(new LspsHolderWrapperConverter(contextHolder, modelType, valuePresentInComboBox ? null : value));

        // The converter is set before the data source is bound, so the binding goes through the
        // new converter.
        setPropertyDataSource(property);
    }

    @Override
    public void fireUIEvent(UIEvent event) {
        fireEvent(event);
    }

    @Override
    public UIComponentData getComponentData() {
        return componentData;
    }

    public class UIComboBoxNewItemHandler implements AbstractSelect.NewItemHandler {
        private static final long serialVersionUID = 1L;

        @Override
        public void addNewItem(String newItemCaption) {
            // The closure turns the typed caption into an option value; the value is then added as
            // an item, shown with the typed caption and selected.
            Variant<?> value = Variant
                .definitionOf(componentData)
                .getPropertyValue("createNewOption")
                .closure()
                .inScope(componentData)
                .call(newItemCaption);

            addItem(value);
            setItemCaption(value, newItemCaption);
            setValue(value);
        }
    }

    @Override
    public boolean applyHint(String hintName, Variant<Object> newValue, Variant<Object> oldValue) {
        if (hintName.equals("page-length")) {
            // A missing or non-decimal hint value falls back to a page length of 10.
            setPageLength(newValue.decimal().or(Decimal.valueOf(10L)).intValue());

            return true;
        }
        return false;
    }

    @Override
    public boolean unapplyHint(String hintName, Variant<Object> oldValue) {
        if (hintName.equals("page-length")) {
            // Removing the hint restores the page length of 10 used as the default above.
            setPageLength(10);

            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return UIComponents.toString(this);
    }

    @Override
    public boolean isEmpty() {
        // A value equal to Variant.NULL counts as empty, in addition to the base emptiness check.
        return getValue() == Variant.NULL || super.isEmpty();
    }

    @Override
    public void validate() throws Validator.InvalidValueException {
        // Required is cleared while the base validation runs and is restored in finally, even when
        // validation throws.
        boolean r = isRequired();
        setRequired(false);
        try {
            super.validate();
        } finally {
            setRequired(r);
        }
    }
}
