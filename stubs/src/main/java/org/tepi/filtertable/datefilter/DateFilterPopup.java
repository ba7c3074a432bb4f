/*
 * Replacement for the FilterTable add-on (org.tepi.filtertable, not on Maven Central), written
 * from the calls of the form renderer and built on Vaadin's own fields: a button that pops up a
 * "from" and a "to" date field; its value is the DateInterval set there.
 */
package org.tepi.filtertable.datefilter;

import com.vaadin.ui.Button;
import com.vaadin.ui.Component;
import com.vaadin.ui.CustomField;
import com.vaadin.ui.DateField;
import com.vaadin.ui.HorizontalLayout;
import com.vaadin.ui.VerticalLayout;

import org.tepi.filtertable.FilterDecorator;
import org.vaadin.hene.popupbutton.PopupButton;

/**
 * Without a decorator the captions stay empty and the date fields keep their own resolution.
 */
public class DateFilterPopup extends CustomField<DateInterval> {
    private static final long serialVersionUID = 1L;

    private final PopupButton popup = new PopupButton();
    private final DateField from = new DateField();
    private final DateField to = new DateField();

    public DateFilterPopup(final FilterDecorator decorator, final Object propertyId) {
        final Button set = new Button();
        final Button clear = new Button();
        if (decorator != null) {
            from.setCaption(decorator.getFromCaption());
            to.setCaption(decorator.getToCaption());
            set.setCaption(decorator.getSetCaption());
            clear.setCaption(decorator.getClearCaption());
            if (decorator.getDateFieldResolution(propertyId) != null) {
                from.setResolution(decorator.getDateFieldResolution(propertyId));
                to.setResolution(decorator.getDateFieldResolution(propertyId));
            }
            if (decorator.getDateFormatPattern(propertyId) != null) {
                from.setDateFormat(decorator.getDateFormatPattern(propertyId));
                to.setDateFormat(decorator.getDateFormatPattern(propertyId));
            }
        }
        set.addClickListener(new Button.ClickListener() {
            @Override
            public void buttonClick(Button.ClickEvent event) {
                setValue(new DateInterval(from.getValue(), to.getValue()));
                popup.setPopupVisible(false);
            }
        });
        clear.addClickListener(new Button.ClickListener() {
            @Override
            public void buttonClick(Button.ClickEvent event) {
                setValue(null);
                popup.setPopupVisible(false);
            }
        });
        final HorizontalLayout buttons = new HorizontalLayout(set, clear);
        popup.setContent(new VerticalLayout(from, to, buttons));
        popup.setWidth("100%");
    }

    @Override
    protected Component initContent() {
        return popup;
    }

    @Override
    public Class<? extends DateInterval> getType() {
        return DateInterval.class;
    }

    /**
     * The date fields and the button caption follow the value.
     */
    @Override
    protected void setInternalValue(DateInterval newValue) {
        super.setInternalValue(newValue);
        from.setValue(newValue == null ? null : newValue.getFrom());
        to.setValue(newValue == null ? null : newValue.getTo());
        popup.setCaption(newValue == null || newValue.isNull() ? null : newValue.toString());
    }
}
