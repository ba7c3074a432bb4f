/*
 * Implements a named, describable definition as an EMF object with ten features: two containment
 * lists, metadata (0) and parameters (7), and eight scalar values, status, name, description,
 * disabled, title, uIDefinition, accessRights and navigation (IDs 1 to 6, 8 and 9). Setters store
 * the new value and fire a SET notification carrying the old and new value when listeners need
 * one. The reflective eGet, eSet, eUnset and eIsSet methods switch on the same IDs. Feature ID
 * translation maps these IDs to those of NamedElement, MetadataAware, StatusAware and
 * DisablingAware, so that access through those supertypes reaches the right field.
 */
package com.dratania.lsps.modeler.document.impl;

import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.Metadata;
import com.dratania.lsps.modeler.common.MetadataAware;
import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.common.StatusAware;
import com.dratania.lsps.modeler.datatypes.GoParameter;
import com.dratania.lsps.modeler.document.DocDefinition;
import com.dratania.lsps.modeler.document.DocumentPackage;
import com.dratania.lsps.modeler.util.ModelUtil;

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

public class DocDefinitionImpl extends EObjectImpl implements DocDefinition {
	/**
	 * Created lazily by getMetadata and null until first read; eIsSet relies on this to avoid
	 * building an empty list.
	 */
	protected EList<Metadata> metadata;

	protected static final String STATUS_EDEFAULT = null;

	protected String status = STATUS_EDEFAULT;

	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String DESCRIPTION_EDEFAULT = null;

	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * eIsSet reports this flag as set only when it is true.
	 */
	protected static final boolean DISABLED_EDEFAULT = false;

	protected boolean disabled = DISABLED_EDEFAULT;

	protected static final String TITLE_EDEFAULT = null;

	protected String title = TITLE_EDEFAULT;

	/**
	 * Like the other string defaults it is null, so each string feature counts as set once it
	 * holds any non-null value.
	 */
	protected static final String U_IDEFINITION_EDEFAULT = null;

	protected String uIDefinition = U_IDEFINITION_EDEFAULT;

	protected EList<GoParameter> parameters;

	protected static final String ACCESS_RIGHTS_EDEFAULT = null;

	protected String accessRights = ACCESS_RIGHTS_EDEFAULT;

	protected static final String NAVIGATION_EDEFAULT = null;

	protected String navigation = NAVIGATION_EDEFAULT;

