/*
 * Intermediate event subtype that adds only its own SEARCH_FOR key string.
 */
package com.dratania.lsps.modeler.gbpmn;

public interface CancelIntermediateEvent extends IntermediateEvent {

	final String SEARCH_FOR = "cancelIntermediateEvent";
	
}
