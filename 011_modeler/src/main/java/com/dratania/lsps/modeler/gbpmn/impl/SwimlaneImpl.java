/*
 * Abstract swimlane that is itself a ModelContainer and also takes part in relationships and
 * nesting. It keeps two bidirectional relationship lists (features 6 and 7), a container link to
 * its parent (feature 8) and a free-text performers string (feature 9). Setting the parent goes
 * through EMF's inverse protocol, so the parent's feature 5 and this object's container stay in
 * step. Derived queries filter out disabled relationships and elements through ModelUtil, and
 * getType classifies the lane by what its enabled elements are.
 */
package com.dratania.lsps.modeler.gbpmn.impl;

import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;
import com.dratania.lsps.modeler.gbpmn.ModelContainer;
import com.dratania.lsps.modeler.gbpmn.ModelElement;
import com.dratania.lsps.modeler.gbpmn.ModelRelationship;
import com.dratania.lsps.modeler.gbpmn.Pool;
import com.dratania.lsps.modeler.gbpmn.Swimlane;
import com.dratania.lsps.modeler.gbpmn.SwimlaneType;
import com.dratania.lsps.modeler.util.ModelUtil;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

public abstract class SwimlaneImpl extends ModelContainerImpl implements Swimlane {
	/**
	 * Each entry's opposite end is that relationship's feature 5, so adding or removing a
	 * relationship here also updates that back reference on the relationship.
	 */
	protected EList<ModelRelationship> sourceRelationships;

	/**
	 * This list mirrors the source list, except that the opposite end is the relationship's
	 * feature 6.
	 */
	protected EList<ModelRelationship> targetRelationships;

	/**
	 * Because the default is null, eIsSet on feature 9 reports true for any non-null performers
	 * value, even an empty string.
	 */
	protected static final String PERFORMERS_EDEFAULT = null;

	protected String performers = PERFORMERS_EDEFAULT;

