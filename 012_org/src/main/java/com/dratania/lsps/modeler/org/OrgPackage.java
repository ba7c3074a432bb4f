package com.dratania.lsps.modeler.org;

import com.dratania.lsps.modeler.org.impl.OrgPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc --> The <b>Package</b> for the model. It contains accessors for the meta objects to represent
 * <ul>
 * <li>each class,</li>
 * <li>each feature of each class,</li>
 * <li>each enum,</li>
 * <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 *
 * @see com.dratania.lsps.modeler.org.OrgFactory
 * @model kind="package"
 * @generated
 */
public interface OrgPackage extends EPackage {

    /**
     * The package name. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    String eNAME = "org";

    /**
     * The package namespace URI. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    String eNS_URI = "http:///com/dratania/lsps/modeler/org.ecore";

    /**
     * The package namespace name. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    String eNS_PREFIX = "com.dratania.lsps.modeler.org";

    /**
     * The singleton instance of the package. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    OrgPackage eINSTANCE = OrgPackageImpl.init();

    /**
     * The meta object id for the '{@link com.dratania.lsps.modeler.org.impl.DecompositionImpl <em>Decomposition</em>}'
     * class. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see com.dratania.lsps.modeler.org.impl.DecompositionImpl
     * @see com.dratania.lsps.modeler.org.impl.OrgPackageImpl#getDecomposition()
     * @generated
     */
    int DECOMPOSITION = 0;

    /**
     * The feature id for the '<em><b>Metadata</b></em>' containment reference list. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @generated
     */
    int DECOMPOSITION__METADATA = 0;

    /**
     * The feature id for the '<em><b>Status</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int DECOMPOSITION__STATUS = 1;

    /**
     * The feature id for the '<em><b>Name</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int DECOMPOSITION__NAME = 2;

    /**
     * The feature id for the '<em><b>Description</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int DECOMPOSITION__DESCRIPTION = 3;

    /**
     * The feature id for the '<em><b>Disabled</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int DECOMPOSITION__DISABLED = 4;

    /**
     * The feature id for the '<em><b>Source</b></em>' reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int DECOMPOSITION__SOURCE = 5;

    /**
     * The feature id for the '<em><b>Target</b></em>' reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int DECOMPOSITION__TARGET = 6;

    /**
     * The number of structural features of the '<em>Decomposition</em>' class. <!-- begin-user-doc --> <!-- end-user-doc
     * -->
     *
     * @generated
     * @ordered
     */
    int DECOMPOSITION_FEATURE_COUNT = 7;

    /**
     * The meta object id for the '{@link com.dratania.lsps.modeler.org.impl.OrgModelImpl <em>Org Model</em>}' class.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see com.dratania.lsps.modeler.org.impl.OrgModelImpl
     * @see com.dratania.lsps.modeler.org.impl.OrgPackageImpl#getOrgModel()
     * @generated
     */
    int ORG_MODEL = 1;

    /**
     * The feature id for the '<em><b>Diagrams</b></em>' containment reference list. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int ORG_MODEL__DIAGRAMS = 0;

    /**
     * The feature id for the '<em><b>Role Units</b></em>' containment reference list. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int ORG_MODEL__ROLE_UNITS = 1;

    /**
     * The feature id for the '<em><b>Format Version</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int ORG_MODEL__FORMAT_VERSION = 2;

    /**
     * The feature id for the '<em><b>Decompositions</b></em>' containment reference list. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int ORG_MODEL__DECOMPOSITIONS = 3;

    /**
     * The number of structural features of the '<em>Org Model</em>' class. <!-- begin-user-doc --> <!-- end-user-doc
     * -->
     *
     * @generated
     * @ordered
     */
    int ORG_MODEL_FEATURE_COUNT = 4;

    /**
     * The meta object id for the '{@link com.dratania.lsps.modeler.org.impl.RoleUnitImpl <em>Role Unit</em>}' class.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see com.dratania.lsps.modeler.org.impl.RoleUnitImpl
     * @see com.dratania.lsps.modeler.org.impl.OrgPackageImpl#getRoleUnit()
     * @generated
     */
    int ROLE_UNIT = 4;

