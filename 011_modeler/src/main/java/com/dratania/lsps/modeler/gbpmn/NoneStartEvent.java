/*
 * Start event subtype that adds only its own SEARCH_FOR key string.
 */
package com.dratania.lsps.modeler.gbpmn;

public interface NoneStartEvent extends StartEvent {
	
	String SEARCH_FOR = "noneStartEvent";

}
