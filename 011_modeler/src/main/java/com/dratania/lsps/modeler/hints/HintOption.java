/*
 * EMF model object that pairs a display label with an expression string.
 */
package com.dratania.lsps.modeler.hints;

import org.eclipse.emf.ecore.EObject;

public interface HintOption extends EObject {

	String getLabel();

	void setLabel(String value);

	String getExpression();

	void setExpression(String value);

}