	protected SwimlaneImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GbpmnPackage.Literals.SWIMLANE;
	}

	@Override
	public EList<ModelRelationship> getSourceRelationships() {
		if (sourceRelationships == null) {
			sourceRelationships = new EObjectWithInverseResolvingEList<ModelRelationship>(ModelRelationship.class, this, 6, 5);
		}
		return sourceRelationships;
	}

	@Override
	public EList<ModelRelationship> getTargetRelationships() {
		if (targetRelationships == null) {
			targetRelationships = new EObjectWithInverseResolvingEList<ModelRelationship>(ModelRelationship.class, this, 7, 6);
		}
		return targetRelationships;
	}

	@Override
	public ModelContainer getParent() {
		// This returns the container only when the swimlane is held through feature 8. Inside any
		// other containment feature it reports no parent.
		if (eContainerFeatureID() != 8) return null;
		return (ModelContainer) eInternalContainer();
	}

	/**
	 * This sets only the local container link and does not touch the parent's list, so callers
	 * such as setParent and eInverseAdd must already have handled the other end.
	 */
	public NotificationChain basicSetParent(ModelContainer newParent, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject) newParent, 8, msgs);
		return msgs;
	}

	@Override
	public void setParent(ModelContainer newParent) {
		// Real work is needed when the parent changes, or when the same container holds this
		// object through a feature other than 8. Otherwise only a SET notification with equal old
		// and new values is sent.
		if (newParent != eInternalContainer() || (eContainerFeatureID() != 8 && newParent != null)) {
			// This rejects making the swimlane a child of itself or of one of its own descendants,
			// which would form a containment cycle.
			if (EcoreUtil.isAncestor(this, newParent))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// The order matters: leave the old container first, then have the new parent add this
			// object to its feature 5, then record the new container, and dispatch all gathered
			// notifications once at the end.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newParent != null)
				msgs = ((InternalEObject) newParent).eInverseAdd(this, 5, ModelContainer.class, msgs);
			msgs = basicSetParent(newParent, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, newParent, newParent));
	}

	@Override
	public String getPerformers() {
		return performers;
	}

	@Override
	public void setPerformers(String newPerformers) {
		String oldPerformers = performers;
		performers = newPerformers;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldPerformers, performers));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 6:
				// This case is reached when a relationship points itself at this swimlane.
				// basicAdd adds the entry without calling back to the relationship, which would
				// otherwise loop.
				return ((InternalEList<InternalEObject>) (InternalEList<?>) getSourceRelationships()).basicAdd(otherEnd, msgs);
			case 7:
				return ((InternalEList<InternalEObject>) (InternalEList<?>) getTargetRelationships()).basicAdd(otherEnd, msgs);
			case 8:
				// A swimlane can have only one container, so it leaves any current one before
				// taking otherEnd as its parent.
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetParent((ModelContainer) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 6:
				return ((InternalEList<?>) getSourceRelationships()).basicRemove(otherEnd, msgs);
			case 7:
				return ((InternalEList<?>) getTargetRelationships()).basicRemove(otherEnd, msgs);
			case 8:
				// The parent is already dropping this swimlane from its list, so only the local
				// container link is cleared here.
				return basicSetParent(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case 8:
				// When the swimlane leaves a parent that holds it through feature 8, that parent
				// is asked to remove it from its own feature 5.
				return eInternalContainer().eInverseRemove(this, 5, ModelContainer.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				return getSourceRelationships();
			case 7:
				return getTargetRelationships();
			case 8:
				return getParent();
			case 9:
				return getPerformers();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				getSourceRelationships().clear();
				getSourceRelationships().addAll((Collection<? extends ModelRelationship>) newValue);
				return;
			case 7:
				getTargetRelationships().clear();
				getTargetRelationships().addAll((Collection<? extends ModelRelationship>) newValue);
				return;
			case 8:
				// This goes through setParent, so the cycle check and the parent's list stay in
				// force for reflective writes too.
				setParent((ModelContainer) newValue);
				return;
			case 9:
				setPerformers((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6:
				getSourceRelationships().clear();
				return;
			case 7:
				getTargetRelationships().clear();
				return;
			case 8:
				setParent((ModelContainer) null);
				return;
			case 9:
				setPerformers(PERFORMERS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				return sourceRelationships != null && !sourceRelationships.isEmpty();
			case 7:
				return targetRelationships != null && !targetRelationships.isEmpty();
			case 8:
				// The parent is derived from the container, so the feature counts as set only
				// while the swimlane is contained through feature 8.
				return getParent() != null;
			case 9:
				return PERFORMERS_EDEFAULT == null ? performers != null : !PERFORMERS_EDEFAULT.equals(performers);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// ModelElement's features 5, 6 and 7 are this class's 6, 7 and 8. For example, derived ID
		// 8 under ModelElement gives 7, and ID 9 gives -1 because performers is not a ModelElement
		// feature.
		if (baseClass == ModelElement.class) {
			switch (derivedFeatureID) {
				case 6: return 5;
				case 7: return 6;
				case 8: return 7;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		// This is the reverse of the mapping above, so ModelElement feature 7 turns back into 8.
		// Both tables must change together.
		if (baseClass == ModelElement.class) {
			switch (baseFeatureID) {
				case 5: return 6;
				case 6: return 7;
				case 7: return 8;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		// A proxy prints only the inherited form, without the performers value.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (performers: ");
		result.append(performers);
		result.append(')');
		return result.toString();
	}

	/**
	 * This always returns true.
	 */
	@Override
	public boolean isSearchForReferencesAllowed() {
		return true;
	}

	@Override
	public List<ModelRelationship> getEnabledSourceRelationships() {
		// The result comes from passing the raw list through ModelUtil.filterDisabled.
		return ModelUtil.filterDisabled(getSourceRelationships());
	}

	@Override
	public List<ModelRelationship> getEnabledTargetRelationships() {
		return ModelUtil.filterDisabled(getTargetRelationships());
	}

	@Override
	public Pool getPool() {
		return ModelUtil.getPool(this);
	}

	/**
	 * EMPTY for a swimlane with no enabled elements, LANES when it holds lanes, FLOW_ELEMENTS
	 * otherwise.
	 */
	@Override
	public SwimlaneType getType() {
		// The order of checks matters. An empty enabled list gives EMPTY before the loop runs, and
		// a single nested Swimlane anywhere makes the whole lane LANES, even if flow objects sit
		// beside it. For example, [task, lane] gives LANES and [task] gives FLOW_ELEMENTS.
		if (getEnabledElements().isEmpty()) {
			return SwimlaneType.EMPTY;
		}
		for (ModelElement element : getEnabledElements()) {
			if (element instanceof Swimlane) {
				return SwimlaneType.LANES;
			}
		}
		return SwimlaneType.FLOW_ELEMENTS;
	}

	@Override
	public boolean containsFlowObjects() {
		// This is true only for FLOW_ELEMENTS, so an empty lane or a lane holding lanes returns
		// false.
		return getType() == SwimlaneType.FLOW_ELEMENTS;
	}

	@Override
	public List<ModelElement> getAllFlowObjects() {
		// Only enabled elements are considered, and ModelUtil.getFlowObjects picks the result from
		// them.
		return ModelUtil.getFlowObjects(getEnabledElements());
	}

} //SwimlaneImpl
