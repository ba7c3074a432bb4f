/*
 * Models a text-area form item that adds one nullable string attribute, height, to its edit-item
 * parent. The value is reachable through typed accessors and through the feature-ID switches that
 * EMF reflection calls (eGet, eSet, eUnset, eIsSet). Every write, typed or reflective, goes
 * through setHeight, so listeners get one SET notification per change. At compile time
 * addRecordFields lets the parent fill the record first and then appends height, and
 * getFormItemRecordType supplies this item's fixed type name.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FdTextAreaFormItem;
import com.dratania.lsps.modeler.form.FormPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Fd Text Area Form Item</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.FdTextAreaFormItemImpl#getHeight <em>Height</em>}</li>
 * </ul>
 */
public class FdTextAreaFormItemImpl extends FdEditFormItemImpl implements FdTextAreaFormItem {

    /**
     * The default value of the '{@link #getHeight() <em>Height</em>}' attribute.
     * @see #getHeight()
     */
    protected static final String HEIGHT_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getHeight() <em>Height</em>}' attribute.
     * @see #getHeight()
     */
    protected String height = HEIGHT_EDEFAULT;

    protected FdTextAreaFormItemImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.FD_TEXT_AREA_FORM_ITEM;
    }

    @Override
    public String getHeight() {
        return height;
    }

    @Override
    public void setHeight(String newHeight) {
        String oldHeight = height;
        height = newHeight;
        // The field is updated either way, but the notification object is built only when adapters
        // are attached; it carries both the old and the new value.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.FD_TEXT_AREA_FORM_ITEM__HEIGHT, oldHeight, height));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case FormPackage.FD_TEXT_AREA_FORM_ITEM__HEIGHT:
                return getHeight();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case FormPackage.FD_TEXT_AREA_FORM_ITEM__HEIGHT:
                // Callers must pass a String for this feature ID; any other type throws
                // ClassCastException.
                setHeight((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case FormPackage.FD_TEXT_AREA_FORM_ITEM__HEIGHT:
                // Unsetting writes the null default through setHeight, so it notifies listeners
                // just like an explicit set.
                setHeight(HEIGHT_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case FormPackage.FD_TEXT_AREA_FORM_ITEM__HEIGHT:
                // The default is the constant null, so only the left branch runs; any non-null
                // height, including an empty string, counts as set.
                return HEIGHT_EDEFAULT == null ? height != null : !HEIGHT_EDEFAULT.equals(height);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // An unresolved proxy shows only the inherited text, without the height section.
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (height: ");
        result.append(height);
        result.append(')');
        return result.toString();
    }

    @Override
    public String getFormItemRecordType() {
        return "human::TextAreaFormItem";
    }

    @Override
    protected void addRecordFields(RecordNode record, FormCompilationContext compilationContext) throws ValidationException {
        // The parent's fields are added first; this method only appends to the same record.
        super.addRecordFields(record, compilationContext);
        // A null height adds no field, so the record has no height entry rather than a null one; a
        // height of "5" yields a field height = "5".
        if (getHeight() != null) {
            record.addField("height", getHeight());
        }
    }

} //FdTextAreaFormItemImpl
