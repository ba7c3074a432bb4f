/*
 * Adds one string attribute, the regular expression, to the validator base as EMF feature 2, after
 * the base class's feature IDs 0 and 1. The reflective eGet, eSet, eUnset and eIsSet overrides
 * handle ID 2 and pass every other ID to ValidatorImpl. addRecordFields extends the base record,
 * so the expression node built by ValidatorImpl.createExpressionNode carries the pattern after any
 * error message.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.RegexpValidator;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class RegexpValidatorImpl extends ValidatorImpl implements RegexpValidator {

	/**
	 * The default is null, so a new validator has no pattern and eIsSet reports the feature as
	 * unset.
	 */
	protected static final String REGEXP_EDEFAULT = null;
	protected String regexp = REGEXP_EDEFAULT;

	protected RegexpValidatorImpl() {
	}

	@Override
	protected EClass eStaticClass() {
		return FormPackage.Literals.REGEXP_VALIDATOR;
	}

	public String getRegexp() {
		return regexp;
	}

	public void setRegexp(String newRegexp) {
		String oldRegexp = regexp;
		regexp = newRegexp;
		// The field is updated in every case; listeners get a SET notification for feature 2 only
		// when some adapter requires it.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldRegexp, regexp));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 2:
				return getRegexp();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 2:
				setRegexp((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 2:
				setRegexp(REGEXP_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 2:
				// With a null default this reduces to regexp != null, so an empty string still
				// counts as set.
				return REGEXP_EDEFAULT == null ? regexp != null : !REGEXP_EDEFAULT.equals(regexp);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (regexp: ");
		result.append(regexp);
		result.append(')');
		return result.toString();
	}

	@Override
	protected void addRecordFields(RecordNode record, NamespaceModel namespace) {
		super.addRecordFields(record, namespace);
		// Unlike errorMessage in the base class, this field is added even when the pattern is
		// null.
		record.addField("regexp", getRegexp());
	}

}
