/*
 * Declares a difference tied to one structural feature, with three boolean queries about
 * modification, addition and removal.
 */
package com.dratania.lsps.modeler.diff;

import org.eclipse.emf.ecore.EStructuralFeature;

public interface DiffGroup extends Difference {

	EStructuralFeature getStructuralFeature();

	void setStructuralFeature(EStructuralFeature value);

	boolean isAnyPropertyModified();

	boolean isSomethingAdded();

	boolean isSomethingRemoved();

}
