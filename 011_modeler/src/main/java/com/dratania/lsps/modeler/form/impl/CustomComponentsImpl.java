/*
 * Keeps an ordered list of custom component definitions in an EMF containment list, reachable
 * through the typed getter and through the reflective eGet, eSet, eUnset and eIsSet switch. The
 * list is created on first access, so each reflective path calls getComponents. The exception is
 * eIsSet, which reads the field so that a query never allocates a list.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.form.CustomComponentDef;
import com.dratania.lsps.modeler.form.CustomComponents;
import com.dratania.lsps.modeler.form.FormPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Custom Components</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.CustomComponentsImpl#getComponents <em>Components</em>}</li>
 * </ul>
 */
public class CustomComponentsImpl extends EObjectImpl implements CustomComponents {

    /**
     * The cached value of the '{@link #getComponents() <em>Components</em>}' containment reference list.
     * @see #getComponents()
     */
    protected EList<CustomComponentDef> components;

    protected CustomComponentsImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.CUSTOM_COMPONENTS;
    }

    @Override
    public EList<CustomComponentDef> getComponents() {
        if (components == null) {
            // Created lazily. As a containment list it makes this object the container of each
            // added definition, and adding a definition that already has another container moves
            // it here.
            components = new EObjectContainmentEList<CustomComponentDef>(CustomComponentDef.class, this, FormPackage.CUSTOM_COMPONENTS__COMPONENTS);
        }
        return components;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case FormPackage.CUSTOM_COMPONENTS__COMPONENTS:
                // EMF calls this when a contained definition leaves from the other side.
                // basicRemove takes it out of the list without calling back into that definition,
                // so the removal does not loop.
                return ((InternalEList<?>)getComponents()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case FormPackage.CUSTOM_COMPONENTS__COMPONENTS:
                return getComponents();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case FormPackage.CUSTOM_COMPONENTS__COMPONENTS:
                // Replacement clears the list first, which detaches every old definition, and then
                // adds each element of newValue in order. newValue must therefore be a Collection
                // of CustomComponentDef.
                getComponents().clear();
                getComponents().addAll((Collection<? extends CustomComponentDef>)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case FormPackage.CUSTOM_COMPONENTS__COMPONENTS:
                // The list is emptied, not nulled, so later getComponents calls return the same
                // list object.
                getComponents().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case FormPackage.CUSTOM_COMPONENTS__COMPONENTS:
                // An allocated but empty list also counts as unset, so right after eUnset this
                // returns false.
                return components != null && !components.isEmpty();
        }
        return super.eIsSet(featureID);
    }

} //CustomComponentsImpl
