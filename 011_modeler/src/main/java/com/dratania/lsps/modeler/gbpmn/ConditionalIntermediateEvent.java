/*
 * Intermediate event that also carries a condition string, with its own SEARCH_FOR key.
 */
package com.dratania.lsps.modeler.gbpmn;

public interface ConditionalIntermediateEvent extends IntermediateEvent, ConditionalEvent {
	
	String SEARCH_FOR = "conditionalIntermediateEvent";

}
