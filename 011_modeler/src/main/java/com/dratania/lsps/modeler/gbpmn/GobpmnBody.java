/*
 * Container of model elements that is also a diagram container and holds context variables and the
 * relationships between elements. It offers enabled-only views, the main elements, presence checks
 * for a main pool and for event kinds, and variable lookup by name.
 */
package com.dratania.lsps.modeler.gbpmn;

import com.dratania.lsps.modeler.diagram.DiagramContainer;
import com.dratania.lsps.modeler.vars.ContextVariable;

import java.util.List;

import org.eclipse.emf.common.util.EList;

public interface GobpmnBody extends ModelContainer, DiagramContainer {
	/**
	 * Returns the value of the '<em><b>Variables</b></em>' containment reference list.
	 */
	EList<ContextVariable> getVariables();
	
	List<ContextVariable> getEnabledVariables();
	
	EList<ModelRelationship> getRelationships();
	
	List<ModelElement> getMainElements();
	
	boolean containsMainPool();

	boolean containsNoneStartEvent();

	boolean containsCancelEndEvent();

	boolean containsOtherThanNoneStartEvents();
	
	ContextVariable findVariable(String name);
	
}
