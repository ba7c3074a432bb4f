package com.dratania.lsps.model;

/**
 * Represents a Visitor.
 *
 * <p>
 * Visits each of the concrete flow element types.
 *
 * @param <T> result type of the visit.
 * @param <E> type of the exception the visit may throw.
 */
public interface FlowElementVisitor<T, E extends Throwable> {

    T visit(Choice choice) throws E;

    T visit(Parallel parallel) throws E;

    T visit(LoopSubprocess loopSubprocess) throws E;

    T visit(Task task) throws E;

    T visit(SimpleSubprocess simpleSubprocess) throws E;

    T visit(MultipleSubprocess multipleSubprocess) throws E;

    T visit(FlowElementReference flowElementReference) throws E;

    T visit(TerminateEndEvent terminateEndEvent) throws E;

    T visit(SimpleEndEvent simpleEndEvent) throws E;

    T visit(TimerStartEvent timerStartEvent) throws E;

    T visit(TimerEventCatcher timerEventCatcher) throws E;

    T visit(ConditionStartEvent conditionStartEvent) throws E;

    T visit(ConditionEventCatcher conditionEventCatcher) throws E;

    T visit(SignalStartEvent signalStartEvent) throws E;

    T visit(SignalEventCatcher signalEventCatcher) throws E;

    T visit(SignalEventThrower signalEventThrower) throws E;

    T visit(ErrorEventThrower errorEventThrower) throws E;

    T visit(CancelEventThrower cancelEventThrower) throws E;

    T visit(SimpleStartEvent simpleStartEvent) throws E;

    T visit(ReusableSubprocess reusableSubprocess) throws E;

}
