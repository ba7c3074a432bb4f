/*
 * Models a form button that either submits or cancels, with its type, an optional result text and
 * an optional confirmation message. Each is a notifying attribute that is also reachable through
 * the reflective feature switches. The type is never null after setType, because setType maps null
 * to the SUBMIT default. During compilation the record always receives a skipProcessing flag
 * derived from the type, plus result and confirmationMessage when they are non-null. Feature IDs
 * not handled here are passed to FdShowFormItemImpl.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FdSubmitButtonFormItem;
import com.dratania.lsps.modeler.form.FdSubmitButtonType;
import com.dratania.lsps.modeler.form.FormPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Fd Submit Button Form Item</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.FdSubmitButtonFormItemImpl#getType <em>Type</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.FdSubmitButtonFormItemImpl#getResult <em>Result</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.FdSubmitButtonFormItemImpl#getConfirmationMessage <em>Confirmation Message</em>}</li>
 * </ul>
 */
public class FdSubmitButtonFormItemImpl extends FdShowFormItemImpl implements FdSubmitButtonFormItem {

    /**
     * The default value of the '{@link #getType() <em>Type</em>}' attribute.
     * @see #getType()
     */
    protected static final FdSubmitButtonType TYPE_EDEFAULT = FdSubmitButtonType.SUBMIT;

    /**
     * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
     * @see #getType()
     */
    protected FdSubmitButtonType type = TYPE_EDEFAULT;

    /**
     * The default value of the '{@link #getResult() <em>Result</em>}' attribute.
     * @see #getResult()
     */
    protected static final String RESULT_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getResult() <em>Result</em>}' attribute.
     * @see #getResult()
     */
    protected String result = RESULT_EDEFAULT;

    /**
     * The default value of the '{@link #getConfirmationMessage() <em>Confirmation Message</em>}' attribute.
     * @see #getConfirmationMessage()
     */
    protected static final String CONFIRMATION_MESSAGE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getConfirmationMessage() <em>Confirmation Message</em>}' attribute.
     * @see #getConfirmationMessage()
     */
    protected String confirmationMessage = CONFIRMATION_MESSAGE_EDEFAULT;

    protected FdSubmitButtonFormItemImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.FD_SUBMIT_BUTTON_FORM_ITEM;
    }

    @Override
    public FdSubmitButtonType getType() {
        return type;
    }

    @Override
    public void setType(FdSubmitButtonType newType) {
        FdSubmitButtonType oldType = type;
        // A null argument stores SUBMIT instead, so getType and the CANCEL check in
        // addRecordFields never see null. The notification reports the stored value, not the
        // argument, so setType(null) on a CANCEL button notifies CANCEL to SUBMIT.
        type = newType == null ? TYPE_EDEFAULT : newType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.FD_SUBMIT_BUTTON_FORM_ITEM__TYPE, oldType, type));
    }

    @Override
    public String getResult() {
        return result;
    }

    @Override
    public void setResult(String newResult) {
        String oldResult = result;
        // Unlike the type, the result has no null substitution; null simply clears it and leaves
        // it out of the record.
        result = newResult;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.FD_SUBMIT_BUTTON_FORM_ITEM__RESULT, oldResult, result));
    }

    @Override
    public String getConfirmationMessage() {
        return confirmationMessage;
    }

    @Override
    public void setConfirmationMessage(String newConfirmationMessage) {
        String oldConfirmationMessage = confirmationMessage;
        // Null is stored as given and means the confirmationMessage field is omitted from the
        // compiled record.
        confirmationMessage = newConfirmationMessage;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.FD_SUBMIT_BUTTON_FORM_ITEM__CONFIRMATION_MESSAGE, oldConfirmationMessage, confirmationMessage));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case FormPackage.FD_SUBMIT_BUTTON_FORM_ITEM__TYPE:
                return getType();
            case FormPackage.FD_SUBMIT_BUTTON_FORM_ITEM__RESULT:
                return getResult();
            case FormPackage.FD_SUBMIT_BUTTON_FORM_ITEM__CONFIRMATION_MESSAGE:
                return getConfirmationMessage();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case FormPackage.FD_SUBMIT_BUTTON_FORM_ITEM__TYPE:
                // The cast accepts null, which setType then turns into SUBMIT.
                setType((FdSubmitButtonType)newValue);
                return;
            case FormPackage.FD_SUBMIT_BUTTON_FORM_ITEM__RESULT:
                setResult((String)newValue);
                return;
            case FormPackage.FD_SUBMIT_BUTTON_FORM_ITEM__CONFIRMATION_MESSAGE:
                setConfirmationMessage((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case FormPackage.FD_SUBMIT_BUTTON_FORM_ITEM__TYPE:
                // Unsetting the type restores SUBMIT, the same outcome as a reflective set to
                // null.
                setType(TYPE_EDEFAULT);
                return;
            case FormPackage.FD_SUBMIT_BUTTON_FORM_ITEM__RESULT:
                setResult(RESULT_EDEFAULT);
                return;
            case FormPackage.FD_SUBMIT_BUTTON_FORM_ITEM__CONFIRMATION_MESSAGE:
                setConfirmationMessage(CONFIRMATION_MESSAGE_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case FormPackage.FD_SUBMIT_BUTTON_FORM_ITEM__TYPE:
                // Enum constants are singletons, so a reference comparison suffices; a type
                // explicitly assigned SUBMIT still counts as unset.
                return type != TYPE_EDEFAULT;
            case FormPackage.FD_SUBMIT_BUTTON_FORM_ITEM__RESULT:
                // Any non-null result counts as set, including an empty string.
                return RESULT_EDEFAULT == null ? result != null : !RESULT_EDEFAULT.equals(result);
            case FormPackage.FD_SUBMIT_BUTTON_FORM_ITEM__CONFIRMATION_MESSAGE:
                // The same null-default rule applies to the confirmation message: only null is
                // unset.
                return CONFIRMATION_MESSAGE_EDEFAULT == null ? confirmationMessage != null : !CONFIRMATION_MESSAGE_EDEFAULT.equals(confirmationMessage);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy prints only the inherited description, without the button's own attributes.
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (type: ");
        result.append(type);
        result.append(", result: ");
        result.append(result);
        result.append(", confirmationMessage: ");
        result.append(confirmationMessage);
        result.append(')');
        return result.toString();
    }

    @Override
    public String getFormItemRecordType() {
        return "human::SubmitButtonFormItem";
    }

    @Override
    protected void addRecordFields(RecordNode record, FormCompilationContext compilationContext) throws ValidationException {
        // Fields inherited from FdShowFormItemImpl come first. skipProcessing follows
        // unconditionally: it is true only for CANCEL, and SUBMIT or any other type gives false.
        super.addRecordFields(record, compilationContext);
        // a cancel button skips the processing of the form
        record.addField("skipProcessing", getType() == FdSubmitButtonType.CANCEL);
        // result and confirmationMessage are optional in the record: a null value omits the field,
        // while an empty string is still written.
        if (getResult() != null) {
            record.addField("result", getResult());
        }
        if (getConfirmationMessage() != null) {
            record.addField("confirmationMessage", getConfirmationMessage());
        }
    }

} //FdSubmitButtonFormItemImpl
