package com.dratania.lsps.vaadin.ui;

import com.vaadin.data.util.converter.Converter;
import com.dratania.lsps.common.Strings;
import com.dratania.lsps.vaadin.LspsAppConnector;
import com.dratania.lsps.vaadin.ui.components.UIComponent;
import com.dratania.lsps.vaadin.util.Variant;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Converter reading date format format from LspsContextHolder. The "format" property if available is used as format pattern.
 * Otherwise formatPattern pattern is used from LspsContextHolder.
 * 
 */
public class LspsDateConverter implements Converter<String, Date> {
    private static final long serialVersionUID = 1L;
    protected final String formatPattern;

    public LspsDateConverter(String formatPattern) {
        this.formatPattern = formatPattern;
    }

    /**
     * Creates and returns new converter instance. Format pattern is taken from lsps component definition.
     * @param uiComponent to use for pattern lookup
     */
    public LspsDateConverter(UIComponent uiComponent) {
        this(getFormatPattern(uiComponent.getComponentData()));
    }
    
    /**
     * Gets format pattern of ComponentData. Format pattern is taken from lsps component definition or LspsContextHolder
     * @param data workspace data to use for pattern lookup
     */
    public static String getFormatPattern(UIComponentData data) {
        // Resolution: "date" maps to app.dateFormat, "dateTime" or no format to
        // app.dateTimeFormat, and any other value is used as the pattern itself.
        String formatPattern = Variant.definitionOf(data).getPropertyValue("format").string().valueOrNull();
        LspsAppConnector connector = data.getScreen().getContextHolder().getAppConnector();
        if ("date".equals(formatPattern)) {
            formatPattern = connector.getApplicationMessage("app.dateFormat");
        } else if ("dateTime".equals(formatPattern) || formatPattern == null) {
            formatPattern = connector.getApplicationMessage("app.dateTimeFormat");
        }
        return formatPattern;
    }

    @Override
    public Date convertToModel(String value, Class<? extends Date> targetType, Locale locale) throws ConversionException {
        // An empty input clears the value instead of failing to parse.
        if(Strings.isEmpty(value)){
            return null;
        }
        try {
            return getFormat(locale).parse(value);
        } catch (Exception e) {
            throw new ConversionException(e);
        }
    }

    @Override
    public String convertToPresentation(Date value, Class<? extends String> targetType, Locale locale) throws ConversionException {
        return value == null ? null : getFormat(locale).format(value);
    }

    @Override
    public Class<Date> getModelType() {
        return Date.class;
    }

    @Override
    public Class<String> getPresentationType() {
        return String.class;
    }

    /**
     * A new SimpleDateFormat per call, since that class is not thread-safe. An empty pattern falls
     * back to the platform default format.
     */
    protected SimpleDateFormat getFormat(Locale locale) {
        if (formatPattern != null && formatPattern.length() > 0) {
            return locale == null ? new SimpleDateFormat(formatPattern) : new SimpleDateFormat(formatPattern, locale);
        }
        return new SimpleDateFormat();
    }

}
