/*
 * Gateway subtype that adds only its own SEARCH_FOR key string.
 */
package com.dratania.lsps.modeler.gbpmn;

public interface ExclusiveGateway extends Gateway {
	final String SEARCH_FOR = "exclusiveGateway";
}
