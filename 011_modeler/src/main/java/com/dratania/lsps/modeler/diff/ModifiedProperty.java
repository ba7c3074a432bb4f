/*
 * Declares a change that records a property's old and new value, its name and structural feature,
 * and two flags, unboxed and modified.
 */
package com.dratania.lsps.modeler.diff;

import org.eclipse.emf.ecore.EStructuralFeature;

public interface ModifiedProperty extends Change {

	Object getOldValue();

	void setOldValue(Object value);

	Object getNewValue();

	void setNewValue(Object value);

	String getPropertyName();

	void setPropertyName(String value);

	EStructuralFeature getPropertyObject();

	void setPropertyObject(EStructuralFeature value);

	boolean isUnboxed();

	void setUnboxed(boolean value);

	boolean isModified();

	void setModified(boolean value);

}
