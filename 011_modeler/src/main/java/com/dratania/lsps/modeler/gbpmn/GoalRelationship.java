package com.dratania.lsps.modeler.gbpmn;

import com.dratania.lsps.modeler.common.SearchableElement;

public interface GoalRelationship extends ModelRelationship, SearchableElement {
	
	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 */
	GoalRelationshipType getType();

	/**
	 * Sets the value of the '{@link com.dratania.lsps.modeler.gbpmn.GoalRelationship#getType <em>Type</em>}' attribute.
	 */
	void setType(GoalRelationshipType value);
	
	/**
	 * One search key per GoalRelationshipType value, DECOMPOSITION and MAINTAIN_SCOPE; keep both
	 * sets in step.
	 */
	final String SEARCH_FOR_DECOMPOSITION = "decomposition";

	final String SEARCH_FOR_MAINTAIN_SCOPE = "maintainScope";
}
