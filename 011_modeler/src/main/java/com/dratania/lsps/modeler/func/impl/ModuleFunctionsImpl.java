/*
 * A model object that owns one containment list of function definitions under feature ID 0. The
 * getter creates the list lazily; eGet, eSet and eUnset reach it through that getter, while eIsSet
 * checks the field directly so a query allocates nothing. eInverseRemove detaches a function that
 * leaves this container. toString prefers the URI of the resource holding this object, and
 * getEnabledFunctions returns the list after ModelUtil.filterDisabled.
 */
package com.dratania.lsps.modeler.func.impl;

import com.dratania.lsps.modeler.func.FuncPackage;
import com.dratania.lsps.modeler.func.FunctionDefinition;
import com.dratania.lsps.modeler.func.ModuleFunctions;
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
 * An implementation of the model object '<em><b>Module Functions</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link ModuleFunctionsImpl#getFunctions <em>Functions</em>}</li>
 * </ul>
 */
public class ModuleFunctionsImpl extends EObjectImpl implements ModuleFunctions {
	/**
	 * The cached value of the '{@link #getFunctions() <em>Functions</em>}' containment reference list.
	 * 
	 * @see #getFunctions()
	 */
	protected EList<FunctionDefinition> functions;

	protected ModuleFunctionsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FuncPackage.Literals.MODULE_FUNCTIONS;
	}

	public EList<FunctionDefinition> getFunctions() {
		if (functions == null) {
			// The feature ID 0 here must match case 0 in the reflective switches, and each added
			// function gets this object as its container.
			functions = new EObjectContainmentEList<FunctionDefinition>(FunctionDefinition.class, this, 0);
		}
		return functions;
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 0:
			// basicRemove takes the function out without triggering another inverse removal.
			return ((InternalEList<?>) getFunctions()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getFunctions();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			getFunctions().clear();
			// The list is cleared before addAll, so eSet replaces its contents instead of
			// appending.
			getFunctions().addAll((Collection<? extends FunctionDefinition>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			getFunctions().clear();
			return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return functions != null && !functions.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Both the resource and its URI must be non-null; an object not yet in a resource falls
		// back to the inherited string.
		if (eResource() != null && (eResource().getURI() != null)) {
			return eResource().getURI().toString();
		} else {
			return super.toString();
		}
	}

	public Collection<FunctionDefinition> getEnabledFunctions() {
		return ModelUtil.filterDisabled(getFunctions());
	}

} // ModuleFunctionsImpl
