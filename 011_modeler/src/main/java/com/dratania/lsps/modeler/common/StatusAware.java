/*
 * Model object carrying a string status with a getter and setter.
 */
package com.dratania.lsps.modeler.common;

import org.eclipse.emf.ecore.EObject;

public interface StatusAware extends EObject {

	String getStatus();

	void setStatus(String status);
}
