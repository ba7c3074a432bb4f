/*
 * Makes the edit form item behaviour report the file form item model class and compile into
 * records of type human::FileFormItem, without adding features of its own.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.form.FdFileFormItem;
import com.dratania.lsps.modeler.form.FormPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Fd File Form Item</b></em>'.
 */
public class FdFileFormItemImpl 
    extends FdEditFormItemImpl 
    implements FdFileFormItem {

  protected FdFileFormItemImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return FormPackage.Literals.FD_FILE_FORM_ITEM;
  }

  @Override
  public String getFormItemRecordType() {
    return "human::FileFormItem";
  }
  
} // FdFileFormItemImpl
