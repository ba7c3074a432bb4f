/*
 * Base for BPMN timer events. init evaluates the event's timeout expression, stores the date in an
 * internal DATE variable and registers a notification for it. proceed, once that date has passed,
 * runs the subclass's execute and then reschedules from the event's duration expression. The
 * variable lives in the context returned by getVariableContext and is named from the process
 * description name and element id. proceed only reads the variable that init created. A null
 * duration clears the variable, so the timer does not fire again; otherwise computeNextDate finds
 * the next due date after now.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.engine.state.xml.Context;
import com.dratania.lsps.engine.state.xml.ModuleInstance;
import com.dratania.lsps.engine.state.xml.ProcessInstance;
import com.dratania.lsps.engine.state.xml.Variable;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.model.BPMNProcessDescription;
import com.dratania.lsps.model.TimePoint;
import com.dratania.lsps.model.TimerEventCatcher;
import com.dratania.lsps.model.TimerInEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Period;

/**
 * Common ancestor for timer event interpreters.
 */
public abstract class TimerEventInterpreter extends BaseInterpreter<BPMNProcessDescription> {

    /**
     * The timer event whose flow supplies the timeout and duration expressions. Its name, class
     * and id also label interpreter stack traces.
     */
    private final TimerInEvent event;

    public TimerEventInterpreter(final ProcessInstance processInstance, final ModuleInstance moduleInstance,
      final ProcessInterpreterContext pic, final BPMNProcessDescription desc, final TimerInEvent event) {
        super(processInstance, moduleInstance, pic, desc);
        this.event = event;
    }

    @Override
    public void init() throws ErrorException {
        // The variable is created before the timeout is evaluated. It is marked internal and holds
        // the next due date, or null once the timer has finished.
        final Variable variable = getVariableContext().addNewVariable(varName(), SimpleType.DATE.toString());
        variable.setInternal(true);

        Date date = (Date) interpret(getTimeout().getTimeoutExpression(), InterpreterStackTrace.create("timeout", event.getName(), event.getElementClass(), event.getElementId()));
        // A null timeout normally leaves the timer unscheduled. A catcher with no incoming flow
        // instead gets the current time, so it fires on the next proceed.
        if (date == null && event instanceof TimerEventCatcher  && ((TimerEventCatcher) event).hasNoInFlow()) {
            // in order the event to be fired
            date = new Date();
        }
        // With no date, nothing is stored or registered, so later proceed calls find null and do
        // nothing.
        if (date != null) {
            setVar(date);
            pic.registerNotification(date);
        }
    }

    @Override
    public void proceed(final ProcessingType processingType) throws ErrorException {
        final Date date = getVar();
        final Date currentDate = new Date();

        // The timer fires only when the stored date is at or before the current time. Earlier
        // calls and a cleared variable do nothing.
        if (date != null && date.compareTo(currentDate) <= 0) {
            execute();
            // The duration is evaluated after execute has run, so execute's effects are visible to
            // the duration expression.
            final RecordHolder duration = (RecordHolder) interpret(
                    getTimeout().getDurationExpression(),
                    InterpreterStackTrace.create("duration", event.getName(), event.getElementClass(), event.getElementId()));
            final Date nextDate = computeNextDate(date, currentDate, duration);
            if (nextDate != null) {
                setVar(nextDate);
                pic.registerNotification(nextDate);
            } else {
                setVar(null);
            }
        }
    }

    protected String varName() {
        // Each event has its own variable, for example a description named Main and element id 7
        // give the name Main#7.
        return desc.getName() + "#" + event.getElementId();
    }

    protected TimePoint getTimeout() {
        return event.getFlow().getTimeout();
    }

    protected abstract Context getVariableContext();

    protected abstract void execute() throws ErrorException;

    protected TimerInEvent getEvent() {
        return event;
    }

    @Override
    public void terminate(TerminationReason reason) {
    }

    private Date getVar() {
        return (Date) executionContext.getVariableValue(varName());
    }

    private void setVar(final Date date) {
        executionContext.setVariableValue(varName(), date);
    }

    /**
     * Returns null when there is no duration or when adding the period does not move the date
     * forward. Otherwise it returns a date after currentDate that the stored date reaches by whole
     * steps of the period. Example: date 10:00, period 1h, currentDate 15:30. The first step gives
     * 11:00, still due, so the search runs. Doubling reaches 18:00 via steps of 1h, 2h and 4h.
     * Stepping back subtracts 4h to 14:00, adds 2h to 16:00, then subtracts 1h to 15:00. A final
     * 1h step gives 16:00.
     */
    private Date computeNextDate(final Date date, final Date currentDate, final RecordHolder duration) {
        if (duration == null) {
            return null;
        } else {
            final Period period = durationToPeriod(duration);
            Date next = plus(date, period);
            if (next.compareTo(date) <= 0) {
                // an overflow detected all next timers will be overflows too
                return null;
            } else if (next.compareTo(currentDate) > 0) {
                return next;
            } else {
                // the date is in the past so we do another step and compute its power base 2 till the date does not
                // become greater then the current date
                final List<Period> powers = new ArrayList<Period>();
                int idx = 0;
                powers.add(period);
                // Each pass adds the current power and appends its double, so powers always holds
                // one more entry than has been added to next.
                while (next.compareTo(currentDate) <= 0) {
                    next = plus(next, powers.get(idx));
                    try {
                        powers.add(doublePeriod(powers.get(idx)));
                        idx++;
                    } catch (final ArithmeticException e) {
                        // probably an overflow
                        throw new LspsRuntimeException(e);
                    }
                }

                // we know that the next is in future now we need de approach to the current date by
                // substracting all powers gradually
                idx--;
                // Walks the powers from largest used to smallest, subtracting when next is ahead
                // of now and adding when it is not. This narrows next toward currentDate.
                while (idx >= 0) {
                    if (next.compareTo(currentDate) <= 0) {
                        next = plus(next, powers.get(idx));
                    } else {
                        next = minus(next, powers.get(idx));
                    }
                    idx--;
                }

                // now we should have the date in the past or exactly equals current date. we need to move one interval
                // ahead in the future
                if (next.compareTo(currentDate) <= 0) {
                    next = plus(next, period);
                }

                return next;
            }
        }
    }

    private Period doublePeriod(final Period period) {
        // Joda Period arithmetic adds field by field. An overflow here raises the
        // ArithmeticException caught by the caller.
        return period.plus(period);
    }

    private Date plus(final Date date, final Period period) {
        // Goes through Joda DateTime so period fields such as months are applied on the calendar
        // rather than as fixed milliseconds.
        return new DateTime(date).plus(period).toDate();
    }

    private Date minus(final Date date, final Period period) {
        return new DateTime(date).minus(period).toDate();
    }

}