	/**
	 * Protected, so outside this package and its subclasses instances cannot be made with new.
	 */
	protected DocDefinitionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DocumentPackage.Literals.DOC_DEFINITION;
	}

	/**
	 * The list is built with this object as owner and feature ID 0, so added Metadata objects
	 * become contained here and leave any earlier container; eInverseRemove uses the same ID to
	 * find this list.
	 */
	@Override
	public EList<Metadata> getMetadata() {
		if (metadata == null) {
			metadata = new EObjectContainmentEList<Metadata>(Metadata.class, this, 0);
		}
		return metadata;
	}

	@Override
	public String getStatus() {
		return status;
	}

	/**
	 * Like every scalar setter in this class, it notifies even when the new value equals the old
	 * one, because no comparison is made first.
	 */
	@Override
	public void setStatus(String newStatus) {
		String oldStatus = status;
		status = newStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldStatus, status));
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldName, name));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldDescription, description));
	}

	@Override
	public boolean isDisabled() {
		return disabled;
	}

	@Override
	public void setDisabled(boolean newDisabled) {
		boolean oldDisabled = disabled;
		disabled = newDisabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldDisabled, disabled));
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public void setTitle(String newTitle) {
		String oldTitle = title;
		title = newTitle;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldTitle, title));
	}

	@Override
	public String getUIDefinition() {
		return uIDefinition;
	}

	@Override
	public void setUIDefinition(String newUIDefinition) {
		String oldUIDefinition = uIDefinition;
		uIDefinition = newUIDefinition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldUIDefinition, uIDefinition));
	}

	/**
	 * A lazy containment list like metadata, but owned through feature ID 7, which eInverseRemove
	 * uses to route removals.
	 */
	@Override
	public EList<GoParameter> getParameters() {
		if (parameters == null) {
			parameters = new EObjectContainmentEList<GoParameter>(GoParameter.class, this, 7);
		}
		return parameters;
	}

	@Override
	public String getAccessRights() {
		return accessRights;
	}

	@Override
	public void setAccessRights(String newAccessRights) {
		String oldAccessRights = accessRights;
		accessRights = newAccessRights;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldAccessRights, accessRights));
	}

	@Override
	public String getNavigation() {
		return navigation;
	}

	@Override
	public void setNavigation(String newNavigation) {
		String oldNavigation = navigation;
		navigation = newNavigation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldNavigation, navigation));
	}

	/**
	 * Called when a contained child leaves; IDs 0 and 7 take it out of the matching list with
	 * basicRemove, which does not run inverse handling back on the child.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return ((InternalEList<?>) getMetadata()).basicRemove(otherEnd, msgs);
			case 7:
				return ((InternalEList<?>) getParameters()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * resolve and coreType make no difference for the ten local features; the value of isDisabled
	 * is autoboxed to a Boolean.
	 */
	@Override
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
				return getTitle();
			case 6:
				return getUIDefinition();
			case 7:
				return getParameters();
			case 8:
				return getAccessRights();
			case 9:
				return getNavigation();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * List features are replaced as a whole: the list is cleared, then refilled from newValue,
	 * which must be a Collection of the right element type. Feature 4 unboxes a Boolean, so a null
	 * newValue there throws NullPointerException.
	 */
	@SuppressWarnings("unchecked")
	@Override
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
				setTitle((String) newValue);
				return;
			case 6:
				setUIDefinition((String) newValue);
				return;
			case 7:
				getParameters().clear();
				getParameters().addAll((Collection<? extends GoParameter>) newValue);
				return;
			case 8:
				setAccessRights((String) newValue);
				return;
			case 9:
				setNavigation((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Lists are emptied but never set back to null, and scalars return to their defaults through
	 * the setters, so listeners are still notified.
	 */
	@Override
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
				setTitle(TITLE_EDEFAULT);
				return;
			case 6:
				setUIDefinition(U_IDEFINITION_EDEFAULT);
				return;
			case 7:
				getParameters().clear();
				return;
			case 8:
				setAccessRights(ACCESS_RIGHTS_EDEFAULT);
				return;
			case 9:
				setNavigation(NAVIGATION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A list counts as set only when it exists and holds at least one element; reading the field
	 * rather than calling the getter avoids creating a list just to test it.
	 */
	@Override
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
				return TITLE_EDEFAULT == null ? title != null : !TITLE_EDEFAULT.equals(title);
			case 6:
				return U_IDEFINITION_EDEFAULT == null ? uIDefinition != null : !U_IDEFINITION_EDEFAULT.equals(uIDefinition);
			case 7:
				return parameters != null && !parameters.isEmpty();
			case 8:
				return ACCESS_RIGHTS_EDEFAULT == null ? accessRights != null : !ACCESS_RIGHTS_EDEFAULT.equals(accessRights);
			case 9:
				return NAVIGATION_EDEFAULT == null ? navigation != null : !NAVIGATION_EDEFAULT.equals(navigation);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Turns a local feature ID into the ID a supertype interface uses, or -1 if that interface has
	 * no such feature. Example: status is local ID 1 but ID 0 in StatusAware, and disabled is
	 * local 4 but ID 0 in DisablingAware, while name and description keep IDs 2 and 3 in
	 * NamedElement.
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == NamedElement.class) {
			switch (derivedFeatureID) {
				case 2: return 2;
				case 3: return 3;
				default: return -1;
			}
		}
		if (baseClass == MetadataAware.class) {
			switch (derivedFeatureID) {
				case 0: return 0;
				default: return -1;
			}
		}
		if (baseClass == StatusAware.class) {
			switch (derivedFeatureID) {
				case 1: return 0;
				default: return -1;
			}
		}
		if (baseClass == DisablingAware.class) {
			switch (derivedFeatureID) {
				case 4: return 0;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * Inverse of eBaseStructuralFeatureID, so the two must change together: StatusAware 0 gives 1,
	 * DisablingAware 0 gives 4, MetadataAware 0 gives 0, and NamedElement 2 and 3 map to
	 * themselves.
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == NamedElement.class) {
			switch (baseFeatureID) {
				case 2: return 2;
				case 3: return 3;
				default: return -1;
			}
		}
		if (baseClass == MetadataAware.class) {
			switch (baseFeatureID) {
				case 0: return 0;
				default: return -1;
			}
		}
		if (baseClass == StatusAware.class) {
			switch (baseFeatureID) {
				case 0: return 1;
				default: return -1;
			}
		}
		if (baseClass == DisablingAware.class) {
			switch (baseFeatureID) {
				case 0: return 4;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * Proxies print only the base form; otherwise the eight scalar fields are appended in feature
	 * order, and both lists are left out.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (status: ");
		result.append(status);
		result.append(", name: ");
		result.append(name);
		result.append(", description: ");
		result.append(description);
		result.append(", disabled: ");
		result.append(disabled);
		result.append(", title: ");
		result.append(title);
		result.append(", uIDefinition: ");
		result.append(uIDefinition);
		result.append(", accessRights: ");
		result.append(accessRights);
		result.append(", navigation: ");
		result.append(navigation);
		result.append(')');
		return result.toString();
	}

	/**
	 * A null description comes back as an empty string, so callers always get a non-null result.
	 */
	@Override
	public String getDisplayDescription() {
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

	/**
	 * Returns the SEARCH_FOR constant rather than any value held by the instance.
	 */
	@Override
	public String getSearchFor() {
		return SEARCH_FOR;
	}

	@Override
	public boolean isSearchForReferencesAllowed() {
		return true;
	}

	/**
	 * Goes through getParameters, so the parameters list is created if it is absent, then passes
	 * that list to ModelUtil.filterDisabled and returns its result.
	 */
	@Override
	public List<GoParameter> getEnabledParameters() {
		return ModelUtil.filterDisabled(getParameters());
	}

} //DocDefinitionImpl
