package com.dratania.lsps.modeler.validation.impl;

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
import com.dratania.lsps.modeler.func.FuncPackage;
import com.dratania.lsps.modeler.func.impl.FuncPackageImpl;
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
import com.dratania.lsps.modeler.validation.Constraint;
import com.dratania.lsps.modeler.validation.ConstraintType;
import com.dratania.lsps.modeler.validation.ConstraintTypeType;
import com.dratania.lsps.modeler.validation.ConstraintTypes;
import com.dratania.lsps.modeler.validation.Constraints;
import com.dratania.lsps.modeler.validation.Tag;
import com.dratania.lsps.modeler.validation.Tags;
import com.dratania.lsps.modeler.validation.ValidationFactory;
import com.dratania.lsps.modeler.validation.ValidationPackage;
import com.dratania.lsps.modeler.validation.util.ValidationValidator;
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
public class ValidationPackageImpl extends EPackageImpl implements ValidationPackage {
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
     * @see com.dratania.lsps.modeler.validation.ValidationPackage#eNS_URI
     * @see #init()
     * @generated
     */
    private ValidationPackageImpl() {
        super("http:///com/dratania/lsps/modeler/validation.ecore", ValidationFactory.eINSTANCE);
    }

    /**
     * <!-- begin-user-doc -->
     * Simple boolean attribute to guarantee that only a single package instance is created
     * and still it fits within the overall meta-model lifecycle. 
	 *   
     * <!-- end-user-doc -->
     * @generated
     */
	private static boolean isInited = false;

