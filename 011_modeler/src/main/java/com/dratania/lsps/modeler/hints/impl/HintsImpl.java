/*
 * Root container of hints: it owns its Hint objects through a single containment list, feature 0,
 * which is created on first access. The reflective methods and eInverseRemove all dispatch on that
 * one number and forward any other number to EObjectImpl.
 */
package com.dratania.lsps.modeler.hints.impl;

import com.dratania.lsps.modeler.hints.Hint;
import com.dratania.lsps.modeler.hints.Hints;
import com.dratania.lsps.modeler.hints.HintsPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class HintsImpl extends EObjectImpl implements Hints {
	protected EList<Hint> hints;

	protected HintsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return HintsPackage.eINSTANCE.getHints();
	}

	@Override
	public EList<Hint> getHints() {
		if (hints == null) {
			// Containment means each hint added here gets this object as its container and leaves
			// any container it had before.
			hints = new EObjectContainmentEList<Hint>(Hint.class, this, 0);
		}
		return hints;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				// EMF calls this when a contained hint moves to another container, so the hint is
				// dropped from this list and the removal notification joins msgs.
				return ((InternalEList<?>) getHints()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getHints();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// Replaces the whole list: it is cleared, then refilled from newValue, which must
				// be a Collection of Hint.
				getHints().clear();
				getHints().addAll((Collection<? extends Hint>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getHints().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// A list that was never created or is empty counts as unset.
				return hints != null && !hints.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //HintsImpl
