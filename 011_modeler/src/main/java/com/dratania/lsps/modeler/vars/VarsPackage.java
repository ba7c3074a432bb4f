package com.dratania.lsps.modeler.vars;

import com.dratania.lsps.modeler.vars.impl.VarsPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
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
 * @see com.dratania.lsps.modeler.vars.VarsFactory
 * @model kind="package"
 * @generated
 */
public interface VarsPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "vars";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http:///com/dratania/lsps/modeler/vars.ecore";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "com.dratania.lsps.modeler.vars";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	VarsPackage eINSTANCE = VarsPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.dratania.lsps.modeler.vars.impl.ContextVariableImpl <em>Context Variable</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dratania.lsps.modeler.vars.impl.ContextVariableImpl
	 * @see com.dratania.lsps.modeler.vars.impl.VarsPackageImpl#getContextVariable()
	 * @generated
	 */
	int CONTEXT_VARIABLE = 0;

	/**
	 * The feature id for the '<em><b>Metadata</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONTEXT_VARIABLE__METADATA = 0;

	/**
	 * The feature id for the '<em><b>Status</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONTEXT_VARIABLE__STATUS = 1;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONTEXT_VARIABLE__NAME = 2;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONTEXT_VARIABLE__DESCRIPTION = 3;

	/**
	 * The feature id for the '<em><b>Public</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONTEXT_VARIABLE__PUBLIC = 4;

	/**
	 * The feature id for the '<em><b>Disabled</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONTEXT_VARIABLE__DISABLED = 5;

	/**
	 * The feature id for the '<em><b>Variable Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONTEXT_VARIABLE__VARIABLE_TYPE = 6;

	/**
	 * The feature id for the '<em><b>Initial Value Expression</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONTEXT_VARIABLE__INITIAL_VALUE_EXPRESSION = 7;

	/**
	 * The feature id for the '<em><b>Readonly</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONTEXT_VARIABLE__READONLY = 8;

	/**
	 * The feature id for the '<em><b>Monitoring</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONTEXT_VARIABLE__MONITORING = 9;

	/**
	 * The number of structural features of the '<em>Context Variable</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONTEXT_VARIABLE_FEATURE_COUNT = 10;

	/**
	 * The meta object id for the '{@link com.dratania.lsps.modeler.vars.impl.ModuleVariablesImpl <em>Module Variables</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dratania.lsps.modeler.vars.impl.ModuleVariablesImpl
	 * @see com.dratania.lsps.modeler.vars.impl.VarsPackageImpl#getModuleVariables()
	 * @generated
	 */
	int MODULE_VARIABLES = 1;

	/**
	 * The feature id for the '<em><b>Variables</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MODULE_VARIABLES__VARIABLES = 0;

	/**
	 * The number of structural features of the '<em>Module Variables</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MODULE_VARIABLES_FEATURE_COUNT = 1;

	/**
	 * Returns the meta object for class '{@link com.dratania.lsps.modeler.vars.ContextVariable <em>Context Variable</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Context Variable</em>'.
	 * @see com.dratania.lsps.modeler.vars.ContextVariable
	 * @generated
	 */
	EClass getContextVariable();

	/**
	 * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.vars.ContextVariable#getVariableType <em>Variable Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Variable Type</em>'.
	 * @see com.dratania.lsps.modeler.vars.ContextVariable#getVariableType()
	 * @see #getContextVariable()
	 * @generated
	 */
	EAttribute getContextVariable_VariableType();

	/**
	 * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.vars.ContextVariable#getInitialValueExpression <em>Initial Value Expression</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Initial Value Expression</em>'.
	 * @see com.dratania.lsps.modeler.vars.ContextVariable#getInitialValueExpression()
	 * @see #getContextVariable()
	 * @generated
	 */
	EAttribute getContextVariable_InitialValueExpression();

	/**
	 * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.vars.ContextVariable#isReadonly <em>Readonly</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Readonly</em>'.
	 * @see com.dratania.lsps.modeler.vars.ContextVariable#isReadonly()
	 * @see #getContextVariable()
	 * @generated
	 */
	EAttribute getContextVariable_Readonly();

	/**
	 * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.vars.ContextVariable#isMonitoring <em>Monitoring</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Monitoring</em>'.
	 * @see com.dratania.lsps.modeler.vars.ContextVariable#isMonitoring()
	 * @see #getContextVariable()
	 * @generated
	 */
	EAttribute getContextVariable_Monitoring();

	/**
	 * Returns the meta object for class '{@link com.dratania.lsps.modeler.vars.ModuleVariables <em>Module Variables</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Module Variables</em>'.
	 * @see com.dratania.lsps.modeler.vars.ModuleVariables
	 * @generated
	 */
	EClass getModuleVariables();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dratania.lsps.modeler.vars.ModuleVariables#getVariables <em>Variables</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Variables</em>'.
	 * @see com.dratania.lsps.modeler.vars.ModuleVariables#getVariables()
	 * @see #getModuleVariables()
	 * @generated
	 */
	EReference getModuleVariables_Variables();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	VarsFactory getVarsFactory();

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
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.vars.impl.ContextVariableImpl <em>Context Variable</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.vars.impl.ContextVariableImpl
		 * @see com.dratania.lsps.modeler.vars.impl.VarsPackageImpl#getContextVariable()
		 * @generated
		 */
		EClass CONTEXT_VARIABLE = eINSTANCE.getContextVariable();

		/**
		 * The meta object literal for the '<em><b>Variable Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CONTEXT_VARIABLE__VARIABLE_TYPE = eINSTANCE.getContextVariable_VariableType();

		/**
		 * The meta object literal for the '<em><b>Initial Value Expression</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CONTEXT_VARIABLE__INITIAL_VALUE_EXPRESSION = eINSTANCE.getContextVariable_InitialValueExpression();

		/**
		 * The meta object literal for the '<em><b>Readonly</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CONTEXT_VARIABLE__READONLY = eINSTANCE.getContextVariable_Readonly();

		/**
		 * The meta object literal for the '<em><b>Monitoring</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CONTEXT_VARIABLE__MONITORING = eINSTANCE.getContextVariable_Monitoring();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.vars.impl.ModuleVariablesImpl <em>Module Variables</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.vars.impl.ModuleVariablesImpl
		 * @see com.dratania.lsps.modeler.vars.impl.VarsPackageImpl#getModuleVariables()
		 * @generated
		 */
		EClass MODULE_VARIABLES = eINSTANCE.getModuleVariables();

		/**
		 * The meta object literal for the '<em><b>Variables</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference MODULE_VARIABLES__VARIABLES = eINSTANCE.getModuleVariables_Variables();

	}

} //VarsPackage