    /**
     * The feature id for the '<em><b>Metadata</b></em>' containment reference list. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int ROLE_UNIT__METADATA = 0;

    /**
     * The feature id for the '<em><b>Status</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int ROLE_UNIT__STATUS = 1;

    /**
     * The feature id for the '<em><b>Name</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int ROLE_UNIT__NAME = 2;

    /**
     * The feature id for the '<em><b>Description</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int ROLE_UNIT__DESCRIPTION = 3;

    /**
     * The feature id for the '<em><b>Disabled</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int ROLE_UNIT__DISABLED = 4;

    /**
     * The feature id for the '<em><b>Source Decompositions</b></em>' reference list. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int ROLE_UNIT__SOURCE_DECOMPOSITIONS = 5;

    /**
     * The feature id for the '<em><b>Target Decompositions</b></em>' reference list. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int ROLE_UNIT__TARGET_DECOMPOSITIONS = 6;

    /**
     * The feature id for the '<em><b>Parameters</b></em>' attribute list. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int ROLE_UNIT__PARAMETERS = 7;

    /**
     * The number of structural features of the '<em>Role Unit</em>' class. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int ROLE_UNIT_FEATURE_COUNT = 8;

    /**
     * The meta object id for the '{@link com.dratania.lsps.modeler.org.impl.RoleImpl <em>Role</em>}' class. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @see com.dratania.lsps.modeler.org.impl.RoleImpl
     * @see com.dratania.lsps.modeler.org.impl.OrgPackageImpl#getRole()
     * @generated
     */
    int ROLE = 2;

    /**
     * The feature id for the '<em><b>Metadata</b></em>' containment reference list. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int ROLE__METADATA = ROLE_UNIT__METADATA;

    /**
     * The feature id for the '<em><b>Status</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int ROLE__STATUS = ROLE_UNIT__STATUS;

    /**
     * The feature id for the '<em><b>Name</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int ROLE__NAME = ROLE_UNIT__NAME;

    /**
     * The feature id for the '<em><b>Description</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int ROLE__DESCRIPTION = ROLE_UNIT__DESCRIPTION;

    /**
     * The feature id for the '<em><b>Disabled</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int ROLE__DISABLED = ROLE_UNIT__DISABLED;

    /**
     * The feature id for the '<em><b>Source Decompositions</b></em>' reference list. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int ROLE__SOURCE_DECOMPOSITIONS = ROLE_UNIT__SOURCE_DECOMPOSITIONS;

    /**
     * The feature id for the '<em><b>Target Decompositions</b></em>' reference list. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int ROLE__TARGET_DECOMPOSITIONS = ROLE_UNIT__TARGET_DECOMPOSITIONS;

    /**
     * The feature id for the '<em><b>Parameters</b></em>' attribute list. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int ROLE__PARAMETERS = ROLE_UNIT__PARAMETERS;

    /**
     * The number of structural features of the '<em>Role</em>' class. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int ROLE_FEATURE_COUNT = ROLE_UNIT_FEATURE_COUNT + 0;

    /**
     * The meta object id for the '{@link com.dratania.lsps.modeler.org.impl.OrganizationUnitImpl <em>Organization
     * Unit</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see com.dratania.lsps.modeler.org.impl.OrganizationUnitImpl
     * @see com.dratania.lsps.modeler.org.impl.OrgPackageImpl#getOrganizationUnit()
     * @generated
     */
    int ORGANIZATION_UNIT = 3;

    /**
     * The feature id for the '<em><b>Metadata</b></em>' containment reference list. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int ORGANIZATION_UNIT__METADATA = ROLE_UNIT__METADATA;

    /**
     * The feature id for the '<em><b>Status</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int ORGANIZATION_UNIT__STATUS = ROLE_UNIT__STATUS;

    /**
     * The feature id for the '<em><b>Name</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int ORGANIZATION_UNIT__NAME = ROLE_UNIT__NAME;

    /**
     * The feature id for the '<em><b>Description</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int ORGANIZATION_UNIT__DESCRIPTION = ROLE_UNIT__DESCRIPTION;

    /**
     * The feature id for the '<em><b>Disabled</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int ORGANIZATION_UNIT__DISABLED = ROLE_UNIT__DISABLED;

    /**
     * The feature id for the '<em><b>Source Decompositions</b></em>' reference list. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int ORGANIZATION_UNIT__SOURCE_DECOMPOSITIONS = ROLE_UNIT__SOURCE_DECOMPOSITIONS;

    /**
     * The feature id for the '<em><b>Target Decompositions</b></em>' reference list. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int ORGANIZATION_UNIT__TARGET_DECOMPOSITIONS = ROLE_UNIT__TARGET_DECOMPOSITIONS;

    /**
     * The feature id for the '<em><b>Parameters</b></em>' attribute list. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int ORGANIZATION_UNIT__PARAMETERS = ROLE_UNIT__PARAMETERS;

    /**
     * The number of structural features of the '<em>Organization Unit</em>' class. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int ORGANIZATION_UNIT_FEATURE_COUNT = ROLE_UNIT_FEATURE_COUNT + 0;

    /**
     * The meta object id for the '{@link com.dratania.lsps.modeler.org.impl.ImportedRoleUnitImpl <em>Imported Role
     * Unit</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see com.dratania.lsps.modeler.org.impl.ImportedRoleUnitImpl
     * @see com.dratania.lsps.modeler.org.impl.OrgPackageImpl#getImportedRoleUnit()
     * @generated
     */
    int IMPORTED_ROLE_UNIT = 5;

