/*
 * EMF object that holds the list of hints of a model.
 */
package com.dratania.lsps.modeler.hints;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface Hints extends EObject {

	EList<Hint> getHints();

}
