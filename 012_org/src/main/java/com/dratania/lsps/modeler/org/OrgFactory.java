package com.dratania.lsps.modeler.org;

import com.dratania.lsps.modeler.org.impl.OrgFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a create method for each non-abstract class of the
 * model. <!-- end-user-doc -->
 *
 * @see com.dratania.lsps.modeler.org.OrgPackage
 * @generated
 */
public interface OrgFactory extends EFactory {

    /**
     * The singleton instance of the factory. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    OrgFactory eINSTANCE = OrgFactoryImpl.init();

    /**
     * Returns a new object of class '<em>Decomposition</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return a new object of class '<em>Decomposition</em>'.
     * @generated
     */
    Decomposition createDecomposition();

    /**
     * Returns a new object of class '<em>Org Model</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return a new object of class '<em>Org Model</em>'.
     * @generated
     */
    OrgModel createOrgModel();

    /**
     * Returns a new object of class '<em>Role</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return a new object of class '<em>Role</em>'.
     * @generated
     */
    Role createRole();

    /**
     * Returns a new object of class '<em>Organization Unit</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return a new object of class '<em>Organization Unit</em>'.
     * @generated
     */
    OrganizationUnit createOrganizationUnit();

    /**
     * Returns a new object of class '<em>Imported Role Unit</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return a new object of class '<em>Imported Role Unit</em>'.
     * @generated
     */
    ImportedRoleUnit createImportedRoleUnit();

    /**
     * Returns the package supported by this factory. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return the package supported by this factory.
     * @generated
     */
    OrgPackage getOrgPackage();

} // OrgFactory
