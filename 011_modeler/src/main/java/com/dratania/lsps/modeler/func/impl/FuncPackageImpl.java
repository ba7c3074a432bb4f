package com.dratania.lsps.modeler.func.impl;

import com.dratania.lsps.modeler.common.CommonPackage;
import com.dratania.lsps.modeler.common.impl.CommonPackageImpl;
import com.dratania.lsps.modeler.datatypes.DatatypesPackage;
import com.dratania.lsps.modeler.datatypes.impl.DatatypesPackageImpl;
import com.dratania.lsps.modeler.diagram.DiagramPackage;
import com.dratania.lsps.modeler.diagram.impl.DiagramPackageImpl;
import com.dratania.lsps.modeler.diff.DiffPackage;
import com.dratania.lsps.modeler.diff.impl.DiffPackageImpl;
import com.dratania.lsps.modeler.document.DocumentPackage;
import com.dratania.lsps.modeler.document.impl.DocumentPackageImpl;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.impl.FormPackageImpl;
import com.dratania.lsps.modeler.func.ConstantDefinition;
import com.dratania.lsps.modeler.func.FuncFactory;
import com.dratania.lsps.modeler.func.FuncImplType;
import com.dratania.lsps.modeler.func.FuncPackage;
import com.dratania.lsps.modeler.func.FunctionDefinition;
import com.dratania.lsps.modeler.func.ModuleConstants;
import com.dratania.lsps.modeler.func.ModuleFunctions;
import com.dratania.lsps.modeler.func.util.FuncValidator;
import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;
import com.dratania.lsps.modeler.gbpmn.impl.GbpmnPackageImpl;
import com.dratania.lsps.modeler.hints.HintsPackage;
import com.dratania.lsps.modeler.hints.impl.HintsPackageImpl;
import com.dratania.lsps.modeler.loc.LocPackage;
import com.dratania.lsps.modeler.loc.impl.LocPackageImpl;
import com.dratania.lsps.modeler.migration.MigrationPackage;
import com.dratania.lsps.modeler.migration.impl.MigrationPackageImpl;
import com.dratania.lsps.modeler.module.ModulePackage;
import com.dratania.lsps.modeler.module.impl.ModulePackageImpl;
import com.dratania.lsps.modeler.monitoring.MonitoringPackage;
import com.dratania.lsps.modeler.monitoring.impl.MonitoringPackageImpl;
import com.dratania.lsps.modeler.tasklib.TasklibPackage;
import com.dratania.lsps.modeler.tasklib.impl.TasklibPackageImpl;
import com.dratania.lsps.modeler.validation.ValidationPackage;
import com.dratania.lsps.modeler.validation.impl.ValidationPackageImpl;
import com.dratania.lsps.modeler.vars.VarsPackage;
import com.dratania.lsps.modeler.vars.impl.VarsPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class FuncPackageImpl extends EPackageImpl implements FuncPackage
{
	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see com.dratania.lsps.modeler.func.FuncPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private FuncPackageImpl()
	{
		super("http:///com/dratania/lsps/modeler/func.ecore", FuncFactory.eINSTANCE);
	}

	/**
	 * <!-- begin-user-doc -->
	 * Flag indicating whether the package has been initialized.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Initializes the package contents.
	 * <!-- begin-user-doc -->
	 * This method is used to initialize the package, in particular during metamodel initialization.
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @generated
	 */
	public static FuncPackage init()
	{
		if (isInited) return (FuncPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/func.ecore");

		// Obtain or create and register package
		FuncPackageImpl theFuncPackage = (FuncPackageImpl)(EPackage.Registry.INSTANCE.get("http:///com/dratania/lsps/modeler/func.ecore") instanceof FuncPackageImpl ? EPackage.Registry.INSTANCE.get("http:///com/dratania/lsps/modeler/func.ecore") : new FuncPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		CommonPackageImpl theCommonPackage = (CommonPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/common.ecore") instanceof CommonPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/common.ecore") : CommonPackage.eINSTANCE);
		DatatypesPackageImpl theDatatypesPackage = (DatatypesPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/datatypes.ecore") instanceof DatatypesPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/datatypes.ecore") : DatatypesPackage.eINSTANCE);
		DiagramPackageImpl theDiagramPackage = (DiagramPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/diagram.ecore") instanceof DiagramPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/diagram.ecore") : DiagramPackage.eINSTANCE);
		DiffPackageImpl theDiffPackage = (DiffPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/diff.ecore") instanceof DiffPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/diff.ecore") : DiffPackage.eINSTANCE);
		DocumentPackageImpl theDocumentPackage = (DocumentPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/document.ecore") instanceof DocumentPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/document.ecore") : DocumentPackage.eINSTANCE);
		FormPackageImpl theFormPackage = (FormPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/form.ecore") instanceof FormPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/form.ecore") : FormPackage.eINSTANCE);
		GbpmnPackageImpl theGbpmnPackage = (GbpmnPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/gbpmn.ecore") instanceof GbpmnPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/gbpmn.ecore") : GbpmnPackage.eINSTANCE);
		HintsPackageImpl theHintsPackage = (HintsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/hints.ecore") instanceof HintsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/hints.ecore") : HintsPackage.eINSTANCE);
		LocPackageImpl theLocPackage = (LocPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/loc.ecore") instanceof LocPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/loc.ecore") : LocPackage.eINSTANCE);
		MigrationPackageImpl theMigrationPackage = (MigrationPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/migration.ecore") instanceof MigrationPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/migration.ecore") : MigrationPackage.eINSTANCE);
		ModulePackageImpl theModulePackage = (ModulePackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/module.ecore") instanceof ModulePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/module.ecore") : ModulePackage.eINSTANCE);
		MonitoringPackageImpl theMonitoringPackage = (MonitoringPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/monitoring.ecore") instanceof MonitoringPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/monitoring.ecore") : MonitoringPackage.eINSTANCE);
		TasklibPackageImpl theTasklibPackage = (TasklibPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/tasklib.ecore") instanceof TasklibPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/tasklib.ecore") : TasklibPackage.eINSTANCE);
		ValidationPackageImpl theValidationPackage = (ValidationPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/validation.ecore") instanceof ValidationPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/validation.ecore") : ValidationPackage.eINSTANCE);
		VarsPackageImpl theVarsPackage = (VarsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/vars.ecore") instanceof VarsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/vars.ecore") : VarsPackage.eINSTANCE);

		// Create package meta-data objects
		theFuncPackage.createPackageContents();
		theCommonPackage.createPackageContents();
		theDatatypesPackage.createPackageContents();
		theDiagramPackage.createPackageContents();
		theDiffPackage.createPackageContents();
		theDocumentPackage.createPackageContents();
		theFormPackage.createPackageContents();
		theGbpmnPackage.createPackageContents();
		theHintsPackage.createPackageContents();
		theLocPackage.createPackageContents();
		theMigrationPackage.createPackageContents();
		theModulePackage.createPackageContents();
		theMonitoringPackage.createPackageContents();
		theTasklibPackage.createPackageContents();
		theValidationPackage.createPackageContents();
		theVarsPackage.createPackageContents();

		// Initialize created meta-data
		theFuncPackage.initializePackageContents();
		theCommonPackage.initializePackageContents();
		theDatatypesPackage.initializePackageContents();
		theDiagramPackage.initializePackageContents();
		theDiffPackage.initializePackageContents();
		theDocumentPackage.initializePackageContents();
		theFormPackage.initializePackageContents();
		theGbpmnPackage.initializePackageContents();
		theHintsPackage.initializePackageContents();
		theLocPackage.initializePackageContents();
		theMigrationPackage.initializePackageContents();
		theModulePackage.initializePackageContents();
		theMonitoringPackage.initializePackageContents();
		theTasklibPackage.initializePackageContents();
		theValidationPackage.initializePackageContents();
		theVarsPackage.initializePackageContents();

		// Register package validator
		EValidator.Registry.INSTANCE.put
			(theFuncPackage,
			 new EValidator.Descriptor()
			 {
				 public EValidator getEValidator()
				 {
					 return FuncValidator.INSTANCE;
				 }
			 });

		// Mark meta-data to indicate it can't be changed
		theFuncPackage.freeze();

  
		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http:///com/dratania/lsps/modeler/func.ecore", theFuncPackage);
		return theFuncPackage;
	}


	private EClass functionDefinitionEClass = null;

	private EClass moduleFunctionsEClass = null;

	private EClass constantDefinitionEClass = null;

	private EClass moduleConstantsEClass = null;

	private EEnum funcImplTypeEEnum = null;

	/**
	 * Returns the meta object for class '{@link com.dratania.lsps.modeler.func.FunctionDefinition <em>Function Definition</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dratania.lsps.modeler.func.FunctionDefinition
	 * @generated
	 */
	@Override
	public EClass getFunctionDefinition()
	{
		return functionDefinitionEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.dratania.lsps.modeler.func.FunctionDefinition#getParameters <em>Parameters</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dratania.lsps.modeler.func.FunctionDefinition#getParameters()
	 * @see #getFunctionDefinition()
	 * @generated
	 */
	@Override
	public EReference getFunctionDefinition_Parameters()
	{
		return (EReference)functionDefinitionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.func.FunctionDefinition#isVariadic <em>Variadic</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dratania.lsps.modeler.func.FunctionDefinition#isVariadic()
	 * @see #getFunctionDefinition()
	 * @generated
	 */
	@Override
	public EAttribute getFunctionDefinition_Variadic()
	{
		return (EAttribute)functionDefinitionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.func.FunctionDefinition#getImplType <em>Impl Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dratania.lsps.modeler.func.FunctionDefinition#getImplType()
	 * @see #getFunctionDefinition()
	 * @generated
	 */
	@Override
	public EAttribute getFunctionDefinition_ImplType()
	{
		return (EAttribute)functionDefinitionEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.func.FunctionDefinition#getJavaClassname <em>Java Classname</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dratania.lsps.modeler.func.FunctionDefinition#getJavaClassname()
	 * @see #getFunctionDefinition()
	 * @generated
	 */
	@Override
	public EAttribute getFunctionDefinition_JavaClassname()
	{
		return (EAttribute)functionDefinitionEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.func.FunctionDefinition#getExpression <em>Expression</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dratania.lsps.modeler.func.FunctionDefinition#getExpression()
	 * @see #getFunctionDefinition()
	 * @generated
	 */
	@Override
	public EAttribute getFunctionDefinition_Expression()
	{
		return (EAttribute)functionDefinitionEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.func.FunctionDefinition#getType <em>Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dratania.lsps.modeler.func.FunctionDefinition#getType()
	 * @see #getFunctionDefinition()
	 * @generated
	 */
	@Override
	public EAttribute getFunctionDefinition_Type()
	{
		return (EAttribute)functionDefinitionEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.func.FunctionDefinition#getTypeParameterNames <em>Type Parameter Names</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dratania.lsps.modeler.func.FunctionDefinition#getTypeParameterNames()
	 * @see #getFunctionDefinition()
	 * @generated
	 */
	@Override
	public EAttribute getFunctionDefinition_TypeParameterNames()
	{
		return (EAttribute)functionDefinitionEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.func.FunctionDefinition#isDeprecated <em>Deprecated</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dratania.lsps.modeler.func.FunctionDefinition#isDeprecated()
	 * @see #getFunctionDefinition()
	 * @generated
	 */
	@Override
	public EAttribute getFunctionDefinition_Deprecated()
	{
		return (EAttribute)functionDefinitionEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.func.FunctionDefinition#isSideEffect <em>Side Effect</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dratania.lsps.modeler.func.FunctionDefinition#isSideEffect()
	 * @see #getFunctionDefinition()
	 * @generated
	 */
	@Override
	public EAttribute getFunctionDefinition_SideEffect()
	{
		return (EAttribute)functionDefinitionEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Returns the meta object for class '{@link com.dratania.lsps.modeler.func.ModuleFunctions <em>Module Functions</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dratania.lsps.modeler.func.ModuleFunctions
	 * @generated
	 */
	@Override
	public EClass getModuleFunctions()
	{
		return moduleFunctionsEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.dratania.lsps.modeler.func.ModuleFunctions#getFunctions <em>Functions</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dratania.lsps.modeler.func.ModuleFunctions#getFunctions()
	 * @see #getModuleFunctions()
	 * @generated
	 */
	@Override
	public EReference getModuleFunctions_Functions()
	{
		return (EReference)moduleFunctionsEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.dratania.lsps.modeler.func.ConstantDefinition <em>Constant Definition</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dratania.lsps.modeler.func.ConstantDefinition
	 * @generated
	 */
	@Override
	public EClass getConstantDefinition()
	{
		return constantDefinitionEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.func.ConstantDefinition#getType <em>Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dratania.lsps.modeler.func.ConstantDefinition#getType()
	 * @see #getConstantDefinition()
	 * @generated
	 */
	@Override
	public EAttribute getConstantDefinition_Type()
	{
		return (EAttribute)constantDefinitionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.func.ConstantDefinition#getExpression <em>Expression</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dratania.lsps.modeler.func.ConstantDefinition#getExpression()
	 * @see #getConstantDefinition()
	 * @generated
	 */
	@Override
	public EAttribute getConstantDefinition_Expression()
	{
		return (EAttribute)constantDefinitionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.dratania.lsps.modeler.func.ModuleConstants <em>Module Constants</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dratania.lsps.modeler.func.ModuleConstants
	 * @generated
	 */
	@Override
	public EClass getModuleConstants()
	{
		return moduleConstantsEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.dratania.lsps.modeler.func.ModuleConstants#getConstants <em>Constants</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dratania.lsps.modeler.func.ModuleConstants#getConstants()
	 * @see #getModuleConstants()
	 * @generated
	 */
	@Override
	public EReference getModuleConstants_Constants()
	{
		return (EReference)moduleConstantsEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for enum '{@link com.dratania.lsps.modeler.func.FuncImplType <em>Impl Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dratania.lsps.modeler.func.FuncImplType
	 * @generated
	 */
	@Override
	public EEnum getFuncImplType()
	{
		return funcImplTypeEEnum;
	}

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	@Override
	public FuncFactory getFuncFactory()
	{
		return (FuncFactory)getEFactoryInstance();
	}

	/**
	 * <!-- begin-user-doc -->
	 * Flag indicating whether the package's package-level contents
	 * have been created
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void createPackageContents()
	{
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		functionDefinitionEClass = createEClass(0);
		createEReference(functionDefinitionEClass, 6);
		createEAttribute(functionDefinitionEClass, 7);
		createEAttribute(functionDefinitionEClass, 8);
		createEAttribute(functionDefinitionEClass, 9);
		createEAttribute(functionDefinitionEClass, 10);
		createEAttribute(functionDefinitionEClass, 11);
		createEAttribute(functionDefinitionEClass, 12);
		createEAttribute(functionDefinitionEClass, 13);
		createEAttribute(functionDefinitionEClass, 14);

		moduleFunctionsEClass = createEClass(1);
		createEReference(moduleFunctionsEClass, 0);

		constantDefinitionEClass = createEClass(2);
		createEAttribute(constantDefinitionEClass, 6);
		createEAttribute(constantDefinitionEClass, 7);

		moduleConstantsEClass = createEClass(3);
		createEReference(moduleConstantsEClass, 0);

		// Create enums
		funcImplTypeEEnum = createEEnum(4);
	}

	/**
	 * <!-- begin-user-doc -->
	 * Flag indicating whether the package's package-level contents
	 * have been initialized
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void initializePackageContents()
	{
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("func");
		setNsPrefix("com.dratania.lsps.modeler.func");
		setNsURI("http:///com/dratania/lsps/modeler/func.ecore");

		// Obtain other dependent packages
		CommonPackage theCommonPackage = (CommonPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/common.ecore");
		DatatypesPackage theDatatypesPackage = (DatatypesPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/datatypes.ecore");

		// Add supertypes to classes
		functionDefinitionEClass.getESuperTypes().add(theCommonPackage.getNamedElement());
		functionDefinitionEClass.getESuperTypes().add(theCommonPackage.getVisibleElement());
		functionDefinitionEClass.getESuperTypes().add(theCommonPackage.getSearchableElement());
		functionDefinitionEClass.getESuperTypes().add(theCommonPackage.getDisablingAware());
		constantDefinitionEClass.getESuperTypes().add(theCommonPackage.getNamedElement());
		constantDefinitionEClass.getESuperTypes().add(theCommonPackage.getSearchableElement());
		constantDefinitionEClass.getESuperTypes().add(theCommonPackage.getVisibleElement());
		constantDefinitionEClass.getESuperTypes().add(theCommonPackage.getDisablingAware());

		// Initialize classes, features, and operations; add parameters
		initEClass(functionDefinitionEClass, FunctionDefinition.class, "FunctionDefinition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getFunctionDefinition_Parameters(), theDatatypesPackage.getGoParameter(), null, "parameters", null, 0, -1, FunctionDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFunctionDefinition_Variadic(), ecorePackage.getEBoolean(), "variadic", null, 0, 1, FunctionDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFunctionDefinition_ImplType(), this.getFuncImplType(), "implType", null, 0, 1, FunctionDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFunctionDefinition_JavaClassname(), ecorePackage.getEString(), "javaClassname", null, 0, 1, FunctionDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFunctionDefinition_Expression(), ecorePackage.getEString(), "expression", null, 0, 1, FunctionDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFunctionDefinition_Type(), ecorePackage.getEString(), "type", null, 0, 1, FunctionDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFunctionDefinition_TypeParameterNames(), ecorePackage.getEString(), "typeParameterNames", null, 0, 1, FunctionDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFunctionDefinition_Deprecated(), ecorePackage.getEBoolean(), "deprecated", null, 0, 1, FunctionDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFunctionDefinition_SideEffect(), ecorePackage.getEBoolean(), "sideEffect", null, 0, 1, FunctionDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(moduleFunctionsEClass, ModuleFunctions.class, "ModuleFunctions", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getModuleFunctions_Functions(), this.getFunctionDefinition(), null, "functions", null, 0, -1, ModuleFunctions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(constantDefinitionEClass, ConstantDefinition.class, "ConstantDefinition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getConstantDefinition_Type(), ecorePackage.getEString(), "type", null, 0, 1, ConstantDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConstantDefinition_Expression(), ecorePackage.getEString(), "expression", null, 0, 1, ConstantDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(moduleConstantsEClass, ModuleConstants.class, "ModuleConstants", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getModuleConstants_Constants(), this.getConstantDefinition(), null, "constants", null, 0, -1, ModuleConstants.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(funcImplTypeEEnum, FuncImplType.class, "FuncImplType");
		addEEnumLiteral(funcImplTypeEEnum, FuncImplType.EXPRESSION);
		addEEnumLiteral(funcImplTypeEEnum, FuncImplType.JAVA);

		// Create resource
		createResource("http:///com/dratania/lsps/modeler/func.ecore");

		// Create annotations
		// ecore
		createEcoreAnnotations();
		// LSPS
		createLspsAnnotations();
		// ExtendedMetaData
		createExtendedMetaDataAnnotations();
	}

	/**
	 * Initializes the annotations for <b>ecore</b>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void createEcoreAnnotations()
	{
		String source = "http://www.eclipse.org/emf/2002/Ecore";		
		addAnnotation
		  (functionDefinitionEClass, 
		   source, 
		   new String[] 
		   {
			 "constraints", "Name ReturnType TypeParameters Expression Duplicate JavaClassname"
		   });		
		addAnnotation
		  (constantDefinitionEClass, 
		   source, 
		   new String[] 
		   {
			 "constraints", "Name Type Expression"
		   });		
		addAnnotation
		  (moduleConstantsEClass, 
		   source, 
		   new String[] 
		   {
			 "constraints", "Cycle"
		   });
	}

	/**
	 * Initializes the annotations for <b>LSPS</b>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void createLspsAnnotations()
	{
		String source = "http://www.dratania.com/lsps";		
		addAnnotation
		  (getFunctionDefinition_Expression(), 
		   source, 
		   new String[] 
		   {
			 "kind", "expression"
		   });		
		addAnnotation
		  (getFunctionDefinition_Type(), 
		   source, 
		   new String[] 
		   {
			 "kind", "type"
		   });		
		addAnnotation
		  (getConstantDefinition_Type(), 
		   source, 
		   new String[] 
		   {
			 "kind", "type"
		   });		
		addAnnotation
		  (getConstantDefinition_Expression(), 
		   source, 
		   new String[] 
		   {
			 "kind", "expression"
		   });
	}

	/**
	 * Initializes the annotations for <b>ExtendedMetaData</b>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void createExtendedMetaDataAnnotations()
	{
		String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";		
		addAnnotation
		  (getFunctionDefinition_Expression(), 
		   source, 
		   new String[] 
		   {
			 "kind", "element"
		   });		
		addAnnotation
		  (getConstantDefinition_Expression(), 
		   source, 
		   new String[] 
		   {
			 "kind", "element"
		   });
	}

} //FuncPackageImpl
