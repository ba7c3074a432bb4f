/*
 * Names one registration point that belongs to an expression component.
 */
package com.dratania.lsps.modeler.form;

import org.eclipse.emf.ecore.EObject;

public interface NfdExpressionRegPoint extends EObject {

	public String getName();

	public void setName(String value);
}
