/*
 * Shows a read-only value as a label. Each refresh gets the value by calling the content closure
 * or, when that property is absent, by dereferencing the binding reference. Strings are localized
 * and shown in the content mode chosen by the format property. Other values go through a converter
 * from the component data's factory, and null shows as empty text.
 */
package com.dratania.lsps.vaadin.ui.components;

import com.vaadin.data.util.converter.Converter;
import com.vaadin.shared.ui.label.ContentMode;
import com.vaadin.ui.Label;
import com.dratania.lsps.lang.exec.ReferenceHolder;
import com.dratania.lsps.vaadin.ui.LspsConverterFactory;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.events.UIEvent;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;

public class UIOutputText extends Label implements UIComponent {
    private static final long serialVersionUID = 1L;

    /**
     * Maps format property values to label content modes; the property text is upper-cased before
     * lookup, so "html" selects HTML.
     */
    private static enum Format {
        PREFORMATTED(ContentMode.PREFORMATTED),
        HTML(ContentMode.HTML),
        PLAINTEXT(ContentMode.TEXT),
        ;

        public final ContentMode contentMode;

        Format(final ContentMode contentMode) {
            this.contentMode = contentMode;
        }
    }

    private final UIComponentData componentData;

    public UIOutputText(final UIComponentData componentData) {
        this.componentData = componentData;

        UIComponents.afterCreate(this);
    }

    @Override
    public void refresh() {
        final Variant.ClosureVariant content = Variant.definitionOf(this).getPropertyValue("content").closure();
        final Variant<Object> valueVariant;
        if (content.isPresent()) {
            valueVariant = content.requireNonnullClosure().inScope(this).call();
        } else {
            final Variant<ReferenceHolder> binding = Variant.definitionOf(this).getPropertyValue("binding").reference();
            binding.checkPresent();

            valueVariant = binding.dereference(this);
        }

        final Object value = valueVariant.valueOrNull();

        // If `value` is a raw string, the Converter is left out of the equation, and the string is displayed in the requested format.
        if (value instanceof String) {
            final Format format = Variant.definitionOf(this).getPropertyValue("format")
                .toUpperCase().enumValueOf(Format.class).valueOrNull();
            if (format != null) {
                this.setContentMode(format.contentMode);
            }

            this.setValue(componentData.getLocalizedString((String) value, this));
            return;
        }

        final LspsConverterFactory converterFactory = componentData.getConverterFactory();
        // The converter is chosen by the value's instance type as reported by the variant.
        final Converter<String, Object> converter = converterFactory.createConverter(this, valueVariant.getInstanceType());
        // With both a converter and a value, the text is converted in the label's locale; a null
        // value gives an empty string; a value without a converter falls back to String.valueOf,
        // so 42 becomes "42".
        if (converter != null && value != null) {
            this.setValue(converter.convertToPresentation(value, String.class, this.getLocale()));
        } else if (value == null) {
            this.setValue("");
        } else {
            this.setValue(String.valueOf(value));
        }
    }

    @Override
    public void fireUIEvent(final UIEvent event) {
        this.fireEvent(event);
    }

    @Override
    public UIComponentData getComponentData() {
        return componentData;
    }

    @Override
    public String toString() {
        return UIComponents.toString(this);
    }
}
