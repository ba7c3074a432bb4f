/*
 * A name and value pair of strings stored as EMF attributes. Each setter fires a SET notification
 * when adapters listen, and the reflective switch routes feature IDs to the typed accessors,
 * falling back to EObjectImpl for any other ID. Both attributes default to null, and a non-null
 * value counts as set.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.form.FdExtensionField;
import com.dratania.lsps.modeler.form.FormPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Fd Extension Field</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.FdExtensionFieldImpl#getName <em>Name</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.FdExtensionFieldImpl#getValue <em>Value</em>}</li>
 * </ul>
 */
public class FdExtensionFieldImpl extends EObjectImpl implements FdExtensionField {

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
     * The default value of the '{@link #getValue() <em>Value</em>}' attribute.
     * @see #getValue()
     */
    protected static final String VALUE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getValue() <em>Value</em>}' attribute.
     * @see #getValue()
     */
    protected String value = VALUE_EDEFAULT;

    protected FdExtensionFieldImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // The metaclass whose feature IDs the switch methods below must match.
        return FormPackage.Literals.FD_EXTENSION_FIELD;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String newName) {
        // The old name is read before overwriting so the notification reports the change from old
        // to new.
        String oldName = name;
        name = newName;
        // No notification object is created unless an adapter is attached.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.FD_EXTENSION_FIELD__NAME, oldName, name));
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public void setValue(String newValue) {
        String oldValue = value;
        value = newValue;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.FD_EXTENSION_FIELD__VALUE, oldValue, value));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case FormPackage.FD_EXTENSION_FIELD__NAME:
                // Both attributes are plain strings, so they are returned as they are with no
                // resolution step, and the resolve and coreType flags are not used for them.
                return getName();
            case FormPackage.FD_EXTENSION_FIELD__VALUE:
                return getValue();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case FormPackage.FD_EXTENSION_FIELD__NAME:
                // newValue must be a String or null; the cast passes null through, which clears
                // the name.
                setName((String)newValue);
                return;
            case FormPackage.FD_EXTENSION_FIELD__VALUE:
                setValue((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case FormPackage.FD_EXTENSION_FIELD__NAME:
                // Resetting uses the setter, so an unset is seen by listeners like any other
                // change.
                setName(NAME_EDEFAULT);
                return;
            case FormPackage.FD_EXTENSION_FIELD__VALUE:
                setValue(VALUE_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case FormPackage.FD_EXTENSION_FIELD__NAME:
                // Null is the default, so a name counts as set once it is non-null. An empty
                // string still counts as set.
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case FormPackage.FD_EXTENSION_FIELD__VALUE:
                return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy that has not been resolved prints only the base description, because its fields
        // are not loaded.
        if (eIsProxy()) return super.toString();

        // Appends both values, e.g. name "width" and value "200" give a suffix " (name: width,
        // value: 200)".
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (name: ");
        result.append(name);
        result.append(", value: ");
        result.append(value);
        result.append(')');
        return result.toString();
    }

} //FdExtensionFieldImpl
