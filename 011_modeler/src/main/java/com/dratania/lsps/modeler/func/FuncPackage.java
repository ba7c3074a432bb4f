package com.dratania.lsps.modeler.func;

import com.dratania.lsps.modeler.func.impl.FuncPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.dratania.lsps.modeler.func.FuncFactory
 * @model kind="package"
 * @generated
 */
public interface FuncPackage extends EPackage {
    /**
     * The package name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNAME = "func";

    /**
     * The package namespace URI.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNS_URI = "http:///com/dratania/lsps/modeler/func.ecore";

    /**
     * The package namespace name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNS_PREFIX = "com.dratania.lsps.modeler.func";

    /**
     * The singleton instance of the package.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    FuncPackage eINSTANCE = FuncPackageImpl.init();

    /**
     * The meta object id for the '{@link com.dratania.lsps.modeler.func.impl.FunctionDefinitionImpl <em>Function Definition</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.dratania.lsps.modeler.func.impl.FunctionDefinitionImpl
     * @see com.dratania.lsps.modeler.func.impl.FuncPackageImpl#getFunctionDefinition()
     * @generated
     */
    int FUNCTION_DEFINITION = 0;

    /**
     * The feature id for the '<em><b>Metadata</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int FUNCTION_DEFINITION__METADATA = 0;

    /**
     * The feature id for the '<em><b>Status</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int FUNCTION_DEFINITION__STATUS = 1;

    /**
     * The feature id for the '<em><b>Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int FUNCTION_DEFINITION__NAME = 2;

    /**
     * The feature id for the '<em><b>Description</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int FUNCTION_DEFINITION__DESCRIPTION = 3;

    /**
     * The feature id for the '<em><b>Public</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int FUNCTION_DEFINITION__PUBLIC = 4;

    /**
     * The feature id for the '<em><b>Disabled</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int FUNCTION_DEFINITION__DISABLED = 5;

    /**
     * The feature id for the '<em><b>Parameters</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int FUNCTION_DEFINITION__PARAMETERS = 6;

    /**
     * The feature id for the '<em><b>Variadic</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int FUNCTION_DEFINITION__VARIADIC = 7;

    /**
     * The feature id for the '<em><b>Impl Type</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int FUNCTION_DEFINITION__IMPL_TYPE = 8;

    /**
     * The feature id for the '<em><b>Java Classname</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int FUNCTION_DEFINITION__JAVA_CLASSNAME = 9;

    /**
     * The feature id for the '<em><b>Expression</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int FUNCTION_DEFINITION__EXPRESSION = 10;

    /**
     * The feature id for the '<em><b>Type</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int FUNCTION_DEFINITION__TYPE = 11;

    /**
     * The feature id for the '<em><b>Type Parameter Names</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int FUNCTION_DEFINITION__TYPE_PARAMETER_NAMES = 12;

    /**
     * The feature id for the '<em><b>Deprecated</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int FUNCTION_DEFINITION__DEPRECATED = 13;

    /**
     * The feature id for the '<em><b>Side Effect</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int FUNCTION_DEFINITION__SIDE_EFFECT = 14;

    /**
     * The number of structural features of the '<em>Function Definition</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int FUNCTION_DEFINITION_FEATURE_COUNT = 15;

    /**
     * The meta object id for the '{@link com.dratania.lsps.modeler.func.impl.ModuleFunctionsImpl <em>Module Functions</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.dratania.lsps.modeler.func.impl.ModuleFunctionsImpl
     * @see com.dratania.lsps.modeler.func.impl.FuncPackageImpl#getModuleFunctions()
     * @generated
     */
    int MODULE_FUNCTIONS = 1;

    /**
     * The feature id for the '<em><b>Functions</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int MODULE_FUNCTIONS__FUNCTIONS = 0;

    /**
     * The number of structural features of the '<em>Module Functions</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int MODULE_FUNCTIONS_FEATURE_COUNT = 1;

    /**
     * The meta object id for the '{@link com.dratania.lsps.modeler.func.impl.ConstantDefinitionImpl <em>Constant Definition</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.dratania.lsps.modeler.func.impl.ConstantDefinitionImpl
     * @see com.dratania.lsps.modeler.func.impl.FuncPackageImpl#getConstantDefinition()
     * @generated
     */
    int CONSTANT_DEFINITION = 2;

