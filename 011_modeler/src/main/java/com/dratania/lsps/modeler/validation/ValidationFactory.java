package com.dratania.lsps.modeler.validation;

import com.dratania.lsps.modeler.validation.impl.ValidationFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.dratania.lsps.modeler.validation.ValidationPackage
 * @generated
 */
public interface ValidationFactory extends EFactory {

    /**
     * The singleton instance of the factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    ValidationFactory eINSTANCE = ValidationFactoryImpl.init();

    /**
     * Returns a new object of class '<em>Tag</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Tag</em>'.
     * @generated
     */
    Tag createTag();

    /**
     * Returns a new object of class '<em>Tags</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Tags</em>'.
     * @generated
     */
    Tags createTags();

    /**
     * Returns a new object of class '<em>Constraint Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Constraint Type</em>'.
     * @generated
     */
    ConstraintType createConstraintType();

    /**
     * Returns a new object of class '<em>Constraint Types</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Constraint Types</em>'.
     * @generated
     */
    ConstraintTypes createConstraintTypes();

    /**
     * Returns a new object of class '<em>Constraint</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Constraint</em>'.
     * @generated
     */
    Constraint createConstraint();

    /**
     * Returns a new object of class '<em>Constraints</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Constraints</em>'.
     * @generated
     */
    Constraints createConstraints();

    /**
     * Returns the package supported by this factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the package supported by this factory.
     * @generated
     */
    ValidationPackage getValidationPackage();

} //ValidationFactory
