/*
 * Builds a wrapper converter over FORM's holder with Variant.wrap("gone") as its last argument,
 * then converts values both ways.
 */
package com.dratania.lsps.vaadin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dratania.lsps.vaadin.FormPreview;
import com.dratania.lsps.vaadin.FormPreviewContextHolder;
import com.dratania.lsps.vaadin.util.Variant;

import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;

/**
 * Combo boxes and single selects show the model value wrapped; a value that is not among the
 * options is shown as none.
 */
public class LspsHolderWrapperConverterTest {

    @Rule
    public final FormPreview preview = new FormPreview();

    @Test
    public void showsAValueMissingFromTheOptionsAsNone() throws Exception {
        final FormPreviewContextHolder holder = preview.open(FormPreview.FORM);
        final LspsHolderWrapperConverter converter =
                new LspsHolderWrapperConverter(holder, Object.class, Variant.wrap("gone", holder));

        // The value equal to the one given to the constructor is shown as null.
        assertNull(converter.convertToPresentation("gone", Object.class, Locale.ENGLISH));
        final Object shown = converter.convertToPresentation("kept", Object.class, Locale.ENGLISH);
        // Any other value comes back wrapped, equal to a new Variant.wrap of it for the same
        // holder. Converting it back gives the same string.
        assertEquals(Variant.wrap("kept", holder), shown);
        assertEquals("kept", converter.convertToModel(shown, Object.class, Locale.ENGLISH));
    }
}
