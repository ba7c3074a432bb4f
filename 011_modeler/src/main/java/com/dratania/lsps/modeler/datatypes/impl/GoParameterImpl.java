/*
 * Holds a parameter or record field definition as an EMF object: status, name, description, a
 * disabled flag, a type given as a string, required and dynamic flags, and a contained metadata
 * list. Setters post SET notifications under feature IDs 1 to 7 when listeners are attached, and
 * the reflective eGet, eSet, eUnset and eIsSet dispatch on the same IDs, with metadata as ID 0.
 * The search category is not stored: getSearchFor inspects eContainer on each call, so moving the
 * object into another kind of container changes the answer. Display helpers build a type-then-name
 * label and a description that is never null.
 */
package com.dratania.lsps.modeler.datatypes.impl;

import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.Metadata;
import com.dratania.lsps.modeler.common.SearchableElement;
import com.dratania.lsps.modeler.common.StatusAware;
import com.dratania.lsps.modeler.datatypes.DatatypesPackage;
import com.dratania.lsps.modeler.datatypes.GoParameter;
import com.dratania.lsps.modeler.datatypes.GoRecordType;
import com.dratania.lsps.modeler.document.Document;
import com.dratania.lsps.modeler.form.FormDefinition;
import com.dratania.lsps.modeler.gbpmn.ProcessModel;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class GoParameterImpl extends EObjectImpl implements GoParameter {
	/**
	 * Only containment feature of this class (ID 0), created lazily by getMetadata; eInverseRemove
	 * handles this feature alone.
	 */
	protected EList<Metadata> metadata;

	protected static final String STATUS_EDEFAULT = null;

	protected String status = STATUS_EDEFAULT;

	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String DESCRIPTION_EDEFAULT = null;

	protected String description = DESCRIPTION_EDEFAULT;

	protected static final boolean DISABLED_EDEFAULT = false;

	protected boolean disabled = DISABLED_EDEFAULT;

	/**
	 * The type is held as plain text, not as a reference to a type object, and defaults to null
	 * like the other strings.
	 */
	protected static final String PARAMETER_TYPE_EDEFAULT = null;

	protected String parameterType = PARAMETER_TYPE_EDEFAULT;

	/**
	 * Both flags default to false, so eIsSet reports them as set only when they are true.
	 */
	protected static final boolean REQUIRED_EDEFAULT = false;

	protected boolean required = REQUIRED_EDEFAULT;

	protected static final boolean DYNAMIC_EDEFAULT = false;

	protected boolean dynamic = DYNAMIC_EDEFAULT;

	public GoParameterImpl() {
		super();
	}

	/**
	 * Writes the fields directly instead of calling the setters, so no notifications are sent; a
	 * newly built object has no listeners yet, so none are missed.
	 */
	public GoParameterImpl(String name, String type) {
		super();
		this.name = name;
		parameterType = type;
	}

	protected EClass eStaticClass() {
		return DatatypesPackage.Literals.GO_PARAMETER;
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
		// Notifies only when EMF reports listeners, and the event fires even when the value is
		// unchanged.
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

	public String getParameterType() {
		return parameterType;
	}

	/**
	 * Feature ID 5 sent here must match case 5 in eGet, eSet, eUnset and eIsSet.
	 */
	public void setParameterType(String newParameterType) {
		String oldParameterType = parameterType;
		parameterType = newParameterType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldParameterType, parameterType));
	}

	public boolean isRequired() {
		return required;
	}

	public void setRequired(boolean newRequired) {
		boolean oldRequired = required;
		required = newRequired;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldRequired, required));
	}

	public boolean isDynamic() {
		return dynamic;
	}

	public void setDynamic(boolean newDynamic) {
		boolean oldDynamic = dynamic;
		dynamic = newDynamic;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldDynamic, dynamic));
	}

	/**
	 * Detaches a metadata child removed from elsewhere without calling back into it; every other
	 * feature goes to the base class.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return ((InternalEList<?>) getMetadata()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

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
				return getParameterType();
			case 6:
				return isRequired();
			case 7:
				return isDynamic();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Metadata is replaced by clearing the list and then adding every given item; the Boolean
	 * features are unboxed from the passed value.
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
				setParameterType((String) newValue);
				return;
			case 6:
				setRequired((Boolean) newValue);
				return;
			case 7:
				setDynamic((Boolean) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Each attribute is reset through its setter, so listeners see the reset; metadata is simply
	 * cleared.
	 */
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
				setParameterType(PARAMETER_TYPE_EDEFAULT);
				return;
			case 6:
				setRequired(REQUIRED_EDEFAULT);
				return;
			case 7:
				setDynamic(DYNAMIC_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Strings with a null default count as set when non-null; metadata counts as set only if the
	 * list exists and is non-empty.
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
				return PARAMETER_TYPE_EDEFAULT == null ? parameterType != null : !PARAMETER_TYPE_EDEFAULT.equals(parameterType);
			case 6:
				return required != REQUIRED_EDEFAULT;
			case 7:
				return dynamic != DYNAMIC_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Maps status (1) to StatusAware feature 0 and disabled (4) to DisablingAware feature 0;
	 * SearchableElement has no features, so any ID gives -1 there.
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
		if (baseClass == SearchableElement.class) {
			switch (derivedFeatureID) {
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
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * Reverse of eBaseStructuralFeatureID: StatusAware feature 0 becomes 1 and DisablingAware
	 * feature 0 becomes 4.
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
		if (baseClass == SearchableElement.class) {
			switch (baseFeatureID) {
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
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * Prints every attribute except metadata; a proxy prints only the base text.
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
		result.append(", parameterType: ");
		result.append(parameterType);
		result.append(", required: ");
		result.append(required);
		result.append(", dynamic: ");
		result.append(dynamic);
		result.append(')');
		return result.toString();
	}

	/**
	 * Builds the type, a space, then the name: type String and name x give "String x". A null type
	 * drops both the type and its space, giving "x", while a null name after a type leaves "String
	 * " with a trailing space; both null give an empty string.
	 */
	@Override
	public String getDisplayString() {
		StringBuilder sb = new StringBuilder();
		if (this.getParameterType() != null) {
			sb.append(this.getParameterType());
			sb.append(" ");
		}
		if (this.getName() != null) {
			sb.append(this.getName());
		}
		return sb.toString();
	}

	/**
	 * Never returns null: a missing description becomes an empty string.
	 */
	@Override
	public String getDisplayDescription() {
		return this.getDescription() == null ? "" : this.getDescription();
	}

	@Override
	public boolean isNameRequired() {
		return true;
	}

	@Override
	public boolean isNameIdentifier() {
		return true;
	}

	/**
	 * Container types are tested in this order and the first match wins; a parameter with no
	 * container, or inside any other type, returns null.
	 */
	@Override
	public String getSearchFor() {
		if (eContainer() instanceof GoRecordType) {
			return "recordField";
		}
		if (eContainer() instanceof ProcessModel) {
			return "processParameter";
		}
		if (eContainer() instanceof FormDefinition) {
			return "formParameter";
		}
		if (eContainer() instanceof Document) {
			return "documentParameter";
		}
		return null;
	}

	@Override
	public boolean isSearchForReferencesAllowed() {
		return true;
	}
}