    /**
     * The feature id for the '<em><b>Metadata</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int CONSTANT_DEFINITION__METADATA = 0;

    /**
     * The feature id for the '<em><b>Status</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int CONSTANT_DEFINITION__STATUS = 1;

    /**
     * The feature id for the '<em><b>Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int CONSTANT_DEFINITION__NAME = 2;

    /**
     * The feature id for the '<em><b>Description</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int CONSTANT_DEFINITION__DESCRIPTION = 3;

    /**
     * The feature id for the '<em><b>Public</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int CONSTANT_DEFINITION__PUBLIC = 4;

    /**
     * The feature id for the '<em><b>Disabled</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int CONSTANT_DEFINITION__DISABLED = 5;

    /**
     * The feature id for the '<em><b>Type</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int CONSTANT_DEFINITION__TYPE = 6;

    /**
     * The feature id for the '<em><b>Expression</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int CONSTANT_DEFINITION__EXPRESSION = 7;

    /**
     * The number of structural features of the '<em>Constant Definition</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int CONSTANT_DEFINITION_FEATURE_COUNT = 8;

    /**
     * The meta object id for the '{@link com.dratania.lsps.modeler.func.impl.ModuleConstantsImpl <em>Module Constants</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.dratania.lsps.modeler.func.impl.ModuleConstantsImpl
     * @see com.dratania.lsps.modeler.func.impl.FuncPackageImpl#getModuleConstants()
     * @generated
     */
    int MODULE_CONSTANTS = 3;

    /**
     * The feature id for the '<em><b>Constants</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int MODULE_CONSTANTS__CONSTANTS = 0;

    /**
     * The number of structural features of the '<em>Module Constants</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int MODULE_CONSTANTS_FEATURE_COUNT = 1;


    /**
     * The meta object id for the '{@link com.dratania.lsps.modeler.func.FuncImplType <em>Impl Type</em>}' enum.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.dratania.lsps.modeler.func.FuncImplType
     * @see com.dratania.lsps.modeler.func.impl.FuncPackageImpl#getFuncImplType()
     * @generated
     */
    int FUNC_IMPL_TYPE = 4;


    /**
     * Returns the meta object for class '{@link com.dratania.lsps.modeler.func.FunctionDefinition <em>Function Definition</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Function Definition</em>'.
     * @see com.dratania.lsps.modeler.func.FunctionDefinition
     * @generated
     */
    EClass getFunctionDefinition();

    /**
     * Returns the meta object for the containment reference list '{@link com.dratania.lsps.modeler.func.FunctionDefinition#getParameters <em>Parameters</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the containment reference list '<em>Parameters</em>'.
     * @see com.dratania.lsps.modeler.func.FunctionDefinition#getParameters()
     * @see #getFunctionDefinition()
     * @generated
     */
    EReference getFunctionDefinition_Parameters();

    /**
     * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.func.FunctionDefinition#isVariadic <em>Variadic</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Variadic</em>'.
     * @see com.dratania.lsps.modeler.func.FunctionDefinition#isVariadic()
     * @see #getFunctionDefinition()
     * @generated
     */
    EAttribute getFunctionDefinition_Variadic();

    /**
     * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.func.FunctionDefinition#getImplType <em>Impl Type</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Impl Type</em>'.
     * @see com.dratania.lsps.modeler.func.FunctionDefinition#getImplType()
     * @see #getFunctionDefinition()
     * @generated
     */
    EAttribute getFunctionDefinition_ImplType();

    /**
     * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.func.FunctionDefinition#getJavaClassname <em>Java Classname</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Java Classname</em>'.
     * @see com.dratania.lsps.modeler.func.FunctionDefinition#getJavaClassname()
     * @see #getFunctionDefinition()
     * @generated
     */
    EAttribute getFunctionDefinition_JavaClassname();

    /**
     * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.func.FunctionDefinition#getExpression <em>Expression</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Expression</em>'.
     * @see com.dratania.lsps.modeler.func.FunctionDefinition#getExpression()
     * @see #getFunctionDefinition()
     * @generated
     */
    EAttribute getFunctionDefinition_Expression();

    /**
     * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.func.FunctionDefinition#getType <em>Type</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Type</em>'.
     * @see com.dratania.lsps.modeler.func.FunctionDefinition#getType()
     * @see #getFunctionDefinition()
     * @generated
     */
    EAttribute getFunctionDefinition_Type();

