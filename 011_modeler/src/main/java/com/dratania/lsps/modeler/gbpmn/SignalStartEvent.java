/*
 * Start event that also carries the signal and filter of SignalEvent.
 */
package com.dratania.lsps.modeler.gbpmn;

public interface SignalStartEvent extends StartEvent, SignalEvent {

	String SEARCH_FOR = "signalStartEvent";

}
