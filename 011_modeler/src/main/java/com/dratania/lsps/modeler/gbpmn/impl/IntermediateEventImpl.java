/*
 * Abstract base for intermediate events that adds lazily created assignment and measurement lists
 * as features 9 and 10, and a container reference to a parent Activity as feature 11. The parent
 * link is the inverse of an Activity containment list that is feature 13 on the Activity side, so
 * both ends stay in step whichever side changes. setParentActivity detaches the event from its old
 * container, asks the new activity to add it, records the container and then dispatches all
 * notifications together.
 */
package com.dratania.lsps.modeler.gbpmn.impl;

import com.dratania.lsps.modeler.gbpmn.Activity;
import com.dratania.lsps.modeler.gbpmn.AssignmentAware;
import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;
import com.dratania.lsps.modeler.gbpmn.IntermediateEvent;
import com.dratania.lsps.modeler.gbpmn.QualifiedAssignments;
import com.dratania.lsps.modeler.monitoring.MonitoringAware;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

public abstract class IntermediateEventImpl extends EventImpl implements IntermediateEvent {
	protected EList<QualifiedAssignments> assignments;

	protected EList<QualifiedAssignments> measurements;

	protected IntermediateEventImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GbpmnPackage.Literals.INTERMEDIATE_EVENT;
	}

	@Override
	public EList<QualifiedAssignments> getAssignments() {
		if (assignments == null) {
			assignments = new EObjectContainmentEList<QualifiedAssignments>(QualifiedAssignments.class, this, 9);
		}
		return assignments;
	}

	@Override
	public EList<QualifiedAssignments> getMeasurements() {
		if (measurements == null) {
			measurements = new EObjectContainmentEList<QualifiedAssignments>(QualifiedAssignments.class, this, 10);
		}
		return measurements;
	}

	@Override
	public Activity getParentActivity() {
		// An event contained through any other feature has a container but still reports no parent
		// activity here.
		if (eContainerFeatureID() != 11) return null;
		return (Activity) eInternalContainer();
	}

	public NotificationChain basicSetParentActivity(Activity newParentActivity, NotificationChain msgs) {
		// Only records the container under feature 11 and collects notifications in msgs; the
		// activity's list is left to the caller.
		msgs = eBasicSetContainer((InternalEObject) newParentActivity, 11, msgs);
		return msgs;
	}

	@Override
	public void setParentActivity(Activity newParentActivity) {
		// Proceeds when the parent really changes, or when the same object holds this event
		// through a different feature; otherwise only a notification with equal old and new value
		// is sent.
		if (newParentActivity != eInternalContainer() || (eContainerFeatureID() != 11 && newParentActivity != null)) {
			// An activity inside this event's own containment tree would form a cycle, so it is
			// rejected with IllegalArgumentException.
			if (EcoreUtil.isAncestor(this, newParentActivity))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Leaving the old container first keeps the event in at most one container.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newParentActivity != null)
				msgs = ((InternalEObject) newParentActivity).eInverseAdd(this, 13, Activity.class, msgs);
			msgs = basicSetParentActivity(newParentActivity, msgs);
			// Notifications from removal, insertion and the container change go out together once
			// the state is consistent.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, newParentActivity, newParentActivity));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 11:
				// Reached when an Activity adds this event from its side: any old container is
				// left first, then the activity is recorded.
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetParentActivity((Activity) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 9:
				return ((InternalEList<?>) getAssignments()).basicRemove(otherEnd, msgs);
			case 10:
				return ((InternalEList<?>) getMeasurements()).basicRemove(otherEnd, msgs);
			case 11:
				// The activity has already dropped this event, so only the container pointer is
				// cleared.
				return basicSetParentActivity(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case 11:
				// On leaving an activity, the activity is told to remove this event from its
				// feature 13 list.
				return eInternalContainer().eInverseRemove(this, 13, Activity.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 9:
				return getAssignments();
			case 10:
				return getMeasurements();
			case 11:
				return getParentActivity();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 9:
				getAssignments().clear();
				getAssignments().addAll((Collection<? extends QualifiedAssignments>) newValue);
				return;
			case 10:
				getMeasurements().clear();
				getMeasurements().addAll((Collection<? extends QualifiedAssignments>) newValue);
				return;
			case 11:
				setParentActivity((Activity) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 9:
				getAssignments().clear();
				return;
			case 10:
				getMeasurements().clear();
				return;
			case 11:
				// Detaches the event from its activity through the same path as
				// setParentActivity(null).
				setParentActivity((Activity) null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				return assignments != null && !assignments.isEmpty();
			case 10:
				return measurements != null && !measurements.isEmpty();
			case 11:
				// Uses the getter, so an event contained through another feature counts as unset.
				return getParentActivity() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == AssignmentAware.class) {
			switch (derivedFeatureID) {
				case 9: return 0;
				default: return -1;
			}
		}
		if (baseClass == MonitoringAware.class) {
			switch (derivedFeatureID) {
				case 10: return 1;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == AssignmentAware.class) {
			switch (baseFeatureID) {
				case 0: return 9;
				default: return -1;
			}
		}
		if (baseClass == MonitoringAware.class) {
			switch (baseFeatureID) {
				case 1: return 10;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

} //IntermediateEventImpl
