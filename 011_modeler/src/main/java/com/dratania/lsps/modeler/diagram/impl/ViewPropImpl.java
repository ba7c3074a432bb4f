/*
 * Stores a key/value pair of strings as EMF features 0 and 1. Views keep these pairs in their
 * contained viewProps list and look them up by key in ViewImpl.getViewProp. Setters and the
 * reflective switch methods notify attached adapters on each change. The two-argument constructor
 * fills both fields in one step.
 */
package com.dratania.lsps.modeler.diagram.impl;

import com.dratania.lsps.modeler.diagram.DiagramPackage;
import com.dratania.lsps.modeler.diagram.ViewProp;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class ViewPropImpl extends EObjectImpl implements ViewProp {
	/**
	 * Both key and value default to null, and each counts as set only when non-null.
	 */
	protected static final String KEY_EDEFAULT = null;

	protected String key = KEY_EDEFAULT;

	protected static final String VALUE_EDEFAULT = null;

	protected String value = VALUE_EDEFAULT;

	protected ViewPropImpl() {
		super();
	}

	/**
	 * Assigns the fields directly, so no SET notification is sent; a newly built object cannot
	 * have adapters attached yet.
	 */
	public ViewPropImpl(String key, String value) {
		super();
		this.key = key;
		this.value = value;
	}

	@Override
	protected EClass eStaticClass() {
		return DiagramPackage.eINSTANCE.getViewProp();
	}

	@Override
	public String getKey() {
		return key;
	}

	@Override
	public void setKey(String newKey) {
		String oldKey = key;
		key = newKey;
		// The notification uses feature 0 for the key; setValue uses 1, matching the switch cases
		// below.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldKey, key));
	}

	@Override
	public String getValue() {
		return value;
	}

	@Override
	public void setValue(String newValue) {
		String oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldValue, value));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getKey();
			case 1:
				return getValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// The cast accepts a String or null; any other type throws ClassCastException
				// before the key changes.
				setKey((String) newValue);
				return;
			case 1:
				setValue((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setKey(KEY_EDEFAULT);
				return;
			case 1:
				setValue(VALUE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// With a null default the key counts as set exactly when it is non-null; the value
				// on the next case follows the same rule.
				return KEY_EDEFAULT == null ? key != null : !KEY_EDEFAULT.equals(key);
			case 1:
				return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		// Both fields are printed even when null, which shows up as the text "null".
		result.append(" (key: ");
		result.append(key);
		result.append(", value: ");
		result.append(value);
		result.append(')');
		return result.toString();
	}

} //ViewPropImpl
