/*
 * Declares the plain text form item, which adds no attributes to its edit-item parent and
 * overrides only the EClass lookup and the record type name it reports.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.form.FdTextFormItem;
import com.dratania.lsps.modeler.form.FormPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Fd Text Form Item</b></em>'.
 */
public class FdTextFormItemImpl extends FdEditFormItemImpl implements FdTextFormItem {

    protected FdTextFormItemImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.FD_TEXT_FORM_ITEM;
    }

    @Override
    public String getFormItemRecordType() {
        return "human::TextFormItem";
    }

} //FdTextFormItemImpl
