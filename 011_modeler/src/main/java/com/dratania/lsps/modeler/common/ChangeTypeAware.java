package com.dratania.lsps.modeler.common;

import org.eclipse.emf.ecore.EObject;

/**
 * Model object that exposes the group of element types it may be changed into.
 */
public interface ChangeTypeAware extends EObject {
	
	/**
	 * Get the group of all supported change types for the e.g. diagram, element's
	 * context menu or just a type-based GUI support for this model object.
	 * 
	 * @return a change types group
	 */
	ChangeTypeGroup getChangeTypeGroup();
}
