/*
 * Grouping container whose performers are held as an expression string; PERFORMERS_TYPE gives a
 * type name for that expression.
 */
package com.dratania.lsps.modeler.gbpmn;

import java.util.List;

/**
 * Flow objects grouping
 */
public interface Swimlane extends ModelContainer, ModelElement {

	String PERFORMERS_TYPE = "Set<human::Performer>";

	String getPerformers();

	void setPerformers(String performers);

	SwimlaneType getType();

	boolean containsFlowObjects();

	List<ModelElement> getAllFlowObjects();
}
