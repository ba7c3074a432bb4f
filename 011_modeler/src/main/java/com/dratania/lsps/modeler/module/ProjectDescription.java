package com.dratania.lsps.modeler.module;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Definition of the libraries used within a project
 */
public interface ProjectDescription extends EObject {

	/**
	 * Returns the value of the '<em><b>Libraries</b></em>' feature
	 * The list contents are of type {@link com.dratania.lsps.modeler.module.LibraryRef}
	 * @model propertyMultiline="true"
	 * @return the value of libraries reference list '<em>Libraries</em>'.
	 * @generated
	 */
	public EList<LibraryRef> getLibraries();
		
}