    /**
     * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.func.FunctionDefinition#getTypeParameterNames <em>Type Parameter Names</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Type Parameter Names</em>'.
     * @see com.dratania.lsps.modeler.func.FunctionDefinition#getTypeParameterNames()
     * @see #getFunctionDefinition()
     * @generated
     */
    EAttribute getFunctionDefinition_TypeParameterNames();

    /**
     * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.func.FunctionDefinition#isDeprecated <em>Deprecated</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Deprecated</em>'.
     * @see com.dratania.lsps.modeler.func.FunctionDefinition#isDeprecated()
     * @see #getFunctionDefinition()
     * @generated
     */
    EAttribute getFunctionDefinition_Deprecated();

    /**
     * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.func.FunctionDefinition#isSideEffect <em>Side Effect</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Side Effect</em>'.
     * @see com.dratania.lsps.modeler.func.FunctionDefinition#isSideEffect()
     * @see #getFunctionDefinition()
     * @generated
     */
    EAttribute getFunctionDefinition_SideEffect();

    /**
     * Returns the meta object for class '{@link com.dratania.lsps.modeler.func.ModuleFunctions <em>Module Functions</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Module Functions</em>'.
     * @see com.dratania.lsps.modeler.func.ModuleFunctions
     * @generated
     */
    EClass getModuleFunctions();

    /**
     * Returns the meta object for the containment reference list '{@link com.dratania.lsps.modeler.func.ModuleFunctions#getFunctions <em>Functions</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the containment reference list '<em>Functions</em>'.
     * @see com.dratania.lsps.modeler.func.ModuleFunctions#getFunctions()
     * @see #getModuleFunctions()
     * @generated
     */
    EReference getModuleFunctions_Functions();

    /**
     * Returns the meta object for class '{@link com.dratania.lsps.modeler.func.ConstantDefinition <em>Constant Definition</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Constant Definition</em>'.
     * @see com.dratania.lsps.modeler.func.ConstantDefinition
     * @generated
     */
    EClass getConstantDefinition();

    /**
     * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.func.ConstantDefinition#getType <em>Type</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Type</em>'.
     * @see com.dratania.lsps.modeler.func.ConstantDefinition#getType()
     * @see #getConstantDefinition()
     * @generated
     */
    EAttribute getConstantDefinition_Type();

    /**
     * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.func.ConstantDefinition#getExpression <em>Expression</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Expression</em>'.
     * @see com.dratania.lsps.modeler.func.ConstantDefinition#getExpression()
     * @see #getConstantDefinition()
     * @generated
     */
    EAttribute getConstantDefinition_Expression();

    /**
     * Returns the meta object for class '{@link com.dratania.lsps.modeler.func.ModuleConstants <em>Module Constants</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Module Constants</em>'.
     * @see com.dratania.lsps.modeler.func.ModuleConstants
     * @generated
     */
    EClass getModuleConstants();

    /**
     * Returns the meta object for the containment reference list '{@link com.dratania.lsps.modeler.func.ModuleConstants#getConstants <em>Constants</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the containment reference list '<em>Constants</em>'.
     * @see com.dratania.lsps.modeler.func.ModuleConstants#getConstants()
     * @see #getModuleConstants()
     * @generated
     */
    EReference getModuleConstants_Constants();

    /**
     * Returns the meta object for enum '{@link com.dratania.lsps.modeler.func.FuncImplType <em>Impl Type</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for enum '<em>Impl Type</em>'.
     * @see com.dratania.lsps.modeler.func.FuncImplType
     * @generated
     */
    EEnum getFuncImplType();

    /**
     * Returns the factory that creates the instances of the model.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the factory that creates the instances of the model.
     * @generated
     */
    FuncFactory getFuncFactory();

    /**
     * <!-- begin-user-doc -->
     * Defines literals for the meta objects that represent
     * <ul>
     *   <li>each class,</li>
     *   <li>each feature of each class,</li>
     *   <li>each operation of each class,</li>
     *   <li>each enum,</li>
     *   <li>and each data type</li>
     * </ul>
     * <!-- end-user-doc -->
     * @generated
     */
    interface Literals {
        /**
         * The meta object literal for the '{@link com.dratania.lsps.modeler.func.impl.FunctionDefinitionImpl <em>Function Definition</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.dratania.lsps.modeler.func.impl.FunctionDefinitionImpl
         * @see com.dratania.lsps.modeler.func.impl.FuncPackageImpl#getFunctionDefinition()
         * @generated
         */
        EClass FUNCTION_DEFINITION = eINSTANCE.getFunctionDefinition();

