/*
 * Single-line text input bound and validated like the text area. It adds a converter chosen by the
 * bound type from the component data's factory, an optional suffix overlay label, size hints and a
 * length limit. When a UI listener that supports ui::ActionEvent is added, pressing Enter while
 * the field has focus fires that event and processes it. The Enter shortcut exists only between
 * focus and blur.
 */
package com.dratania.lsps.vaadin.ui.components;

import com.vaadin.data.Validator;
import com.vaadin.data.util.converter.Converter;
import com.vaadin.event.FieldEvents;
import com.vaadin.event.ShortcutAction;
import com.vaadin.event.ShortcutListener;
import com.vaadin.ui.Component;
import com.vaadin.ui.TextField;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.vaadin.extensions.SuffixLabel;
import com.dratania.lsps.vaadin.ui.LspsConverterFactory;
import com.dratania.lsps.vaadin.ui.LspsProperty;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.UIComponentWithHints2;
import com.dratania.lsps.vaadin.ui.UIComponentWithInputPrompt;
import com.dratania.lsps.vaadin.ui.events.UIEvent;
import com.dratania.lsps.vaadin.ui.events.UIListener;
import com.dratania.lsps.vaadin.util.Hints;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;

public class UITextBox extends TextField implements UIComponentWithHints2, UIComponentWithInputPrompt,
        UIField {
    private static final long serialVersionUID = 1L;

    protected UIComponentData componentData;
    protected SuffixLabel suffix;

    public UITextBox(final UIComponentData componentData) {
        this.componentData = componentData;
        setNullRepresentation("");
        setNullSettingAllowed(true);

        LspsConverterFactory converterFactory = componentData.getConverterFactory();
        // The converter is set only when the factory returns one; otherwise the field keeps its
        // default conversion.
        Converter<String, Object> converter
                = converterFactory.createConverter(this, LspsProperty.getLspsType(this));
        if (converter != null) {
            setConverter(converter);
        }

        UIComponents.afterCreate(this);
    }

    /**
     * Makes sure the Enter registrator is attached once, however many action-capable listeners are
     * added.
     */
    private boolean hasActionListener = false;

    @Override
    public void addListener(Component.Listener listener) {
        super.addListener(listener);
        if (!hasActionListener && listener instanceof UIListener) {
            UIListener uiListener = (UIListener) listener;
            if (uiListener.isEventTypeSupported("ui::ActionEvent")) {
                EnterShortcutRegistrator enterShortcutRegistrator = new EnterShortcutRegistrator(this);
                addFocusListener(enterShortcutRegistrator);
                addBlurListener(enterShortcutRegistrator);
                hasActionListener = true;
            }
        }
    }

    @Override
    public void refresh() {
        LspsProperty property = new LspsProperty(this);
        property.setLocalizeBindingValue(true);
        setPropertyDataSource(property);
        UIComponents.applyInputCommonProperties(this);
    }

    @Override
    public void validate() throws Validator.InvalidValueException {
        boolean r = isRequired();
        setRequired(false);
        try {
            super.validate();
        } finally {
            setRequired(r);
        }
    }

    @Override
    public boolean applyHint(String hintName, Variant<Object> newValue, Variant<Object> oldValue) {
        if (hintName.equals("suffix")) {
            if (suffix == null) {
                // The overlay label is created on the first suffix hint and reused for later
                // values.
                suffix = SuffixLabel.appendToAsOverlay(this);
            }
            suffix.setSuffixLabel(newValue.string().valueOrNull());
            // Give the field a default width when none is set.
            if (getWidth() < 0) {
                setWidth("191px");
            }
            return true;
        }
        // Size hints are delegated. After a height hint, the field height becomes undefined when
        // the resulting height wraps content and 100% otherwise.
        if (Hints.applySizeHints(this, hintName, newValue)) {
            if (hintName.equals("height")) {
                setHeight(Hints.Size.heightOf(this).isWrapContent()
                        ? null
                        : "100%");
            }
            return true;
        }
        if ("max-text-size".equals(hintName)) {
            setMaxLength(newValue.decimal().or(Decimal.valueOf(-1L)).intValue());
            return true;
        }
        return false;
    }

    @Override
    public boolean unapplyHint(String hintName, Variant<Object> oldValue) {
        // The suffix is cleared to an empty label rather than removed, so the overlay stays
        // attached. Without an overlay, the hint falls through to the remaining checks.
        if (hintName.equals("suffix") && suffix != null) {
            suffix.setSuffixLabel("");
            return true;
        }
        if (Hints.applySizeHints(this, hintName, oldValue.toNull())) {
            if (hintName.equals("height")) {
                setHeight(Hints.Size.heightOf(this).isWrapContent()
                        ? null
                        : "100%");
            }
            return true;
        }
        if ("max-text-size".equals(hintName)) {
            // Sets the same -1 limit that applyHint uses for an absent value.
            setMaxLength(-1);
            return true;
        }
        return false;
    }

    protected boolean shouldHideErrors() {
        return false;
    }

    @Override
    public void fireUIEvent(final UIEvent event) {
        fireEvent(event);
    }

    @Override
    public UIComponentData getComponentData() {
        return componentData;
    }

    @Override
    public String toString() {
        return UIComponents.toString(this);
    }

    /**
     * A simple class which should be put on {@link TextField} to fire 'ui::ActionEvent' when Enter key
     * is hit.
     */
    private static class EnterShortcutRegistrator extends ShortcutListener implements
            FieldEvents.FocusListener, FieldEvents.BlurListener {
        private static final long serialVersionUID = 1L;
        private UITextBox textBox;

        private EnterShortcutRegistrator(UITextBox uiTextBoxField) {
            // Empty caption and Enter with no modifier keys.
            super("", ShortcutAction.KeyCode.ENTER, null);
            textBox = uiTextBoxField;
        }

        @Override
        public void handleAction(Object sender, Object target) {
            // Fires ui::ActionEvent from the text box and processes it at once.
            UIComponents.fireAndProcess(new UIEvent(textBox, "ui::ActionEvent"));
        }

        @Override
        public void focus(FieldEvents.FocusEvent event) {
            // Registering the shortcut only while the field is focused limits Enter to this box;
            // blur removes it so Enter pressed elsewhere does not fire this box's action.
            textBox.addShortcutListener(this);
        }

        @Override
        public void blur(FieldEvents.BlurEvent event) {
            textBox.removeShortcutListener(this);
        }
    }
}
