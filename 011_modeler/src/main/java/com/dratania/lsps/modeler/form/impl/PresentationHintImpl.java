/*
 * Models a presentation hint as three independent string attributes, key, value and option, each
 * defaulting to null and stored directly on an EObjectImpl. Each setter records the old value,
 * stores the new one and, when listeners need it, sends a SET notification, and the reflective
 * eGet, eSet, eUnset and eIsSet methods route the matching feature IDs to those accessors and
 * defer every other ID to EObjectImpl. toString appends the three values for debugging output.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.PresentationHint;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Presentation Hint</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.PresentationHintImpl#getKey <em>Key</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.PresentationHintImpl#getValue <em>Value</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.PresentationHintImpl#getOption <em>Option</em>}</li>
 * </ul>
 */
public class PresentationHintImpl extends EObjectImpl implements PresentationHint {

    /**
     * The default value of the '{@link #getKey() <em>Key</em>}' attribute.
     * @see #getKey()
     */
    protected static final String KEY_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getKey() <em>Key</em>}' attribute.
     * @see #getKey()
     */
    protected String key = KEY_EDEFAULT;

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

    /**
     * The default value of the '{@link #getOption() <em>Option</em>}' attribute.
     * @see #getOption()
     */
    protected static final String OPTION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getOption() <em>Option</em>}' attribute.
     * @see #getOption()
     */
    protected String option = OPTION_EDEFAULT;

    protected PresentationHintImpl() {
        super();
    }

    /**
     * Returns the hint's EClass, which the inherited reflective code uses to look up its features.
     */
    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.PRESENTATION_HINT;
    }

    @Override
    public String getKey() {
        return key;
    }

    /**
     * No equality check is made, so setting the same key again still sends a notification whose
     * old and new values are equal.
     */
    @Override
    public void setKey(String newKey) {
        String oldKey = key;
        key = newKey;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.PRESENTATION_HINT__KEY, oldKey, key));
    }

    @Override
    public String getValue() {
        return value;
    }

    /**
     * Like setKey, notifies on every call, even when the value is unchanged.
     */
    @Override
    public void setValue(String newValue) {
        String oldValue = value;
        value = newValue;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.PRESENTATION_HINT__VALUE, oldValue, value));
    }

    @Override
    public String getOption() {
        return option;
    }

    @Override
    public void setOption(String newOption) {
        String oldOption = option;
        option = newOption;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.PRESENTATION_HINT__OPTION, oldOption, option));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case FormPackage.PRESENTATION_HINT__KEY:
                return getKey();
            case FormPackage.PRESENTATION_HINT__VALUE:
                return getValue();
            case FormPackage.PRESENTATION_HINT__OPTION:
                return getOption();
        }
        // Feature IDs other than the three hint features fall through to EObjectImpl.
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * Casts the incoming value to String, so a non-String value for one of these IDs throws
     * ClassCastException.
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case FormPackage.PRESENTATION_HINT__KEY:
                setKey((String)newValue);
                return;
            case FormPackage.PRESENTATION_HINT__VALUE:
                setValue((String)newValue);
                return;
            case FormPackage.PRESENTATION_HINT__OPTION:
                setOption((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Unsetting writes the null defaults through the setters, so listeners get a SET notification
     * rather than an UNSET one.
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case FormPackage.PRESENTATION_HINT__KEY:
                setKey(KEY_EDEFAULT);
                return;
            case FormPackage.PRESENTATION_HINT__VALUE:
                setValue(VALUE_EDEFAULT);
                return;
            case FormPackage.PRESENTATION_HINT__OPTION:
                setOption(OPTION_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * Because every default is null, a feature counts as set exactly when it is non-null; an empty
     * string is set, and eUnset returns each to unset.
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case FormPackage.PRESENTATION_HINT__KEY:
                return KEY_EDEFAULT == null ? key != null : !KEY_EDEFAULT.equals(key);
            case FormPackage.PRESENTATION_HINT__VALUE:
                return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
            case FormPackage.PRESENTATION_HINT__OPTION:
                return OPTION_EDEFAULT == null ? option != null : !OPTION_EDEFAULT.equals(option);
        }
        return super.eIsSet(featureID);
    }

    /**
     * A proxy prints only the inherited text; otherwise a hint with key "width", value "200" and
     * no option ends with " (key: width, value: 200, option: null)".
     */
    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (key: ");
        result.append(key);
        result.append(", value: ");
        result.append(value);
        result.append(", option: ");
        result.append(option);
        result.append(')');
        return result.toString();
    }

} //PresentationHintImpl
