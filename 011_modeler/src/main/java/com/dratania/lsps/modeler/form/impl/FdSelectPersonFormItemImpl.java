/*
 * Models a person-selection form item that adds a single performers string to the edit form item
 * it extends. It compiles into a human::SelectPersonFormItem record. The attribute uses feature ID
 * 29 in setPerformers and in the reflective eGet, eSet, eUnset and eIsSet switches. Changes raise
 * an EMF SET notification when listeners are attached.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FdSelectPersonFormItem;
import com.dratania.lsps.modeler.form.FormPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Select Person Form Item</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.form.impl.FdSelectPersonFormItemImpl#getPerformers <em>Performers</em>}</li>
 * </ul>
 */
public class FdSelectPersonFormItemImpl extends FdEditFormItemImpl implements FdSelectPersonFormItem {

    /**
     * The default value of the '{@link #getPerformers() <em>Performers</em>}' attribute.
     * @see #getPerformers()
     */
	protected static final String PERFORMERS_EDEFAULT = null;

	/**
     * The cached value of the '{@link #getPerformers() <em>Performers</em>}' attribute.
     * @see #getPerformers()
     */
	protected String performers = PERFORMERS_EDEFAULT;

	protected FdSelectPersonFormItemImpl() {
        super();
    }

	@Override
	protected EClass eStaticClass() {
        return FormPackage.Literals.FD_SELECT_PERSON_FORM_ITEM;
    }

	@Override
	public String getPerformers() {
        return performers;
    }

	@Override
	public void setPerformers(String newPerformers) {
        String oldPerformers = performers;
        performers = newPerformers;
        if (eNotificationRequired()) {
			// Old and new values are both sent, even if they are equal, so listeners compare them
			// themselves.
			eNotify(new ENotificationImpl(this, Notification.SET, 29, oldPerformers, performers));
		}
    }

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            // Any ID other than 29 falls through to the superclass.
            case 29:
                return getPerformers();
        }
        return super.eGet(featureID, resolve, coreType);
    }

	@Override
	public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 29:
                // newValue must be a String or null; anything else fails the cast before
                // performers changes.
                setPerformers((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

	@Override
	public void eUnset(int featureID) {
        switch (featureID) {
            case 29:
                // Restores null, which eIsSet then reports as unset; listeners still receive a SET
                // notification.
                setPerformers(PERFORMERS_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

	@Override
	public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 29:
                // The default is null, so this reduces to performers != null; an empty string
                // counts as set.
                return PERFORMERS_EDEFAULT == null ? performers != null : !PERFORMERS_EDEFAULT.equals(performers);
        }
        return super.eIsSet(featureID);
    }

	@Override
	public String toString() {
        if (eIsProxy()) {
			return super.toString();
		}

        // Example: performers "p" appends " (performers: p)" to the superclass text; a null value
        // prints as "null".
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (performers: ");
        result.append(performers);
        result.append(')');
        return result.toString();
    }

	@Override
	public String getFormItemRecordType() {
	    return "human::SelectPersonFormItem";
	}

	@Override
	protected void addRecordFields(RecordNode record, FormCompilationContext compilationContext) throws ValidationException {
	    // Superclass fields come first. Performers is then added with no null check, so a new item
	    // still gets the field.
	    super.addRecordFields(record, compilationContext);
	    record.addField("performers", getPerformers());
	}
} // FdSelectPersonFormItemImpl
