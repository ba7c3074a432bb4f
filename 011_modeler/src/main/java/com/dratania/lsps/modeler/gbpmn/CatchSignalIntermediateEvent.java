/*
 * Signal intermediate event that is also a signal event, with its own SEARCH_FOR key.
 */
package com.dratania.lsps.modeler.gbpmn;

public interface CatchSignalIntermediateEvent extends SignalIntermediateEvent, SignalEvent {
	
	String SEARCH_FOR = "catchSignalIntermediateEvent";

}
