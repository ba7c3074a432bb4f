package com.dratania.lsps.modeler.common.impl;

import com.dratania.lsps.modeler.common.ChangeTypeAware;
import com.dratania.lsps.modeler.common.CommonFactory;
import com.dratania.lsps.modeler.common.CommonPackage;
import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.Metadata;
import com.dratania.lsps.modeler.common.MetadataAware;
import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.common.Relationship;
import com.dratania.lsps.modeler.common.SearchableElement;
import com.dratania.lsps.modeler.common.StatusAware;
import com.dratania.lsps.modeler.common.VisibleElement;
import com.dratania.lsps.modeler.common.util.CommonValidator;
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
import com.dratania.lsps.modeler.validation.ValidationPackage;
import com.dratania.lsps.modeler.validation.impl.ValidationPackageImpl;
import com.dratania.lsps.modeler.vars.VarsPackage;
import com.dratania.lsps.modeler.vars.impl.VarsPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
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
public class CommonPackageImpl extends EPackageImpl implements CommonPackage {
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
	 * @see #init()
	 * @generated
	 */
	private CommonPackageImpl() {
		super("http:///com/dratania/lsps/modeler/common.ecore", CommonFactory.eINSTANCE);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 * 
	 * <p>This method is used to initialize {@link CommonPackage#eINSTANCE} when that field is accessed.
	 * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static CommonPackage init() {
		if (isInited) return (CommonPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/common.ecore");

		// Obtain or create and register package
		CommonPackageImpl theCommonPackage = (CommonPackageImpl)(EPackage.Registry.INSTANCE.get("http:///com/dratania/lsps/modeler/common.ecore") instanceof CommonPackageImpl ? EPackage.Registry.INSTANCE.get("http:///com/dratania/lsps/modeler/common.ecore") : new CommonPackageImpl());

		isInited = true;

		// Obtain or create and register interdependencies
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
		ValidationPackageImpl theValidationPackage = (ValidationPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/validation.ecore") instanceof ValidationPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/validation.ecore") : ValidationPackage.eINSTANCE);
		VarsPackageImpl theVarsPackage = (VarsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/vars.ecore") instanceof VarsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/vars.ecore") : VarsPackage.eINSTANCE);

		// Create package meta-data objects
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
		theValidationPackage.createPackageContents();
		theVarsPackage.createPackageContents();

		// Initialize created meta-data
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
		theValidationPackage.initializePackageContents();
		theVarsPackage.initializePackageContents();

		// Register package validator
		EValidator.Registry.INSTANCE.put
			(theCommonPackage, 
			 new EValidator.Descriptor() {
				 public EValidator getEValidator() {
					 return CommonValidator.INSTANCE;
				 }
			 });

		// Mark meta-data to indicate it can't be changed
		theCommonPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http:///com/dratania/lsps/modeler/common.ecore", theCommonPackage);
		return theCommonPackage;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass namedElementEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass searchableElementEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass metadataEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass metadataAwareEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass visibleElementEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass statusAwareEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass changeTypeAwareEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass disablingAwareEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass relationshipEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getNamedElement() {
		return namedElementEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getNamedElement_Name() {
		return (EAttribute)namedElementEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getNamedElement_Description() {
		return (EAttribute)namedElementEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getSearchableElement() {
		return searchableElementEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getMetadata() {
		return metadataEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getMetadata_Name() {
		return (EAttribute)metadataEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getMetadata_Value() {
		return (EAttribute)metadataEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getMetadataAware() {
		return metadataAwareEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getMetadataAware_Metadata() {
		return (EReference)metadataAwareEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getVisibleElement() {
		return visibleElementEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getVisibleElement_Public() {
		return (EAttribute)visibleElementEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getStatusAware() {
		return statusAwareEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getStatusAware_Status() {
		return (EAttribute)statusAwareEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getChangeTypeAware() {
		return changeTypeAwareEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getDisablingAware() {
		return disablingAwareEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getDisablingAware_Disabled() {
		return (EAttribute)disablingAwareEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getRelationship() {
		return relationshipEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public CommonFactory getCommonFactory() {
		return (CommonFactory)getEFactoryInstance();
	}

	/**
	 * <!-- begin-user-doc -->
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
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		namedElementEClass = createEClass(0);
		createEAttribute(namedElementEClass, 2);
		createEAttribute(namedElementEClass, 3);

		searchableElementEClass = createEClass(1);

		metadataEClass = createEClass(2);
		createEAttribute(metadataEClass, 0);
		createEAttribute(metadataEClass, 1);

		metadataAwareEClass = createEClass(3);
		createEReference(metadataAwareEClass, 0);

		visibleElementEClass = createEClass(4);
		createEAttribute(visibleElementEClass, 0);

		statusAwareEClass = createEClass(5);
		createEAttribute(statusAwareEClass, 0);

		changeTypeAwareEClass = createEClass(6);

		disablingAwareEClass = createEClass(7);
		createEAttribute(disablingAwareEClass, 0);

		relationshipEClass = createEClass(8);
	}

	/**
	 * <!-- begin-user-doc -->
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
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("common");
		setNsPrefix("com.dratania.lsps.modeler.common");
		setNsURI("http:///com/dratania/lsps/modeler/common.ecore");

		// Add supertypes to classes
		namedElementEClass.getESuperTypes().add(this.getMetadataAware());
		namedElementEClass.getESuperTypes().add(this.getStatusAware());

		// Initialize classes and features; add operations and parameters
		initEClass(namedElementEClass, NamedElement.class, "NamedElement", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getNamedElement_Name(), ecorePackage.getEString(), "name", null, 0, 1, NamedElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNamedElement_Description(), ecorePackage.getEString(), "description", null, 0, 1, NamedElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(searchableElementEClass, SearchableElement.class, "SearchableElement", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(metadataEClass, Metadata.class, "Metadata", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMetadata_Name(), ecorePackage.getEString(), "name", null, 0, 1, Metadata.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMetadata_Value(), ecorePackage.getEString(), "value", null, 0, 1, Metadata.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(metadataAwareEClass, MetadataAware.class, "MetadataAware", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getMetadataAware_Metadata(), this.getMetadata(), null, "metadata", null, 0, -1, MetadataAware.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(visibleElementEClass, VisibleElement.class, "VisibleElement", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getVisibleElement_Public(), ecorePackage.getEBoolean(), "public", "true", 0, 1, VisibleElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(statusAwareEClass, StatusAware.class, "StatusAware", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getStatusAware_Status(), ecorePackage.getEString(), "status", null, 0, 1, StatusAware.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(changeTypeAwareEClass, ChangeTypeAware.class, "ChangeTypeAware", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(disablingAwareEClass, DisablingAware.class, "DisablingAware", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDisablingAware_Disabled(), ecorePackage.getEBoolean(), "disabled", null, 0, 1, DisablingAware.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(relationshipEClass, Relationship.class, "Relationship", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource("http:///com/dratania/lsps/modeler/common.ecore");

		// Create annotations
		// http://www.eclipse.org/emf/2002/Ecore
		createEcoreAnnotations();
		// http:///org/eclipse/emf/ecore/util/ExtendedMetaData
		createExtendedMetaDataAnnotations();
	}

	/**
	 * Initializes the annotations for <b>http://www.eclipse.org/emf/2002/Ecore</b>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void createEcoreAnnotations() {
		String source = "http://www.eclipse.org/emf/2002/Ecore";				
		addAnnotation
		  (namedElementEClass, 
		   source, 
		   new String[] {
			 "constraints", "IdentifierLikeName"
		   });			
		addAnnotation
		  (metadataAwareEClass, 
		   source, 
		   new String[] {
			 "constraints", "UniqueMetadataName"
		   });
	}

	/**
	 * Initializes the annotations for <b>http:///org/eclipse/emf/ecore/util/ExtendedMetaData</b>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void createExtendedMetaDataAnnotations() {
		String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";			
		addAnnotation
		  (getNamedElement_Description(), 
		   source, 
		   new String[] {
			 "kind", "element"
		   });
	}

} // CommonPackageImpl
