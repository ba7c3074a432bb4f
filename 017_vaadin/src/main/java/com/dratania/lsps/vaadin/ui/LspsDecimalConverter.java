/*
 * Converts between strings and Decimal for properties of integer or decimal type. The pattern
 * comes from the component definition's "format" property. getFormat builds a NumberFormat from
 * that pattern, or from the locale with grouping off. convertToModel requires the whole string to
 * parse, rejects too many fraction digits, then rescales the value by type. convertToPresentation
 * formats the value through BigDecimal.
 */
package com.dratania.lsps.vaadin.ui;

import com.vaadin.data.util.converter.Converter;
import com.dratania.lsps.common.Strings;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.type.DecimalType;
import com.dratania.lsps.lang.type.IntegerType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.vaadin.ui.components.UIComponent;
import com.dratania.lsps.vaadin.util.Variant;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Format;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Locale;

/**
 * Converter reading number format format from lsps component definition. If not available format is used from LspsContextHolder.
 * 
 */
public class LspsDecimalConverter implements Converter<String, Decimal> {
    private static final long serialVersionUID = 1L;
    protected final String formatPattern;
    protected final Type type;

    /**
     * Creates and returns new converter instance. Format pattern is taken from lsps component definition.
     * @param uiComponent to use for pattern lookup
     */
    public LspsDecimalConverter(UIComponent uiComponent, Type type) {
        // The pattern is null when the definition has no "format" value; getFormat then uses the
        // locale's number format.
        this(Variant.definitionOf(uiComponent).getPropertyValue("format", true).string().valueOrNull(), type);
    }

    public LspsDecimalConverter(String pattern, Type type) {
        this.type = type;
        // Limiting the type here means the later branches only ever see these two types.
        if (!((Object) type instanceof IntegerType) && !(type instanceof DecimalType)) {
            throw new IllegalArgumentException("Unsupported property type " + type);
        }
        this.formatPattern = pattern;
    }

    @Override
    public Decimal convertToModel(String value, Class<? extends Decimal> targetType, Locale locale) throws ConversionException {
        // Empty input gives a null model value instead of a parse error.
        if(Strings.isEmpty(value)){
            return null;
        }
        Decimal n;
        NumberFormat format = getFormat(locale);
        try {
            // parse with a ParsePosition stops quietly at the first bad character. For example,
            // "12abc" stops at index 2, which is not the length 5, so the input is rejected
            // instead of becoming 12.
            ParsePosition pos = new ParsePosition(0);
            //DecimalFormat takes the grouping chars
            Number parsedNumber = format.parse(value, pos);
            boolean fullyParsed = pos.getIndex() == value.length() && pos.getErrorIndex() == -1;
            if (!fullyParsed) {
                throw new ParseException("Could not parse fully \"" + value + "\" as a number", pos.getErrorIndex());
            }
            // DecimalFormat returns BigDecimal because setParseBigDecimal is set, which keeps
            // every digit. The Long and double branches cover formats that return other Number
            // types.
            if (parsedNumber instanceof BigDecimal) {
                n = new Decimal((BigDecimal) parsedNumber);
            } else if (parsedNumber instanceof Long) {
                n = Decimal.valueOf(parsedNumber);
            } else {
                n = new Decimal(parsedNumber.doubleValue());
            }
        } catch (Exception e) {
            throw new ConversionException(e);
        }
        // Example: for an integer type without a pattern, the maximum is 0. "3.5" parses with
        // scale 1, so it is rejected rather than truncated. For a decimal type without a pattern,
        // the limit is Integer.MAX_VALUE and this check never fires.
        if (n.scale() > format.getMaximumFractionDigits()) {
            throw new ConversionException("Max. fraction digits is " + format.getMaximumFractionDigits());
        }
        if (type instanceof DecimalType) {
            // A decimal type takes its declared scale and rounding mode. An integer type truncates
            // toward zero: with pattern "#.##", "2.75" becomes 2.
            n = n.setScale(((DecimalType)type).getScale(), ((DecimalType)type).getRoundingMode());
        } else if ((Object) type instanceof IntegerType) {
            // correct rounding mode is handled by converter format
            n = n.setScale(0, RoundingMode.DOWN);
        } else {
            // ensured in constructor
            throw new IllegalArgumentException("Unsupported property type " + type);
        }
        return n;
    }

    @Override
    public String convertToPresentation(Decimal value, Class<? extends String> targetType, Locale locale) {
        if (value != null) {
            Format format = getFormat(locale);
            // Formatting through BigDecimal keeps the exact digits of the Decimal.
            return format.format(value.toBigDecimal());
        }
        return null;
    }

    @Override
    public Class<Decimal> getModelType() {
        return Decimal.class;
    }

    @Override
    public Class<String> getPresentationType() {
        return String.class;
    }

    /**
     * Fully specialized subclasses can override this method if they need a more specialized NumberFormat.
     * @return NumberFormat instance
     */
    protected NumberFormat getFormat(Locale locale) {
        NumberFormat format;
        // Both a null pattern and an empty pattern fall through to the locale-based format.
        if (formatPattern != null && formatPattern.length() > 0) {
            // use pattern from lsps definition
            format = locale == null ? new DecimalFormat(formatPattern) : new DecimalFormat(formatPattern, new DecimalFormatSymbols(locale));
        } else {
            // configure based on lsps constraints
            format = locale == null ? NumberFormat.getNumberInstance() : NumberFormat.getNumberInstance(locale);
            // With grouping off, "1,234" in an English locale stops parsing at the comma and fails
            // the full-parse check.
            format.setGroupingUsed(false);
            // Zero fraction digits makes the fraction-digit check reject any fractional input for
            // integers. For decimals, the limit is effectively none.
            format.setMaximumFractionDigits((Object) type instanceof IntegerType ? 0 : Integer.MAX_VALUE);
        }
        // let parser to decide which type it is
        if(format instanceof DecimalFormat){
            ((DecimalFormat) format).setParseBigDecimal(true);            
        }
        // A new format is built on each call, so no format state is shared between conversions.
        return format;
    }
}
