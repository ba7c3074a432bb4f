/*
 * Model object carrying a boolean public flag that callers read and set.
 */
package com.dratania.lsps.modeler.common;

import org.eclipse.emf.ecore.EObject;

public interface VisibleElement extends EObject {

	boolean isPublic();

	void setPublic(boolean visible);
}
