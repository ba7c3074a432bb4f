/*
 * Checks one converter with a date-and-time pattern in both directions, plus its handling of empty
 * and unparseable text.
 */
package com.dratania.lsps.vaadin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.vaadin.data.util.converter.Converter;

import java.util.Date;
import java.util.Locale;

import org.junit.Test;

/**
 * Date fields and outputs: the text in the pattern of the definition becomes a Date.
 */
public class LspsDateConverterTest {

    private final LspsDateConverter converter = new LspsDateConverter("yyyy-MM-dd HH:mm");

    @Test
    public void readsAndWritesDatesInThePattern() {
        // Parsing and then formatting with the same pattern gives back the same text.
        final Date date = converter.convertToModel("2024-03-05 14:30", Date.class, Locale.ENGLISH);
        assertEquals("2024-03-05 14:30", converter.convertToPresentation(date, String.class, Locale.ENGLISH));
        // Empty text converts to null rather than failing.
        assertNull(converter.convertToModel("", Date.class, Locale.ENGLISH));
    }

    @Test(expected = Converter.ConversionException.class)
    public void refusesTextThatIsNoDate() {
        // Text that does not match the pattern throws ConversionException.
        converter.convertToModel("5th of March", Date.class, Locale.ENGLISH);
    }
}
