/*
 * Declares a difference node that carries a count, child differences and a model object, plus a
 * separate get and set pair for an object.
 */
package com.dratania.lsps.modeler.diff;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface Difference extends DiffBase {

	int getDiffCount();

	void setDiffCount(int value);

	EList<Difference> getChildren();

	EObject getModelObject();

	void setModelObject(EObject value);

	EObject getObject();

	void setObject(EObject newObject);

}
