/*
 * Model object carrying a disabled flag that callers read and set.
 */
package com.dratania.lsps.modeler.common;

import org.eclipse.emf.ecore.EObject;

public interface DisablingAware extends EObject {

	boolean isDisabled();

	void setDisabled(boolean disabledFlag);
}
