/*
 * Abstract EMF base for model objects that own other model elements. Besides metadata, status,
 * name, description and a disabled flag, it keeps a containment list of ModelElement children
 * whose opposite end is each child's parent reference, feature 7 in ModelElementImpl, so adding or
 * removing a child here also sets or clears that child's parent. Reflective access uses local
 * feature IDs 0 to 5, and the two feature-ID mapping methods translate them to the IDs of the
 * mixin interfaces. The query helpers at the end build on getElements, filtering disabled children
 * or walking nested containers.
 */
package com.dratania.lsps.modeler.gbpmn.impl;

import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.Metadata;
import com.dratania.lsps.modeler.common.MetadataAware;
import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.common.StatusAware;
import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;
import com.dratania.lsps.modeler.gbpmn.GobpmnBody;
import com.dratania.lsps.modeler.gbpmn.ModelContainer;
import com.dratania.lsps.modeler.gbpmn.ModelElement;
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
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

public abstract class ModelContainerImpl extends EObjectImpl implements ModelContainer {
	/**
	 * Created lazily by getMetadata and null until first read, which eIsSet relies on so that a
	 * query never creates the list.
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
	 * Created lazily by getElements; null means the list has never been accessed.
	 */
	protected EList<ModelElement> elements;

	protected ModelContainerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GbpmnPackage.Literals.MODEL_CONTAINER;
	}

	@Override
	public EList<Metadata> getMetadata() {
		if (metadata == null) {
			// Feature ID 0 ties the list to the metadata feature, so a removal reported back
			// through eInverseRemove case 0 reaches this list.
			metadata = new EObjectContainmentEList<Metadata>(Metadata.class, this, 0);
		}
		return metadata;
	}

	@Override
	public String getStatus() {
		return status;
	}

	@Override
	public void setStatus(String newStatus) {
		String oldStatus = status;
		status = newStatus;
		// The old value is read before the assignment so listeners get both values; the
		// notification object is only built when adapters are attached.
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
	public EList<ModelElement> getElements() {
		if (elements == null) {
			// 5 is this list's own feature ID and 7 the inverse ID on the child, so each add calls
			// the child's eInverseAdd with 7, which detaches the child from any previous container
			// and points its parent here.
			elements = new EObjectContainmentWithInverseEList<ModelElement>(ModelElement.class, this, 5, 7);
		}
		return elements;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			// Reached when a child calls back, as ModelElementImpl.setParent does with ID 5;
			// basicAdd inserts without calling the child again, so the two ends do not loop.
			case 5:
				return ((InternalEList<InternalEObject>) (InternalEList<?>) getElements()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			// Both lists are owned here, so a child leaving either one is removed with
			// basicRemove, which does not call back into the child.
			case 0:
				return ((InternalEList<?>) getMetadata()).basicRemove(otherEnd, msgs);
			case 5:
				return ((InternalEList<?>) getElements()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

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
				return getElements();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// Clearing first means children dropped this way lose this container, and addAll
				// then takes each new value out of whatever container held it before.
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
				// The value must be a non-null Boolean; unboxing a null throws
				// NullPointerException.
				setDisabled((Boolean) newValue);
				return;
			case 5:
				getElements().clear();
				getElements().addAll((Collection<? extends ModelElement>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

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
				// Emptying the list detaches every child, so each one's parent becomes null.
				getElements().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// The field is checked before the list so that asking whether the feature is set
				// never creates it.
				return metadata != null && !metadata.isEmpty();
			case 1:
				// With a null default this reduces to status != null, so an empty string still
				// counts as set.
				return STATUS_EDEFAULT == null ? status != null : !STATUS_EDEFAULT.equals(status);
			case 2:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 3:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case 4:
				return disabled != DISABLED_EDEFAULT;
			case 5:
				return elements != null && !elements.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Maps a local feature ID to the ID of the same feature in the given mixin interface, or -1
	 * when that interface lacks it; for example status is 1 here but 0 in StatusAware, and
	 * disabled is 4 here but 0 in DisablingAware.
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == NamedElement.class) {
			switch (derivedFeatureID) {
				// Name and description keep the same IDs, 2 and 3, in NamedElement.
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
	 * The reverse of eBaseStructuralFeatureID, so StatusAware feature 0 maps back to 1 and
	 * DisablingAware feature 0 to 4; a change to either method must be mirrored in the other.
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

	@Override
	public String toString() {
		// A proxy carries no loaded attribute values, so it prints only the base description.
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
		result.append(')');
		return result.toString();
	}

	@Override
	public String getDisplayDescription() {
		// Returns an empty string rather than null, so callers can display or concatenate it
		// directly.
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
	public Collection<ModelElement> getEnabledElements() {
		// Passes only the direct children to ModelUtil.filterDisabled; nested containers are not
		// entered here.
		return ModelUtil.filterDisabled(getElements());
	}

	@Override
	public GobpmnBody getEnclosingBody() {
		return ModelUtil.getEnclosingBody(this);
	}

	/**
	 * The elements of this container and, depth first, of every container nested in it.
	 */
	@Override
	public List<ModelElement> getAllElements() {
		// For a container holding X and a nested container B, where B holds Y, the result is [X,
		// B, Y], with each container placed before its own contents.
		List<ModelElement> result = new ArrayList<ModelElement>();
		for (ModelElement element : getElements()) {
			result.add(element);
			// Only elements that are also ModelContainer instances are descended into; any other
			// element contributes just itself.
			if (element instanceof ModelContainer) {
				result.addAll(((ModelContainer) element).getAllElements());
			}
		}
		return result;
	}

	@Override
	public List<ModelElement> getAllEnabledElements() {
		List<ModelElement> result = new ArrayList<ModelElement>();
		// Recursion follows getEnabledElements, so the children of a container left out by that
		// filter are left out too, whatever their own disabled flag.
		for (ModelElement element : getEnabledElements()) {
			result.add(element);
			if (element instanceof ModelContainer) {
				result.addAll(((ModelContainer) element).getAllEnabledElements());
			}
		}
		return result;
	}

} //ModelContainerImpl
