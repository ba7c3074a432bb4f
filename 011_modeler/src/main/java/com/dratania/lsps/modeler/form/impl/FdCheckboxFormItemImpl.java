/*
 * Checkbox form item model object that inherits all edit-item features and behaviour, and only
 * names its own EClass and reports human::CheckboxFormItem as its form item record type.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.form.FdCheckboxFormItem;
import com.dratania.lsps.modeler.form.FormPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Checkbox Form Item</b></em>'.
 */
public class FdCheckboxFormItemImpl extends FdEditFormItemImpl implements FdCheckboxFormItem {
    protected FdCheckboxFormItemImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.FD_CHECKBOX_FORM_ITEM;
    }

    @Override
    public String getFormItemRecordType() {
        return "human::CheckboxFormItem";
    }

} //FdCheckboxFormItemImpl
