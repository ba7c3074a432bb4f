package com.dratania.lsps.modeler.org.impl;

import com.dratania.lsps.modeler.common.ChangeTypeGroup;
import com.dratania.lsps.modeler.org.OrgPackage;
import com.dratania.lsps.modeler.org.Role;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Role</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * </p>
 * @generated
 */
public class RoleImpl extends RoleUnitImpl implements Role {

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  protected RoleImpl() {
    super();
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  @Override
  protected EClass eStaticClass() {
    return OrgPackage.Literals.ROLE;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  @Override
  public String getTypeString() {
    return "Role";
  }

  /**
   * Returns type name of the element to be used for searching
   */
  public String getSearchFor() {
    return "role";
  }

  /**
   * Returns the change type group of this element.
   * 
   * @return the changeTypeGroup
   */
  public ChangeTypeGroup getChangeTypeGroup() {
    return CHANGE_TYPE_GROUP;
  }
} //RoleImpl
