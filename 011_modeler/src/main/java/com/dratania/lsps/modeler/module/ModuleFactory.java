package com.dratania.lsps.modeler.module;

import com.dratania.lsps.modeler.module.impl.ModuleFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a
 * create method for each non-abstract class of the model. <!-- end-user-doc -->
 * @see com.dratania.lsps.modeler.module.ModulePackage
 * @generated
 */
public interface ModuleFactory extends EFactory {
	/**
	 * The singleton instance of the factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	ModuleFactory eINSTANCE = ModuleFactoryImpl.init();

	/**
	 * Returns a new object of class
	 * '<em><b>Module Description</b></em>'. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Module Description</em>'.
	 * @generated
	 */
	ModuleDescription createModuleDescription();

	/**
	 * Returns a new object of class '<em><b>Module Import</b></em>'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Module Import</em>'.
	 * @generated
	 */
	ModuleImport createModuleImport();
	
	
	/**
	 * Returns a new object of class '<em><b>Library Reference</b></em>'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Library Reference</em>'.
	 * @generated
	 */
	LibraryRef createLibraryRef();
	
	/**
	 * Returns a new object of class
	 * '<em><b>Project Description</b></em>'. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Project Description</em>'.
	 * @generated
	 */
	ProjectDescription createProjectDescription();

	/**
	 * Returns the package supported by this factory. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	ModulePackage getModulePackage();

} //ModuleFactory
