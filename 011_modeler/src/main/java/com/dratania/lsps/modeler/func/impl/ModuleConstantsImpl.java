/*
 * A model object that owns one containment list of constant definitions under feature ID 0. The
 * getter creates the list lazily; the reflective eGet, eSet and eUnset reach it through that
 * getter, while eIsSet reads the field directly. eInverseRemove lets EMF take a constant out of
 * this list when it leaves this container, and getEnabledConstants returns the list after
 * ModelUtil.filterDisabled.
 */
package com.dratania.lsps.modeler.func.impl;

import com.dratania.lsps.modeler.func.ConstantDefinition;
import com.dratania.lsps.modeler.func.FuncPackage;
import com.dratania.lsps.modeler.func.ModuleConstants;
import com.dratania.lsps.modeler.util.ModelUtil;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <p>
 * An implementation of the model object '<em><b>Module Constants</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link ModuleConstantsImpl#getConstants <em>Constants</em>}</li>
 * </ul>
 */
public class ModuleConstantsImpl extends EObjectImpl implements ModuleConstants {
	/**
	 * The cached value of the '{@link #getConstants() <em>Constants</em>}' containment reference list.
	 * 
	 * @see #getConstants()
	 */
	protected EList<ConstantDefinition> constants;

	protected ModuleConstantsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FuncPackage.Literals.MODULE_CONSTANTS;
	}

	public EList<ConstantDefinition> getConstants() {
		if (constants == null) {
			// The feature ID 0 passed here must match case 0 in the switches below, and the
			// containment list makes this object the container of every constant added.
			constants = new EObjectContainmentEList<ConstantDefinition>(ConstantDefinition.class, this, 0);
		}
		return constants;
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 0:
			// basicRemove drops the constant from the list without starting another inverse
			// removal on the other end.
			return ((InternalEList<?>) getConstants()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getConstants();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			getConstants().clear();
			// Clearing first makes eSet replace the whole list rather than append to it.
			getConstants().addAll((Collection<? extends ConstantDefinition>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			getConstants().clear();
			return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			// Reads the field rather than calling getConstants, so a query never creates an empty
			// list; null and empty both count as unset.
			return constants != null && !constants.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	public Collection<ConstantDefinition> getEnabledConstants() {
		return ModelUtil.filterDisabled(getConstants());
	}

} // ModuleConstantsImpl
