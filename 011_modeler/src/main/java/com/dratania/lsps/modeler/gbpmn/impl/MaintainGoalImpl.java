/*
 * EMF implementation of a maintain goal that adds one string attribute, maintainCondition, to what
 * GoalImpl already holds. The reflective methods route feature ID 11 to that attribute and pass
 * every other ID up to GoalImpl, so reflective callers reach it the same way as the inherited
 * features. getQualifiers limits the assignment qualifiers to four states.
 */
package com.dratania.lsps.modeler.gbpmn.impl;

import com.dratania.lsps.modeler.gbpmn.AssignmentQualifier;
import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;
import com.dratania.lsps.modeler.gbpmn.MaintainGoal;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class MaintainGoalImpl extends GoalImpl implements MaintainGoal {
	/**
	 * The default is null, so eIsSet treats any non-null condition, even an empty string, as set.
	 */
	protected static final String MAINTAIN_CONDITION_EDEFAULT = null;

	protected String maintainCondition = MAINTAIN_CONDITION_EDEFAULT;

	protected MaintainGoalImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GbpmnPackage.Literals.MAINTAIN_GOAL;
	}

	@Override
	public String getMaintainCondition() {
		return maintainCondition;
	}

	@Override
	public void setMaintainCondition(String newMaintainCondition) {
		String oldMaintainCondition = maintainCondition;
		maintainCondition = newMaintainCondition;
		// The old value is captured before the assignment so the notification carries both values,
		// and the notification is only built when adapters are attached and delivery is on.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldMaintainCondition, maintainCondition));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 11:
				return getMaintainCondition();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 11:
				setMaintainCondition((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 11:
				setMaintainCondition(MAINTAIN_CONDITION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 11:
				return MAINTAIN_CONDITION_EDEFAULT == null ? maintainCondition != null : !MAINTAIN_CONDITION_EDEFAULT.equals(maintainCondition);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy has no loaded values of its own, so only the base description is printed.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (maintainCondition: ");
		result.append(maintainCondition);
		result.append(')');
		return result.toString();
	}

	@Override
	public String getSearchFor() {
		return SEARCH_FOR;
	}

	/**
	 * A maintain goal is never achieved or failed; it runs whenever its condition is violated.
	 */
	@Override
	public AssignmentQualifier[] getQualifiers() {
		// A new array is built on each call, so a caller may change it without affecting later
		// results.
		return new AssignmentQualifier[] { AssignmentQualifier.INACTIVE, AssignmentQualifier.READY, AssignmentQualifier.RUNNING,
				AssignmentQualifier.DEACTIVATED };
	}

} //MaintainGoalImpl
