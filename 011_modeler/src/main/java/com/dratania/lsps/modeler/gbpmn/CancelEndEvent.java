/*
 * End event subtype that adds only its own SEARCH_FOR key string.
 */
package com.dratania.lsps.modeler.gbpmn;

public interface CancelEndEvent extends EndEvent {

	final String SEARCH_FOR = "cancelEndEvent";
	
}
