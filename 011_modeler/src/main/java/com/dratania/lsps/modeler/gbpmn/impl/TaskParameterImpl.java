/*
 * A standalone parameter with a name (feature 0) and a value expression string (feature 1), both
 * null by default, and each setter reports changes to EMF listeners. The reflective methods map
 * those two IDs onto the typed getters and setters. isUnspecified and getAppliedValue give callers
 * a view in which a blank expression counts as absent.
 */
package com.dratania.lsps.modeler.gbpmn.impl;

import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;
import com.dratania.lsps.modeler.gbpmn.TaskParameter;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class TaskParameterImpl extends EObjectImpl implements TaskParameter {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String VALUE_EXPRESSION_EDEFAULT = null;

	protected String valueExpression = VALUE_EXPRESSION_EDEFAULT;

	protected TaskParameterImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GbpmnPackage.Literals.TASK_PARAMETER;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		// The notification carries both the old and the new value, and it is built only when some
		// listener needs it.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldName, name));
	}

	@Override
	public String getValueExpression() {
		return valueExpression;
	}

	@Override
	public void setValueExpression(String newValueExpression) {
		String oldValueExpression = valueExpression;
		valueExpression = newValueExpression;
		// Feature ID 1 here must match the case labels in the reflective switches below.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldValueExpression, valueExpression));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getName();
			case 1:
				return getValueExpression();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setName((String) newValue);
				return;
			case 1:
				setValueExpression((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// Unset goes through the setter with the null default, so listeners still see the
				// change.
				setName(NAME_EDEFAULT);
				return;
			case 1:
				setValueExpression(VALUE_EXPRESSION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// Set means not null, so an empty name still counts as set. This differs from how
				// isUnspecified treats the expression.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 1:
				return VALUE_EXPRESSION_EDEFAULT == null ? valueExpression != null : !VALUE_EXPRESSION_EDEFAULT.equals(valueExpression);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", valueExpression: ");
		result.append(valueExpression);
		result.append(')');
		return result.toString();
	}

	@Override
	public boolean isUnspecified() {
		// Null, empty and whitespace-only values all count as unspecified. For example, "  " trims
		// to length 0 and returns true.
		return valueExpression == null || valueExpression.trim().length() == 0;
	}

	@Override
	public String getAppliedValue() {
		// When the expression has content it is returned untrimmed, so " x " comes back with its
		// spaces. A blank expression gives null.
		return isUnspecified() ? null : valueExpression;
	}

} //TaskParameterImpl
