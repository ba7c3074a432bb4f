/*
 * End event that carries an optional error code string as feature 11, with null as its default.
 * setErrorCode is the only place the field changes, and eSet and eUnset both go through it, so
 * listeners are notified either way.
 */
package com.dratania.lsps.modeler.gbpmn.impl;

import com.dratania.lsps.modeler.gbpmn.ErrorEndEvent;
import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class ErrorEndEventImpl extends EndEventImpl implements ErrorEndEvent {
	protected static final String ERROR_CODE_EDEFAULT = null;

	protected String errorCode = ERROR_CODE_EDEFAULT;

	protected ErrorEndEventImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GbpmnPackage.Literals.ERROR_END_EVENT;
	}

	@Override
	public String getErrorCode() {
		return errorCode;
	}

	@Override
	public void setErrorCode(String newErrorCode) {
		String oldErrorCode = errorCode;
		errorCode = newErrorCode;
		// The notification with old and new value is built only when adapters are attached, and it
		// is sent even when the value did not change.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldErrorCode, errorCode));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 11:
				return getErrorCode();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 11:
				setErrorCode((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 11:
				setErrorCode(ERROR_CODE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 11:
				// With a null default this reduces to errorCode != null, so setting null is the
				// same as unsetting.
				return ERROR_CODE_EDEFAULT == null ? errorCode != null : !ERROR_CODE_EDEFAULT.equals(errorCode);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// The inherited text is extended, e.g. a code of "E1" ends the result with " (errorCode:
		// E1)" and a missing code with " (errorCode: null)"; proxies get only the inherited text.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (errorCode: ");
		result.append(errorCode);
		result.append(')');
		return result.toString();
	}

	@Override
	public String getSearchFor() {
		return SEARCH_FOR;
	}

} //ErrorEndEventImpl
