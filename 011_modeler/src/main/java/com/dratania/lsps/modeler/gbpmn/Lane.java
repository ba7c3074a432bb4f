/*
 * Swimlane subtype that adds only its own SEARCH_FOR key string.
 */
package com.dratania.lsps.modeler.gbpmn;

public interface Lane extends Swimlane {

	final String SEARCH_FOR = "lane";
}
