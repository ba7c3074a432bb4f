/*
 * Abstract EMF base for form validators, holding two features: disabled (ID 0) and errorMessage
 * (ID 1). Both are reachable through typed accessors and through the reflective eGet, eSet, eUnset
 * and eIsSet switches; unknown IDs fall through to EObjectImpl. Subclasses add features with
 * higher IDs and extend addRecordFields. createExpressionNode is final: it builds a RecordNode
 * typed from the concrete class name, then lets the addRecordFields chain fill in the fields.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.expr.AbstractNode;
import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.Validator;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public abstract class ValidatorImpl extends EObjectImpl implements Validator {

	protected static final boolean DISABLED_EDEFAULT = false;
	protected boolean disabled = DISABLED_EDEFAULT;
	protected static final String ERROR_MESSAGE_EDEFAULT = null;
	protected String errorMessage = ERROR_MESSAGE_EDEFAULT;

	protected ValidatorImpl() {
	}

	@Override
	protected EClass eStaticClass() {
		return FormPackage.Literals.VALIDATOR;
	}

	public boolean isDisabled() {
		return disabled;
	}

	public void setDisabled(boolean newDisabled) {
		boolean oldDisabled = disabled;
		disabled = newDisabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldDisabled, disabled));
		// After the flag is stored, each direct child from eContents() that is DisablingAware has
		// its setter called again with its own current value. The child's value is unchanged, but
		// its setter logic runs once more after the parent's change.
		for (EObject value : eContents()) {
			if (value instanceof DisablingAware) {
				DisablingAware parameter = (DisablingAware) value;
				parameter.setDisabled(parameter.isDisabled());
			}
		}
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String newErrorMessage) {
		String oldErrorMessage = errorMessage;
		errorMessage = newErrorMessage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldErrorMessage, errorMessage));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return isDisabled();
			case 1:
				return getErrorMessage();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setDisabled((Boolean)newValue);
				return;
			case 1:
				setErrorMessage((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setDisabled(DISABLED_EDEFAULT);
				return;
			case 1:
				setErrorMessage(ERROR_MESSAGE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// Because the default is false, the flag counts as set exactly when it is true.
				return disabled;
			case 1:
				return ERROR_MESSAGE_EDEFAULT == null ? errorMessage != null : !ERROR_MESSAGE_EDEFAULT.equals(errorMessage);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (disabled: ");
		result.append(disabled);
		result.append(", errorMessage: ");
		result.append(errorMessage);
		result.append(')');
		return result.toString();
	}

	@Override
	public final AbstractNode createExpressionNode(NamespaceModel namespace) {
		RecordNode record = createRecordNode();
		addRecordFields(record, namespace);
		return record;
	}

	private RecordNode createRecordNode() {
		String typeName = getClass().getSimpleName();
		// remove "Impl" suffix
		typeName = typeName.substring(0, typeName.length() - 4);
		return new RecordNode("human::" + typeName);
	}

	/**
	 * Subclass hook; RegexpValidatorImpl calls super first, so errorMessage is added before its
	 * own field. A null message adds no field at all.
	 */
	protected void addRecordFields(RecordNode record, NamespaceModel namespace) {
		if (getErrorMessage() != null) {
			record.addField("errorMessage", getErrorMessage());
		}
	}
}
