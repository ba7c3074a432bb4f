/*
 * Named, searchable, disableable node of the model graph. Its relationships are split by direction
 * into source and target lists, each with an enabled-only view, and it can report its pool and
 * enclosing body and read or replace its parent container.
 */
package com.dratania.lsps.modeler.gbpmn;

import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.common.SearchableElement;

import java.util.List;

import org.eclipse.emf.common.util.EList;

public interface ModelElement extends NamedElement, SearchableElement, DisablingAware {
	
	EList<ModelRelationship> getSourceRelationships();
	
	List<ModelRelationship> getEnabledSourceRelationships();
	
	EList<ModelRelationship> getTargetRelationships();
	
	List<ModelRelationship> getEnabledTargetRelationships();
	
	GobpmnBody getEnclosingBody();
	
	Pool getPool();
	
	ModelContainer getParent();
	
	void setParent(ModelContainer container);

}
