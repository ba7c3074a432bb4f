/*
 * Calendar component with data, toItem, initial date and read-only properties held as text, plus
 * type text constants for data and toItem.
 */
package com.dratania.lsps.modeler.form;

public interface NfdCalendar extends NfdUIComponent {

    String DATA_TYPE = "{Date, Date : Set<Object>}";
    String TO_ITEM_TYPE = "{Null : ui::CalendarItem}";

    String getData();
    void setData(String data);

    String getToItem();
    void setToItem(String toItem);

    String getInitialDate();
    void setInitialDate(String initialDate);

    String getReadOnly();
    void setReadOnly(String readOnly);
}
