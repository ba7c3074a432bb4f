/*
 * Value change event holding the old and new values as variants. When listener properties are
 * built, each value is unwrapped with valueOrNull and, if it is a ValueHolder, converted through
 * getValueInLevel of the given component's context. The results go under oldValue and newValue
 * next to the base properties.
 */
package com.dratania.lsps.vaadin.ui.events;

import com.dratania.lsps.lang.exec.ValueHolder;
import com.dratania.lsps.vaadin.ui.components.UIComponent;
import com.dratania.lsps.vaadin.util.Events;
import com.dratania.lsps.vaadin.util.Variant;
import com.dratania.lsps.vaadin.wrapper.ContextWrapper;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UIValueChangeEvent extends UIEvent {

    private static final long serialVersionUID = 1L;
    private final Variant<Object> oldValue;
    private final Variant<Object> newValue;

    public UIValueChangeEvent(UIComponent component, Variant<Object> oldValue, Variant<Object> newValue) {
        super(component, Events.VALUE_CHANGE_EVENT_TYPE);
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    @Override
    protected Map<String, ?> getEventProperties(UIComponent component) {
        Map<String, Object> map = new HashMap<>(super.getEventProperties(component));
        // Taken from the component passed to this method, which need not be the component given to
        // the constructor.
        ContextWrapper listenerContext = component.getComponentData().getComponentContext();
        // old value
        Object oldValue = this.oldValue.valueOrNull();
        // Values that are not ValueHolders, including null, go into the map unchanged.
        if (oldValue instanceof ValueHolder) {
            try {
                oldValue = listenerContext.getValueInLevel((ValueHolder) oldValue);
            } catch (Exception e) {
                log.warn("Failed to convert value to level " + listenerContext, e);
                // A failed conversion is logged and replaced by null, so the listener still gets
                // the event but cannot tell it from a real null value.
                oldValue = null;
            }
        }
        map.put("oldValue", oldValue);
        // new value
        Object newValue = this.newValue.valueOrNull();
        if (newValue instanceof ValueHolder) {
            try {
                newValue = listenerContext.getValueInLevel((ValueHolder) newValue);
            } catch (Exception e) {
                log.warn("Failed to convert value to level " + listenerContext, e);
                newValue = null;
            }
        }
        map.put("newValue", newValue);
        return map;
    }

    private final static Logger log = LoggerFactory.getLogger(UIValueChangeEvent.class);

}
