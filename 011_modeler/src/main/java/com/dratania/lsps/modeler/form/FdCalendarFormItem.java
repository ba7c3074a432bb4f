package com.dratania.lsps.modeler.form;

/**
 * <pre>
 * FdCalendarFormItem
 * **************************************************************
 * A specialization of FdFormItem used to visualize a calendar with events.
 *
 * FdCalendarFormItem extends FdFormItem
 * + id : String
 * + helpText : String
 * + result : Reference<human::CalendarResult>
 * + eventValues : {Date, Date : Set<Object>}
 * + toEvent : {Null : human::CalendarEvent}
 * + detailForm : {Null : human::FormItem}
 * + createEvent : {human::CalendarEvent : Object}
 * + updateEvent : {human::CalendarEvent, Null : Object}
 * + allowRemove : String
 * </pre>
 */
public interface FdCalendarFormItem extends FdFormItem
{
    /**
     * Type the result expression must have; it holds the calendar outcome.
     */
    String RESULT_TYPE        = "Reference<human::CalendarResult>";
    /**
     * Closure type converting an entry to a calendar event.
     */
    String TO_EVENT_TYPE      = "{Null : human::CalendarEvent}";
    String DETAIL_FORM_TYPE   = "{Null : human::FormItem}";
    /**
     * Closure type called when a user creates an event.
     */
    String CREATE_EVENT_TYPE  = "{human::CalendarEvent : Object}";
    /**
     * Closure type called when a user updates an event.
     */
    String UPDATE_EVENT_TYPE  = "{human::CalendarEvent, Null : Object}";
    /**
     * Closure type taking a from and a to date and returning a set of entries.
     */
    String EVENT_VALUES_TYPE  = "{Date, Date : Set<Object>}";

    String getId();
    void setId(String id);

    String getLabel();
    void setLabel(String label);

    String getResult();
    void setResult(String result);

    String getHelpText();
    void setHelpText(String helpText);

    String getEventValues();
    void setEventValues(String eventValues);

    String getToEvent();
    void setToEvent(String toEvent);

    String getDetailForm();
    void setDetailForm(String detailForm);

    String getCreateEvent();
    void setCreateEvent(String createEvent);

    String getUpdateEvent();
    void setUpdateEvent(String updateEvent);

    /**
     * Held as expression text rather than a boolean.
     */
    String getAllowRemove();
    void setAllowRemove(String allowRemove);
}
