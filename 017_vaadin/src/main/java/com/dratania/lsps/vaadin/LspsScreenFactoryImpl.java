/*
 * Creates screens only for definitions whose record type is a subtype of ui::UIComponent, failing
 * otherwise, and builds each one as a UIScreen.
 */
package com.dratania.lsps.vaadin;

import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.vaadin.ui.UIScreen;
import com.dratania.lsps.vaadin.util.Variant;

import java.io.Serializable;

/**
 * Implementation of {@link LspsScreenFactory} creating screens based on {@link UIScreen}.
 */
public class LspsScreenFactoryImpl implements LspsScreenFactory, Serializable {
    private static final long serialVersionUID = 1L;

    @Override
    public LspsScreen createScreen(LspsContextHolder contextHolder, RecordHolder definition, Serializable state) {
        Variant.RecordVariant def = Variant.ofUnknownOrigin(definition, contextHolder);
        if (!def.isSubtypeOf("ui::UIComponent"))
            throw def.fail("Must be UI::Component");
        // The raw definition, not the variant wrapper, is given to UIScreen along with the saved
        // state.
        return new UIScreen(contextHolder, definition, state);
    }
}
