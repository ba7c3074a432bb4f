/*
 * An action holding a single persist-action string, with no type-name constant.
 */
package com.dratania.lsps.modeler.form;

import org.eclipse.emf.ecore.EObject;

public interface NfdPersistAction extends EObject {

	String getPersistAction();

	void setPersistAction(String value);
}
