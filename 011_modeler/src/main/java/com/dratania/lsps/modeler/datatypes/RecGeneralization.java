/*
 * A record relationship that adds only the GENERALIZATION string constant.
 */
package com.dratania.lsps.modeler.datatypes;

public interface RecGeneralization extends RecRelationship {
	String GENERALIZATION = "generalization";
}
