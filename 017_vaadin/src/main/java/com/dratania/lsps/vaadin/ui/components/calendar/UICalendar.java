/*
 * Builds the model-driven calendar widget: a CalendarPager stacked above a DumbCalendar that takes
 * the remaining height. Its properties come from the component definition: "data" is a closure
 * called with the visible date range to fetch business objects, and "toItem" maps each object to a
 * ui::CalendarItem record that becomes a Vaadin event carrying the wrapped object. Clicking,
 * selecting a range or rescheduling an event fires edit, create or reschedule UI events for
 * processing. refresh installs a fresh event provider, reapplies readOnly and mode, and then
 * refreshes the pager so the header matches any range change.
 */
package com.dratania.lsps.vaadin.ui.components.calendar;

import com.google.gwt.thirdparty.guava.common.base.Preconditions;
import com.vaadin.ui.VerticalLayout;
import com.vaadin.ui.components.calendar.CalendarComponentEvents;
import com.vaadin.ui.components.calendar.event.BasicEvent;
import com.vaadin.ui.components.calendar.event.CalendarEvent;
import com.vaadin.ui.components.calendar.event.CalendarEventProvider;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.components.UIComponentShowingRecords;
import com.dratania.lsps.vaadin.ui.events.UICalendarEvent;
import com.dratania.lsps.vaadin.ui.events.UIEvent;
import com.dratania.lsps.vaadin.util.SetVariant;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class UICalendar extends VerticalLayout implements UIComponentShowingRecords {

  private final UIComponentData data;

  final DumbCalendar calendar;
  final CalendarPager pager;

  private static final String PROP_INITIAL_DATE = "initialDate";
  private static final String PROP_DATA = "data";
  private static final String PROP_TO_ITEM = "toItem";

  private static final String PROP_FROM = "from";
  private static final String PROP_TO = "to";
  private static final String PROP_CAPTION = "caption";
  private static final String PROP_DESCRIPTION = "description";
  private static final String PROP_ALL_DAY = "allDay";
  private static final String PROP_STYLE = "style";

  private static final String CALENDAR_ITEM_TYPE = "ui::CalendarItem";

  private SetVariant<Object> dataModel;

  public UICalendar(final UIComponentData data) {
    this.data = data;
    // A read-only screen context disables the whole widget, which is a different flag from the
    // readOnly2 flag that refresh sets from the "readOnly" property.
    if (data.getScreen().getContextHolder().isReadOnly()) {
      setEnabled(false);
    }

    setSizeFull();
    addStyleName("l-calendarWidget");

    calendar = new DumbCalendar();
    calendar.setSizeFull();

    pager = new CalendarPager(calendar, data.getScreen());

    addComponent(pager);
    addComponent(calendar);
    // Gives all spare height to the calendar, so the pager keeps only its natural height.
    setExpandRatio(calendar, 1);

    //Default date to show.
    Date startDate = Variant.definitionOf(this)
      .getPropertyValue(PROP_INITIAL_DATE)
      .date()
      .or(new Date());
    // Starts in monthly mode on the month containing the "initialDate" property, or the current
    // month when that property has no date.
    calendar.setRange(calendar.getCurrentRange().getMonthlyRange(startDate));

    calendar.setHandler(new CalendarComponentEvents.EventClickHandler() {
      @Override
      public void eventClick(CalendarComponentEvents.EventClick event) {
        UICalendarEvent e = new UICalendarEvent(UICalendar.this, "ui::CalendarEditEvent", null,
          null, ((LSPSCalendarEvent) event.getCalendarEvent()).wrappedBusinessData, null);
        UIComponents.fireAndProcess(e);
      }
    });

    calendar.setHandler(new CalendarComponentEvents.RangeSelectHandler() {
      @Override
      public void rangeSelect(CalendarComponentEvents.RangeSelectEvent event) {

        // Range selection is ignored while readOnly2 is set, so no create event is fired.
        if (calendar.isReadOnly2()) {
          return;
        }
        UICalendarEvent e = new UICalendarEvent(UICalendar.this, "ui::CalendarCreateEvent",
          event.getStart(), event.getEnd(), Variant.NULL, calendar.getCurrentRange().isMonthlyMode());
        UIComponents.fireAndProcess(e);
      }
    });

    UIComponents.afterCreate(this);
  }


  public static class LSPSCalendarEvent extends BasicEvent {
    public final Variant<?> wrappedBusinessData;

    public LSPSCalendarEvent(String caption, String description, Date startDate, Date endDate, final Variant<?> wrappedBusinessData) {
      super(caption, description, startDate, endDate);
      // The wrapper must be non-null, although the value it wraps may be null, in which case
      // getBusinessData returns null.
      this.wrappedBusinessData = Preconditions.checkNotNull(wrappedBusinessData);
    }

    public Object getBusinessData() {
      return wrappedBusinessData.valueOrNull();
    }
  }


  private LSPSCalendarEvent toVaadinEvent(Variant<?> businessDataWrapper) {

    // Calls toItem with the raw business value; the result must be present and of type
    // ui::CalendarItem, or the checks fail.
    final Variant.RecordVariant r = Variant.definitionOf(this)
      .getPropertyValue(PROP_TO_ITEM)
      .closure()
      .inScope(UICalendar.this)
      .call(businessDataWrapper.valueOrNull())
      .record()
      .checkPresent()
      .checkType(CALENDAR_ITEM_TYPE);

    // from and to are required, read with get(), while caption, description and style may be null,
    // and allDay defaults to true when missing.
    Date start = r.getPropertyValue(PROP_FROM).date().get();
    Date end = r.getPropertyValue(PROP_TO).date().get();
    String caption = r.getPropertyValue(PROP_CAPTION).string().valueOrNull();
    String description = r.getPropertyValue(PROP_DESCRIPTION).string().valueOrNull();
    boolean allDay = r.getPropertyValue(PROP_ALL_DAY).bool().or(true);

    LSPSCalendarEvent e = new LSPSCalendarEvent(caption, description, start, end, businessDataWrapper);

    e.setAllDay(allDay);
    e.setStyleName(r.getPropertyValue(PROP_STYLE).string().valueOrNull());

    return e;
  }


  @Override
  public Set<RecordHolder> getShownRecords() {
    // Null until the event provider has been asked for events at least once; after that, only the
    // RecordHolder elements of the last fetched set are returned.
    if (dataModel == null) {
      return null;
    }
    final Set<RecordHolder> result = new HashSet<>();
    for (Object o : dataModel.get()) {
      if (o instanceof RecordHolder) {
        result.add((RecordHolder) o);
      }
    }
    return result;
  }

  @Override
  public void refresh() {

    // A new provider is installed on each refresh; the data closure runs only when the calendar
    // asks for events for its visible range.
    calendar.setEventProvider(new CalendarEventProvider() {
      @Override
      public List<CalendarEvent> getEvents(Date startDate, Date endDate) {

        if (dataModel != null) {
          // The previous result's handle is released before the next one is fetched and
          // registered, so at most one data set from this provider stays retained on the screen.
          data.getScreen().unregisterValueToRetain(dataModel.getHandle());
        }
        dataModel = Variant.definitionOf(UICalendar.this)
          .getPropertyValue(PROP_DATA)
          .closure()
          .inScope(data)
          .call(startDate, endDate)
          .setHolder()
          .checkPresent();
        data.getScreen().registerValueToRetain(dataModel.getHandle());

        final List<CalendarEvent> result = new ArrayList<>();

        // Copying into a HashSet drops duplicate business objects, so each appears once, and null
        // entries are skipped below.
        final Set<Object> events = new HashSet<>(dataModel.get());

        for (Object businessData : events) {
          if (businessData == null) {
            continue;
          }
          final Variant<?> wrappedBusinessData = Variant.wrap(businessData,
            UICalendar.this.data.getScreen().getContextHolder());
          BasicEvent e = toVaadinEvent(wrappedBusinessData);
          result.add(e);

          e.addEventChangeListener(new CalendarEvent.EventChangeListener() {
            @Override
            public void eventChange(CalendarEvent.EventChangeEvent eventChangeEvent) {
              LSPSCalendarEvent calendarEvent = (LSPSCalendarEvent) eventChangeEvent.getCalendarEvent();
              // A change whose start lies after its end is ignored; an event with start equal to
              // end is still rescheduled.
              boolean invalid = calendarEvent.getStart().getTime() > calendarEvent.getEnd().getTime();
              if (invalid) {
                return;
              }
              UICalendarEvent e = new UICalendarEvent(UICalendar.this, "ui::CalendarRescheduleEvent",
                calendarEvent.getStart(), calendarEvent.getEnd(), calendarEvent.wrappedBusinessData, null);
              UIComponents.fireAndProcess(e);
            }
          });
        }
        return result;
      }
    });

    // The readOnly closure is evaluated on every refresh, defaulting to false when it has no
    // boolean value.
    calendar.setReadOnly2(Variant.definitionOf(this)
      .getPropertyValue("readOnly")
      .closure()
      .inScope(UICalendar.this)
      .call()
      .bool()
      .or(false));

    String mode = Variant.definitionOf(this)
      .getPropertyValue("mode", true)
      .closure()
      .inScope(UICalendar.this)
      .call()
      .enumerationConstant()
      .valueOrNull();
    // A null mode leaves the current range alone; otherwise the range changes only when its
    // granularity differs, for example a monthly range with mode "Daily" becomes the single day at
    // its middle date.
    if (mode != null) {
      final DumbCalendar.DateRange range = calendar.getCurrentRange();
      if (mode.equals("Daily") && !range.isDailyMode()) {
        calendar.setRange(range.getDailyRange(range.getMiddleDate()));
      } else if (mode.equals("Weekly") && !range.isWeeklyMode()) {
        calendar.setRange(range.expandToWeekly());
      } else if (mode.equals("Monthly") && !range.isMonthlyMode()) {
        calendar.setRange(range.expandToMonthly());
      }

    }

    calendar.markAsDirty();
    // Runs after any mode change so the title and the visible buttons match the range now shown.
    pager.refresh();
  }

  @Override
  public void fireUIEvent(UIEvent event) {
    fireEvent(event);
  }

  @Override
  public UIComponentData getComponentData() {
    return data;
  }

  @Override
  public void setLocale(Locale locale) {
    super.setLocale(locale);
    // Passes the locale on so the calendar and the pager's title formatting use it as well.
    calendar.setLocale(locale);
    pager.setLocale(locale);
  }
}
