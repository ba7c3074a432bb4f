/*
 * Named, disableable relationship between two model elements, held as a source and a target that
 * can each be read and replaced.
 */
package com.dratania.lsps.modeler.gbpmn;

import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.common.Relationship;

public interface ModelRelationship extends NamedElement, Relationship, DisablingAware {
	
	ModelElement getSource();
	void setSource(ModelElement source);
	
	ModelElement getTarget();
	void setTarget(ModelElement target);
	
}
