/*
 * Names one public listener that belongs to an expression component.
 */
package com.dratania.lsps.modeler.form;

import org.eclipse.emf.ecore.EObject;

public interface NfdExpressionPublicListener extends EObject {

	public String getName();

	public void setName(String value);
}
