package com.dratania.lsps.modeler.vars;

import com.dratania.lsps.modeler.vars.impl.VarsFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.dratania.lsps.modeler.vars.VarsPackage
 * @generated
 */
public interface VarsFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	VarsFactory eINSTANCE = VarsFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Context Variable</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Context Variable</em>'.
	 * @generated
	 */
	ContextVariable createContextVariable();

	/**
	 * Returns a new object of class '<em>Module Variables</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Module Variables</em>'.
	 * @generated
	 */
	ModuleVariables createModuleVariables();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	VarsPackage getVarsPackage();

} //VarsFactory
