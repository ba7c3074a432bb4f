package com.dratania.lsps.modeler.org.impl;

import com.dratania.lsps.modeler.common.ChangeTypeGroup;
import com.dratania.lsps.modeler.org.OrgPackage;
import com.dratania.lsps.modeler.org.OrganizationUnit;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Organization Unit</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * </p>
 * @generated
 */
public class OrganizationUnitImpl extends RoleUnitImpl implements OrganizationUnit {

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  protected OrganizationUnitImpl() {
    super();
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  @Override
  protected EClass eStaticClass() {
    return OrgPackage.Literals.ORGANIZATION_UNIT;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  @Override
  public String getTypeString() {
    return "OrganizationUnit";
  }

  /**
   * Returns type name of the element to be used for searching
   */
  public String getSearchFor() {
    return "organizationUnit";
  }

  /**
   * Returns the change type group of this element.
   * 
   * @return the changeTypeGroup
   */
  public ChangeTypeGroup getChangeTypeGroup() {
    return CHANGE_TYPE_GROUP;
  }
} //OrganizationUnitImpl
