/*
 * Holds one persist-action string as an EMF model object built directly on the plain EObject base
 * rather than on a UI component. Typed accessors own the value, and the reflective eGet, eSet,
 * eUnset and eIsSet route its feature ID to them and pass any other ID to the superclass. toString
 * appends the value after the base text.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdPersistAction;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Nfd Persist Action</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdPersistActionImpl#getPersistAction <em>Persist Action</em>}</li>
 * </ul>
 */
public class NfdPersistActionImpl extends EObjectImpl implements NfdPersistAction {

    /**
     * The default value of the '{@link #getPersistAction() <em>Persist Action</em>}' attribute.
     * @see #getPersistAction()
     */
    protected static final String PERSIST_ACTION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getPersistAction() <em>Persist Action</em>}' attribute.
     * @see #getPersistAction()
     */
    protected String persistAction = PERSIST_ACTION_EDEFAULT;

    protected NfdPersistActionImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.NFD_PERSIST_ACTION;
    }

    @Override
    public String getPersistAction() {
        return persistAction;
    }

    @Override
    public void setPersistAction(String newPersistAction) {
        // The previous value is kept for the SET notification, which is created only when an
        // adapter is attached and is sent after the field changes.
        String oldPersistAction = persistAction;
        persistAction = newPersistAction;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_PERSIST_ACTION__PERSIST_ACTION, oldPersistAction, persistAction));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case FormPackage.NFD_PERSIST_ACTION__PERSIST_ACTION:
                return getPersistAction();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case FormPackage.NFD_PERSIST_ACTION__PERSIST_ACTION:
                // Non-strings throw ClassCastException; a null argument is accepted and clears the
                // value.
                setPersistAction((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_PERSIST_ACTION__PERSIST_ACTION:
                // Resetting goes through the setter so adapters are told the value returned to
                // null.
                setPersistAction(PERSIST_ACTION_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_PERSIST_ACTION__PERSIST_ACTION:
                // The default is null, so any non-null value counts as set, including an empty
                // string.
                return PERSIST_ACTION_EDEFAULT == null ? persistAction != null : !PERSIST_ACTION_EDEFAULT.equals(persistAction);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // An unresolved proxy prints only the base text.
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (persistAction: ");
        // StringBuffer prints a null value as "null", giving " (persistAction: null)".
        result.append(persistAction);
        result.append(')');
        return result.toString();
    }

} //NfdPersistActionImpl
