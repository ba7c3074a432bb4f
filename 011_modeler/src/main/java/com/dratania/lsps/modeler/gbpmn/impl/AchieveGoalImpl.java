/*
 * EMF implementation of an achieve goal that adds a precondition and a deactivate condition to
 * GoalImpl, both strings defaulting to null. Feature IDs 11 and 12 tie each setter's change
 * notification to the reflective eGet, eSet, eUnset and eIsSet switches, and other IDs go to
 * GoalImpl. It also fixes its search key and the assignment qualifiers it offers.
 */
package com.dratania.lsps.modeler.gbpmn.impl;

import com.dratania.lsps.modeler.gbpmn.AchieveGoal;
import com.dratania.lsps.modeler.gbpmn.AssignmentQualifier;
import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class AchieveGoalImpl extends GoalImpl implements AchieveGoal {

	protected static final String PRE_CONDITION_EDEFAULT = null;

	protected String preCondition = PRE_CONDITION_EDEFAULT;

	protected static final String DEACTIVATE_CONDITION_EDEFAULT = null;

	protected String deactivateCondition = DEACTIVATE_CONDITION_EDEFAULT;

	protected AchieveGoalImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GbpmnPackage.Literals.ACHIEVE_GOAL;
	}

	/**
	 * @return the deactivateCondition
	 */
	public String getDeactivateCondition() {
		return this.deactivateCondition;
	}

	/**
	 * @param deactivateCondition the deactivateCondition to set
	 */
	public void setDeactivateCondition(String deactivateCondition) {
		String oldDeactivateCondition = this.deactivateCondition;
		this.deactivateCondition = deactivateCondition;
		if (this.eNotificationRequired()) {
			// Fires only when listeners are attached; ID 12 must match the deactivate condition
			// case in the switches below.
			this.eNotify(new ENotificationImpl(this, Notification.SET, 12, oldDeactivateCondition,
					this.deactivateCondition));
		}
	}

	/**
	 * @return the preCondition
	 */
	public String getPreCondition() {
		return this.preCondition;
	}

	/**
	 * @param preCondition the preCondition to set
	 */
	public void setPreCondition(String preCondition) {
		String oldPreCondition = this.preCondition;
		this.preCondition = preCondition;
		if (this.eNotificationRequired()) {
			// ID 11 must match the precondition case in the reflective switches; a mismatch would
			// report changes under the wrong feature.
			this.eNotify(new ENotificationImpl(this, Notification.SET, 11, oldPreCondition, this.preCondition));
		}
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 11:
			return this.getPreCondition();
		case 12:
			return this.getDeactivateCondition();
		default:
			return super.eGet(featureID, resolve, coreType);
		}
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 11:
			// The cast requires a String or null; anything else throws ClassCastException.
			this.setPreCondition((String) newValue);
			return;
		case 12:
			this.setDeactivateCondition((String) newValue);
			return;
		default:
			super.eSet(featureID, newValue);
			return;
		}
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 11:
			// Unsetting stores the null default through the setter, so listeners are notified as
			// for any other change.
			this.setPreCondition(PRE_CONDITION_EDEFAULT);
			return;
		case 12:
			this.setDeactivateCondition(DEACTIVATE_CONDITION_EDEFAULT);
			return;
		default:
			super.eUnset(featureID);
			return;
		}
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 11:
			// With null defaults this reports set whenever the field is non-null, even for an
			// empty string.
			return PRE_CONDITION_EDEFAULT == null ? this.preCondition != null : !PRE_CONDITION_EDEFAULT.equals(this.preCondition);
		case 12:
			return DEACTIVATE_CONDITION_EDEFAULT == null ? this.deactivateCondition != null
					: !DEACTIVATE_CONDITION_EDEFAULT.equals(this.deactivateCondition);
		default:
			return super.eIsSet(featureID);
		}
	}

	@Override
	public String toString() {
		if (this.eIsProxy()) {
			return super.toString();
		}
		// Unlike AbstractTaskImpl, this drops the inherited text and prints only the name, e.g.
		// "Achieve Goal (name: G)".
		return "Achieve Goal (name: " + this.getName() + ')';
	}

	@Override
	public String getSearchFor() {
		return "achieveGoal";
	}

	@Override
	public AssignmentQualifier[] getQualifiers() {
		// Builds a new array on each call, so callers can change it without affecting others; the
		// six qualifiers come in this order.
		return new AssignmentQualifier[] { AssignmentQualifier.INACTIVE, AssignmentQualifier.READY, AssignmentQualifier.RUNNING,
				AssignmentQualifier.ACHIEVED, AssignmentQualifier.FAILED, AssignmentQualifier.DEACTIVATED };
	}

}
