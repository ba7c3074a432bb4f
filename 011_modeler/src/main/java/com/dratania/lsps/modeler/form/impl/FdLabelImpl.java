/*
 * Holds a form label's text as a notifying model attribute, exposes it through the reflective
 * feature switches, and adds it to the record built when the form item is compiled. eGet, eSet and
 * eUnset route through the same getter and setter, so a reflective edit notifies exactly like a
 * direct one. Feature IDs not matched here fall through to FdFormItemImpl.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FdLabel;
import com.dratania.lsps.modeler.form.FormPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Fd Label</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.FdLabelImpl#getText <em>Text</em>}</li>
 * </ul>
 */
public class FdLabelImpl extends FdFormItemImpl implements FdLabel {

    /**
     * The default value of the '{@link #getText() <em>Text</em>}' attribute.
     * @see #getText()
     */
    protected static final String TEXT_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getText() <em>Text</em>}' attribute.
     * @see #getText()
     */
    protected String text = TEXT_EDEFAULT;

    protected FdLabelImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.FD_LABEL;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public void setText(String newText) {
        // The old value is captured before assignment so listeners get both values; nothing
        // compares them, so setting the same text again still sends a SET notification.
        String oldText = text;
        text = newText;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.FD_LABEL__TEXT, oldText, text));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case FormPackage.FD_LABEL__TEXT:
                return getText();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case FormPackage.FD_LABEL__TEXT:
                setText((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case FormPackage.FD_LABEL__TEXT:
                // Unsetting stores the null default, after which eIsSet reports the text as not
                // set.
                setText(TEXT_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case FormPackage.FD_LABEL__TEXT:
                // With a null default, the text counts as set for any non-null value, including an
                // empty string.
                return TEXT_EDEFAULT == null ? text != null : !TEXT_EDEFAULT.equals(text);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy prints only the inherited description, without the text.
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (text: ");
        result.append(text);
        result.append(')');
        return result.toString();
    }

    @Override
    public String getFormItemRecordType() {
        return "human::LabelFormItem";
    }

    @Override
    protected void addRecordFields(RecordNode record, FormCompilationContext compilationContext) throws ValidationException {
        // Inherited fields are added first, then the label's own.
        super.addRecordFields(record, compilationContext);
        // A null text adds no field at all, while an empty string is still written as the text
        // field.
        if (getText() != null) {
            record.addField("text", getText());
        }
    }

} //FdLabelImpl