    /**
     * The feature id for the '<em><b>Metadata</b></em>' containment reference list. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int IMPORTED_ROLE_UNIT__METADATA = ROLE_UNIT__METADATA;

    /**
     * The feature id for the '<em><b>Status</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int IMPORTED_ROLE_UNIT__STATUS = ROLE_UNIT__STATUS;

    /**
     * The feature id for the '<em><b>Name</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int IMPORTED_ROLE_UNIT__NAME = ROLE_UNIT__NAME;

    /**
     * The feature id for the '<em><b>Description</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int IMPORTED_ROLE_UNIT__DESCRIPTION = ROLE_UNIT__DESCRIPTION;

    /**
     * The feature id for the '<em><b>Disabled</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int IMPORTED_ROLE_UNIT__DISABLED = ROLE_UNIT__DISABLED;

    /**
     * The feature id for the '<em><b>Source Decompositions</b></em>' reference list. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int IMPORTED_ROLE_UNIT__SOURCE_DECOMPOSITIONS = ROLE_UNIT__SOURCE_DECOMPOSITIONS;

    /**
     * The feature id for the '<em><b>Target Decompositions</b></em>' reference list. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int IMPORTED_ROLE_UNIT__TARGET_DECOMPOSITIONS = ROLE_UNIT__TARGET_DECOMPOSITIONS;

    /**
     * The feature id for the '<em><b>Parameters</b></em>' attribute list. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int IMPORTED_ROLE_UNIT__PARAMETERS = ROLE_UNIT__PARAMETERS;

    /**
     * The number of structural features of the '<em>Imported Role Unit</em>' class. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int IMPORTED_ROLE_UNIT_FEATURE_COUNT = ROLE_UNIT_FEATURE_COUNT + 0;


    /**
     * Returns the meta object for class '{@link com.dratania.lsps.modeler.org.Decomposition <em>Decomposition</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return the meta object for class '<em>Decomposition</em>'.
     * @see com.dratania.lsps.modeler.org.Decomposition
     * @generated
     */
    EClass getDecomposition();

    /**
     * Returns the meta object for the reference '{@link com.dratania.lsps.modeler.org.Decomposition#getSource
     * <em>Source</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return the meta object for the reference '<em>Source</em>'.
     * @see com.dratania.lsps.modeler.org.Decomposition#getSource()
     * @see #getDecomposition()
     * @generated
     */
    EReference getDecomposition_Source();

    /**
     * Returns the meta object for the reference '{@link com.dratania.lsps.modeler.org.Decomposition#getTarget
     * <em>Target</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return the meta object for the reference '<em>Target</em>'.
     * @see com.dratania.lsps.modeler.org.Decomposition#getTarget()
     * @see #getDecomposition()
     * @generated
     */
    EReference getDecomposition_Target();

    /**
     * Returns the meta object for class '{@link com.dratania.lsps.modeler.org.OrgModel <em>Org Model</em>}'. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @return the meta object for class '<em>Org Model</em>'.
     * @see com.dratania.lsps.modeler.org.OrgModel
     * @generated
     */
    EClass getOrgModel();

    /**
     * Returns the meta object for the containment reference list '{@link com.dratania.lsps.modeler.org.OrgModel#getRoleUnits
     * <em>Role Units</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return the meta object for the containment reference list '<em>Role Units</em>'.
     * @see com.dratania.lsps.modeler.org.OrgModel#getRoleUnits()
     * @see #getOrgModel()
     * @generated
     */
    EReference getOrgModel_RoleUnits();

    /**
     * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.org.OrgModel#getFormatVersion
     * <em>Format Version</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return the meta object for the attribute '<em>Format Version</em>'.
     * @see com.dratania.lsps.modeler.org.OrgModel#getFormatVersion()
     * @see #getOrgModel()
     * @generated
     */
    EAttribute getOrgModel_FormatVersion();

