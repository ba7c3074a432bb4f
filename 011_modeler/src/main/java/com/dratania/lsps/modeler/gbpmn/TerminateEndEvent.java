/*
 * End event for termination that adds only its search key.
 */
package com.dratania.lsps.modeler.gbpmn;

public interface TerminateEndEvent extends EndEvent {

	String SEARCH_FOR = "termianteEndEvent";

}
