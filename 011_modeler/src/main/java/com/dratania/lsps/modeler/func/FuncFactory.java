package com.dratania.lsps.modeler.func;

import com.dratania.lsps.modeler.func.impl.FuncFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.dratania.lsps.modeler.func.FuncPackage
 * @generated
 */
public interface FuncFactory extends EFactory {
    /**
     * The singleton instance of the factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    FuncFactory eINSTANCE = FuncFactoryImpl.init();

    /**
     * Returns a new object of class '<em>Function Definition</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Function Definition</em>'.
     * @generated
     */
    FunctionDefinition createFunctionDefinition();

    /**
     * Returns a new object of class '<em>Module Functions</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Module Functions</em>'.
     * @generated
     */
    ModuleFunctions createModuleFunctions();

    /**
     * Returns a new object of class '<em>Constant Definition</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Constant Definition</em>'.
     * @generated
     */
    ConstantDefinition createConstantDefinition();

    /**
     * Returns a new object of class '<em>Module Constants</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Module Constants</em>'.
     * @generated
     */
    ModuleConstants createModuleConstants();

    /**
     * Returns the package supported by this factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the package supported by this factory.
     * @generated
     */
    FuncPackage getFuncPackage();

} //FuncFactory
