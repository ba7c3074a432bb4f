/*
 * Named, disableable container of model elements. It exposes its direct elements and the enabled
 * ones, all elements and all enabled elements, and the body that encloses it.
 */
package com.dratania.lsps.modeler.gbpmn;

import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.NamedElement;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.util.EList;

public interface ModelContainer extends NamedElement, DisablingAware {
	
	EList<ModelElement> getElements();
	
	Collection<ModelElement> getEnabledElements();
	
	GobpmnBody getEnclosingBody();
	
	List<ModelElement> getAllElements();
	
	List<ModelElement> getAllEnabledElements();

}
