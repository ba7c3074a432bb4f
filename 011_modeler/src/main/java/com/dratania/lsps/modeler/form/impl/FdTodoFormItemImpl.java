/*
 * Declares the to-do form item, a show-item subclass with no attributes of its own; it overrides
 * only the EClass lookup and the record type name it reports.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.form.FdTodoFormItem;
import com.dratania.lsps.modeler.form.FormPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Fd Todo Form Item</b></em>'.
 */
public class FdTodoFormItemImpl extends FdShowFormItemImpl implements FdTodoFormItem {

    protected FdTodoFormItemImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.FD_TODO_FORM_ITEM;
    }

    @Override
    public String getFormItemRecordType() {
        return "human::TodoFormItem";
    }

} //FdTodoFormItemImpl
