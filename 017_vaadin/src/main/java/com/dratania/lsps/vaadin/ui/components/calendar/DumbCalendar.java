/*
 * Extends the Vaadin Calendar so that navigation in the calendar widget does not change the shown
 * range directly. Forward, backward, week-click and date-click handlers pass the requested dates
 * to a single CalendarListener, and the range changes only if that listener later calls setRange.
 * Event move and resize are applied normally unless the separate readOnly2 flag is set, in which
 * case the component is only marked dirty. The inner DateRange class normalises a pair of dates
 * and classifies it as a daily, weekly or monthly view from its length; it builds new ranges with
 * the enclosing calendar's week and month helpers.
 */
package com.dratania.lsps.vaadin.ui.components.calendar;

import com.google.gwt.thirdparty.guava.common.base.Preconditions;
import com.vaadin.ui.Calendar;
import com.vaadin.ui.components.calendar.CalendarComponentEvents;
import com.vaadin.ui.components.calendar.event.EditableCalendarEvent;
import com.vaadin.ui.components.calendar.handler.BasicBackwardHandler;
import com.vaadin.ui.components.calendar.handler.BasicDateClickHandler;
import com.vaadin.ui.components.calendar.handler.BasicEventMoveHandler;
import com.vaadin.ui.components.calendar.handler.BasicEventResizeHandler;
import com.vaadin.ui.components.calendar.handler.BasicForwardHandler;
import com.vaadin.ui.components.calendar.handler.BasicWeekClickHandler;

import java.io.Serializable;
import java.util.Date;

import org.joda.time.Duration;
import org.joda.time.Instant;

/**
 * Calendar that passes range navigation requests to its listener instead of changing the range itself.
 */
public class DumbCalendar extends Calendar {
  /**
   * Has to be set before any navigation event arrives, since requestToShowDataRange calls it
   * without a null check.
   */
  private CalendarListener listener;

  public void setListener(CalendarListener listener) {
    this.listener = listener;
  }

  public DumbCalendar() {
    setHandler(new BasicEventMoveHandler() {
      @Override
      protected void setDates(EditableCalendarEvent event, Date start, Date end) {
        // With readOnly2 set, the new dates are not applied to the event; marking the calendar
        // dirty makes it repaint so the event is drawn at its old position again.
        if (isReadOnly2()) {
          DumbCalendar.this.markAsDirty();
        } else {
          super.setDates(event, start, end);
        }
      }
    });

    setHandler(new BasicEventResizeHandler() {
      @Override
      protected void setDates(EditableCalendarEvent event, Date start, Date end) {
        if (isReadOnly2()) {
          DumbCalendar.this.markAsDirty();
        } else {
          super.setDates(event, start, end);
        }
      }
    });

    setHandler(new BasicForwardHandler() {
      @Override
      protected void setDates(CalendarComponentEvents.ForwardEvent event, Date start, Date end) {
        // Navigation handlers only turn the dates into a DateRange for the listener; the calendar
        // keeps its range until setRange is called.
        requestToShowDataRange(start, end);
      }
    });

    setHandler(new BasicBackwardHandler() {
      @Override
      protected void setDates(CalendarComponentEvents.BackwardEvent event, Date start, Date end) {
        requestToShowDataRange(start, end);
      }
    });

    setHandler(new BasicWeekClickHandler() {
      @Override
      protected void setDates(CalendarComponentEvents.WeekClick event, Date start, Date end) {
        requestToShowDataRange(start, end);
      }
    });

    setHandler(new BasicDateClickHandler() {
      @Override
      protected void setDates(CalendarComponentEvents.DateClickEvent event, Date start, Date end) {
        requestToShowDataRange(start, end);
      }
    });

  }


  /**
   * The only place in this class where a DateRange is applied to the calendar.
   */
  public void setRange(DateRange range) {
    setStartDate(range.from.toDate());
    setEndDate(range.to.toDate());
  }


