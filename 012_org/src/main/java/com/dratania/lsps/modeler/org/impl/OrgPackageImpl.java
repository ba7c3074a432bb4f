package com.dratania.lsps.modeler.org.impl;

import com.dratania.lsps.modeler.common.CommonPackage;
import com.dratania.lsps.modeler.diagram.DiagramPackage;
import com.dratania.lsps.modeler.org.Decomposition;
import com.dratania.lsps.modeler.org.ImportedRoleUnit;
import com.dratania.lsps.modeler.org.OrgFactory;
import com.dratania.lsps.modeler.org.OrgModel;
import com.dratania.lsps.modeler.org.OrgPackage;
import com.dratania.lsps.modeler.org.OrganizationUnit;
import com.dratania.lsps.modeler.org.Role;
import com.dratania.lsps.modeler.org.RoleUnit;
import com.dratania.lsps.modeler.org.util.OrgValidator;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Package</b>. <!-- end-user-doc -->
 * @generated
 */
public class OrgPackageImpl extends EPackageImpl implements OrgPackage {

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  private EClass decompositionEClass = null;

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  private EClass orgModelEClass = null;

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  private EClass roleEClass = null;

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  private EClass organizationUnitEClass = null;

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  private EClass roleUnitEClass = null;

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  private EClass importedRoleUnitEClass = null;

