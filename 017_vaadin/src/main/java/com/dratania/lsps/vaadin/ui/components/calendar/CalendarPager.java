/*
 * Builds the header bar above a DumbCalendar: a title label plus previous, next, today, weekly and
 * monthly buttons. Every button, and every navigation request the calendar forwards (because the
 * constructor registers this pager as its listener), goes through requestShow. requestShow applies
 * the new range only when the screen agrees to process the event, and then calls refresh. refresh
 * derives the title text and which buttons are visible from the range the calendar currently
 * holds, so it must run after any range change, including changes made directly on the calendar.
 */
package com.dratania.lsps.vaadin.ui.components.calendar;

import com.google.gwt.thirdparty.guava.common.base.Preconditions;
import com.vaadin.ui.Button;
import com.vaadin.ui.HorizontalLayout;
import com.vaadin.ui.Label;
import com.dratania.lsps.vaadin.LspsScreen;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Layout for calendar pager. It contains several buttons and a label to insert the date range description.
 */
public class CalendarPager extends HorizontalLayout implements DumbCalendar.CalendarListener {
  /**
   * The calendar whose range this pager reads and sets; it is also the source of the navigation
   * requests sent to requestShow.
   */
  public final DumbCalendar calendar;

  private final LspsScreen screen;

  final Button monthly = new Button("Monthly");
  final Button weekly = new Button("Weekly");
  private final Label title = new Label();
  final Button today = new Button("Today");
  /**
   * Carries no caption; it is identified by the v-button-prevmonth style, as nextMonth is by its
   * own style.
   */
  final Button prevMonth = new Button();
  final Button nextMonth = new Button();

  private com.vaadin.ui.HorizontalLayout buttonLayout = new com.vaadin.ui.HorizontalLayout();

  public CalendarPager(final DumbCalendar calendar, LspsScreen screen) {
    this.calendar = Preconditions.checkNotNull(calendar);
    this.screen = Preconditions.checkNotNull(screen);

    today.addStyleName("l-calendar-today");
    today.setDescription("Today");

    weekly.addStyleName("l-calendar-week");
    weekly.setDescription("Weekly");

    monthly.addStyleName("l-calendar-month");
    monthly.setDescription("Monthly");

    addComponent(title);
    buttonLayout.addComponent(prevMonth);
    buttonLayout.addComponent(nextMonth);
    buttonLayout.addComponent(today);
    buttonLayout.addComponent(weekly);
    buttonLayout.addComponent(monthly);
    buttonLayout.setSpacing(true);
    buttonLayout.addStyleName("l-buttonLayout");
    addComponent(buttonLayout);

    addStyleName("l-calendarHeader");
    prevMonth.addStyleName("v-button-prevmonth");
    nextMonth.addStyleName("v-button-nextmonth");
    title.addStyleName("l-calendarTitle");

    today.addClickListener(new Button.ClickListener() {
      @Override
      public void buttonClick(Button.ClickEvent event) {
        // Keeps the current granularity and moves to the day, week or month containing the current
        // date.
        requestShow(calendar.getCurrentRange().getToday());
      }
    });

    monthly.addClickListener(new Button.ClickListener() {
      @Override
      public void buttonClick(Button.ClickEvent event) {
        requestShow(calendar.getCurrentRange().expandToMonthly());
      }
    });

    weekly.addClickListener(new Button.ClickListener() {
      @Override
      public void buttonClick(Button.ClickEvent event) {
        requestShow(calendar.getCurrentRange().expandToWeekly());
      }
    });

    prevMonth.addClickListener(new Button.ClickListener() {
      @Override
      public void buttonClick(Button.ClickEvent event) {
        final DumbCalendar.DateRange currentRange = calendar.getCurrentRange();
        // Steps from the middle of the shown month back 30 days, which lands inside the previous
        // month; for a June 1 to July 1 range the middle is about June 16, so the result is about
        // May 17 and the May range is shown.
        requestShow(currentRange.getMonthlyRange(new Date(currentRange.getMiddleDate().getTime() - 30L * 24 * 60 * 60 * 1000)));
      }
    });

    nextMonth.addClickListener(new Button.ClickListener() {
      @Override
      public void buttonClick(Button.ClickEvent event) {
        final DumbCalendar.DateRange currentRange = calendar.getCurrentRange();
        // Same as the previous-month button but 30 days forward from the middle, so June 16
        // becomes about July 16 and July is shown.
        requestShow(currentRange.getMonthlyRange(new Date(currentRange.getMiddleDate().getTime() + 30L * 24 * 60 * 60 * 1000)));
      }
    });

    // From here on, clicks inside the calendar (forward, backward, week and date clicks) also
    // arrive in requestShow.
    calendar.setListener(this);
  }

  @Override
  public void requestShow(DumbCalendar.DateRange range) {
    // When the screen declines to process the event, the request is dropped and both the range and
    // the title stay unchanged.
    if (!screen.triggerEventProcessing(null)) {
      return;
    }
    calendar.setRange(range);
    refresh();
  }

  public void refresh() {
    final DumbCalendar.DateRange range = calendar.getCurrentRange();

    // The monthly button is hidden only in monthly mode, while the weekly button appears only in
    // daily mode, so from weekly view the only way up is monthly.
    monthly.setVisible(!range.isMonthlyMode());
    weekly.setVisible(range.isDailyMode());

    if (range.isMonthlyMode()) {
      // Titles by month and year in monthly mode; weekly mode shows "Week" plus the week-of-year
      // number of the middle date, for example "Week 23", and daily mode shows the long date
      // format.
      title.setValue(new SimpleDateFormat("MMMM yyyy", locale()).format((range.getMiddleDate())));
    } else if (range.isWeeklyMode()) {
      title.setValue("Week " + new SimpleDateFormat("w", locale()).format(range.getMiddleDate()));
    } else {
      title.setValue(DateFormat.getDateInstance(DateFormat.LONG, locale()).format(range.getMiddleDate()));
    }
    // Previous and next buttons step by whole months, so they are shown only in monthly mode.
    prevMonth.setVisible(range.isMonthlyMode());
    nextMonth.setVisible(range.isMonthlyMode());
  }

  private Locale locale() {
    // Falls back to the JVM default locale while no locale has been set on this component.
    return getLocale() == null ? Locale.getDefault() : getLocale();
  }

  @Override
  public void setLocale(Locale locale) {
    super.setLocale(locale);
    // Refreshes at once so the title is formatted in the new locale.
    refresh();
  }
}