  private void requestToShowDataRange(Date start, Date end) {
    listener.requestShow(new DateRange(start, end));
  }

  public DateRange getCurrentRange() {
    return new DateRange(getStartDate(), getEndDate());
  }


  /**
   * Non-static, because it uses the enclosing calendar's shared currentCalendar and its week and
   * start-date helpers; instances are therefore tied to one DumbCalendar.
   */
  public final class DateRange implements Serializable {
    public final Instant from;
    public final Instant to;

    public DateRange(Date from, Date to) {
      Preconditions.checkNotNull(from);
      Preconditions.checkNotNull(to);
      // Reversed input is swapped, so from is never after to.
      if (from.compareTo(to) > 0) {
        this.from = new Instant(to);
        this.to = new Instant(from);
      } else {
        this.from = new Instant(from);
        this.to = new Instant(to);
      }
    }

    /**
     * Spans shorter than 8 days get one extra day so that the inclusive end day counts; a range
     * with from equal to to yields 1 day, and Monday 00:00 to Sunday 00:00 yields 6 + 1 = 7 days.
     */
    public Duration getDuration() {
      Duration d = new org.joda.time.Duration(from, to);
      if (d.getStandardDays() < 8) {
        d = d.plus(Duration.standardDays(1));
      }
      return d;
    }

    public boolean isMonthlyMode() {
      // Over 7 days is monthly, 1 day or less is daily, and 2 to 7 days is weekly; all three use
      // the padded duration from getDuration.
      return getDuration().getStandardDays() > 7;
    }

    public boolean isDailyMode() {
      return getDuration().getStandardDays() <= 1;
    }

    public boolean isWeeklyMode() {
      return !isMonthlyMode() && !isDailyMode();
    }

    public Date getMiddleDate() {
      // Each millisecond value is halved before adding, so the sum cannot overflow, at the cost of
      // losing up to one millisecond.
      return new org.joda.time.Instant(from.getMillis() / 2 + to.getMillis() / 2).toDate();
    }

    public DateRange getWeeklyRange(Date dayInWeek) {
      return new DateRange(getFirstDateForWeek(dayInWeek), getLastDateForWeek(dayInWeek));
    }

    public DateRange getDailyRange(Date day) {
      Preconditions.checkNotNull(day);
      return new DateRange(day, day);
    }

    /**
     * Sets the shared currentCalendar to day 1 of the month, expands that to the calendar's start
     * date, and ends one month later, so the range runs from the start of the month to the same
     * point on the first day of the next month.
     */
    public DateRange getMonthlyRange(Date dayInMonth) {
      currentCalendar.setTime(dayInMonth);
      currentCalendar.set(java.util.Calendar.DATE, 1);//day of month
      final Date startOfMonth = expandStartDate(currentCalendar.getTime(), false);
      currentCalendar.setTime(startOfMonth);
      currentCalendar.add(java.util.Calendar.MONTH, 1);
      return new DateRange(startOfMonth, currentCalendar.getTime());
    }

    public DateRange getToday() {
      if (isDailyMode()) {
        return getDailyRange(new Date());
      } else if (isMonthlyMode()) {
        return getMonthlyRange(new Date());
      } else {
        return getWeeklyRange(new Date());
      }
    }

    public DateRange expandToMonthly() {
      return getMonthlyRange(getMiddleDate());
    }

    public DateRange expandToWeekly() {
      return getWeeklyRange(getMiddleDate());
    }
  }


  /**
   * Receives every navigation request from the calendar; the receiver decides whether to call
   * setRange.
   */
  public static interface CalendarListener extends Serializable {
    void requestShow(DateRange range);
  }

  /**
   * Separate from Vaadin's own read-only state; only the move and resize handlers here and
   * UICalendar's range-select check read it.
   */
  private boolean readOnly = false;

  public void setReadOnly2(boolean readOnly) {
    this.readOnly = readOnly;
  }

  public boolean isReadOnly2() {
    return readOnly;
  }
}
