package com.dratania.lsps.modeler.org.impl;

import com.dratania.lsps.modeler.org.Decomposition;
import com.dratania.lsps.modeler.org.ImportedRoleUnit;
import com.dratania.lsps.modeler.org.OrgFactory;
import com.dratania.lsps.modeler.org.OrgModel;
import com.dratania.lsps.modeler.org.OrgPackage;
import com.dratania.lsps.modeler.org.OrganizationUnit;
import com.dratania.lsps.modeler.org.Role;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Factory</b>. <!-- end-user-doc -->
 * @generated
 */
public class OrgFactoryImpl extends EFactoryImpl implements OrgFactory {

  /**
   * Creates the default factory implementation. <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public static OrgFactory init() {
    try {
      OrgFactory theOrgFactory = (OrgFactory) EPackage.Registry.INSTANCE
          .getEFactory("http:///com/dratania/lsps/modeler/org.ecore");
      if (theOrgFactory != null) {
        return theOrgFactory;
      }
    }
    catch (Exception exception) {
      EcorePlugin.INSTANCE.log(exception);
    }
    return new OrgFactoryImpl();
  }

  /**
   * Creates an instance of the factory. <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public OrgFactoryImpl() {
    super();
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public EObject create(EClass eClass) {
    switch (eClass.getClassifierID()) {
      case OrgPackage.DECOMPOSITION:
        return createDecomposition();
      case OrgPackage.ORG_MODEL:
        return createOrgModel();
      case OrgPackage.ROLE:
        return createRole();
      case OrgPackage.ORGANIZATION_UNIT:
        return createOrganizationUnit();
      case OrgPackage.IMPORTED_ROLE_UNIT:
        return createImportedRoleUnit();
      default:
        throw new IllegalArgumentException("The class '" + eClass.getName()
            + "' is not a valid classifier");
    }
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public Decomposition createDecomposition() {
    DecompositionImpl decomposition = new DecompositionImpl();
    return decomposition;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public OrgModel createOrgModel() {
    OrgModelImpl orgModel = new OrgModelImpl();
    return orgModel;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public Role createRole() {
    RoleImpl role = new RoleImpl();
    return role;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public OrganizationUnit createOrganizationUnit() {
    OrganizationUnitImpl organizationUnit = new OrganizationUnitImpl();
    return organizationUnit;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public ImportedRoleUnit createImportedRoleUnit() {
    ImportedRoleUnitImpl importedRoleUnit = new ImportedRoleUnitImpl();
    return importedRoleUnit;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public OrgPackage getOrgPackage() {
    return (OrgPackage) getEPackage();
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @deprecated
   * @generated
   */
  @Deprecated
  public static OrgPackage getPackage() {
    return OrgPackage.eINSTANCE;
  }

} //OrgFactoryImpl
