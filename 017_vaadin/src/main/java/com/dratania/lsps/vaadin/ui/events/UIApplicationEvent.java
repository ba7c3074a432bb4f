/*
 * Wraps an application-level event record so that it can be handed to UI listeners. The wrapped
 * record supplies the event type. getEvent rebuilds the record for each listener component,
 * mapping value-holder fields into that listener's context through the component context's
 * getValueInLevel.
 */
package com.dratania.lsps.vaadin.ui.events;

import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.ValueHolder;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.vaadin.ui.components.UIComponent;
import com.dratania.lsps.vaadin.util.Variant;
import com.dratania.lsps.vaadin.wrapper.ContextWrapper;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UIApplicationEvent extends UIEvent {

    private static final long serialVersionUID = 1L;

    private final Variant.RecordVariant lspsEvent;

    public UIApplicationEvent(UIComponent component, RecordHolder lspsEvent) {
        super(component, "ui::ApplicationEvent");
        // The record is kept in a Variant created in the context of the component that raised it.
        // Each access goes through get().
        this.lspsEvent = Variant.ofUnknownOrigin(lspsEvent, component);
    }

    @Override
    public RecordType getEventType() {
        // The event type is taken from the wrapped record, not from the fixed
        // "ui::ApplicationEvent" name passed to the parent, so getEvent below also creates records
        // of that type.
        return lspsEvent.get().getType();
    }

    public RecordHolder getOriginalEvent() {
        return lspsEvent.get();
    }

    /**
     * Copies every field declared by the record type. Values that are ValueHolders are resolved in
     * the listener component's context; the record is then created in that context's namespace.
     */
    @Override
    public RecordHolder getEvent(UIComponent component) {
        ContextWrapper listenerContext = component.getComponentData().getComponentContext();
        Map<String, Object> values = new HashMap<>();
        for (String fieldName : lspsEvent.get().getType().getFieldsMap().keySet()) {
            Object fieldValue = lspsEvent.get().getProperty(fieldName);
            if (fieldValue instanceof ValueHolder) {
                try {
                    fieldValue = listenerContext.getValueInLevel((ValueHolder) fieldValue);
                } catch (LspsRuntimeException e) {
                    log.warn(fieldValue + " not present in level " + listenerContext + ", setting to null: " + e);
                    fieldValue = null;
                }
            }
            values.put(fieldName, fieldValue);
        }
        return listenerContext.getNamespace().createRecord(lspsEvent.get().getType(), values);
    }

    private static final Logger log = LoggerFactory.getLogger(UIApplicationEvent.class);

    @Override
    public String toString() {
        return lspsEvent.get() + " on " + getComponent();
    }
}
