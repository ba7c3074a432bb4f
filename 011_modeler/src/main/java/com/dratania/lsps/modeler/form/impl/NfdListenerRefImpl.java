/*
 * Model object that refers to a listener. It stores a disabled flag and three optional strings:
 * name, componentID and listenerName. The flag implements the DisablingAware feature from the
 * common package, so the class keeps a two-way mapping between its own disabled feature ID and the
 * ID that interface uses. Typed getters and notifying setters hold the values. The reflective
 * eGet, eSet, eUnset and eIsSet switches route this class's four IDs to those accessors and send
 * other IDs to EObjectImpl. The boolean flag defaults to false, and each string defaults to null.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.common.CommonPackage;
import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdListenerRef;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Nfd Listener Ref</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdListenerRefImpl#isDisabled <em>Disabled</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdListenerRefImpl#getName <em>Name</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdListenerRefImpl#getComponentID <em>Component ID</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdListenerRefImpl#getListenerName <em>Listener Name</em>}</li>
 * </ul>
 */
public class NfdListenerRefImpl extends EObjectImpl implements NfdListenerRef {

    /**
     * The default value of the '{@link #isDisabled() <em>Disabled</em>}' attribute.
     * @see #isDisabled()
     */
    protected static final boolean DISABLED_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isDisabled() <em>Disabled</em>}' attribute.
     * @see #isDisabled()
     */
    protected boolean disabled = DISABLED_EDEFAULT;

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

    /**
     * The default value of the '{@link #getComponentID() <em>Component ID</em>}' attribute.
     * @see #getComponentID()
     */
    protected static final String COMPONENT_ID_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getComponentID() <em>Component ID</em>}' attribute.
     * @see #getComponentID()
     */
    protected String componentID = COMPONENT_ID_EDEFAULT;

    /**
     * The default value of the '{@link #getListenerName() <em>Listener Name</em>}' attribute.
     * @see #getListenerName()
     */
    protected static final String LISTENER_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getListenerName() <em>Listener Name</em>}' attribute.
     * @see #getListenerName()
     */
    protected String listenerName = LISTENER_NAME_EDEFAULT;

    protected NfdListenerRefImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // Reflective access and the feature-ID switches below rely on the EClass returned here.
        return FormPackage.Literals.NFD_LISTENER_REF;
    }

    @Override
    public boolean isDisabled() {
        return disabled;
    }

    @Override
    public void setDisabled(boolean newDisabled) {
        // The notification carries old and new as booleans. Setting false when the flag is already
        // false still notifies any listeners.
        boolean oldDisabled = disabled;
        disabled = newDisabled;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_LISTENER_REF__DISABLED, oldDisabled, disabled));
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String newName) {
        String oldName = name;
        name = newName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_LISTENER_REF__NAME, oldName, name));
    }

    @Override
    public String getComponentID() {
        return componentID;
    }

    @Override
    public void setComponentID(String newComponentID) {
        // Each string setter follows the same pattern: capture the old value, assign the new one,
        // then notify only if listeners are present.
        String oldComponentID = componentID;
        componentID = newComponentID;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_LISTENER_REF__COMPONENT_ID, oldComponentID, componentID));
    }

    @Override
    public String getListenerName() {
        return listenerName;
    }

    @Override
    public void setListenerName(String newListenerName) {
        String oldListenerName = listenerName;
        listenerName = newListenerName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_LISTENER_REF__LISTENER_NAME, oldListenerName, listenerName));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case FormPackage.NFD_LISTENER_REF__DISABLED:
                // The primitive flag is autoboxed to a Boolean for the Object return.
                return isDisabled();
            case FormPackage.NFD_LISTENER_REF__NAME:
                return getName();
            case FormPackage.NFD_LISTENER_REF__COMPONENT_ID:
                return getComponentID();
            case FormPackage.NFD_LISTENER_REF__LISTENER_NAME:
                return getListenerName();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case FormPackage.NFD_LISTENER_REF__DISABLED:
                // The cast unboxes the value, so a null passed for the disabled feature throws
                // NullPointerException. A non-Boolean value throws ClassCastException.
                setDisabled((Boolean)newValue);
                return;
            case FormPackage.NFD_LISTENER_REF__NAME:
                setName((String)newValue);
                return;
            case FormPackage.NFD_LISTENER_REF__COMPONENT_ID:
                setComponentID((String)newValue);
                return;
            case FormPackage.NFD_LISTENER_REF__LISTENER_NAME:
                setListenerName((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_LISTENER_REF__DISABLED:
                // Resetting the flag writes false through setDisabled, which notifies a SET from
                // the current value to false.
                setDisabled(DISABLED_EDEFAULT);
                return;
            case FormPackage.NFD_LISTENER_REF__NAME:
                setName(NAME_EDEFAULT);
                return;
            case FormPackage.NFD_LISTENER_REF__COMPONENT_ID:
                setComponentID(COMPONENT_ID_EDEFAULT);
                return;
            case FormPackage.NFD_LISTENER_REF__LISTENER_NAME:
                setListenerName(LISTENER_NAME_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_LISTENER_REF__DISABLED:
                // The disabled flag counts as set only while it is true. Setting it back to false
                // makes eIsSet return false again.
                return disabled != DISABLED_EDEFAULT;
            case FormPackage.NFD_LISTENER_REF__NAME:
                // The three strings count as set exactly when they are non-null.
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case FormPackage.NFD_LISTENER_REF__COMPONENT_ID:
                return COMPONENT_ID_EDEFAULT == null ? componentID != null : !COMPONENT_ID_EDEFAULT.equals(componentID);
            case FormPackage.NFD_LISTENER_REF__LISTENER_NAME:
                return LISTENER_NAME_EDEFAULT == null ? listenerName != null : !LISTENER_NAME_EDEFAULT.equals(listenerName);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
        // Translates this class's feature ID into the matching ID of the DisablingAware interface.
        // For example, NFD_LISTENER_REF__DISABLED maps to DISABLING_AWARE__DISABLED. When the
        // interface is DisablingAware, any other ID returns -1, meaning the interface has no such
        // feature. Queries for other classes go to the superclass.
        if (baseClass == DisablingAware.class) {
            switch (derivedFeatureID) {
                case FormPackage.NFD_LISTENER_REF__DISABLED: return CommonPackage.DISABLING_AWARE__DISABLED;
                default: return -1;
            }
        }
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
        // Does the reverse of the mapping above. DISABLING_AWARE__DISABLED becomes this class's
        // disabled ID, and any other DisablingAware ID becomes -1. Both methods must agree, or
        // reflective access through the interface would reach the wrong feature.
        if (baseClass == DisablingAware.class) {
            switch (baseFeatureID) {
                case CommonPackage.DISABLING_AWARE__DISABLED: return FormPackage.NFD_LISTENER_REF__DISABLED;
                default: return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    @Override
    public String toString() {
        // A proxy that has not been resolved prints only the base text, with none of its four
        // values.
        if (eIsProxy()) return super.toString();

        // A new reference prints the base text followed by "(disabled: false, name: null,
        // componentID: null, listenerName: null)".
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (disabled: ");
        result.append(disabled);
        result.append(", name: ");
        result.append(name);
        result.append(", componentID: ");
        result.append(componentID);
        result.append(", listenerName: ");
        result.append(listenerName);
        result.append(')');
        return result.toString();
    }

} //NfdListenerRefImpl
