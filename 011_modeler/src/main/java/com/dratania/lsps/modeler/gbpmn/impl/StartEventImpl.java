/*
 * Abstract base for start events that adds two lists of QualifiedAssignments: assignments at
 * feature 9 and measurements at feature 10. Each list is held by containment and is created lazily
 * on first get. The reflective methods eGet, eSet, eUnset, eIsSet and eInverseRemove route those
 * two IDs to the lists and pass every other ID on to EventImpl. The two ID translation methods tie
 * feature 9 to AssignmentAware's feature 0 and feature 10 to MonitoringAware's feature 1, so code
 * written against either interface reaches the right list.
 */
package com.dratania.lsps.modeler.gbpmn.impl;

import com.dratania.lsps.modeler.gbpmn.AssignmentAware;
import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;
import com.dratania.lsps.modeler.gbpmn.QualifiedAssignments;
import com.dratania.lsps.modeler.gbpmn.StartEvent;
import com.dratania.lsps.modeler.monitoring.MonitoringAware;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public abstract class StartEventImpl extends EventImpl implements StartEvent {
	/**
	 * This list holds its entries by containment, so an entry added here gets this event as its
	 * container.
	 */
	protected EList<QualifiedAssignments> assignments;

	protected EList<QualifiedAssignments> measurements;

	protected StartEventImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GbpmnPackage.Literals.START_EVENT;
	}

	@Override
	public EList<QualifiedAssignments> getAssignments() {
		if (assignments == null) {
			// The literal 9 must match the case labels in the reflective switches below. The field
			// stays null until first access.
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
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 9:
				// EMF calls this when a contained entry leaves for another container. basicRemove
				// unlinks the entry from the list without sending a second inverse call back to
				// it.
				return ((InternalEList<?>) getAssignments()).basicRemove(otherEnd, msgs);
			case 10:
				return ((InternalEList<?>) getMeasurements()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 9:
				return getAssignments();
			case 10:
				return getMeasurements();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 9:
				// This replaces the whole list by clearing it and then adding all of newValue.
				// newValue must be a Collection whose elements are QualifiedAssignments, or the
				// cast or the add fails.
				getAssignments().clear();
				getAssignments().addAll((Collection<? extends QualifiedAssignments>) newValue);
				return;
			case 10:
				getMeasurements().clear();
				getMeasurements().addAll((Collection<? extends QualifiedAssignments>) newValue);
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
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				// A list that was never created, or that is empty, counts as unset, so this check
				// never forces the lazy list into being.
				return assignments != null && !assignments.isEmpty();
			case 10:
				return measurements != null && !measurements.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// This maps this class's feature IDs to the IDs local to a mixin interface. For example,
		// derived ID 9 asked under AssignmentAware gives 0, while ID 10 asked under
		// AssignmentAware gives -1, meaning it is not part of that interface.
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
		// This is the inverse of the mapping above: MonitoringAware feature 1 turns back into 10
		// here. The two methods must change together if the IDs move.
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

} //StartEventImpl
