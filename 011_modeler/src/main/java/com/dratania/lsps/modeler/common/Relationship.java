package com.dratania.lsps.modeler.common;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Relationship</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see com.dratania.lsps.modeler.common.CommonPackage#getRelationship()
 * @model
 * @generated
 */
public interface Relationship extends EObject {
	
	void setTarget(EObject target);
	
	void setSource(EObject source);
	
	EObject getTarget();
	
	EObject getSource();

	boolean isCollapsible();
}
