/*
 * Model object for a form element that carries a single optional name, stored as a string that
 * defaults to null. Direct access uses getName and setName. The reflective eGet, eSet, eUnset and
 * eIsSet methods match this class's name feature ID and delegate it to those accessors, while any
 * other ID goes to EObjectImpl. As a result, every change to the name, whether direct or
 * reflective, passes through setName and its notification.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdExpressionRegPoint;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Nfd Expression Reg Point</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdExpressionRegPointImpl#getName <em>Name</em>}</li>
 * </ul>
 */
public class NfdExpressionRegPointImpl extends EObjectImpl implements NfdExpressionRegPoint {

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

    protected NfdExpressionRegPointImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // Reflective access finds this object's features through the EClass returned here.
        return FormPackage.Literals.NFD_EXPRESSION_REG_POINT;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String newName) {
        // A notification is sent only when eNotificationRequired reports listeners. It is sent
        // even if the new name equals the old one.
        String oldName = name;
        name = newName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_EXPRESSION_REG_POINT__NAME, oldName, name));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case FormPackage.NFD_EXPRESSION_REG_POINT__NAME:
                return getName();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case FormPackage.NFD_EXPRESSION_REG_POINT__NAME:
                setName((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_EXPRESSION_REG_POINT__NAME:
                // Unsetting calls setName(null), so listeners receive a SET notification rather
                // than an UNSET one.
                setName(NAME_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_EXPRESSION_REG_POINT__NAME:
                // The name is set whenever it is non-null, including the empty string.
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (name: ");
        // An unset name prints as "(name: null)" after the base text, because StringBuffer.append
        // writes a null String as "null".
        result.append(name);
        result.append(')');
        return result.toString();
    }

} //NfdExpressionRegPointImpl
