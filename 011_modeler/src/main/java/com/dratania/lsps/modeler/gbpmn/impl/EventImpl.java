/*
 * Abstract base for event model objects that adds the interrupting flag as feature 8, defaulting
 * to true, and a fixed qualifier list. The reflective methods handle ID 8 and pass every other ID
 * to PlanElementImpl. Subclasses handle their own higher IDs and fall back to these methods for
 * the rest.
 */
package com.dratania.lsps.modeler.gbpmn.impl;

import com.dratania.lsps.modeler.gbpmn.AssignmentQualifier;
import com.dratania.lsps.modeler.gbpmn.Event;
import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public abstract class EventImpl extends PlanElementImpl implements Event {
	protected static final boolean INTERRUPTING_EDEFAULT = true;

	protected boolean interrupting = INTERRUPTING_EDEFAULT;

	protected EventImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GbpmnPackage.Literals.EVENT;
	}

	@Override
	public boolean isInterrupting() {
		return interrupting;
	}

	@Override
	public void setInterrupting(boolean newInterrupting) {
		boolean oldInterrupting = interrupting;
		interrupting = newInterrupting;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldInterrupting, interrupting));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 8:
				return isInterrupting();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 8:
				// The Boolean is unboxed, so a null value throws NullPointerException instead of
				// resetting the flag; eUnset is the way back to the default.
				setInterrupting((Boolean) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 8:
				setInterrupting(INTERRUPTING_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 8:
				// Only false counts as set, because true is the default.
				return interrupting != INTERRUPTING_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (interrupting: ");
		result.append(interrupting);
		result.append(')');
		return result.toString();
	}

	public AssignmentQualifier[] getQualifiers() {
		// A fresh one-element array is returned on every call, so a caller that changes it does
		// not affect other callers.
		return new AssignmentQualifier[] { AssignmentQualifier.NONE };
	}

} //EventImpl
