package com.dratania.lsps.vaadin.ui;

import com.vaadin.data.util.converter.Converter;
import com.vaadin.data.util.converter.ConverterFactory;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.vaadin.ui.components.UIComponent;

public interface LspsConverterFactory extends ConverterFactory {
    /**
     * Creates a converter to convert between the given fieldType and String. 
     * Return a suitable converter, or null if no converter in this family supports the given classed.
     */
   <MODEL> Converter<String, MODEL> createConverter(UIComponent uiComponent, Type propertyType);
}
