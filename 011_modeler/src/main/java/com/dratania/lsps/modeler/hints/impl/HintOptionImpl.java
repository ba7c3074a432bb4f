/*
 * Stores one hint option as an EMF object with two string features, label as feature 0 and
 * expression as feature 1. Each setter sends the old and new value to any listener, and the
 * reflective eGet, eSet, eUnset and eIsSet switch on the same two numbers, passing any other
 * number to EObjectImpl.
 */
package com.dratania.lsps.modeler.hints.impl;

import com.dratania.lsps.modeler.hints.HintOption;
import com.dratania.lsps.modeler.hints.HintsPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class HintOptionImpl extends EObjectImpl implements HintOption {
	/**
	 * Both defaults are null, so eIsSet is true exactly when a field is non-null, and eUnset
	 * writes null back through the setter, which still notifies.
	 */
	protected static final String LABEL_EDEFAULT = null;

	protected String label = LABEL_EDEFAULT;

	protected static final String EXPRESSION_EDEFAULT = null;

	protected String expression = EXPRESSION_EDEFAULT;

	protected HintOptionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return HintsPackage.eINSTANCE.getHintOption();
	}

	@Override
	public String getLabel() {
		return label;
	}

	@Override
	public void setLabel(String newLabel) {
		String oldLabel = label;
		label = newLabel;
		// Feature ID 0 here must match case 0 of the reflective switches; no notification is built
		// when no adapter is listening.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldLabel, label));
	}

	@Override
	public String getExpression() {
		return expression;
	}

	@Override
	public void setExpression(String newExpression) {
		String oldExpression = expression;
		expression = newExpression;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldExpression, expression));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getLabel();
			case 1:
				return getExpression();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setLabel((String) newValue);
				return;
			case 1:
				setExpression((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setLabel(LABEL_EDEFAULT);
				return;
			case 1:
				setExpression(EXPRESSION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
			case 1:
				return EXPRESSION_EDEFAULT == null ? expression != null : !EXPRESSION_EDEFAULT.equals(expression);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only EObjectImpl's text; otherwise the label and expression are appended
		// in parentheses.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (label: ");
		result.append(label);
		result.append(", expression: ");
		result.append(expression);
		result.append(')');
		return result.toString();
	}

} //HintOptionImpl
