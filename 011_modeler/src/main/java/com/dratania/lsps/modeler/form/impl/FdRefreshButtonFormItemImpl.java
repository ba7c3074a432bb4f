/*
 * Models a refresh button form item with an id and a label, keeps both as notifying attributes
 * reachable through the reflective eGet, eSet, eUnset and eIsSet switches, and writes them into
 * the compiled form record. Compilation adds the label as plain text when it is non-null. It adds
 * the id as a symbol literal built by Parser, but only when the id has non-whitespace content. Any
 * feature ID not matched in a switch is passed on to FdFormItemImpl.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FdRefreshButtonFormItem;
import com.dratania.lsps.modeler.form.FormPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Fd Refresh Button Form Item</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.FdRefreshButtonFormItemImpl#getId <em>Id</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.FdRefreshButtonFormItemImpl#getLabel <em>Label</em>}</li>
 * </ul>
 */
public class FdRefreshButtonFormItemImpl extends FdFormItemImpl implements FdRefreshButtonFormItem {

    /**
     * The default value of the '{@link #getId() <em>Id</em>}' attribute.
     * @see #getId()
     */
    protected static final String ID_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
     * @see #getId()
     */
    protected String id = ID_EDEFAULT;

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

    protected FdRefreshButtonFormItemImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.FD_REFRESH_BUTTON_FORM_ITEM;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String newId) {
        // Both setters capture the old value first so listeners receive old and new; the
        // notification is built only when some adapter requires it.
        String oldId = id;
        id = newId;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.FD_REFRESH_BUTTON_FORM_ITEM__ID, oldId, id));
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public void setLabel(String newLabel) {
        String oldLabel = label;
        label = newLabel;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.FD_REFRESH_BUTTON_FORM_ITEM__LABEL, oldLabel, label));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            // Each case delegates to the public getter, so a subclass overriding a getter also
            // changes what reflective reads return.
            case FormPackage.FD_REFRESH_BUTTON_FORM_ITEM__ID:
                return getId();
            case FormPackage.FD_REFRESH_BUTTON_FORM_ITEM__LABEL:
                return getLabel();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            // The cast requires a String or null; a value of any other type throws
            // ClassCastException before the field changes.
            case FormPackage.FD_REFRESH_BUTTON_FORM_ITEM__ID:
                setId((String)newValue);
                return;
            case FormPackage.FD_REFRESH_BUTTON_FORM_ITEM__LABEL:
                setLabel((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case FormPackage.FD_REFRESH_BUTTON_FORM_ITEM__ID:
                // Unsetting restores the null default, which eIsSet then reports as not set.
                setId(ID_EDEFAULT);
                return;
            case FormPackage.FD_REFRESH_BUTTON_FORM_ITEM__LABEL:
                setLabel(LABEL_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case FormPackage.FD_REFRESH_BUTTON_FORM_ITEM__ID:
                // With a null default, an id counts as set whenever it is non-null, even if it is
                // blank and would be skipped during compilation.
                return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
            case FormPackage.FD_REFRESH_BUTTON_FORM_ITEM__LABEL:
                return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy prints only the inherited description, without id and label.
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (id: ");
        result.append(id);
        result.append(", label: ");
        result.append(label);
        result.append(')');
        return result.toString();
    }

    @Override
    public String getFormItemRecordType() {
        return "human::RefreshButtonFormItem";
    }

    @Override
    protected void addRecordFields(RecordNode record, FormCompilationContext compilationContext) throws ValidationException {
        // Inherited fields go into the record before the label and id.
        super.addRecordFields(record, compilationContext);
        // Unlike the id, an empty or blank label is still added, since only null is filtered out.
        if (getLabel() != null) {
            record.addField("label", getLabel());
        }
        // A null, empty or all-whitespace id adds nothing. For example, "  " trims to length 0 and
        // is skipped, while "reload" becomes a symbol literal. The untrimmed id is what gets
        // passed to the parser.
        if (id != null && id.trim().length() > 0) {
            record.addField("id", Parser.createSymbolLiteral(id));
        }
    }

} //FdRefreshButtonFormItemImpl
