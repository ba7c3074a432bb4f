/*
 * Calendar event that adds the interval, the all-day flag and optional business data to the base
 * event properties. The event type name is supplied by the caller, so one class serves several
 * calendar event types. The business data wrapper is required to be non-null; the wrapped value
 * may be absent.
 */
package com.dratania.lsps.vaadin.ui.events;

import com.google.gwt.thirdparty.guava.common.base.Preconditions;
import com.dratania.lsps.vaadin.ui.components.UIComponent;
import com.dratania.lsps.vaadin.ui.components.calendar.UICalendar;
import com.dratania.lsps.vaadin.util.Variant;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class UICalendarEvent extends UIEvent {

    private final Date from;
    private final Date to;
    private final Variant<?> businessDataWrapper;

    private final Boolean allDay;

    public UICalendarEvent(UICalendar component, String eventTypeFullName, Date from, Date to, Variant<?> businessDataWrapper, Boolean allDay) {
        super(component, eventTypeFullName);
        this.from = from;
        this.to = to;
        this.businessDataWrapper = Preconditions.checkNotNull(businessDataWrapper);
        this.allDay = allDay;
    }

    @Override
    protected Map<String, ?> getEventProperties(UIComponent component) {
        Map<String, Object> result = new HashMap<>(super.getEventProperties(component));
        // The "to" value is added together with "from" and only when "from" is set, even if "to"
        // itself is null.
        if (from != null) {
            result.put("from", from);
            result.put("to", to);
        }
        if (allDay != null) {
            result.put("allDay", allDay);
        }
        // "data" is added only when the wrapper reports a value, so a present null value is still
        // set, while an absent one leaves the key out.
        if (businessDataWrapper.isPresent()) {
            result.put("data", businessDataWrapper.valueOrNull());
        }
        return result;
    }

}
