/*
 * Models a form item that sends a signal, holding three plain strings named label, recipients and
 * signal. It compiles into a human::SendSignalFormItem record. Each attribute has its own feature
 * ID, 23 for label, 24 for recipients and 25 for signal. The setter's notification and the
 * reflective eGet, eSet, eUnset and eIsSet switches use the same ID. All three default to null,
 * and addRecordFields adds only the non-null ones, after the superclass fields.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FdSendSignalFormItem;
import com.dratania.lsps.modeler.form.FormPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Send Signal Form Item</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.form.impl.FdSendSignalFormItemImpl#getLabel <em>Label</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.form.impl.FdSendSignalFormItemImpl#getRecipients <em>Recipients</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.form.impl.FdSendSignalFormItemImpl#getSignal <em>Signal</em>}</li>
 * </ul>
 */
public class FdSendSignalFormItemImpl extends FdFormItemImpl implements FdSendSignalFormItem {

    /**
     * The default value of the '{@link #getLabel() <em>Label</em>}' attribute.
     * @see #getLabel()
     */
	protected static final String LABEL_EDEFAULT = null;

	/**
     * The cached value of the '{@link #getLabel() <em>Label</em>}' attribute.
     * @see #getLabel()
     */
	protected String label = LABEL_EDEFAULT;

	/**
     * The default value of the '{@link #getRecipients() <em>Recipients</em>}' attribute.
     * @see #getRecipients()
     */
	protected static final String RECIPIENTS_EDEFAULT = null;

	/**
     * The cached value of the '{@link #getRecipients() <em>Recipients</em>}' attribute.
     * @see #getRecipients()
     */
	protected String recipients = RECIPIENTS_EDEFAULT;

	/**
     * The default value of the '{@link #getSignal() <em>Signal</em>}' attribute.
     * @see #getSignal()
     */
	protected static final String SIGNAL_EDEFAULT = null;

	/**
     * The cached value of the '{@link #getSignal() <em>Signal</em>}' attribute.
     * @see #getSignal()
     */
	protected String signal = SIGNAL_EDEFAULT;

	protected FdSendSignalFormItemImpl() {
        super();
    }

	@Override
	protected EClass eStaticClass() {
        return FormPackage.Literals.FD_SEND_SIGNAL_FORM_ITEM;
    }

	@Override
	public String getLabel() {
        return label;
    }

	@Override
	public void setLabel(String newLabel) {
        String oldLabel = label;
        label = newLabel;
        if (eNotificationRequired()) {
			// Fires even when the value is unchanged; the notification carries both values for
			// listeners to compare.
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldLabel, label));
		}
    }

	@Override
	public String getRecipients() {
        return recipients;
    }

	@Override
	public void setRecipients(String newRecipients) {
        String oldRecipients = recipients;
        recipients = newRecipients;
        if (eNotificationRequired()) {
			// ID 24 ties recipients to its cases in each reflective switch; reusing another ID
			// here would send a notification for the wrong feature.
			eNotify(new ENotificationImpl(this, Notification.SET, 24, oldRecipients, recipients));
		}
    }

	@Override
	public String getSignal() {
        return signal;
    }

	@Override
	public void setSignal(String newSignal) {
        String oldSignal = signal;
        signal = newSignal;
        if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 25, oldSignal, signal));
		}
    }

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // Each case delegates to the matching getter; unknown IDs fall through to the superclass.
        switch (featureID) {
            case 23:
                return getLabel();
            case 24:
                return getRecipients();
            case 25:
                return getSignal();
        }
        return super.eGet(featureID, resolve, coreType);
    }

	@Override
	public void eSet(int featureID, Object newValue) {
        // newValue must be a String or null for these IDs; anything else fails the cast before any
        // field changes.
        switch (featureID) {
            case 23:
                setLabel((String)newValue);
                return;
            case 24:
                setRecipients((String)newValue);
                return;
            case 25:
                setSignal((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

	@Override
	public void eUnset(int featureID) {
        // Unsetting writes the null default through the setter, so listeners still get a SET
        // notification.
        switch (featureID) {
            case 23:
                setLabel(LABEL_EDEFAULT);
                return;
            case 24:
                setRecipients(RECIPIENTS_EDEFAULT);
                return;
            case 25:
                setSignal(SIGNAL_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

	@Override
	public boolean eIsSet(int featureID) {
        // Each default is null, so an attribute is set exactly when it is non-null; an empty
        // string still counts as set.
        switch (featureID) {
            case 23:
                return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
            case 24:
                return RECIPIENTS_EDEFAULT == null ? recipients != null : !RECIPIENTS_EDEFAULT.equals(recipients);
            case 25:
                return SIGNAL_EDEFAULT == null ? signal != null : !SIGNAL_EDEFAULT.equals(signal);
        }
        return super.eIsSet(featureID);
    }

	@Override
	public String toString() {
        // An unresolved proxy prints only the superclass text.
        if (eIsProxy()) {
			return super.toString();
		}

        // Example: label "Send" with the other two null gives the superclass text plus " (label:
        // Send, recipients: null, signal: null)".
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (label: ");
        result.append(label);
        result.append(", recipients: ");
        result.append(recipients);
        result.append(", signal: ");
        result.append(signal);
        result.append(')');
        return result.toString();
    }

	@Override
	public String getFormItemRecordType() {
	    return "human::SendSignalFormItem";
	}

	@Override
	protected void addRecordFields(RecordNode record, FormCompilationContext compilationContext) throws ValidationException {
	    super.addRecordFields(record, compilationContext);
	    // Each field is guarded only by a null check, so an empty string is still written. A new
	    // item contributes nothing beyond the superclass fields.
	    if (getLabel() != null) {
	        record.addField("label", getLabel());
	    }
	    if (getRecipients() != null) {
	        record.addField("recipients", getRecipients());
	    }
	    if (getSignal() != null) {
	        record.addField("signal", getSignal());
	    }
	}
} // FdSendSignalFormItemImpl