        /**
         * The meta object literal for the '<em><b>Parameters</b></em>' containment reference list feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference FUNCTION_DEFINITION__PARAMETERS = eINSTANCE.getFunctionDefinition_Parameters();

        /**
         * The meta object literal for the '<em><b>Variadic</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute FUNCTION_DEFINITION__VARIADIC = eINSTANCE.getFunctionDefinition_Variadic();

        /**
         * The meta object literal for the '<em><b>Impl Type</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute FUNCTION_DEFINITION__IMPL_TYPE = eINSTANCE.getFunctionDefinition_ImplType();

        /**
         * The meta object literal for the '<em><b>Java Classname</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute FUNCTION_DEFINITION__JAVA_CLASSNAME = eINSTANCE.getFunctionDefinition_JavaClassname();

        /**
         * The meta object literal for the '<em><b>Expression</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute FUNCTION_DEFINITION__EXPRESSION = eINSTANCE.getFunctionDefinition_Expression();

        /**
         * The meta object literal for the '<em><b>Type</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute FUNCTION_DEFINITION__TYPE = eINSTANCE.getFunctionDefinition_Type();

        /**
         * The meta object literal for the '<em><b>Type Parameter Names</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute FUNCTION_DEFINITION__TYPE_PARAMETER_NAMES = eINSTANCE.getFunctionDefinition_TypeParameterNames();

        /**
         * The meta object literal for the '<em><b>Deprecated</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute FUNCTION_DEFINITION__DEPRECATED = eINSTANCE.getFunctionDefinition_Deprecated();

        /**
         * The meta object literal for the '<em><b>Side Effect</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute FUNCTION_DEFINITION__SIDE_EFFECT = eINSTANCE.getFunctionDefinition_SideEffect();

        /**
         * The meta object literal for the '{@link com.dratania.lsps.modeler.func.impl.ModuleFunctionsImpl <em>Module Functions</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.dratania.lsps.modeler.func.impl.ModuleFunctionsImpl
         * @see com.dratania.lsps.modeler.func.impl.FuncPackageImpl#getModuleFunctions()
         * @generated
         */
        EClass MODULE_FUNCTIONS = eINSTANCE.getModuleFunctions();

        /**
         * The meta object literal for the '<em><b>Functions</b></em>' containment reference list feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference MODULE_FUNCTIONS__FUNCTIONS = eINSTANCE.getModuleFunctions_Functions();

        /**
         * The meta object literal for the '{@link com.dratania.lsps.modeler.func.impl.ConstantDefinitionImpl <em>Constant Definition</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.dratania.lsps.modeler.func.impl.ConstantDefinitionImpl
         * @see com.dratania.lsps.modeler.func.impl.FuncPackageImpl#getConstantDefinition()
         * @generated
         */
        EClass CONSTANT_DEFINITION = eINSTANCE.getConstantDefinition();

        /**
         * The meta object literal for the '<em><b>Type</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute CONSTANT_DEFINITION__TYPE = eINSTANCE.getConstantDefinition_Type();

        /**
         * The meta object literal for the '<em><b>Expression</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute CONSTANT_DEFINITION__EXPRESSION = eINSTANCE.getConstantDefinition_Expression();

        /**
         * The meta object literal for the '{@link com.dratania.lsps.modeler.func.impl.ModuleConstantsImpl <em>Module Constants</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.dratania.lsps.modeler.func.impl.ModuleConstantsImpl
         * @see com.dratania.lsps.modeler.func.impl.FuncPackageImpl#getModuleConstants()
         * @generated
         */
        EClass MODULE_CONSTANTS = eINSTANCE.getModuleConstants();

        /**
         * The meta object literal for the '<em><b>Constants</b></em>' containment reference list feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference MODULE_CONSTANTS__CONSTANTS = eINSTANCE.getModuleConstants_Constants();

        /**
         * The meta object literal for the '{@link com.dratania.lsps.modeler.func.FuncImplType <em>Impl Type</em>}' enum.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.dratania.lsps.modeler.func.FuncImplType
         * @see com.dratania.lsps.modeler.func.impl.FuncPackageImpl#getFuncImplType()
         * @generated
         */
        EEnum FUNC_IMPL_TYPE = eINSTANCE.getFuncImplType();

    }

} //FuncPackage