  /**
   * Creates an instance of the model <b>Package</b>, registered with {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry}
   * by the package package URI value.
   * <p>
   * Note: the correct way to create the package is via the static factory method {@link #init
   * init()}, which also performs initialization of the package, or returns the registered package,
   * if one already exists. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see org.eclipse.emf.ecore.EPackage.Registry
   * @see com.dratania.lsps.modeler.org.OrgPackage#eNS_URI
   * @see #init()
   * @generated
   */
  private OrgPackageImpl() {
    super(eNS_URI, OrgFactory.eINSTANCE);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  private static boolean isInited = false;

  /**
   * <!-- begin-user-doc --> Creates, registers, and initializes the <b>Package</b> for this model,
   * and for any others upon which it depends. Invocation of this method will not affect any
   * package that is already initialized. <!--
   * end-user-doc -->
   * 
   * @see com.dratania.lsps.modeler.org.OrgPackage#eNS_URI
   * @see #createPackageContents()
   * @see #initializePackageContents()
   * @return the initialized model <b>Package</b>.
   * @generated
   */
  public static OrgPackage init() {
    if (isInited) {
      return (OrgPackage) EPackage.Registry.INSTANCE.getEPackage(OrgPackage.eNS_URI);
    }

    // Obtain or create and register package
    OrgPackageImpl theOrgPackage = (OrgPackageImpl) (EPackage.Registry.INSTANCE
        .get(eNS_URI) instanceof OrgPackageImpl ? EPackage.Registry.INSTANCE
        .get(eNS_URI)
        : new OrgPackageImpl());

    isInited = true;

    // Initialize simple dependencies
    CommonPackage.eINSTANCE.eClass();
    DiagramPackage.eINSTANCE.eClass();

    // Create package meta-data objects
    theOrgPackage.createPackageContents();

    // Initialize created meta-data
    theOrgPackage.initializePackageContents();

    // Register model validator
    EValidator.Registry.INSTANCE.put(theOrgPackage, new EValidator.Descriptor() {
      public EValidator getEValidator() {
        return OrgValidator.INSTANCE;
      }
    });

    // Mark meta-data to indicate it can't be changed
    theOrgPackage.freeze();

    // Update the registry and return the package
    EPackage.Registry.INSTANCE.put(OrgPackage.eNS_URI, theOrgPackage);
    return theOrgPackage;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public EClass getDecomposition() {
    return decompositionEClass;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public EReference getDecomposition_Source() {
    return (EReference) decompositionEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public EReference getDecomposition_Target() {
    return (EReference) decompositionEClass.getEStructuralFeatures().get(1);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public EClass getOrgModel() {
    return orgModelEClass;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public EReference getOrgModel_RoleUnits() {
    return (EReference) orgModelEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public EAttribute getOrgModel_FormatVersion() {
    return (EAttribute) orgModelEClass.getEStructuralFeatures().get(1);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public EReference getOrgModel_Decompositions() {
    return (EReference) orgModelEClass.getEStructuralFeatures().get(2);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public EClass getRole() {
    return roleEClass;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public EClass getOrganizationUnit() {
    return organizationUnitEClass;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public EClass getRoleUnit() {
    return roleUnitEClass;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public EReference getRoleUnit_SourceDecompositions() {
    return (EReference) roleUnitEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public EReference getRoleUnit_TargetDecompositions() {
    return (EReference) roleUnitEClass.getEStructuralFeatures().get(1);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public EAttribute getRoleUnit_Parameters() {
    return (EAttribute) roleUnitEClass.getEStructuralFeatures().get(2);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public EClass getImportedRoleUnit() {
    return importedRoleUnitEClass;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public OrgFactory getOrgFactory() {
    return (OrgFactory) getEFactoryInstance();
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  private boolean isCreated = false;

  /**
   * Creates the meta-model objects for the package. This method is
   * guarded to have no affect on any invocation but its first.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void createPackageContents() {
    if (isCreated) {
      return;
    }
    isCreated = true;

    // Create classes and their features
    decompositionEClass = createEClass(DECOMPOSITION);
    createEReference(decompositionEClass, DECOMPOSITION__SOURCE);
    createEReference(decompositionEClass, DECOMPOSITION__TARGET);

    orgModelEClass = createEClass(ORG_MODEL);
    createEReference(orgModelEClass, ORG_MODEL__ROLE_UNITS);
    createEAttribute(orgModelEClass, ORG_MODEL__FORMAT_VERSION);
    createEReference(orgModelEClass, ORG_MODEL__DECOMPOSITIONS);

    roleEClass = createEClass(ROLE);

    organizationUnitEClass = createEClass(ORGANIZATION_UNIT);

    roleUnitEClass = createEClass(ROLE_UNIT);
    createEReference(roleUnitEClass, ROLE_UNIT__SOURCE_DECOMPOSITIONS);
    createEReference(roleUnitEClass, ROLE_UNIT__TARGET_DECOMPOSITIONS);
    createEAttribute(roleUnitEClass, ROLE_UNIT__PARAMETERS);

    importedRoleUnitEClass = createEClass(IMPORTED_ROLE_UNIT);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  private boolean isInitialized = false;

  /**
   * Complete the initialization of the package and its meta-model. This
   * method is guarded to have no affect on any invocation but its first.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void initializePackageContents() {
    if (isInitialized) {
      return;
    }
    isInitialized = true;

    // Initialize package
    setName(eNAME);
    setNsPrefix(eNS_PREFIX);
    setNsURI(eNS_URI);

    // Obtain other dependent packages
    CommonPackage theCommonPackage = (CommonPackage) EPackage.Registry.INSTANCE
        .getEPackage(CommonPackage.eNS_URI);
    DiagramPackage theDiagramPackage = (DiagramPackage) EPackage.Registry.INSTANCE
        .getEPackage(DiagramPackage.eNS_URI);

    // Add supertypes to classes
    decompositionEClass.getESuperTypes().add(theCommonPackage.getNamedElement());
    decompositionEClass.getESuperTypes().add(theCommonPackage.getRelationship());
    decompositionEClass.getESuperTypes().add(theCommonPackage.getDisablingAware());
    decompositionEClass.getESuperTypes().add(theCommonPackage.getSearchableElement());
    orgModelEClass.getESuperTypes().add(theDiagramPackage.getDiagramContainer());
    roleEClass.getESuperTypes().add(this.getRoleUnit());
    roleEClass.getESuperTypes().add(theCommonPackage.getSearchableElement());
    organizationUnitEClass.getESuperTypes().add(this.getRoleUnit());
    organizationUnitEClass.getESuperTypes().add(theCommonPackage.getSearchableElement());
    roleUnitEClass.getESuperTypes().add(theCommonPackage.getNamedElement());
    roleUnitEClass.getESuperTypes().add(theCommonPackage.getDisablingAware());
    roleUnitEClass.getESuperTypes().add(theCommonPackage.getChangeTypeAware());
    importedRoleUnitEClass.getESuperTypes().add(this.getRoleUnit());

    // Initializing classes and features; add operations and parameters
    initEClass(decompositionEClass, Decomposition.class, "Decomposition", !IS_ABSTRACT, !IS_INTERFACE,
        IS_GENERATED_INSTANCE_CLASS);
    initEReference(getDecomposition_Source(), this.getRoleUnit(), this.getRoleUnit_SourceDecompositions(),
        "source", null, 0, 1, Decomposition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getDecomposition_Target(), this.getRoleUnit(), this.getRoleUnit_TargetDecompositions(),
        "target", null, 0, 1, Decomposition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(orgModelEClass, OrgModel.class, "OrgModel", !IS_ABSTRACT, !IS_INTERFACE,
        IS_GENERATED_INSTANCE_CLASS);
    initEReference(getOrgModel_RoleUnits(), this.getRoleUnit(), null, "roleUnits", null, 0, -1, OrgModel.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
        !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getOrgModel_FormatVersion(), ecorePackage.getEInt(), "formatVersion", "0", 0, 1,
        OrgModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEReference(getOrgModel_Decompositions(), this.getDecomposition(), null, "decompositions", null, 0,
        -1, OrgModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
        !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(roleEClass, Role.class, "Role", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    initEClass(organizationUnitEClass, OrganizationUnit.class, "OrganizationUnit", !IS_ABSTRACT, !IS_INTERFACE,
        IS_GENERATED_INSTANCE_CLASS);

    initEClass(roleUnitEClass, RoleUnit.class, "RoleUnit", IS_ABSTRACT, !IS_INTERFACE,
        IS_GENERATED_INSTANCE_CLASS);
    initEReference(getRoleUnit_SourceDecompositions(), this.getDecomposition(), this.getDecomposition_Source(),
        "sourceDecompositions", null, 0, -1, RoleUnit.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getRoleUnit_TargetDecompositions(), this.getDecomposition(), this.getDecomposition_Target(),
        "targetDecompositions", null, 0, -1, RoleUnit.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRoleUnit_Parameters(), ecorePackage.getEString(), "parameters", null, 0, -1,
        RoleUnit.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);

    initEClass(importedRoleUnitEClass, ImportedRoleUnit.class, "ImportedRoleUnit", !IS_ABSTRACT,
        !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    // Create resource
    createResource(eNS_URI);

    // Create annotations
    // http://www.eclipse.org/emf/2002/Ecore
    createEcoreAnnotations();
  }

  /**
   * Initializes the annotations for <b>http://www.eclipse.org/emf/2002/Ecore</b>.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  protected void createEcoreAnnotations() {
    String source = "http://www.eclipse.org/emf/2002/Ecore";
    addAnnotation(decompositionEClass, source, new String[] {
    "constraints", "Decomposition"
    });
    addAnnotation(orgModelEClass, source, new String[] {
    "constraints", "AcyclicGraph ImportsOrgStructure"
    });
    addAnnotation(roleUnitEClass, source, new String[] {
    "constraints", "DuplicateName Parameters NoDiagram"
    });
    addAnnotation(importedRoleUnitEClass, source, new String[] {
    "constraints", "Existence"
    });
  }

} //OrgPackageImpl
