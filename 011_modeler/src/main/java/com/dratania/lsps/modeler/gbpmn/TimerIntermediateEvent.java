/*
 * Intermediate event that also carries the date and duration of TimerEvent.
 */
package com.dratania.lsps.modeler.gbpmn;

public interface TimerIntermediateEvent extends IntermediateEvent, TimerEvent {

	String SEARCH_FOR = "timerIntermediateEvent";

}
