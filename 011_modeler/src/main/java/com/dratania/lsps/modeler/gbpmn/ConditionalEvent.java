package com.dratania.lsps.modeler.gbpmn;

import org.eclipse.emf.ecore.EObject;

/**
 * Holds the condition string shared by conditional start and conditional intermediate events.
 */
public interface ConditionalEvent extends EObject {
	
	/**
	 * Returns the value of the '<em><b>Condition</b></em>' attribute.
	 */
	String getCondition();

	/**
	 * Sets the value of the '{@link com.dratania.lsps.modeler.gbpmn.ConditionalEvent#getCondition <em>Condition</em>}' attribute.
	 */
	void setCondition(String value);
	
}
