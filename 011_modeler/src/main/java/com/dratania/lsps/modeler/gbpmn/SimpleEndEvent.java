/*
 * End event with no members beyond its own search key.
 */
package com.dratania.lsps.modeler.gbpmn;

public interface SimpleEndEvent extends EndEvent {

	String SEARCH_FOR = "simpleEndEvent";

}
