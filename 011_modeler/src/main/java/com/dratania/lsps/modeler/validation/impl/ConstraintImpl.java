/*
 * Implements the Constraint model object on EMF. It keeps six attributes as plain fields:
 * disabled, id, target, constraint, tags and description. Each setter stores the new value and,
 * when a listener is attached, sends a SET notification carrying the old and new value and the
 * feature's ID (0 to 5). The reflective eGet, eSet, eUnset and eIsSet map those same IDs onto the
 * accessors, so generic EMF code that works by feature ID goes through the same setters and
 * notifications. The disabled attribute doubles as feature 0 of DisablingAware, and the name of a
 * constraint is its id.
 */
package com.dratania.lsps.modeler.validation.impl;

import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.validation.Constraint;
import com.dratania.lsps.modeler.validation.ValidationPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class ConstraintImpl extends EObjectImpl implements Constraint {
	/**
	 * eIsSet compares against this default, so disabled reads as set only while it is true.
	 */
	protected static final boolean DISABLED_EDEFAULT = false;

	protected boolean disabled = DISABLED_EDEFAULT;

	/**
	 * All string attributes default to null, so eIsSet treats a string as set exactly when its
	 * field is non-null, and eUnset puts null back.
	 */
	protected static final String ID_EDEFAULT = null;

	protected String id = ID_EDEFAULT;

	protected static final String TARGET_EDEFAULT = null;

	protected String target = TARGET_EDEFAULT;

	protected static final String CONSTRAINT_EDEFAULT = null;

	protected String constraint = CONSTRAINT_EDEFAULT;

	protected static final String TAGS_EDEFAULT = null;

	protected String tags = TAGS_EDEFAULT;

	protected static final String DESCRIPTION_EDEFAULT = null;

	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The constructor is protected, so outside this package and its subclasses instances come from
	 * ValidationFactoryImpl.createConstraint.
	 */
	protected ConstraintImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The feature IDs 0 to 5 used in the notifications and switches below refer to the
		// features of this EClass.
		return ValidationPackage.Literals.CONSTRAINT;
	}

	@Override
	public boolean isDisabled() {
		return disabled;
	}

	@Override
	public void setDisabled(boolean newDisabled) {
		// The old value is captured before the assignment so the notification can carry both
		// values; eNotificationRequired avoids building the notification when nobody listens.
		boolean oldDisabled = disabled;
		disabled = newDisabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldDisabled, disabled));
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldId, id));
	}

	@Override
	public String getTarget() {
		return target;
	}

	@Override
	public void setTarget(String newTarget) {
		String oldTarget = target;
		target = newTarget;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldTarget, target));
	}

	@Override
	public String getConstraint() {
		return constraint;
	}

	@Override
	public void setConstraint(String newConstraint) {
		String oldConstraint = constraint;
		constraint = newConstraint;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldConstraint, constraint));
	}

	@Override
	public String getTags() {
		return tags;
	}

	@Override
	public void setTags(String newTags) {
		String oldTags = tags;
		tags = newTags;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldTags, tags));
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldDescription, description));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return isDisabled();
			case 1:
				return getId();
			case 2:
				return getTarget();
			case 3:
				return getConstraint();
			case 4:
				return getTags();
			case 5:
				return getDescription();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// The value is cast to Boolean and then unboxed, so a null newValue for feature 0
				// ends in a NullPointerException.
				setDisabled((Boolean) newValue);
				return;
			case 1:
				setId((String) newValue);
				return;
			case 2:
				setTarget((String) newValue);
				return;
			case 3:
				setConstraint((String) newValue);
				return;
			case 4:
				setTags((String) newValue);
				return;
			case 5:
				setDescription((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Unsetting goes through the setters, so it sends the same SET notifications as an
		// ordinary assignment.
		switch (featureID) {
			case 0:
				setDisabled(DISABLED_EDEFAULT);
				return;
			case 1:
				setId(ID_EDEFAULT);
				return;
			case 2:
				setTarget(TARGET_EDEFAULT);
				return;
			case 3:
				setConstraint(CONSTRAINT_EDEFAULT);
				return;
			case 4:
				setTags(TAGS_EDEFAULT);
				return;
			case 5:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// For example, after setDisabled(true) this returns true; after eUnset(0) it
				// returns false, which is the same answer as for a constraint never touched.
				return disabled != DISABLED_EDEFAULT;
			case 1:
				// With a null default the ternary reduces to id != null, so after setId("c1") this
				// is true and after eUnset(1) it is false.
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case 2:
				return TARGET_EDEFAULT == null ? target != null : !TARGET_EDEFAULT.equals(target);
			case 3:
				return CONSTRAINT_EDEFAULT == null ? constraint != null : !CONSTRAINT_EDEFAULT.equals(constraint);
			case 4:
				return TAGS_EDEFAULT == null ? tags != null : !TAGS_EDEFAULT.equals(tags);
			case 5:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// Feature 0 of DisablingAware is this class's feature 0. Every other ID has no counterpart
		// there, which is reported as -1.
		if (baseClass == DisablingAware.class) {
			switch (derivedFeatureID) {
				case 0: return 0;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == DisablingAware.class) {
			switch (baseFeatureID) {
				case 0: return 0;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, without attribute values.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (disabled: ");
		result.append(disabled);
		result.append(", id: ");
		result.append(id);
		result.append(", target: ");
		result.append(target);
		result.append(", constraint: ");
		result.append(constraint);
		result.append(", tags: ");
		result.append(tags);
		result.append(", description: ");
		result.append(description);
		result.append(')');
		return result.toString();
	}

	@Override
	public String getSearchFor() {
		// Returns the SEARCH_FOR constant inherited by this class, not a value stored on the
		// instance.
		return SEARCH_FOR;
	}

	@Override
	public String getName() {
		// There is no separate name field, so the constraint's name changes only through setId.
		return getId();
	}

	@Override
	public boolean isSearchForReferencesAllowed() {
		// Constraints are kept out of reference searches; TagImpl answers true here instead.
		return false;
	}

} //ConstraintImpl