	/**
     * <!-- begin-user-doc -->
     * This method is used to initialize {@link ValidationPackage#eINSTANCE} when that field is accessed.
     * Clients should not invoke it directly. Instead, they should simply access that field to obtain
     * the package.
     * <!-- end-user-doc -->
     * @see #eNS_URI
     * @see #createPackageContents()
     * @see #initializePackageContents()
     * @generated
     */
	public static ValidationPackage init() {
		if (isInited) return (ValidationPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/validation.ecore");

		// Obtain or create and register package
		ValidationPackageImpl theValidationPackage = (ValidationPackageImpl)(EPackage.Registry.INSTANCE.get("http:///com/dratania/lsps/modeler/validation.ecore") instanceof ValidationPackageImpl ? EPackage.Registry.INSTANCE.get("http:///com/dratania/lsps/modeler/validation.ecore") : new ValidationPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		CommonPackageImpl theCommonPackage = (CommonPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/common.ecore") instanceof CommonPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/common.ecore") : CommonPackage.eINSTANCE);
		DatatypesPackageImpl theDatatypesPackage = (DatatypesPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/datatypes.ecore") instanceof DatatypesPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/datatypes.ecore") : DatatypesPackage.eINSTANCE);
		DiagramPackageImpl theDiagramPackage = (DiagramPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/diagram.ecore") instanceof DiagramPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/diagram.ecore") : DiagramPackage.eINSTANCE);
		DiffPackageImpl theDiffPackage = (DiffPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/diff.ecore") instanceof DiffPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/diff.ecore") : DiffPackage.eINSTANCE);
		DocumentPackageImpl theDocumentPackage = (DocumentPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/document.ecore") instanceof DocumentPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/document.ecore") : DocumentPackage.eINSTANCE);
		FormPackageImpl theFormPackage = (FormPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/form.ecore") instanceof FormPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/form.ecore") : FormPackage.eINSTANCE);
		FuncPackageImpl theFuncPackage = (FuncPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/func.ecore") instanceof FuncPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/func.ecore") : FuncPackage.eINSTANCE);
		GbpmnPackageImpl theGbpmnPackage = (GbpmnPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/gbpmn.ecore") instanceof GbpmnPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/gbpmn.ecore") : GbpmnPackage.eINSTANCE);
		HintsPackageImpl theHintsPackage = (HintsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/hints.ecore") instanceof HintsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/hints.ecore") : HintsPackage.eINSTANCE);
		LocPackageImpl theLocPackage = (LocPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/loc.ecore") instanceof LocPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/loc.ecore") : LocPackage.eINSTANCE);
		MigrationPackageImpl theMigrationPackage = (MigrationPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/migration.ecore") instanceof MigrationPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/migration.ecore") : MigrationPackage.eINSTANCE);
		ModulePackageImpl theModulePackage = (ModulePackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/module.ecore") instanceof ModulePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/module.ecore") : ModulePackage.eINSTANCE);
		MonitoringPackageImpl theMonitoringPackage = (MonitoringPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/monitoring.ecore") instanceof MonitoringPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/monitoring.ecore") : MonitoringPackage.eINSTANCE);
		TasklibPackageImpl theTasklibPackage = (TasklibPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/tasklib.ecore") instanceof TasklibPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/tasklib.ecore") : TasklibPackage.eINSTANCE);
		VarsPackageImpl theVarsPackage = (VarsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/vars.ecore") instanceof VarsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/vars.ecore") : VarsPackage.eINSTANCE);

		// Create package meta-data objects
		theValidationPackage.createPackageContents();
		theCommonPackage.createPackageContents();
		theDatatypesPackage.createPackageContents();
		theDiagramPackage.createPackageContents();
		theDiffPackage.createPackageContents();
		theDocumentPackage.createPackageContents();
		theFormPackage.createPackageContents();
		theFuncPackage.createPackageContents();
		theGbpmnPackage.createPackageContents();
		theHintsPackage.createPackageContents();
		theLocPackage.createPackageContents();
		theMigrationPackage.createPackageContents();
		theModulePackage.createPackageContents();
		theMonitoringPackage.createPackageContents();
		theTasklibPackage.createPackageContents();
		theVarsPackage.createPackageContents();

		// Initialize created meta-data
		theValidationPackage.initializePackageContents();
		theCommonPackage.initializePackageContents();
		theDatatypesPackage.initializePackageContents();
		theDiagramPackage.initializePackageContents();
		theDiffPackage.initializePackageContents();
		theDocumentPackage.initializePackageContents();
		theFormPackage.initializePackageContents();
		theFuncPackage.initializePackageContents();
		theGbpmnPackage.initializePackageContents();
		theHintsPackage.initializePackageContents();
		theLocPackage.initializePackageContents();
		theMigrationPackage.initializePackageContents();
		theModulePackage.initializePackageContents();
		theMonitoringPackage.initializePackageContents();
		theTasklibPackage.initializePackageContents();
		theVarsPackage.initializePackageContents();

		// Register package validator
		EValidator.Registry.INSTANCE.put
			(theValidationPackage, 
			 new EValidator.Descriptor() {
				 public EValidator getEValidator() {
					 return ValidationValidator.INSTANCE;
				 }
			 });

		// Mark meta-data to indicate it can't be changed
		theValidationPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http:///com/dratania/lsps/modeler/validation.ecore", theValidationPackage);
		return theValidationPackage;
	}

	private EClass tagEClass = null;

	/**
     * <!-- begin-user-doc -->
	 * Returns the meta object for class '{@link com.dratania.lsps.modeler.validation.Tag <em>Tag</em>}'.
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Tag</em>'.
     * @see com.dratania.lsps.modeler.validation.Tag
     * @generated
     */
	@Override
	public EClass getTag() {
		return tagEClass;
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	public EAttribute getTag_Subtags() {
		return (EAttribute)tagEClass.getEStructuralFeatures().get(0);
	}

	private EClass tagsEClass = null;

	/**
     * <!-- begin-user-doc -->
	 * Returns the meta object for class '{@link com.dratania.lsps.modeler.validation.Tags <em>Tags</em>}'.
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Tags</em>'.
     * @see com.dratania.lsps.modeler.validation.Tags
     * @generated
     */
	@Override
	public EClass getTags() {
		return tagsEClass;
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	public EReference getTags_Tags() {
		return (EReference)tagsEClass.getEStructuralFeatures().get(0);
	}

	private EClass constraintTypeEClass = null;

	/**
     * <!-- begin-user-doc -->
	 * Returns the meta object for class '{@link com.dratania.lsps.modeler.validation.ConstraintType <em>Constraint Type</em>}'.
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Constraint Type</em>'.
     * @see com.dratania.lsps.modeler.validation.ConstraintType
     * @generated
     */
	@Override
	public EClass getConstraintType() {
		return constraintTypeEClass;
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	public EAttribute getConstraintType_AppliedTo() {
		return (EAttribute)constraintTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	public EReference getConstraintType_Parameters() {
		return (EReference)constraintTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	public EAttribute getConstraintType_Type() {
		return (EAttribute)constraintTypeEClass.getEStructuralFeatures().get(2);
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	public EAttribute getConstraintType_Expression() {
		return (EAttribute)constraintTypeEClass.getEStructuralFeatures().get(3);
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	public EAttribute getConstraintType_ValueParamName() {
		return (EAttribute)constraintTypeEClass.getEStructuralFeatures().get(4);
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	public EAttribute getConstraintType_ContextParamName() {
		return (EAttribute)constraintTypeEClass.getEStructuralFeatures().get(5);
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	public EAttribute getConstraintType_ConstraintIdParamName() {
		return (EAttribute)constraintTypeEClass.getEStructuralFeatures().get(6);
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	public EAttribute getConstraintType_TagsParamName() {
		return (EAttribute)constraintTypeEClass.getEStructuralFeatures().get(7);
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	public EAttribute getConstraintType_GenericTypes() {
		return (EAttribute)constraintTypeEClass.getEStructuralFeatures().get(8);
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	public EAttribute getConstraintType_RecordParamName() {
		return (EAttribute)constraintTypeEClass.getEStructuralFeatures().get(9);
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	public EAttribute getConstraintType_PropertyParamName() {
		return (EAttribute)constraintTypeEClass.getEStructuralFeatures().get(10);
	}

	private EClass constraintTypesEClass = null;

	/**
     * <!-- begin-user-doc -->
	 * Returns the meta object for class '{@link com.dratania.lsps.modeler.validation.ConstraintTypes <em>Constraint Types</em>}'.
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Constraint Types</em>'.
     * @see com.dratania.lsps.modeler.validation.ConstraintTypes
     * @generated
     */
	@Override
	public EClass getConstraintTypes() {
		return constraintTypesEClass;
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	public EReference getConstraintTypes_ConstraintTypes() {
		return (EReference)constraintTypesEClass.getEStructuralFeatures().get(0);
	}

	private EClass constraintEClass = null;

	/**
     * <!-- begin-user-doc -->
	 * Returns the meta object for class '{@link com.dratania.lsps.modeler.validation.Constraint <em>Constraint</em>}'.
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Constraint</em>'.
     * @see com.dratania.lsps.modeler.validation.Constraint
     * @generated
     */
	@Override
	public EClass getConstraint() {
		return constraintEClass;
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	public EAttribute getConstraint_Id() {
		return (EAttribute)constraintEClass.getEStructuralFeatures().get(0);
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	public EAttribute getConstraint_Target() {
		return (EAttribute)constraintEClass.getEStructuralFeatures().get(1);
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	public EAttribute getConstraint_Constraint() {
		return (EAttribute)constraintEClass.getEStructuralFeatures().get(2);
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	public EAttribute getConstraint_Tags() {
		return (EAttribute)constraintEClass.getEStructuralFeatures().get(3);
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	public EAttribute getConstraint_Description() {
		return (EAttribute)constraintEClass.getEStructuralFeatures().get(4);
	}

	private EClass constraintsEClass = null;

	/**
     * <!-- begin-user-doc -->
	 * Returns the meta object for class '{@link com.dratania.lsps.modeler.validation.Constraints <em>Constraints</em>}'.
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Constraints</em>'.
     * @see com.dratania.lsps.modeler.validation.Constraints
     * @generated
     */
	@Override
	public EClass getConstraints() {
		return constraintsEClass;
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	public EReference getConstraints_Constraints() {
		return (EReference)constraintsEClass.getEStructuralFeatures().get(0);
	}

	private EEnum constraintTypeTypeEEnum = null;

	/**
     * <!-- begin-user-doc -->
	 * Returns the meta object for enum '{@link com.dratania.lsps.modeler.validation.ConstraintTypeType <em>Constraint Type Type</em>}'.
     * <!-- end-user-doc -->
     * @return the meta object for enum '<em>Constraint Type Type</em>'.
     * @see com.dratania.lsps.modeler.validation.ConstraintTypeType
     * @generated
     */
	@Override
	public EEnum getConstraintTypeType() {
		return constraintTypeTypeEEnum;
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	public ValidationFactory getValidationFactory() {
		return (ValidationFactory)getEFactoryInstance();
	}

	/**
     * <!-- begin-user-doc -->
     * Simple boolean attribute that tracks the current state of this package in it's lifecycle within the meta-model.
     * <!-- end-user-doc -->
     * @generated
     */
    private boolean isCreated = false;

	/**
     * <!-- begin-user-doc -->
     * Creates the meta-model objects for the package.
     * <!-- end-user-doc -->
     * @generated
     */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		tagEClass = createEClass(0);
		createEAttribute(tagEClass, 5);

		tagsEClass = createEClass(1);
		createEReference(tagsEClass, 0);

		constraintTypeEClass = createEClass(2);
		createEAttribute(constraintTypeEClass, 5);
		createEReference(constraintTypeEClass, 6);
		createEAttribute(constraintTypeEClass, 7);
		createEAttribute(constraintTypeEClass, 8);
		createEAttribute(constraintTypeEClass, 9);
		createEAttribute(constraintTypeEClass, 10);
		createEAttribute(constraintTypeEClass, 11);
		createEAttribute(constraintTypeEClass, 12);
		createEAttribute(constraintTypeEClass, 13);
		createEAttribute(constraintTypeEClass, 14);
		createEAttribute(constraintTypeEClass, 15);

		constraintTypesEClass = createEClass(3);
		createEReference(constraintTypesEClass, 0);

		constraintEClass = createEClass(4);
		createEAttribute(constraintEClass, 1);
		createEAttribute(constraintEClass, 2);
		createEAttribute(constraintEClass, 3);
		createEAttribute(constraintEClass, 4);
		createEAttribute(constraintEClass, 5);

		constraintsEClass = createEClass(5);
		createEReference(constraintsEClass, 0);

		// Create enums
		constraintTypeTypeEEnum = createEEnum(6);
	}

	/**
     * <!-- begin-user-doc -->
     * Simple boolean attribute that tracks the current state of this package in it's lifecycle within the meta-model.
     * <!-- end-user-doc -->
     * @generated
     */
	private boolean isInitialized = false;

	/**
     * <!-- begin-user-doc -->
     * Complete the initialization of the package and its meta-model.  This
     * method is guarded to have no affect on any invocation but its first.
     * <!-- end-user-doc -->
     * @generated
     */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("validation");
		setNsPrefix("com.dratania.lsps.modeler.validation");
		setNsURI("http:///com/dratania/lsps/modeler/validation.ecore");

		// Obtain other dependent packages
		CommonPackage theCommonPackage = (CommonPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/common.ecore");
		DatatypesPackage theDatatypesPackage = (DatatypesPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/datatypes.ecore");

		// Add supertypes to classes
		tagEClass.getESuperTypes().add(theCommonPackage.getNamedElement());
		tagEClass.getESuperTypes().add(theCommonPackage.getDisablingAware());
		tagEClass.getESuperTypes().add(theCommonPackage.getSearchableElement());
		constraintTypeEClass.getESuperTypes().add(theCommonPackage.getNamedElement());
		constraintTypeEClass.getESuperTypes().add(theCommonPackage.getDisablingAware());
		constraintTypeEClass.getESuperTypes().add(theCommonPackage.getSearchableElement());
		constraintEClass.getESuperTypes().add(theCommonPackage.getDisablingAware());
		constraintEClass.getESuperTypes().add(theCommonPackage.getSearchableElement());

		// Initialize classes and features; add operations and parameters
		initEClass(tagEClass, Tag.class, "Tag", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTag_Subtags(), ecorePackage.getEString(), "subtags", null, 0, 1, Tag.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tagsEClass, Tags.class, "Tags", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTags_Tags(), getTag(), null, "tags", null, 0, -1, Tags.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(constraintTypeEClass, ConstraintType.class, "ConstraintType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getConstraintType_AppliedTo(), ecorePackage.getEString(), "appliedTo", "Object", 0, 1, ConstraintType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConstraintType_Parameters(), theDatatypesPackage.getGoParameter(), null, "parameters", null, 0, -1, ConstraintType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConstraintType_Type(), getConstraintTypeType(), "type", "SIMPLE", 0, 1, ConstraintType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConstraintType_Expression(), ecorePackage.getEString(), "expression", null, 0, 1, ConstraintType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConstraintType_ValueParamName(), ecorePackage.getEString(), "valueParamName", "value", 0, 1, ConstraintType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConstraintType_ContextParamName(), ecorePackage.getEString(), "contextParamName", "context", 0, 1, ConstraintType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConstraintType_ConstraintIdParamName(), ecorePackage.getEString(), "constraintIdParamName", "constraintId", 0, 1, ConstraintType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConstraintType_TagsParamName(), ecorePackage.getEString(), "tagsParamName", "tags", 0, 1, ConstraintType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConstraintType_GenericTypes(), ecorePackage.getEString(), "genericTypes", null, 0, 1, ConstraintType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConstraintType_RecordParamName(), ecorePackage.getEString(), "recordParamName", "record", 0, 1, ConstraintType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConstraintType_PropertyParamName(), ecorePackage.getEString(), "propertyParamName", "property", 0, 1, ConstraintType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(constraintTypesEClass, ConstraintTypes.class, "ConstraintTypes", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getConstraintTypes_ConstraintTypes(), getConstraintType(), null, "constraintTypes", null, 0, -1, ConstraintTypes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(constraintEClass, Constraint.class, "Constraint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getConstraint_Id(), ecorePackage.getEString(), "id", null, 0, 1, Constraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConstraint_Target(), ecorePackage.getEString(), "target", null, 0, 1, Constraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConstraint_Constraint(), ecorePackage.getEString(), "constraint", null, 0, 1, Constraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConstraint_Tags(), ecorePackage.getEString(), "tags", null, 0, 1, Constraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConstraint_Description(), ecorePackage.getEString(), "description", null, 0, 1, Constraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(constraintsEClass, Constraints.class, "Constraints", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getConstraints_Constraints(), getConstraint(), null, "constraints", null, 0, -1, Constraints.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(constraintTypeTypeEEnum, ConstraintTypeType.class, "ConstraintTypeType");
		addEEnumLiteral(constraintTypeTypeEEnum, ConstraintTypeType.SIMPLE);
		addEEnumLiteral(constraintTypeTypeEEnum, ConstraintTypeType.COMPLEX);

		// Create resource
		createResource("http:///com/dratania/lsps/modeler/validation.ecore");

		// Create annotations
		// http://www.eclipse.org/emf/2002/Ecore
		createEcoreAnnotations();
		// http:///org/eclipse/emf/ecore/util/ExtendedMetaData
		createExtendedMetaDataAnnotations();
		// LSPS
		createLspsAnnotations();
	}

	/**
     * <!-- begin-user-doc -->
     * Initializes the annotations for <b>http://www.eclipse.org/emf/2002/Ecore</b>.
     * <!-- end-user-doc -->
     * @generated
     */
	protected void createEcoreAnnotations() {
		String source = "http://www.eclipse.org/emf/2002/Ecore";		
		addAnnotation
		  (tagEClass, 
		   source, 
		   new String[] {
			 "constraints", "UniqueName Subtags SubtagCycle"
		   });		
		addAnnotation
		  (constraintTypeEClass, 
		   source, 
		   new String[] {
			 "constraints", "UniqueName AppliedTo Parameters Expression GenericTypes"
		   });		
		addAnnotation
		  (constraintEClass, 
		   source, 
		   new String[] {
			 "constraints", "Id Target Constraint Tags"
		   });
	}

	/**
     * <!-- begin-user-doc -->
     * Initializes the LSPS annotations.
     * <!-- end-user-doc -->
     * @generated
     */
	protected void createLspsAnnotations() {
		String source = "http://www.dratania.com/lsps";		
		addAnnotation
		  (getConstraintType_Expression(), 
		   source, 
		   new String[] {
			 "kind", "expression"
		   });
	}

	/**
     * <!-- begin-user-doc -->
     * Initializes the annotations for <b>http:///org/eclipse/emf/ecore/util/ExtendedMetaData</b>.
     * <!-- end-user-doc -->
     * @generated
     */
	protected void createExtendedMetaDataAnnotations() {
		String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";		
		addAnnotation
		  (getTag_Subtags(), 
		   source, 
		   new String[] {
			 "kind", "element"
		   });		
		addAnnotation
		  (getConstraintType_Expression(), 
		   source, 
		   new String[] {
			 "kind", "element"
		   });		
		addAnnotation
		  (getConstraint_Constraint(), 
		   source, 
		   new String[] {
			 "kind", "element"
		   });
	}

}
