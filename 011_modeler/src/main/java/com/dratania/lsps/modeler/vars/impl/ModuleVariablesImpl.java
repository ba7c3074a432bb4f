package com.dratania.lsps.modeler.vars.impl;

import com.dratania.lsps.modeler.util.ModelUtil;
import com.dratania.lsps.modeler.vars.ContextVariable;
import com.dratania.lsps.modeler.vars.ModuleVariables;
import com.dratania.lsps.modeler.vars.VarsPackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Module Variables</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.vars.impl.ModuleVariablesImpl#getVariables <em>Variables</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ModuleVariablesImpl extends EObjectImpl implements ModuleVariables {
	/**
	 * The cached value of the '{@link #getVariables() <em>Variables</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVariables()
	 * @generated
	 * @ordered
	 */
	protected EList<ContextVariable> variables;

	protected ModuleVariablesImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return VarsPackage.Literals.MODULE_VARIABLES;
	}

	public EList<ContextVariable> getVariables() {
		if (variables == null) {
			variables = new EObjectContainmentEList<ContextVariable>(ContextVariable.class, this, VarsPackage.MODULE_VARIABLES__VARIABLES);
		}
		return variables;
	}

	@Override
    public List<ContextVariable> getEnabledVariables() {
        return ModelUtil.filterDisabled(getVariables());
    }

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case VarsPackage.MODULE_VARIABLES__VARIABLES:
				return ((InternalEList<?>)getVariables()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case VarsPackage.MODULE_VARIABLES__VARIABLES:
				return getVariables();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case VarsPackage.MODULE_VARIABLES__VARIABLES:
				getVariables().clear();
				getVariables().addAll((Collection<? extends ContextVariable>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case VarsPackage.MODULE_VARIABLES__VARIABLES:
				getVariables().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case VarsPackage.MODULE_VARIABLES__VARIABLES:
				return variables != null && !variables.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
    public String toString() {
        return ((eResource() != null) && (eResource().getURI() != null)) ? eResource().getURI().toString() : super.toString();
    }

    @Override
    public ContextVariable findVariable(String varName) {
        if (varName != null) {
            for (ContextVariable var : getVariables()) {
                if (varName.equals(var.getName()) && !ModelUtil.isDisabledObject(var)) {
                    return var;
                }
            }
        }
        return null;
    }

}
