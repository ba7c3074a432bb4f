/*
 * Multi-select form of the radio button list whose value is converted through a set converter.
 */
package com.dratania.lsps.vaadin.ui.components;

import com.vaadin.data.util.converter.Converter;
import com.dratania.lsps.vaadin.ui.LspsSetConverter;
import com.dratania.lsps.vaadin.ui.UIComponentData;

public class UICheckBoxList extends UIRadioButtonList {
    private static final long serialVersionUID = 1L;

    public UICheckBoxList(UIComponentData componentData) {
        super(componentData);
        // Multi-select makes the value a set of selected items, which the converter below works
        // with.
        setMultiSelect(true);
    }

    @Override
    protected Converter<Object, ?> createConverter() {
        // Replaces the parent's converter with one that converts between the field value and a
        // set, built from this component's data.
        return new LspsSetConverter(getComponentData());
    }
}
