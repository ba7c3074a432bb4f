/*
 * Start event that also carries the date and duration of TimerEvent.
 */
package com.dratania.lsps.modeler.gbpmn;

public interface TimerStartEvent extends StartEvent, TimerEvent {

	String SEARCH_FOR = "timerStartEvent";

}
