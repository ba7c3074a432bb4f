/*
 * Covers an integer converter and a two-place HALF_UP converter without patterns, and a converter
 * with a pattern, reading and writing in German and English.
 */
package com.dratania.lsps.vaadin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.vaadin.data.util.converter.Converter;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.type.DecimalType;
import com.dratania.lsps.lang.type.SimpleType;

import java.math.RoundingMode;
import java.util.Locale;

import org.junit.Test;

/**
 * Number fields: the text typed in the form's locale becomes a Decimal of the bound type.
 */
public class LspsDecimalConverterTest {

    /**
     * With a null pattern the locale's separators are used, as the German cases below show.
     */
    private final LspsDecimalConverter integer = new LspsDecimalConverter((String) null, SimpleType.INTEGER);
    private final LspsDecimalConverter money = new LspsDecimalConverter((String) null, new DecimalType(2, RoundingMode.HALF_UP));

    @Test
    public void readsAndWritesNumbersInTheLocale() {
        // In German the comma is the decimal separator, and 1234,565 rounds HALF_UP to two places,
        // giving 1234.57.
        assertEquals(new Decimal("1234.57"), money.convertToModel("1234,565", Decimal.class, Locale.GERMAN));
        // The output has no trailing zero and no grouping separator: 1234.5 becomes 1234,5.
        assertEquals("1234,5", money.convertToPresentation(new Decimal("1234.5"), String.class, Locale.GERMAN));
        assertEquals(new Decimal(42), integer.convertToModel("42", Decimal.class, Locale.ENGLISH));
        assertNull(integer.convertToModel("", Decimal.class, Locale.ENGLISH));
    }

    @Test
    public void usesThePatternOfTheDefinition() {
        LspsDecimalConverter formatted = new LspsDecimalConverter("#,##0.00", SimpleType.DECIMAL);
        // #,##0.00 adds the grouping comma and pads to two places: 1234.5 becomes 1,234.50.
        assertEquals("1,234.50", formatted.convertToPresentation(new Decimal("1234.5"), String.class, Locale.ENGLISH));
    }

    @Test(expected = Converter.ConversionException.class)
    public void refusesAFractionForAnInteger() {
        // An INTEGER type rejects 1.5 rather than rounding it.
        integer.convertToModel("1.5", Decimal.class, Locale.ENGLISH);
    }

    @Test(expected = Converter.ConversionException.class)
    public void refusesTrailingText() {
        // 12abc is rejected as a whole instead of reading the leading 12.
        money.convertToModel("12abc", Decimal.class, Locale.ENGLISH);
    }
}
