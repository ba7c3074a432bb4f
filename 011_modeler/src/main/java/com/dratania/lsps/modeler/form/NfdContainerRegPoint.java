/*
 * A container registration point: a name, a components value and a target registration point, all
 * held as plain strings.
 */
package com.dratania.lsps.modeler.form;

import org.eclipse.emf.ecore.EObject;

public interface NfdContainerRegPoint extends EObject {

	String getName();

	void setName(String value);

	String getComponents();

	void setComponents(String value);

	String getTargetRegPoint();

	void setTargetRegPoint(String value);
}
