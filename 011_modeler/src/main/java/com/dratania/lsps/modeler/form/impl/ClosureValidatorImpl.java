/*
 * A validator that adds one String attribute, closure, to ValidatorImpl's state. The setter stores
 * the value and notifies listeners, and the reflective methods route the closure feature ID to the
 * accessors. addRecordFields puts the closure text into the record the superclass builds, under
 * the key "closure". Everything else, including the error message, comes from the superclass.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.ClosureValidator;
import com.dratania.lsps.modeler.form.FormPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Closure Validator</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.ClosureValidatorImpl#getClosure <em>Closure</em>}</li>
 * </ul>
 */
public class ClosureValidatorImpl extends ValidatorImpl implements ClosureValidator {

    /**
     * The default value of the '{@link #getClosure() <em>Closure</em>}' attribute.
     * @see #getClosure()
     */
    protected static final String CLOSURE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getClosure() <em>Closure</em>}' attribute.
     * @see #getClosure()
     */
    protected String closure = CLOSURE_EDEFAULT;

    protected ClosureValidatorImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.CLOSURE_VALIDATOR;
    }

    @Override
    public String getClosure() {
        return closure;
    }

    @Override
    public void setClosure(String newClosure) {
        String oldClosure = closure;
        closure = newClosure;
        // A notification is built only when listeners are attached. It carries the old and new
        // values even when they are equal.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.CLOSURE_VALIDATOR__CLOSURE, oldClosure, closure));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case FormPackage.CLOSURE_VALIDATOR__CLOSURE:
                return getClosure();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case FormPackage.CLOSURE_VALIDATOR__CLOSURE:
                setClosure((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case FormPackage.CLOSURE_VALIDATOR__CLOSURE:
                // Unsetting writes the default, null, through the setter, so listeners see the
                // change.
                setClosure(CLOSURE_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case FormPackage.CLOSURE_VALIDATOR__CLOSURE:
                // The default is null, so the closure counts as set whenever it is non-null. An
                // empty string counts as set.
                return CLOSURE_EDEFAULT == null ? closure != null : !CLOSURE_EDEFAULT.equals(closure);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy prints only the superclass form. Otherwise a closure of "check" gives the
        // superclass text followed by " (closure: check)".
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (closure: ");
        result.append(closure);
        result.append(')');
        return result.toString();
    }

    @Override
    protected void addRecordFields(RecordNode record, NamespaceModel namespace) {
        // The inherited fields are added first and the closure after them. The value given to
        // addField is null when no closure has been set.
        super.addRecordFields(record, namespace);
        record.addField("closure", getClosure());
    }

} //ClosureValidatorImpl
