/*
 * Intermediate error event with two optional strings, errorCode as feature 12 and errorCodeRef as
 * feature 13, both null by default. Each has a setter that notifies listeners. The reflective
 * methods map the two IDs onto those getters and setters and pass any other ID to
 * IntermediateEventImpl, which handles the assignments, measurements and parent activity. The two
 * values are stored and reported independently, and nothing here ties one to the other.
 */
package com.dratania.lsps.modeler.gbpmn.impl;

import com.dratania.lsps.modeler.gbpmn.ErrorIntermediateEvent;
import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class ErrorIntermediateEventImpl extends IntermediateEventImpl implements ErrorIntermediateEvent {
	protected static final String ERROR_CODE_EDEFAULT = null;

	protected String errorCode = ERROR_CODE_EDEFAULT;

	protected static final String ERROR_CODE_REF_EDEFAULT = null;

	protected String errorCodeRef = ERROR_CODE_REF_EDEFAULT;

	protected ErrorIntermediateEventImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GbpmnPackage.Literals.ERROR_INTERMEDIATE_EVENT;
	}

	@Override
	public String getErrorCode() {
		return errorCode;
	}

	@Override
	public void setErrorCode(String newErrorCode) {
		String oldErrorCode = errorCode;
		errorCode = newErrorCode;
		// Listeners receive the old and new value; no notification object is built when none is
		// needed.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldErrorCode, errorCode));
	}

	@Override
	public String getErrorCodeRef() {
		return errorCodeRef;
	}

	@Override
	public void setErrorCodeRef(String newErrorCodeRef) {
		String oldErrorCodeRef = errorCodeRef;
		errorCodeRef = newErrorCodeRef;
		// Same pattern as setErrorCode but under feature 13, so listeners tell the two values
		// apart by feature ID.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldErrorCodeRef, errorCodeRef));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 12:
				return getErrorCode();
			case 13:
				return getErrorCodeRef();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 12:
				setErrorCode((String) newValue);
				return;
			case 13:
				setErrorCodeRef((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 12:
				setErrorCode(ERROR_CODE_EDEFAULT);
				return;
			case 13:
				setErrorCodeRef(ERROR_CODE_REF_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 12:
				// The null defaults make each case a plain non-null test; setting a value back to
				// null makes it unset.
				return ERROR_CODE_EDEFAULT == null ? errorCode != null : !ERROR_CODE_EDEFAULT.equals(errorCode);
			case 13:
				return ERROR_CODE_REF_EDEFAULT == null ? errorCodeRef != null : !ERROR_CODE_REF_EDEFAULT.equals(errorCodeRef);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// Both fields are appended even when null, e.g. " (errorCode: null, errorCodeRef: R)";
		// proxies show only the inherited text.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (errorCode: ");
		result.append(errorCode);
		result.append(", errorCodeRef: ");
		result.append(errorCodeRef);
		result.append(')');
		return result.toString();
	}

	@Override
	public String getSearchFor() {
		return SEARCH_FOR;
	}

} //ErrorIntermediateEventImpl
