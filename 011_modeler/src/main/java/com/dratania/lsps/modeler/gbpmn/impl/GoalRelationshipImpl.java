/*
 * Relationship between goals whose one attribute, type, is feature 7 and is never null, because
 * null input becomes DECOMPOSITION_LITERAL. The type decides which search constant getSearchFor
 * reports. The remaining methods give fixed answers about naming, collapsing and reference search.
 */
package com.dratania.lsps.modeler.gbpmn.impl;

import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;
import com.dratania.lsps.modeler.gbpmn.GoalRelationship;
import com.dratania.lsps.modeler.gbpmn.GoalRelationshipType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class GoalRelationshipImpl extends ModelRelationshipImpl implements GoalRelationship {
	protected static final GoalRelationshipType TYPE_EDEFAULT = GoalRelationshipType.DECOMPOSITION_LITERAL;

	protected GoalRelationshipType type = TYPE_EDEFAULT;

	protected GoalRelationshipImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GbpmnPackage.Literals.GOAL_RELATIONSHIP;
	}

	@Override
	public GoalRelationshipType getType() {
		return type;
	}

	@Override
	public void setType(GoalRelationshipType newType) {
		GoalRelationshipType oldType = type;
		// Replacing null with the default keeps type non-null for toString and getSearchFor, so
		// setType(null) acts the same as eUnset.
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldType, type));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 7:
				return getType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 7:
				setType((GoalRelationshipType) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 7:
				setType(TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 7:
				// Enum literals are singletons, so an identity test is enough; after setType(null)
				// the type is the default and this returns false.
				return type != TYPE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (type: ");
		result.append(type);
		result.append(')');
		return result.toString();
	}

	@Override
	public String getDisplayDescription() {
		// A null description becomes an empty string, so callers can display the result directly.
		return getDescription() == null ? "" : getDescription();
	}

	@Override
	public boolean isNameRequired() {
		return true;
	}

	@Override
	public boolean isNameIdentifier() {
		return false;
	}

	@Override
	public boolean isCollapsible() {
		return true;
	}

	@Override
	public String getSearchFor() {
		// MAINTAIN_SCOPE_LITERAL maps to SEARCH_FOR_MAINTAIN_SCOPE; DECOMPOSITION_LITERAL and any
		// other literal map to SEARCH_FOR_DECOMPOSITION.
		return getType() == GoalRelationshipType.MAINTAIN_SCOPE_LITERAL ? SEARCH_FOR_MAINTAIN_SCOPE : SEARCH_FOR_DECOMPOSITION;
	}

	@Override
	public boolean isSearchForReferencesAllowed() {
		return false;
	}

} //GoalRelationshipImpl
