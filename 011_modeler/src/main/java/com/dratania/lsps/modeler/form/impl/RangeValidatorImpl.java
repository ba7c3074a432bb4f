/*
 * Models a range validator whose bounds are four string attributes: a minimum and a maximum, each
 * with a companion exclusivity value, all null by default. The accessors and the reflective eGet,
 * eSet, eUnset and eIsSet switches follow the standard EMF notification pattern, and toString
 * lists the four values. When the validator is turned into a record, addRecordFields adds the four
 * values as named fields after the inherited ones, without parsing or checking them here.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.RangeValidator;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Range Validator</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.RangeValidatorImpl#getMinimum <em>Minimum</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.RangeValidatorImpl#getMinExclusive <em>Min Exclusive</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.RangeValidatorImpl#getMaximum <em>Maximum</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.RangeValidatorImpl#getMaxExclusive <em>Max Exclusive</em>}</li>
 * </ul>
 */
public class RangeValidatorImpl extends ValidatorImpl implements RangeValidator {

    /**
     * The default value of the '{@link #getMinimum() <em>Minimum</em>}' attribute.
     * @see #getMinimum()
     */
    protected static final String MINIMUM_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getMinimum() <em>Minimum</em>}' attribute.
     * @see #getMinimum()
     */
    protected String minimum = MINIMUM_EDEFAULT;

    /**
     * The default value of the '{@link #getMinExclusive() <em>Min Exclusive</em>}' attribute.
     * @see #getMinExclusive()
     */
    protected static final String MIN_EXCLUSIVE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getMinExclusive() <em>Min Exclusive</em>}' attribute.
     * @see #getMinExclusive()
     */
    protected String minExclusive = MIN_EXCLUSIVE_EDEFAULT;

    /**
     * The default value of the '{@link #getMaximum() <em>Maximum</em>}' attribute.
     * @see #getMaximum()
     */
    protected static final String MAXIMUM_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getMaximum() <em>Maximum</em>}' attribute.
     * @see #getMaximum()
     */
    protected String maximum = MAXIMUM_EDEFAULT;

    /**
     * The default value of the '{@link #getMaxExclusive() <em>Max Exclusive</em>}' attribute.
     * @see #getMaxExclusive()
     */
    protected static final String MAX_EXCLUSIVE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getMaxExclusive() <em>Max Exclusive</em>}' attribute.
     * @see #getMaxExclusive()
     */
    protected String maxExclusive = MAX_EXCLUSIVE_EDEFAULT;

    protected RangeValidatorImpl() {
        super();
    }

    /**
     * Supplies the EClass the inherited reflective code uses to resolve feature IDs.
     */
    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.RANGE_VALIDATOR;
    }

    @Override
    public String getMinimum() {
        return minimum;
    }

    /**
     * Stores the bound as text with no parsing or range check, and notifies even when the new
     * value equals the old one.
     */
    @Override
    public void setMinimum(String newMinimum) {
        String oldMinimum = minimum;
        minimum = newMinimum;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.RANGE_VALIDATOR__MINIMUM, oldMinimum, minimum));
    }

    @Override
    public String getMinExclusive() {
        return minExclusive;
    }

    /**
     * The exclusivity flag is held as a String, not a boolean, and is passed on to the record as
     * that text.
     */
    @Override
    public void setMinExclusive(String newMinExclusive) {
        String oldMinExclusive = minExclusive;
        minExclusive = newMinExclusive;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.RANGE_VALIDATOR__MIN_EXCLUSIVE, oldMinExclusive, minExclusive));
    }

    @Override
    public String getMaximum() {
        return maximum;
    }

    /**
     * Like setMinimum, kept as unchecked text; nothing here compares it against the minimum, so a
     * maximum below the minimum is accepted.
     */
    @Override
    public void setMaximum(String newMaximum) {
        String oldMaximum = maximum;
        maximum = newMaximum;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.RANGE_VALIDATOR__MAXIMUM, oldMaximum, maximum));
    }

    @Override
    public String getMaxExclusive() {
        return maxExclusive;
    }

    /**
     * Notifies on every call, including when the flag string is unchanged.
     */
    @Override
    public void setMaxExclusive(String newMaxExclusive) {
        String oldMaxExclusive = maxExclusive;
        maxExclusive = newMaxExclusive;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.RANGE_VALIDATOR__MAX_EXCLUSIVE, oldMaxExclusive, maxExclusive));
    }

    /**
     * Each case returns through the getter rather than the field, so a subclass override of a
     * getter also changes reflective reads; unknown IDs go to the validator superclass.
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case FormPackage.RANGE_VALIDATOR__MINIMUM:
                return getMinimum();
            case FormPackage.RANGE_VALIDATOR__MIN_EXCLUSIVE:
                return getMinExclusive();
            case FormPackage.RANGE_VALIDATOR__MAXIMUM:
                return getMaximum();
            case FormPackage.RANGE_VALIDATOR__MAX_EXCLUSIVE:
                return getMaxExclusive();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * Values are cast to String, so a non-String value for a range feature throws
     * ClassCastException before any field changes.
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case FormPackage.RANGE_VALIDATOR__MINIMUM:
                setMinimum((String)newValue);
                return;
            case FormPackage.RANGE_VALIDATOR__MIN_EXCLUSIVE:
                setMinExclusive((String)newValue);
                return;
            case FormPackage.RANGE_VALIDATOR__MAXIMUM:
                setMaximum((String)newValue);
                return;
            case FormPackage.RANGE_VALIDATOR__MAX_EXCLUSIVE:
                setMaxExclusive((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Resetting a feature stores null through its setter, which sends a SET notification.
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case FormPackage.RANGE_VALIDATOR__MINIMUM:
                setMinimum(MINIMUM_EDEFAULT);
                return;
            case FormPackage.RANGE_VALIDATOR__MIN_EXCLUSIVE:
                setMinExclusive(MIN_EXCLUSIVE_EDEFAULT);
                return;
            case FormPackage.RANGE_VALIDATOR__MAXIMUM:
                setMaximum(MAXIMUM_EDEFAULT);
                return;
            case FormPackage.RANGE_VALIDATOR__MAX_EXCLUSIVE:
                setMaxExclusive(MAX_EXCLUSIVE_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * With every default null, a bound or flag is set exactly when it is non-null; a minimum of ""
     * still counts as set.
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case FormPackage.RANGE_VALIDATOR__MINIMUM:
                return MINIMUM_EDEFAULT == null ? minimum != null : !MINIMUM_EDEFAULT.equals(minimum);
            case FormPackage.RANGE_VALIDATOR__MIN_EXCLUSIVE:
                return MIN_EXCLUSIVE_EDEFAULT == null ? minExclusive != null : !MIN_EXCLUSIVE_EDEFAULT.equals(minExclusive);
            case FormPackage.RANGE_VALIDATOR__MAXIMUM:
                return MAXIMUM_EDEFAULT == null ? maximum != null : !MAXIMUM_EDEFAULT.equals(maximum);
            case FormPackage.RANGE_VALIDATOR__MAX_EXCLUSIVE:
                return MAX_EXCLUSIVE_EDEFAULT == null ? maxExclusive != null : !MAX_EXCLUSIVE_EDEFAULT.equals(maxExclusive);
        }
        return super.eIsSet(featureID);
    }

    /**
     * For minimum "0", maximum "10", maxExclusive "true" and no minExclusive, the suffix reads "
     * (minimum: 0, minExclusive: null, maximum: 10, maxExclusive: true)"; a proxy gets only the
     * inherited text.
     */
    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (minimum: ");
        result.append(minimum);
        result.append(", minExclusive: ");
        result.append(minExclusive);
        result.append(", maximum: ");
        result.append(maximum);
        result.append(", maxExclusive: ");
        result.append(maxExclusive);
        result.append(')');
        return result.toString();
    }

    /**
     * The four values are read through the getters and passed without a null check, so unset
     * bounds reach addField as null; the inherited fields are added first.
     */
    @Override
    protected void addRecordFields(RecordNode record, NamespaceModel namespace) {
        super.addRecordFields(record, namespace);
        record.addField("minimum", getMinimum());
        record.addField("minExclusive", getMinExclusive());
        record.addField("maximum", getMaximum());
        record.addField("maxExclusive", getMaxExclusive());
    }

} //RangeValidatorImpl
