/*
 * Makes a text annotation carry a status string as feature 16, on top of the text it inherits as
 * feature 15. The status also serves as feature 0 of the StatusAware interface:
 * eBaseStructuralFeatureID and eDerivedStructuralFeatureID translate between the two IDs, so
 * generic code using the interface's ID reaches this field. getName returns the annotation text.
 * getSearchFor and isSearchForReferencesAllowed return fixed answers for every instance.
 */
package com.dratania.lsps.modeler.diagram.impl;

import com.dratania.lsps.modeler.common.StatusAware;
import com.dratania.lsps.modeler.diagram.DiagramPackage;
import com.dratania.lsps.modeler.diagram.TextAnnotation;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class TextAnnotationImpl extends TextualAnnotationImpl implements TextAnnotation {
	/**
	 * Null default: a new annotation has no status, and eIsSet(16) is false until one is written.
	 */
	protected static final String STATUS_EDEFAULT = null;

	protected String status = STATUS_EDEFAULT;

	protected TextAnnotationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Reads the class from the package's Literals constant rather than from the package
		// instance's getter.
		return DiagramPackage.Literals.TEXT_ANNOTATION;
	}

	@Override
	public String getStatus() {
		return status;
	}

	@Override
	public void setStatus(String newStatus) {
		String oldStatus = status;
		status = newStatus;
		// Notifies only when adapters are attached, with the previous status as the old value.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldStatus, status));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 16:
				return getStatus();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 16:
				setStatus((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 16:
				setStatus(STATUS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 16:
				// Set means non-null, because the default is null.
				return STATUS_EDEFAULT == null ? status != null : !STATUS_EDEFAULT.equals(status);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// For StatusAware, this class's ID 16 maps to the interface's ID 0. Any other ID returns
		// -1, meaning it has no counterpart there. Other base classes are left to the superclass
		// mapping.
		if (baseClass == StatusAware.class) {
			switch (derivedFeatureID) {
				case 16: return 0;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		// This is the reverse of the mapping above: StatusAware's ID 0 becomes 16 here, and -1
		// marks an ID the interface does not define.
		if (baseClass == StatusAware.class) {
			switch (baseFeatureID) {
				case 0: return 16;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (status: ");
		result.append(status);
		result.append(')');
		return result.toString();
	}

	@Override
	public String getSearchFor() {
		// Returns the same fixed string for every text annotation, whatever its text or status.
		return "textAnnotation";
	}

	@Override
	public String getName() {
		// The name is the inherited text, so it is null while the text is unset, and it changes
		// whenever setText is called.
		return getText();
	}

	@Override
	public boolean isSearchForReferencesAllowed() {
		// Always false for this class, regardless of state.
		return false;
	}

} //TextAnnotationImpl
