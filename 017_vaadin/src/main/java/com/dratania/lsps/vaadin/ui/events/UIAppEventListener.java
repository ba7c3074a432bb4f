/*
 * Listener for application events that fires only for events whose name the listener accepts. The
 * listener definition's "eventName" property may be null (accept all), a single String, or a
 * collection of names. shouldBeExecuted applies this name check before any check inherited from
 * UIListenerImpl.
 */
package com.dratania.lsps.vaadin.ui.events;

import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.vaadin.ui.components.UIComponent;

import java.util.Collection;
import java.util.Collections;

public class UIAppEventListener extends UIListenerImpl {

    private static final long serialVersionUID = 1L;

    public UIAppEventListener(UIComponent component, RecordHolder listener) {
        super(component, listener);
    }

    /**
     * Example: a definition value of ["saved", "closed"] accepts "saved" but not "opened". Any
     * value that is neither a String nor a Collection throws IllegalStateException.
     */
    private boolean canHandleEventWithName(String eventName) {
        Object listenerEventName = getListenerDefinition(getComponent()).getPropertyValue("eventName").valueOrNull();
        if (listenerEventName == null) {
            return true;
        }

        Collection<?> eventFilter;
        if (listenerEventName instanceof String) {
            eventFilter = Collections.singletonList(listenerEventName);
        } else if (listenerEventName instanceof Collection) {
            eventFilter = (Collection<?>) listenerEventName;
        } else {
            throw new IllegalStateException("Invalid listener event name: " + listenerEventName);
        }
        return eventFilter.contains(eventName);
    }

    @Override
    public boolean shouldBeExecuted(UIEvent uiEvent, RecordHolder event, UIComponent scope) {
        String eventName = (String) event.getProperty("eventName");
        if (!canHandleEventWithName(eventName)) {
            return false;
        }

        return super.shouldBeExecuted(uiEvent, event, scope);
    }


}
