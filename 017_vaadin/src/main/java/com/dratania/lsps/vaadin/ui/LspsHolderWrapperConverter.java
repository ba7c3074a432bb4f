package com.dratania.lsps.vaadin.ui;

import com.vaadin.data.util.converter.Converter;
import com.dratania.lsps.vaadin.LspsContextHolder;
import com.dratania.lsps.vaadin.util.Variant;

import java.io.Serializable;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Converter wrapping model objects into serializable Variants for the presentation component
 * and unwrapping them back.
 */
public class LspsHolderWrapperConverter implements Converter<Object, Object> {
    private static final long serialVersionUID = 1L;
    private final LspsContextHolder contextHolder;
    private final Class<?> modelType;
    /**
     * A presentation value equal to this sentinel is shown as null.
     */
    private final Serializable transformToNull;

    /**
     * Creates a new instance of converter
     * @param modelType define model type of propertyId
     * @param transformToNull if object from model is equals value null is returned as null
     */
    public LspsHolderWrapperConverter(LspsContextHolder contextHolder, Class<?> modelType, Serializable transformToNull) {
        this.contextHolder = contextHolder;
        this.modelType = modelType;
        this.transformToNull = transformToNull;
    }

    /**
     * see {@link LspsHolderWrapperConverter#LspsHolderWrapperConverter(com.dratania.lsps.vaadin.LspsContextHolder,Class,Serializable)}
     */
    public LspsHolderWrapperConverter(LspsContextHolder contextHolder, Class<?> modelType) {
        this(contextHolder, modelType, null);
    }

    private static final Logger log = LoggerFactory.getLogger(LspsHolderWrapperConverter.class);

    @Override
    public Object convertToModel(Object value, Class<? extends Object> targetType, Locale locale) throws ConversionException {
        // A non-Variant value is only logged; the cast on the next line then throws
        // ClassCastException.
        if (value != null && !(value instanceof Variant)) {
            log.error("Received " + value.getClass().getName() + " which is not Serializable");
        }
        return value != null ? ((Variant<?>) value).valueOrNull() : null;
    }

    @Override
    public Object convertToPresentation(Object value, Class<? extends Object> targetType, Locale locale) throws ConversionException {
        Object object = wrap(value, contextHolder);
        // Compared after wrapping, so the sentinel must equal the wrapped Variant, not the raw
        // model value.
        if (transformToNull != null && transformToNull.equals(object)) {
            object = null;
        }
        return object; 
    }

    /**
     * Wraps the value into a serializable Variant.
     *
     * @param  value  value to be wrapped
     * @return  serializable wrapper of the value
     * 
     * @deprecated Use Variant.wrap(Object, LspsContextHolder) method
     */
    @Deprecated
    public static java.io.Serializable wrap(Object value, LspsContextHolder contextHolder) {
        return Variant.wrap(value, contextHolder);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Class<Object> getModelType() {
        return (Class<Object>)modelType;
    }

    @Override
    public Class<Object> getPresentationType() {
        return Object.class;
    }
}
