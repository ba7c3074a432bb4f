/*
 * Creates converters. Requests by class pair go to the converter factory of the Vaadin session
 * current at construction, or to Vaadin's DefaultConverterFactory when there is none. Requests by
 * LSPS type return a decimal converter for integer and decimal types, a date converter for date
 * types, and null for anything else.
 */
package com.dratania.lsps.vaadin.ui;

import com.vaadin.data.util.converter.Converter;
import com.vaadin.data.util.converter.ConverterFactory;
import com.vaadin.data.util.converter.DefaultConverterFactory;
import com.vaadin.server.VaadinSession;
import com.dratania.lsps.lang.type.DateType;
import com.dratania.lsps.lang.type.DecimalType;
import com.dratania.lsps.lang.type.IntegerType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.vaadin.ui.components.UIComponent;

public class LspsConverterFactoryImpl implements LspsConverterFactory {
    private static final long serialVersionUID = 1L;
    private final ConverterFactory defaultFactory;

    public LspsConverterFactoryImpl() {
        VaadinSession session = VaadinSession.getCurrent();
        // The session is read only once, here, so the delegate stays fixed for the life of this
        // factory.
        if (session != null) {
            // use the session's converter factory if available
            defaultFactory = session.getConverterFactory();
        } else {
            // default Vaadin approach
            defaultFactory = new DefaultConverterFactory();
        }
    }

    @Override
    public <PRESENTATION, MODEL> Converter<PRESENTATION, MODEL> createConverter(Class<PRESENTATION> presentationType, Class<MODEL> modelType) {
        return defaultFactory.createConverter(presentationType, modelType);
    }

    @Override
    public Converter<String, ?> createConverter(UIComponent uiComponent, Type type) {
        // Integer and decimal types share one converter, which later rounds the value according to
        // the type.
        if ((Object) type instanceof IntegerType || type instanceof DecimalType) {
            // add special converter using formatting definition
            return new LspsDecimalConverter(uiComponent, type);
        }
        if ((Object) type instanceof DateType) {
            return new LspsDateConverter(uiComponent);
        }
        // Null tells the caller that no converter in this family fits the type.
        return null;
    }

}
