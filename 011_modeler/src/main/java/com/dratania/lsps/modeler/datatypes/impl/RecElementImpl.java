/*
 * Abstract EMF model object for an element of a record diagram, holding contained metadata,
 * status, name, description, a disabled flag and two bidirectional lists of the relationships
 * where the element is source or target. Each attribute setter stores the new value and then sends
 * a SET notification if adapters are listening. The reflective eGet, eSet, eUnset and eIsSet
 * methods dispatch feature IDs to these accessors, and the list fields are only created on first
 * access. Changing the disabled flag re-applies the disabled state of every attached relationship,
 * so overrides such as the generalization's can update the source record's supertype. Helper
 * queries build fresh lists filtered by relationship kind or enabled state.
 */
package com.dratania.lsps.modeler.datatypes.impl;

import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.Metadata;
import com.dratania.lsps.modeler.common.StatusAware;
import com.dratania.lsps.modeler.datatypes.DatatypesPackage;
import com.dratania.lsps.modeler.datatypes.RecAssociation;
import com.dratania.lsps.modeler.datatypes.RecElement;
import com.dratania.lsps.modeler.datatypes.RecGeneralization;
import com.dratania.lsps.modeler.datatypes.RecRelationship;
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
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Rec Element</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.RecElementImpl#getMetadata <em>Metadata</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.RecElementImpl#getStatus <em>Status</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.RecElementImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.RecElementImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.RecElementImpl#isDisabled <em>Disabled</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.RecElementImpl#getSourceRelationships <em>Source Relationships</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.RecElementImpl#getTargetRelationships <em>Target Relationships</em>}</li>
 * </ul>
 */
public abstract class RecElementImpl extends EObjectImpl implements RecElement {
	/**
	 * The cached value of the '{@link #getMetadata() <em>Metadata</em>}' containment reference list.
	 * @see #getMetadata()
	 */
	protected EList<Metadata> metadata;

