/*
 * Wires value-change handling onto generated UI components. applyListeners gives every Field a
 * listener that commits its buffered value and records its validity on the screen. It gives every
 * Property.Editor a generic listener built around an empty ui::ValueChangeListener record. The
 * component's factory adds its own listeners last.
 */
package com.dratania.lsps.vaadin.util;

import com.vaadin.data.Buffered;
import com.vaadin.data.Property;
import com.vaadin.data.Validator;
import com.vaadin.ui.Field;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.vaadin.LspsScreen;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.components.UIComponent;
import com.dratania.lsps.vaadin.ui.events.UIGenericListener;
import com.dratania.lsps.vaadin.wrapper.ContextWrapper;

import java.util.Collections;
import java.util.EventObject;

public class Listeners {

	/**
	 * Throws even on reflective construction; the class holds only static helpers.
	 */
	private Listeners() {
        throw new RuntimeException("no instances");
	}
    
    public static void applyListeners(UIComponent component) {
        final UIComponentData componentData = component.getComponentData();

        if (component instanceof Field) {
            ((Field) component).addValueChangeListener(new ComponentValueChangeListener((Field) component));
        }
        if (component instanceof Property.Editor) {
			ContextWrapper componentContext = componentData.getComponentContext();
			component.addListener(new UIGenericListener(
		        component,
		        createEmptyValueChangeListener(componentContext, component)));
        }
        componentData.getComponentFactory().applyListeners(component);
    }
    
	/**
	 * The listener record's process set is empty, so it runs nothing by itself. Its
	 * executionContext is set to the component's definition.
	 */
	private static RecordHolder createEmptyValueChangeListener(ContextWrapper context, UIComponent component) {
		RecordHolder emptyListener = context.getNamespace().createRecord(
			"ui::ValueChangeListener",
			Collections.singletonMap(
				"process",
				context.getNamespace().createSet(Collections.emptySet())));
		emptyListener.setProperty("executionContext", component.getComponentData().getComponentDefinition());
		return emptyListener;
	}

    public static class ComponentValueChangeListener implements Property.ValueChangeListener {

        private static final long serialVersionUID = 1L;
        private final Field<?> field;

        public ComponentValueChangeListener(Field<?> field) {
            this.field = field;
            // Only fields that are also UIComponent are accepted, because valueChange reaches the
            // screen through the component data.
            if (!(field instanceof UIComponent)) {
                throw new IllegalArgumentException("Unsupported component: " + field.getClass());
            }
        }

        public void valueChange(Property.ValueChangeEvent event) {
            Buffered sender = (Buffered) ((EventObject) event).getSource();
            if (!sender.isBuffered()) {
                throw new RuntimeException(sender + ": must be buffered, to avoid duplicate value change events to be fired");
            }
            final UIComponent uiField = (UIComponent) field;
            final LspsScreen screen = uiField.getComponentData().getScreen();
            try {
                // The component is marked valid before the commit, so a successful commit leaves
                // it valid. If commit throws InvalidValueException, the mark is switched to
                // invalid and the value stays uncommitted.
                screen.markComponentAsValid(uiField);
                field.commit();
            } catch (Validator.InvalidValueException e) {
                // do not fire value change, because of validation fails
                screen.markComponentAsInvalid(uiField);
            }
        }
    }

}