    /**
     * Returns the meta object for the containment reference list '{@link com.dratania.lsps.modeler.org.OrgModel#getDecompositions
     * <em>Decompositions</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return the meta object for the containment reference list '<em>Decompositions</em>'.
     * @see com.dratania.lsps.modeler.org.OrgModel#getDecompositions()
     * @see #getOrgModel()
     * @generated
     */
    EReference getOrgModel_Decompositions();

    /**
     * Returns the meta object for class '{@link com.dratania.lsps.modeler.org.Role <em>Role</em>}'. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @return the meta object for class '<em>Role</em>'.
     * @see com.dratania.lsps.modeler.org.Role
     * @generated
     */
    EClass getRole();

    /**
     * Returns the meta object for class '{@link com.dratania.lsps.modeler.org.OrganizationUnit <em>Organization
     * Unit</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return the meta object for class '<em>Organization Unit</em>'.
     * @see com.dratania.lsps.modeler.org.OrganizationUnit
     * @generated
     */
    EClass getOrganizationUnit();

    /**
     * Returns the meta object for class '{@link com.dratania.lsps.modeler.org.RoleUnit <em>Role Unit</em>}'. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @return the meta object for class '<em>Role Unit</em>'.
     * @see com.dratania.lsps.modeler.org.RoleUnit
     * @generated
     */
    EClass getRoleUnit();

    /**
     * Returns the meta object for the reference list '{@link com.dratania.lsps.modeler.org.RoleUnit#getSourceDecompositions
     * <em>Source Decompositions</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return the meta object for the reference list '<em>Source Decompositions</em>'.
     * @see com.dratania.lsps.modeler.org.RoleUnit#getSourceDecompositions()
     * @see #getRoleUnit()
     * @generated
     */
    EReference getRoleUnit_SourceDecompositions();

    /**
     * Returns the meta object for the reference list '{@link com.dratania.lsps.modeler.org.RoleUnit#getTargetDecompositions
     * <em>Target Decompositions</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return the meta object for the reference list '<em>Target Decompositions</em>'.
     * @see com.dratania.lsps.modeler.org.RoleUnit#getTargetDecompositions()
     * @see #getRoleUnit()
     * @generated
     */
    EReference getRoleUnit_TargetDecompositions();

    /**
     * Returns the meta object for the attribute list '{@link com.dratania.lsps.modeler.org.RoleUnit#getParameters
     * <em>Parameters</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return the meta object for the attribute list '<em>Parameters</em>'.
     * @see com.dratania.lsps.modeler.org.RoleUnit#getParameters()
     * @see #getRoleUnit()
     * @generated
     */
    EAttribute getRoleUnit_Parameters();

    /**
     * Returns the meta object for class '{@link com.dratania.lsps.modeler.org.ImportedRoleUnit <em>Imported Role
     * Unit</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return the meta object for class '<em>Imported Role Unit</em>'.
     * @see com.dratania.lsps.modeler.org.ImportedRoleUnit
     * @generated
     */
    EClass getImportedRoleUnit();

    /**
     * Returns the factory that creates the instances of the model. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return the factory that creates the instances of the model.
     * @generated
     */
    OrgFactory getOrgFactory();

    /**
     * <!-- begin-user-doc --> Defines literals for the meta objects that represent
     * <ul>
     * <li>each class,</li>
     * <li>each feature of each class,</li>
     * <li>each enum,</li>
     * <li>and each data type</li>
     * </ul>
     * <!-- end-user-doc -->
     *
     * @generated
     */
    interface Literals {

        /**
         * The meta object literal for the '{@link com.dratania.lsps.modeler.org.impl.DecompositionImpl
         * <em>Decomposition</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
         *
         * @see com.dratania.lsps.modeler.org.impl.DecompositionImpl
         * @see com.dratania.lsps.modeler.org.impl.OrgPackageImpl#getDecomposition()
         * @generated
         */
        EClass DECOMPOSITION = eINSTANCE.getDecomposition();

        /**
         * The meta object literal for the '<em><b>Source</b></em>' reference feature. <!-- begin-user-doc --> <!--
         * end-user-doc -->
         *
         * @generated
         */
        EReference DECOMPOSITION__SOURCE = eINSTANCE.getDecomposition_Source();