	/**
	 * The default value of the '{@link #getStatus() <em>Status</em>}' attribute.
	 * @see #getStatus()
	 */
	protected static final String STATUS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getStatus() <em>Status</em>}' attribute.
	 * @see #getStatus()
	 */
	protected String status = STATUS_EDEFAULT;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #isDisabled() <em>Disabled</em>}' attribute.
	 * @see #isDisabled()
	 */
	protected static final boolean DISABLED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isDisabled() <em>Disabled</em>}' attribute.
	 * @see #isDisabled()
	 */
	protected boolean disabled = DISABLED_EDEFAULT;

	/**
	 * The cached value of the '{@link #getSourceRelationships() <em>Source Relationships</em>}' reference list.
	 * @see #getSourceRelationships()
	 */
	protected EList<RecRelationship> sourceRelationships;

	/**
	 * The cached value of the '{@link #getTargetRelationships() <em>Target Relationships</em>}' reference list.
	 * @see #getTargetRelationships()
	 */
	protected EList<RecRelationship> targetRelationships;

	protected RecElementImpl() {
		super();
	}

	/**
	 * Each concrete subclass overrides this with its own literal, as RecGeneralizationImpl does,
	 * so reflective code sees the most specific EClass.
	 */
	@Override
	protected EClass eStaticClass() {
		return DatatypesPackage.Literals.REC_ELEMENT;
	}

	/**
	 * Created lazily on first call. Because it is a containment list, adding a Metadata makes this
	 * element its container and takes it out of any previous container.
	 */
	public EList<Metadata> getMetadata() {
		if (metadata == null) {
			metadata = new EObjectContainmentEList<Metadata>(Metadata.class, this, DatatypesPackage.REC_ELEMENT__METADATA);
		}
		return metadata;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String newStatus) {
		// The old value is captured before the assignment so the notification can carry both
		// values. A notification is sent even when the new value equals the old one.
		String oldStatus = status;
		status = newStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
				this,
				Notification.SET,
				DatatypesPackage.REC_ELEMENT__STATUS,
				oldStatus,
				status));
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
				this,
				Notification.SET,
				DatatypesPackage.REC_ELEMENT__NAME,
				oldName,
				name));
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
				this,
				Notification.SET,
				DatatypesPackage.REC_ELEMENT__DESCRIPTION,
				oldDescription,
				description));
	}

	public boolean isDisabled() {
		return disabled;
	}

	/**
	 * The notification is sent first, and the relationship loops then run on every call, whether
	 * or not the value actually changed and whether or not adapters are attached.
	 */
	public void setDisabled(boolean newDisabled) {
		boolean oldDisabled = disabled;
		disabled = newDisabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
				this,
				Notification.SET,
				DatatypesPackage.REC_ELEMENT__DISABLED,
				oldDisabled,
				disabled));

		// re-apply each relationship's own state so it reacts to this element's change
		for (RecRelationship child : getSourceRelationships()) {
			// Passing the relationship's current value keeps its own flag unchanged but reruns any
			// override. For a RecGeneralizationImpl, that rerun can disable sibling
			// generalizations or set or clear the source record's supertype.
			child.setDisabled(child.isDisabled());
		}
		for (RecRelationship child : getTargetRelationships()) {
			child.setDisabled(child.isDisabled());
		}
	}

	/**
	 * Lazily created inverse list: adding a relationship here also updates the opposite reference
	 * on the relationship, named by the last constructor argument, and entries that are proxies
	 * are resolved when read.
	 */
	public EList<RecRelationship> getSourceRelationships() {
		if (sourceRelationships == null) {
			sourceRelationships =
				new EObjectWithInverseResolvingEList<RecRelationship>(
					RecRelationship.class,
					this,
					DatatypesPackage.REC_ELEMENT__SOURCE_RELATIONSHIPS,
					5);
		}
		return sourceRelationships;
	}

	/**
	 * Same behaviour as the source list, except that the opposite feature ID is different, so a
	 * relationship is linked through its other end.
	 */
	public EList<RecRelationship> getTargetRelationships() {
		if (targetRelationships == null) {
			targetRelationships =
				new EObjectWithInverseResolvingEList<RecRelationship>(
					RecRelationship.class,
					this,
					DatatypesPackage.REC_ELEMENT__TARGET_RELATIONSHIPS,
					6);
		}
		return targetRelationships;
	}

	/**
	 * EMF calls this when a relationship sets its end to this element. basicAdd inserts the
	 * relationship without calling back to it, which stops the two ends from updating each other
	 * endlessly. Unknown feature IDs go to the superclass.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case DatatypesPackage.REC_ELEMENT__SOURCE_RELATIONSHIPS:
			return ((InternalEList<InternalEObject>)(InternalEList<?>)getSourceRelationships()).basicAdd(otherEnd, msgs);
		case DatatypesPackage.REC_ELEMENT__TARGET_RELATIONSHIPS:
			return ((InternalEList<InternalEObject>)(InternalEList<?>)getTargetRelationships()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case DatatypesPackage.REC_ELEMENT__METADATA:
			return ((InternalEList<?>)getMetadata()).basicRemove(otherEnd, msgs);
		case DatatypesPackage.REC_ELEMENT__SOURCE_RELATIONSHIPS:
			return ((InternalEList<?>)getSourceRelationships()).basicRemove(otherEnd, msgs);
		case DatatypesPackage.REC_ELEMENT__TARGET_RELATIONSHIPS:
			return ((InternalEList<?>)getTargetRelationships()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case DatatypesPackage.REC_ELEMENT__METADATA:
			return getMetadata();
		case DatatypesPackage.REC_ELEMENT__STATUS:
			return getStatus();
		case DatatypesPackage.REC_ELEMENT__NAME:
			return getName();
		case DatatypesPackage.REC_ELEMENT__DESCRIPTION:
			return getDescription();
		case DatatypesPackage.REC_ELEMENT__DISABLED:
			return isDisabled();
		case DatatypesPackage.REC_ELEMENT__SOURCE_RELATIONSHIPS:
			return getSourceRelationships();
		case DatatypesPackage.REC_ELEMENT__TARGET_RELATIONSHIPS:
			return getTargetRelationships();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case DatatypesPackage.REC_ELEMENT__METADATA:
			getMetadata().clear();
			getMetadata().addAll((Collection<? extends Metadata>)newValue);
			return;
		case DatatypesPackage.REC_ELEMENT__STATUS:
			setStatus((String)newValue);
			return;
		case DatatypesPackage.REC_ELEMENT__NAME:
			setName((String)newValue);
			return;
		case DatatypesPackage.REC_ELEMENT__DESCRIPTION:
			setDescription((String)newValue);
			return;
		case DatatypesPackage.REC_ELEMENT__DISABLED:
			setDisabled((Boolean)newValue);
			return;
		case DatatypesPackage.REC_ELEMENT__SOURCE_RELATIONSHIPS:
			getSourceRelationships().clear();
			getSourceRelationships().addAll((Collection<? extends RecRelationship>)newValue);
			return;
		case DatatypesPackage.REC_ELEMENT__TARGET_RELATIONSHIPS:
			getTargetRelationships().clear();
			getTargetRelationships().addAll((Collection<? extends RecRelationship>)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case DatatypesPackage.REC_ELEMENT__METADATA:
			getMetadata().clear();
			return;
		case DatatypesPackage.REC_ELEMENT__STATUS:
			setStatus(STATUS_EDEFAULT);
			return;
		case DatatypesPackage.REC_ELEMENT__NAME:
			setName(NAME_EDEFAULT);
			return;
		case DatatypesPackage.REC_ELEMENT__DESCRIPTION:
			setDescription(DESCRIPTION_EDEFAULT);
			return;
		case DatatypesPackage.REC_ELEMENT__DISABLED:
			setDisabled(DISABLED_EDEFAULT);
			return;
		case DatatypesPackage.REC_ELEMENT__SOURCE_RELATIONSHIPS:
			getSourceRelationships().clear();
			return;
		case DatatypesPackage.REC_ELEMENT__TARGET_RELATIONSHIPS:
			getTargetRelationships().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case DatatypesPackage.REC_ELEMENT__METADATA:
			return metadata != null && !metadata.isEmpty();
		case DatatypesPackage.REC_ELEMENT__STATUS:
			return STATUS_EDEFAULT == null ? status != null : !STATUS_EDEFAULT.equals(status);
		case DatatypesPackage.REC_ELEMENT__NAME:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case DatatypesPackage.REC_ELEMENT__DESCRIPTION:
			return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
		case DatatypesPackage.REC_ELEMENT__DISABLED:
			return disabled != DISABLED_EDEFAULT;
		case DatatypesPackage.REC_ELEMENT__SOURCE_RELATIONSHIPS:
			return sourceRelationships != null && !sourceRelationships.isEmpty();
		case DatatypesPackage.REC_ELEMENT__TARGET_RELATIONSHIPS:
			return targetRelationships != null && !targetRelationships.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == StatusAware.class) {
			switch (derivedFeatureID) {
				case DatatypesPackage.REC_ELEMENT__STATUS: return 0;
				default: return -1;
			}
		}
		if (baseClass == DisablingAware.class) {
			switch (derivedFeatureID) {
				case DatatypesPackage.REC_ELEMENT__DISABLED: return 0;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == StatusAware.class) {
			switch (baseFeatureID) {
				case 0: return DatatypesPackage.REC_ELEMENT__STATUS;
				default: return -1;
			}
		}
		if (baseClass == DisablingAware.class) {
			switch (baseFeatureID) {
				case 0: return DatatypesPackage.REC_ELEMENT__DISABLED;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		// A proxy's attributes are not loaded, so only the base string is printed for it.
		if (eIsProxy())
			return super.toString();

		// For an element named Foo with no other values set, the suffix reads " (status: null,
		// name: Foo, description: null, disabled: false)".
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

	/**
	 * Each call builds a new list that keeps the order of getSourceRelationships. Changing the
	 * returned list does not change the model, and relationships that are not associations are
	 * skipped.
	 */
	public List<RecAssociation> getSourceAssociations() {
		List<RecAssociation> list = new ArrayList<>();
		for (RecRelationship r : getSourceRelationships()) {
			if (r instanceof RecAssociation) {
				list.add((RecAssociation)r);
			}
		}
		return list;
	}

	/**
	 * Same filtering as getSourceAssociations, applied to the relationships that have this element
	 * as target.
	 */
	public List<RecAssociation> getTargetAssociations() {
		List<RecAssociation> list = new ArrayList<>();
		for (RecRelationship r : getTargetRelationships()) {
			if (r instanceof RecAssociation) {
				list.add((RecAssociation)r);
			}
		}
		return list;
	}

	/**
	 * Picks the generalizations among the source relationships into a new list.
	 * RecGeneralizationImpl.setDisabled iterates this result on the source record when it disables
	 * siblings or checks for another defining generalization.
	 */
	public List<RecGeneralization> getSourceGeneralizations() {
		List<RecGeneralization> list = new ArrayList<>();
		for (RecRelationship r : getSourceRelationships()) {
			if (r instanceof RecGeneralization) {
				list.add((RecGeneralization)r);
			}
		}
		return list;
	}

	/**
	 * Same filtering as getSourceGeneralizations, applied to the target relationships.
	 */
	public List<RecGeneralization> getTargetGeneralizations() {
		List<RecGeneralization> list = new ArrayList<>();
		for (RecRelationship r : getTargetRelationships()) {
			if (r instanceof RecGeneralization) {
				list.add((RecGeneralization)r);
			}
		}
		return list;
	}

	/**
	 * Delegates to ModelUtil.filterDisabled on the live source list. The enabled variants below
	 * apply the same filter to the typed snapshot lists.
	 */
	public List<RecRelationship> getEnabledSourceRelationships() {
		return ModelUtil.filterDisabled(getSourceRelationships());
	}

	public List<RecRelationship> getEnabledTargetRelationships() {
		return ModelUtil.filterDisabled(getTargetRelationships());
	}

	public List<RecGeneralization> getEnabledSourceGeneralizations() {
		return ModelUtil.filterDisabled(getSourceGeneralizations());
	}

	public List<RecGeneralization> getEnabledTargetGeneralizations() {
		return ModelUtil.filterDisabled(getTargetGeneralizations());
	}

	public List<RecAssociation> getEnabledSourceAssociations() {
		return ModelUtil.filterDisabled(getSourceAssociations());
	}

	public List<RecAssociation> getEnabledTargetAssociations() {
		return ModelUtil.filterDisabled(getTargetAssociations());
	}
} //RecElementImpl
