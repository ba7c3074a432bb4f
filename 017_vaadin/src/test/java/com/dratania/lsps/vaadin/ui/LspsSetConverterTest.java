/*
 * Builds a set converter from the component data of FORM's first field. It checks conversion of a
 * selection to a SetHolder, back again, and of null.
 */
package com.dratania.lsps.vaadin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dratania.lsps.lang.exec.SetHolder;
import com.dratania.lsps.vaadin.FormPreview;
import com.dratania.lsps.vaadin.FormPreviewContextHolder;
import com.dratania.lsps.vaadin.ui.components.UIComponent;
import com.dratania.lsps.vaadin.ui.components.UIVerticalLayout;
import com.dratania.lsps.vaadin.util.Variant;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;

/**
 * Multi-select lists and check box lists: the selected items become a set of the model and back.
 */
public class LspsSetConverterTest {

    @Rule
    public final FormPreview preview = new FormPreview();

    @Test
    public void theSelectionBecomesASetOfTheModel() throws Exception {
        final FormPreviewContextHolder holder = preview.open(FormPreview.FORM);
        final UIComponent field = (UIComponent) ((UIVerticalLayout) preview.content).getComponent(0);
        final LspsSetConverter converter = new LspsSetConverter(field.getComponentData());

        // The selection mixes a wrapped item and a plain one; both end up as plain values in the
        // set.
        final SetHolder set = converter.convertToModel(new HashSet<Object>(Arrays.asList(Variant.wrap("a", holder), "b")),
                SetHolder.class, Locale.ENGLISH);
        assertEquals(new HashSet<Object>(Arrays.asList("a", "b")), new HashSet<Object>(set));
        // Going back, every element is wrapped for the holder, so the presentation set holds only
        // Variants.
        assertEquals(new HashSet<Object>(Arrays.asList(Variant.wrap("a", holder), Variant.wrap("b", holder))),
                converter.convertToPresentation(set, Object.class, Locale.ENGLISH));
        // A null selection gives an empty set, not null.
        assertTrue(converter.convertToModel(null, SetHolder.class, Locale.ENGLISH).isEmpty());
    }
}
