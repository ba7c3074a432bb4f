/*
 * Stores an enumeration type's model state as an EMF object: a status, name, description, disabled
 * and deprecated flags, plus contained lists of metadata and constants. Each attribute setter
 * updates the field and then, when listeners are attached, posts a SET notification with the old
 * and new values under a fixed feature ID from 0 to 6. The reflective eGet, eSet, eUnset and
 * eIsSet methods dispatch on those same IDs to the typed accessors, so both routes read and write
 * the same fields. Helper methods build display text, look up a constant by name and list constant
 * names through getEnabledConstants.
 */
package com.dratania.lsps.modeler.datatypes.impl;

import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.Metadata;
import com.dratania.lsps.modeler.common.SearchableElement;
import com.dratania.lsps.modeler.common.StatusAware;
import com.dratania.lsps.modeler.datatypes.DatatypesPackage;
import com.dratania.lsps.modeler.datatypes.GoEnumConstant;
import com.dratania.lsps.modeler.datatypes.GoEnumType;
import com.dratania.lsps.modeler.util.ModelUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class GoEnumTypeImpl extends EObjectImpl implements GoEnumType {
	/**
	 * Created lazily by getMetadata as a containment list under feature ID 0, so it stays null
	 * until first read; eIsSet checks the field directly so that asking does not create it.
	 */
	protected EList<Metadata> metadata;

	/**
	 * Defaults for each attribute; eUnset restores these and eIsSet compares against them, so with
	 * a null default a string counts as set whenever it is non-null.
	 */
	protected static final String STATUS_EDEFAULT = null;

	protected String status = STATUS_EDEFAULT;

	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String DESCRIPTION_EDEFAULT = null;

	protected String description = DESCRIPTION_EDEFAULT;

	protected static final boolean DISABLED_EDEFAULT = false;

	protected boolean disabled = DISABLED_EDEFAULT;

	/**
	 * Containment list under feature ID 5, created on the first getConstants call; adding a
	 * constant here makes this type its container.
	 */
	protected EList<GoEnumConstant> constants;

	protected static final boolean DEPRECATED_EDEFAULT = false;

	protected boolean deprecated = DEPRECATED_EDEFAULT;

	protected GoEnumTypeImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return DatatypesPackage.Literals.GO_ENUM_TYPE;
	}

	public EList<Metadata> getMetadata() {
		if (metadata == null) {
			metadata = new EObjectContainmentEList<Metadata>(Metadata.class, this, 0);
		}
		return metadata;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String newStatus) {
		String oldStatus = status;
		status = newStatus;
		// Listeners are told only when EMF reports that a notification is needed, and the event is
		// sent even when the new value equals the old one.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldStatus, status));
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldName, name));
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldDescription, description));
	}

	public boolean isDisabled() {
		return disabled;
	}

	public void setDisabled(boolean newDisabled) {
		boolean oldDisabled = disabled;
		disabled = newDisabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldDisabled, disabled));
	}

	public EList<GoEnumConstant> getConstants() {
		if (constants == null) {
			constants = new EObjectContainmentEList<GoEnumConstant>(GoEnumConstant.class, this, 5);
		}
		return constants;
	}

	public boolean isDeprecated() {
		return deprecated;
	}

	public void setDeprecated(boolean newDeprecated) {
		boolean oldDeprecated = deprecated;
		deprecated = newDeprecated;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldDeprecated, deprecated));
	}

	/**
	 * Called when a contained child is detached from elsewhere; it removes the child from the
	 * matching list without a further inverse call, and handles only the two containment features.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return ((InternalEList<?>) getMetadata()).basicRemove(otherEnd, msgs);
			case 5:
				return ((InternalEList<?>) getConstants()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Feature IDs here must match the numbers the setters send and the IDs the containment lists
	 * were created with; unknown IDs fall through to the base class.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getMetadata();
			case 1:
				return getStatus();
			case 2:
				return getName();
			case 3:
				return getDescription();
			case 4:
				return isDisabled();
			case 5:
				return getConstants();
			case 6:
				return isDeprecated();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * List features are replaced wholesale: the list is cleared and then refilled from the given
	 * collection, so the old children leave containment before the new ones are added.
	 */
	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				getMetadata().clear();
				getMetadata().addAll((Collection<? extends Metadata>) newValue);
				return;
			case 1:
				setStatus((String) newValue);
				return;
			case 2:
				setName((String) newValue);
				return;
			case 3:
				setDescription((String) newValue);
				return;
			case 4:
				setDisabled((Boolean) newValue);
				return;
			case 5:
				getConstants().clear();
				getConstants().addAll((Collection<? extends GoEnumConstant>) newValue);
				return;
			case 6:
				setDeprecated((Boolean) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getMetadata().clear();
				return;
			case 1:
				setStatus(STATUS_EDEFAULT);
				return;
			case 2:
				setName(NAME_EDEFAULT);
				return;
			case 3:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case 4:
				setDisabled(DISABLED_EDEFAULT);
				return;
			case 5:
				getConstants().clear();
				return;
			case 6:
				setDeprecated(DEPRECATED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A list counts as set only when it exists and is non-empty; for example, if getConstants was
	 * called but nothing was added, feature 5 still reports unset.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return metadata != null && !metadata.isEmpty();
			case 1:
				return STATUS_EDEFAULT == null ? status != null : !STATUS_EDEFAULT.equals(status);
			case 2:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 3:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case 4:
				return disabled != DISABLED_EDEFAULT;
			case 5:
				return constants != null && !constants.isEmpty();
			case 6:
				return deprecated != DEPRECATED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Translates this class's feature IDs to those of its mixed-in interfaces: status (1) is
	 * feature 0 of StatusAware and disabled (4) is feature 0 of DisablingAware; SearchableElement
	 * contributes no features, so every ID maps to -1 there.
	 */
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == StatusAware.class) {
			switch (derivedFeatureID) {
				case 1:
					return 0;
				default:
					return -1;
			}
		}
		if (baseClass == DisablingAware.class) {
			switch (derivedFeatureID) {
				case 4:
					return 0;
				default:
					return -1;
			}
		}
		if (baseClass == SearchableElement.class) {
			switch (derivedFeatureID) {
				default:
					return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * Inverse of eBaseStructuralFeatureID: feature 0 of StatusAware becomes 1 and feature 0 of
	 * DisablingAware becomes 4.
	 */
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == StatusAware.class) {
			switch (baseFeatureID) {
				case 0:
					return 1;
				default:
					return -1;
			}
		}
		if (baseClass == DisablingAware.class) {
			switch (baseFeatureID) {
				case 0:
					return 4;
				default:
					return -1;
			}
		}
		if (baseClass == SearchableElement.class) {
			switch (baseFeatureID) {
				default:
					return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * A proxy prints only the base text; otherwise the scalar attributes are appended, and the two
	 * lists are never included.
	 */
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (status: ");
		result.append(status);
		result.append(", name: ");
		result.append(name);
		result.append(", description: ");
		result.append(description);
		result.append(", disabled: ");
		result.append(disabled);
		result.append(", deprecated: ");
		result.append(deprecated);
		result.append(')');
		return result.toString();
	}

	/**
	 * Joins every constant name, disabled ones included, each followed by SEPARATOR, then the
	 * description if it is non-null. With constants A and B and description d the parts are A,
	 * SEPARATOR, B, SEPARATOR, d in that order; with no constants and no description the result is
	 * empty.
	 */
	@Override
	public String getDisplayDescription() {
		StringBuilder builder = new StringBuilder();
		for (GoEnumConstant con : this.getConstants()) {
			builder.append(con.getName());
			builder.append(SEPARATOR);
		}
		if (this.getDescription() != null) {
			builder.append(this.getDescription());
		}
		return builder.toString();
	}

	@Override
	public boolean isNameRequired() {
		return true;
	}

	@Override
	public boolean isNameIdentifier() {
		return true;
	}

	@Override
	public String getSearchFor() {
		return "enumeration";
	}

	@Override
	public boolean isSearchForReferencesAllowed() {
		return true;
	}

	/**
	 * Delegates to ModelUtil.filterDisabled over the full constants list; getConstantStrings
	 * builds on this result.
	 */
	@Override
	public Collection<GoEnumConstant> getEnabledConstants() {
		return ModelUtil.filterDisabled(getConstants());
	}

	/**
	 * Scans all constants, disabled ones included, in list order and returns the first whose name
	 * equals the argument, so a duplicate name yields the earlier constant; a null argument or no
	 * match returns null.
	 */
	@Override
	public GoEnumConstant getConstant(String name) {
		if (name == null) {
			return null;
		}
		for (GoEnumConstant c : getConstants()) {
			if (name.equals(c.getName())) {
				return c;
			}
		}
		return null;
	}

	/**
	 * Builds a fresh list on each call, so callers may change it without touching the model.
	 */
	@Override
	public List<String> getConstantStrings() {
		List<String> constants = new ArrayList<String>();
		for (GoEnumConstant c : getEnabledConstants()) {
			constants.add(c.getName());
		}
		return constants;
	}
}