        /**
         * The meta object literal for the '<em><b>Target</b></em>' reference feature. <!-- begin-user-doc --> <!--
         * end-user-doc -->
         *
         * @generated
         */
        EReference DECOMPOSITION__TARGET = eINSTANCE.getDecomposition_Target();

        /**
         * The meta object literal for the '{@link com.dratania.lsps.modeler.org.impl.OrgModelImpl
         * <em>Org Model</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
         *
         * @see com.dratania.lsps.modeler.org.impl.OrgModelImpl
         * @see com.dratania.lsps.modeler.org.impl.OrgPackageImpl#getOrgModel()
         * @generated
         */
        EClass ORG_MODEL = eINSTANCE.getOrgModel();

        /**
         * The meta object literal for the '<em><b>Role Units</b></em>' containment reference list feature. <!--
         * begin-user-doc --> <!-- end-user-doc -->
         *
         * @generated
         */
        EReference ORG_MODEL__ROLE_UNITS = eINSTANCE.getOrgModel_RoleUnits();

        /**
         * The meta object literal for the '<em><b>Format Version</b></em>' attribute feature. <!--
         * begin-user-doc --> <!-- end-user-doc -->
         *
         * @generated
         */
        EAttribute ORG_MODEL__FORMAT_VERSION = eINSTANCE.getOrgModel_FormatVersion();

        /**
         * The meta object literal for the '<em><b>Decompositions</b></em>' containment reference list feature. <!--
         * begin-user-doc --> <!-- end-user-doc -->
         *
         * @generated
         */
        EReference ORG_MODEL__DECOMPOSITIONS = eINSTANCE.getOrgModel_Decompositions();

        /**
         * The meta object literal for the '{@link com.dratania.lsps.modeler.org.impl.RoleImpl <em>Role</em>}' class.
         * <!-- begin-user-doc --> <!-- end-user-doc -->
         *
         * @see com.dratania.lsps.modeler.org.impl.RoleImpl
         * @see com.dratania.lsps.modeler.org.impl.OrgPackageImpl#getRole()
         * @generated
         */
        EClass ROLE = eINSTANCE.getRole();

        /**
         * The meta object literal for the '{@link com.dratania.lsps.modeler.org.impl.OrganizationUnitImpl
         * <em>Organization Unit</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
         *
         * @see com.dratania.lsps.modeler.org.impl.OrganizationUnitImpl
         * @see com.dratania.lsps.modeler.org.impl.OrgPackageImpl#getOrganizationUnit()
         * @generated
         */
        EClass ORGANIZATION_UNIT = eINSTANCE.getOrganizationUnit();

        /**
         * The meta object literal for the '{@link com.dratania.lsps.modeler.org.impl.RoleUnitImpl
         * <em>Role Unit</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
         *
         * @see com.dratania.lsps.modeler.org.impl.RoleUnitImpl
         * @see com.dratania.lsps.modeler.org.impl.OrgPackageImpl#getRoleUnit()
         * @generated
         */
        EClass ROLE_UNIT = eINSTANCE.getRoleUnit();

        /**
         * The meta object literal for the '<em><b>Source Decompositions</b></em>' reference list feature. <!--
         * begin-user-doc --> <!-- end-user-doc -->
         *
         * @generated
         */
        EReference ROLE_UNIT__SOURCE_DECOMPOSITIONS = eINSTANCE.getRoleUnit_SourceDecompositions();

        /**
         * The meta object literal for the '<em><b>Target Decompositions</b></em>' reference list feature. <!--
         * begin-user-doc --> <!-- end-user-doc -->
         *
         * @generated
         */
        EReference ROLE_UNIT__TARGET_DECOMPOSITIONS = eINSTANCE.getRoleUnit_TargetDecompositions();

        /**
         * The meta object literal for the '<em><b>Parameters</b></em>' attribute list feature. <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         *
         * @generated
         */
        EAttribute ROLE_UNIT__PARAMETERS = eINSTANCE.getRoleUnit_Parameters();

        /**
         * The meta object literal for the '{@link com.dratania.lsps.modeler.org.impl.ImportedRoleUnitImpl
         * <em>Imported Role Unit</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
         *
         * @see com.dratania.lsps.modeler.org.impl.ImportedRoleUnitImpl
         * @see com.dratania.lsps.modeler.org.impl.OrgPackageImpl#getImportedRoleUnit()
         * @generated
         */
        EClass IMPORTED_ROLE_UNIT = eINSTANCE.getImportedRoleUnit();

    }

} // OrgPackage
