/*
 * An EMF model object that holds one string, the save action, and has no compilation logic of its
 * own. The typed setter stores the value and fires a SET notification only when listeners are
 * attached. The reflective eGet, eSet, eUnset and eIsSet handle the single
 * NFD_SAVE_ACTION__SAVE_ACTION ID and pass any other ID to EObjectImpl.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdSaveAction;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Nfd Save Action</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdSaveActionImpl#getSaveAction <em>Save Action</em>}</li>
 * </ul>
 */
public class NfdSaveActionImpl extends EObjectImpl implements NfdSaveAction {

    /**
     * The default value of the '{@link #getSaveAction() <em>Save Action</em>}' attribute.
     * @see #getSaveAction()
     */
    protected static final String SAVE_ACTION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getSaveAction() <em>Save Action</em>}' attribute.
     * @see #getSaveAction()
     */
    protected String saveAction = SAVE_ACTION_EDEFAULT;

    /**
     * Protected, so only subclasses and classes in this package can create instances.
     */
    protected NfdSaveActionImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // The EClass that reflective callers and the FormPackage feature IDs refer to.
        return FormPackage.Literals.NFD_SAVE_ACTION;
    }

    @Override
    public String getSaveAction() {
        return saveAction;
    }

    @Override
    public void setSaveAction(String newSaveAction) {
        String oldSaveAction = saveAction;
        // Stores the value even when it is unchanged, and notification still follows.
        saveAction = newSaveAction;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_SAVE_ACTION__SAVE_ACTION, oldSaveAction, saveAction));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case FormPackage.NFD_SAVE_ACTION__SAVE_ACTION:
                return getSaveAction();
        }
        // Any other ID is resolved by EObjectImpl against this class's EClass.
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case FormPackage.NFD_SAVE_ACTION__SAVE_ACTION:
                setSaveAction((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_SAVE_ACTION__SAVE_ACTION:
                // Unsetting restores the null default through the setter, so listeners are
                // notified.
                setSaveAction(SAVE_ACTION_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_SAVE_ACTION__SAVE_ACTION:
                // The default is null, so an empty string counts as set and only null counts as
                // unset.
                return SAVE_ACTION_EDEFAULT == null ? saveAction != null : !SAVE_ACTION_EDEFAULT.equals(saveAction);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // For an unresolved proxy, only the superclass text is returned.
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (saveAction: ");
        result.append(saveAction);
        result.append(')');
        return result.toString();
    }

} //NfdSaveActionImpl
