package com.dratania.lsps.model;

import com.dratania.lsps.common.Assert;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Represents a simple activity within the process (BPMN Task or Activity).
 *
 */
public abstract class Activity extends FlowElement {

	private final Flow defaultOutgoingFlow;
	private final TimerEventFlow timeoutEvent;
	private final List<ConditionEventFlow> conditionEvents = new ArrayList<ConditionEventFlow>();
	private final List<SignalEventFlow> signalEvents = new ArrayList<SignalEventFlow>();
	private final List<ErrorEventFlow> errorEvents = new ArrayList<ErrorEventFlow>();
	private final CancelEventFlow cancelEvent;
	private final boolean noInFlow;

	/**
	 * Creates an activity with no name, default flow, events or metadata; noInFlow is false.
	 */
	Activity(String modelId) {
		this(null, null, modelId, false, null);
	}

	/**
	 * Constructor.
	 *
	 * @param activityName      name of the activity.
	 * @param defaultFlow       a flow that is going to be taken during the normal course of action (when no
	 *                          events and no errors occurr).
	 * @param modelId           Must be unique within the process description.
	 * @param noInFlow          if <code>true</code> the activity is stand-alone and will not receive incoming
	 *                          flow (standard case for global Tasks).
	 * @param metadata          Metadata of this element - a map of the name-value pairs that have been assigned to
	 *                          this element.
	 */
	Activity(String activityName, Flow defaultFlow, String modelId, boolean noInFlow,
			Map<String, String> metadata) {
		// Delegates with a null event list, so every event getter returns null or an empty list.
		this(activityName, defaultFlow, null, modelId, noInFlow, metadata);
	}

	/**
	 * Constructor.
	 *
	 * @param activityName      name of the activity.
	 * @param defaultFlow       a flow that is going to be taken during the normal course of action (when no
	 *                          events and no errors occurr).
	 * @param events            additional events that can end the activity.
	 * @param modelId           Must be unique within the process description.
	 * @param noInFlow          if <code>true</code> the activity is stand-alone and will not receive incoming
	 *                          flow (standard case for global Tasks).
	 * @param metadata          Metadata of this element - a map of the name-value pairs that have been assigned to
	 *                          this element.
	 */
	Activity(String activityName, Flow defaultFlow, List<EventFlow> events,
			String modelId, boolean noInFlow, Map<String, String> metadata) {
		// The events are sorted by runtime type, and a single event may land in several lists if
		// it extends more than one event type.
		super(modelId, activityName, metadata);
		this.defaultOutgoingFlow = defaultFlow;

		TimerEventFlow timeoutEvent = null;
		CancelEventFlow cancelEvent = null;

		// A null event list is treated the same as an empty one.
		if (events != null) {
			for (EventFlow intermediateEvent : events) {
				if (intermediateEvent instanceof TimerEventFlow) {
					// At most one timer event is allowed; a second one fails with
					// IllegalArgumentException before any field is set.
					Assert.checkArgument(timeoutEvent == null, "Action cannot have more than one timeout events");
					timeoutEvent = (TimerEventFlow) intermediateEvent;
				}
				if (intermediateEvent instanceof ConditionEventFlow) {
					conditionEvents.add((ConditionEventFlow) intermediateEvent);
				}
				if (intermediateEvent instanceof SignalEventFlow) {
					signalEvents.add((SignalEventFlow) intermediateEvent);
				}
				if (intermediateEvent instanceof ErrorEventFlow) {
					errorEvents.add((ErrorEventFlow) intermediateEvent);
				}
				if (intermediateEvent instanceof CancelEventFlow) {
					// At most one cancel event is allowed, just like the timer event.
					Assert.checkArgument(cancelEvent == null, "Subprocess cannot have more than one cancel event");
					cancelEvent = (CancelEventFlow) intermediateEvent;
				}
			}
		}

		this.timeoutEvent = timeoutEvent;
		this.cancelEvent = cancelEvent;

		this.noInFlow = noInFlow;
	}

	public Flow getDefaultOutgoingFlow() {
		return defaultOutgoingFlow;
	}

	@Override
	public String toString() {
		return "Action " + getName();
	}

	/**
	 * Returns null when no timer event was supplied.
	 */
	public TimerEventFlow getTimeoutEvent() {
		return timeoutEvent;
	}

	public List<ConditionEventFlow> getConditionEvents() {
		return Collections.unmodifiableList(conditionEvents);
	}

	public List<SignalEventFlow> getSignalEvents() {
		return Collections.unmodifiableList(signalEvents);
	}

	public List<ErrorEventFlow> getErrorEvents() {
		return Collections.unmodifiableList(errorEvents);
	}

	/**
	 * Returns null when no cancel event was supplied.
	 */
	public CancelEventFlow getCancelEvent() {
		return cancelEvent;
	}

	@Override
	public List<Flow> getFlows() {
		ArrayList<Flow> result = new ArrayList<Flow>();
		if(defaultOutgoingFlow != null) {
			result.add(defaultOutgoingFlow);
		}
		if(timeoutEvent != null) {
			result.add(timeoutEvent);
		}
		result.addAll(conditionEvents);
		result.addAll(signalEvents);
		result.addAll(errorEvents);
		if(cancelEvent != null) {
			result.add(cancelEvent);
		}
		return result;
	}

	public boolean hasNoInFlow() {
		return noInFlow;
	}

}
