package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.form.FdLinkFormItem;
import com.dratania.lsps.modeler.form.FormPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Link Form Item</b></em>'. <!-- end-user-doc -->
 *
 * @generated
 */
public class FdLinkFormItemImpl extends FdShowFormItemImpl implements FdLinkFormItem {
  /**
   * This is the default constructor of the {@link FdLinkFormItemImpl} class.
* 
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  protected FdLinkFormItemImpl() {
    super();
  }

  /**
   * @return the {@link EClass static class} that corresponds to {@link FdLinkFormItem}.
* 
   * @generated
   */
  @Override
  protected EClass eStaticClass() {
    return FormPackage.Literals.FD_LINK_FORM_ITEM;
  }

  /**
   * Returns a name of the corresponding type in the generated record.
* 
   * @return a name of the corresponding type in the generated record.
* 
   */
  @Override
  public String getFormItemRecordType() {
    return "human::LinkFormItem";
  }
}
