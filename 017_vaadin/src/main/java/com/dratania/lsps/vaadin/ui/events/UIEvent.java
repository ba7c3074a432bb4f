/*
 * Base UI event that names its record type by full name and turns itself into a record for a given
 * listener component. getEvent asks getEventProperties for the field values and creates the record
 * in the listener component's namespace. Subclasses extend getEventProperties by copying the base
 * map and adding their own keys.
 */
package com.dratania.lsps.vaadin.ui.events;

import com.google.gwt.thirdparty.guava.common.base.Preconditions;
import com.vaadin.ui.Component;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.vaadin.ui.components.UIComponent;
import com.dratania.lsps.vaadin.wrapper.ContextWrapper;

import java.util.Collections;
import java.util.Map;

public class UIEvent extends Component.Event {

    private static final long serialVersionUID = 1L;

    private final String eventTypeFullName;

    public UIEvent(UIComponent component, String eventTypeFullName) {
        super(component);
        this.eventTypeFullName = Preconditions.checkNotNull(eventTypeFullName, "eventTypeFullName");
    }

    @Override
    public UIComponent getComponent() {
        return (UIComponent) super.getComponent();
    }

    /**
     * Resolved by name in the namespace of the component that raised the event, each time it is
     * called.
     */
    public RecordType getEventType() {
        ContextWrapper context = getComponent().getComponentData().getComponentContext();
        return context.getNamespace().resolveRecordType(eventTypeFullName);
    }

    /**
     * The component passed in is the listener's, so the record is created in that component's
     * context. This can differ from the event's own component.
     */
    public RecordHolder getEvent(UIComponent component) {
        ContextWrapper context = component.getComponentData().getComponentContext();
        return context.getNamespace().createRecord(eventTypeFullName, getEventProperties(component));

    }

    /**
     * "source" is always the definition of the component that raised the event, whatever component
     * is passed in. The returned map is immutable, so subclasses copy it before adding keys.
     */
    protected Map<String, ?> getEventProperties(UIComponent component) {
        return Collections.singletonMap("source", getComponent().getComponentData().getComponentDefinition());
    }

    @Override
    public String toString() {
        return eventTypeFullName + " on " + getComponent();
    }
}
