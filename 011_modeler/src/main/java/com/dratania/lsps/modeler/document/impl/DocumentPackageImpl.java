/*
 * Builds and publishes the EMF metamodel for the document model: five classes, one enum and two
 * generic data types, along with their features, cross-package supertypes and annotations. Callers
 * get it through the static init method. init reuses an already built instance or constructs one,
 * then drives the related modeler packages through two phases. In the first phase every package
 * creates its empty classifiers and features; in the second every package fills in types,
 * supertypes and bounds, so cross-package links find their targets. After that init registers a
 * validator, freezes the metadata and publishes the package in the global registry under its
 * namespace URI. The accessor methods read features by position in each class's own feature list,
 * so they depend on the creation order in createPackageContents.
 */
package com.dratania.lsps.modeler.document.impl;

import com.dratania.lsps.modeler.common.CommonPackage;
import com.dratania.lsps.modeler.common.impl.CommonPackageImpl;
import com.dratania.lsps.modeler.datatypes.DatatypesPackage;
import com.dratania.lsps.modeler.datatypes.impl.DatatypesPackageImpl;
import com.dratania.lsps.modeler.diagram.DiagramPackage;
import com.dratania.lsps.modeler.diagram.impl.DiagramPackageImpl;
import com.dratania.lsps.modeler.diff.DiffPackage;
import com.dratania.lsps.modeler.diff.impl.DiffPackageImpl;
import com.dratania.lsps.modeler.document.AccessRight;
import com.dratania.lsps.modeler.document.DocDefinition;
import com.dratania.lsps.modeler.document.Document;
import com.dratania.lsps.modeler.document.DocumentFactory;
import com.dratania.lsps.modeler.document.DocumentPackage;
import com.dratania.lsps.modeler.document.DocumentVariable;
import com.dratania.lsps.modeler.document.Documents;
import com.dratania.lsps.modeler.document.TypeOfDocument;
import com.dratania.lsps.modeler.document.util.DocumentValidator;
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

import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * EPackage implementation whose fields cache the metaobjects built by createPackageContents; the
 * interface methods hand these out to the rest of the modeler.
 */
public class DocumentPackageImpl extends EPackageImpl implements DocumentPackage {

	/**
	 * Assigned in createPackageContents and null until then, so getDocument returns null and every
	 * getDocument_* accessor throws a NullPointerException if called before that step.
	 */
	private EClass documentEClass = null;

	private EClass documentsEClass = null;

	private EClass accessRightEClass = null;
	
	/**
	 * Metaclass whose single own feature is the back-pointer paired with Document's variables
	 * list.
	 */
	private EClass documentVariableEClass = null;

	private EClass docDefinitionEClass = null;

	/**
	 * Enum metaobject; its literals DETAIL, LIST, CREATE and SIMPLE are added in
	 * initializePackageContents, in that order.
	 */
	private EEnum typeOfDocumentEEnum = null;

	/**
	 * Generic data type backed by java.util.Map, given the type parameters T and T1; the next
	 * field is the Set counterpart with one parameter T.
	 */
	private EDataType mapEDataType = null;

	private EDataType setEDataType = null;

	/**
	 * Private, so instances come only from init; the superclass receives the namespace URI and the
	 * factory that creates model objects of this package.
	 */
	private DocumentPackageImpl() {
		super("http:///com/dratania/lsps/modeler/document.ecore", DocumentFactory.eINSTANCE);
	}

	/**
	 * Static flag shared by all callers of init, so the package is built at most once per class
	 * loader.
	 */
	private static boolean isInited = false;

	/**
	 * Returns the document package, building and wiring it on first use and reading it back from
	 * the global registry on every later call.
	 */
	public static DocumentPackage init() {
		// Later calls skip all construction and return whatever the global registry resolves for
		// this namespace URI.
		if (isInited) return (DocumentPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/document.ecore");

		// Uses the raw get rather than getEPackage, so a lazy descriptor stored under the URI is
		// not resolved here; only an existing DocumentPackageImpl is reused, otherwise a new
		// instance is constructed.
		DocumentPackageImpl theDocumentPackage = (DocumentPackageImpl)(EPackage.Registry.INSTANCE.get("http:///com/dratania/lsps/modeler/document.ecore") instanceof DocumentPackageImpl ? EPackage.Registry.INSTANCE.get("http:///com/dratania/lsps/modeler/document.ecore") : new DocumentPackageImpl());

		// Set before any sibling package is touched, so a re-entrant call to init during the steps
		// below stops at the guard instead of building a second instance.
		isInited = true;

		// Each sibling package is taken from the registry if an implementation object is already
		// there; otherwise its eINSTANCE is read, and the cast expects that to be the matching
		// implementation class.
		CommonPackageImpl theCommonPackage = (CommonPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/common.ecore") instanceof CommonPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/common.ecore") : CommonPackage.eINSTANCE);
		DatatypesPackageImpl theDatatypesPackage = (DatatypesPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/datatypes.ecore") instanceof DatatypesPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/datatypes.ecore") : DatatypesPackage.eINSTANCE);
		DiagramPackageImpl theDiagramPackage = (DiagramPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/diagram.ecore") instanceof DiagramPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/diagram.ecore") : DiagramPackage.eINSTANCE);
		DiffPackageImpl theDiffPackage = (DiffPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/diff.ecore") instanceof DiffPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/diff.ecore") : DiffPackage.eINSTANCE);
		FormPackageImpl theFormPackage = (FormPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/form.ecore") instanceof FormPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(
		"http:///com/dratania/lsps/modeler/form.ecore") : FormPackage.eINSTANCE);
		FuncPackageImpl theFuncPackage = (FuncPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/func.ecore") instanceof FuncPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(
		"http:///com/dratania/lsps/modeler/func.ecore") : FuncPackage.eINSTANCE);
		GbpmnPackageImpl theGbpmnPackage = (GbpmnPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/gbpmn.ecore") instanceof GbpmnPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(
		"http:///com/dratania/lsps/modeler/gbpmn.ecore") : GbpmnPackage.eINSTANCE);
		HintsPackageImpl theHintsPackage = (HintsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/hints.ecore") instanceof HintsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(
		"http:///com/dratania/lsps/modeler/hints.ecore") : HintsPackage.eINSTANCE);
		LocPackageImpl theLocPackage = (LocPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/loc.ecore") instanceof LocPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(
		"http:///com/dratania/lsps/modeler/loc.ecore") : LocPackage.eINSTANCE);
		MigrationPackageImpl theMigrationPackage = (MigrationPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/migration.ecore") instanceof MigrationPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(
		"http:///com/dratania/lsps/modeler/migration.ecore") : MigrationPackage.eINSTANCE);
		ModulePackageImpl theModulePackage = (ModulePackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/module.ecore") instanceof ModulePackageImpl ? EPackage.Registry.INSTANCE.getEPackage(
		"http:///com/dratania/lsps/modeler/module.ecore") : ModulePackage.eINSTANCE);
		MonitoringPackageImpl theMonitoringPackage = (MonitoringPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/monitoring.ecore") instanceof MonitoringPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(
		"http:///com/dratania/lsps/modeler/monitoring.ecore") : MonitoringPackage.eINSTANCE);
		TasklibPackageImpl theTasklibPackage = (TasklibPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/tasklib.ecore") instanceof TasklibPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(
		"http:///com/dratania/lsps/modeler/tasklib.ecore") : TasklibPackage.eINSTANCE);
		ValidationPackageImpl theValidationPackage = (ValidationPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/validation.ecore") instanceof ValidationPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(
		"http:///com/dratania/lsps/modeler/validation.ecore") : ValidationPackage.eINSTANCE);
		VarsPackageImpl theVarsPackage = (VarsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/vars.ecore") instanceof VarsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(
		"http:///com/dratania/lsps/modeler/vars.ecore") : VarsPackage.eINSTANCE);

		// Create package meta-data objects
		theDocumentPackage.createPackageContents();
		// Every package creates its classifiers before any package is initialized. Initializing
		// this package adds supertypes from the common and vars packages and a reference type from
		// the datatypes package, and those would still be null without this phase. The isCreated
		// flags turn repeated calls into no-ops.
		theCommonPackage.createPackageContents();
		theDatatypesPackage.createPackageContents();
		theDiagramPackage.createPackageContents();
		theDiffPackage.createPackageContents();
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
		theDocumentPackage.initializePackageContents();
		// Second phase, in the same order; a package that another init already initialized returns
		// at once from its guard.
		theCommonPackage.initializePackageContents();
		theDatatypesPackage.initializePackageContents();
		theDiagramPackage.initializePackageContents();
		theDiffPackage.initializePackageContents();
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
			(theDocumentPackage, 
			 new EValidator.Descriptor() {
				 // The descriptor supplies the shared validator only when EMF asks for one, so
				 // DocumentValidator is not touched while init runs.
				 public EValidator getEValidator() {
					 return DocumentValidator.INSTANCE;
				 }
			 });

		// Mark meta-data to indicate it can't be changed
		theDocumentPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http:///com/dratania/lsps/modeler/document.ecore", theDocumentPackage);
		// The package is registered only after freezing, so a registry lookup never sees
		// half-built metadata; the same object is returned to the caller.
		return theDocumentPackage;
	}

	/**
	 * Classifier getters return the cached field. Feature getters index getEStructuralFeatures(),
	 * which holds only the features declared on that class, in the order they were created.
	 */
	@Override
	public EClass getDocument() {
		return documentEClass;
	}

	@Override
	public EAttribute getDocument_Title() {
		// Position 0 is the first createEAttribute call for documentEClass, which was given
		// feature ID 5. Because the ID and the list position differ, a new feature must be
		// appended in createPackageContents and read here at the next free position.
		return (EAttribute)documentEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getDocument_Data() {
		return (EAttribute)documentEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getDocument_Iterator() {
		return (EAttribute)documentEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getDocument_Type() {
		return (EAttribute)documentEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getDocument_Form() {
		return (EAttribute)documentEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getDocument_CreateRights() {
		return (EAttribute)documentEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getDocument_QueryForm() {
		return (EAttribute)documentEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getDocument_QueryExpression() {
		return (EAttribute)documentEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EReference getDocument_Variables() {
		// Position 8 has to be a reference because the ninth creation call is
		// createEReference(documentEClass, 13); if the two orders drift apart, this cast throws
		// ClassCastException.
		return (EReference)documentEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getDocument_DeleteRights() {
		return (EAttribute)documentEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EReference getDocument_DetailAccessRights() {
		// Tenth and eleventh creation calls: ID 14 is deleteRights at position 9, and ID 15, the
		// second reference, is detailAccessRights at position 10.
		return (EReference)documentEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getDocument_ListAccessRights() {
		return (EAttribute)documentEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getDocument_ListDetailForm() {
		return (EAttribute)documentEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EAttribute getDocument_Action() {
		return (EAttribute)documentEClass.getEStructuralFeatures().get(13);
	}

	@Override
	public EReference getDocument_Parameters() {
		// Worked check: ID 19 is the fifteenth feature created for Document, so it lands at
		// position 14 as this getter expects.
		return (EReference)documentEClass.getEStructuralFeatures().get(14);
	}

	@Override
	public EAttribute getDocument_SimpleAccessRights() {
		return (EAttribute)documentEClass.getEStructuralFeatures().get(15);
	}

	@Override
	public EClass getDocuments() {
		return documentsEClass;
	}

	@Override
	public EReference getDocuments_Documents() {
		// Documents creates its features with IDs 0, 1 and 2, so here the ID and the position
		// coincide.
		return (EReference)documentsEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getDocuments_NewUI() {
		return (EAttribute)documentsEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getDocuments_Docs() {
		return (EReference)documentsEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getAccessRight() {
		return accessRightEClass;
	}

	@Override
	public EReference getAccessRight_Document() {
		// AccessRight also numbers its features from 0: the reference is at position 0 and the two
		// string attributes follow.
		return (EReference)accessRightEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getAccessRight_Performers() {
		return (EAttribute)accessRightEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getAccessRight_QueryExpression() {
		return (EAttribute)accessRightEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getDocumentVariable() {
		return documentVariableEClass;
	}

	@Override
	public EReference getDocumentVariable_Document() {
		// DocumentVariable's only own feature was created with ID 10 but sits at position 0 of its
		// own list.
		return (EReference)documentVariableEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getDocDefinition() {
		return docDefinitionEClass;
	}

	@Override
	public EAttribute getDocDefinition_Title() {
		// DocDefinition's features were created with IDs 5 to 9 and are read at positions 0 to 4.
		return (EAttribute)docDefinitionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getDocDefinition_UIDefinition() {
		return (EAttribute)docDefinitionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getDocDefinition_Parameters() {
		return (EReference)docDefinitionEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getDocDefinition_AccessRights() {
		return (EAttribute)docDefinitionEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getDocDefinition_Navigation() {
		return (EAttribute)docDefinitionEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EEnum getTypeOfDocument() {
		return typeOfDocumentEEnum;
	}

	/**
	 * Type parameters for this data type are attached later in initializePackageContents, not when
	 * it is created.
	 */
	@Override
	public EDataType getMap() {
		return mapEDataType;
	}

	@Override
	public EDataType getSet() {
		return setEDataType;
	}

	@Override
	public DocumentFactory getDocumentFactory() {
		// Returns the factory passed to the constructor, narrowed to this package's factory
		// interface.
		return (DocumentFactory)getEFactoryInstance();
	}

	/**
	 * Guard so that createPackageContents does its work only once per instance.
	 */
	private boolean isCreated = false;

	/**
	 * Creates each classifier with its classifier ID (classes 0 to 4, enum 5, data types 6 and 7)
	 * and each feature with its feature ID. Names, types and bounds are left to
	 * initializePackageContents.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		documentEClass = createEClass(0);
		// Document's own features take IDs 5 to 20, sixteen in all, and this call order fixes the
		// positions 0 to 15 read by the getDocument_* accessors.
		createEAttribute(documentEClass, 5);
		createEAttribute(documentEClass, 6);
		createEAttribute(documentEClass, 7);
		createEAttribute(documentEClass, 8);
		createEAttribute(documentEClass, 9);
		createEAttribute(documentEClass, 10);
		createEAttribute(documentEClass, 11);
		createEAttribute(documentEClass, 12);
		// IDs 13, 15 and 19 are the three references of Document; all the other features of this
		// class are attributes.
		createEReference(documentEClass, 13);
		createEAttribute(documentEClass, 14);
		createEReference(documentEClass, 15);
		createEAttribute(documentEClass, 16);
		createEAttribute(documentEClass, 17);
		createEAttribute(documentEClass, 18);
		createEReference(documentEClass, 19);
		createEAttribute(documentEClass, 20);

		// Documents numbers its features from 0, unlike Document, DocumentVariable and
		// DocDefinition.
		documentsEClass = createEClass(1);
		createEReference(documentsEClass, 0);
		createEAttribute(documentsEClass, 1);
		createEReference(documentsEClass, 2);

		accessRightEClass = createEClass(2);
		createEReference(accessRightEClass, 0);
		createEAttribute(accessRightEClass, 1);
		createEAttribute(accessRightEClass, 2);

		documentVariableEClass = createEClass(3);
        // The only feature created for DocumentVariable, a reference with ID 10.
        createEReference(documentVariableEClass, 10);

		docDefinitionEClass = createEClass(4);
		// DocDefinition takes IDs 5 to 9; ID 7, the third call, is its only reference.
		createEAttribute(docDefinitionEClass, 5);
		createEAttribute(docDefinitionEClass, 6);
		createEReference(docDefinitionEClass, 7);
		createEAttribute(docDefinitionEClass, 8);
		createEAttribute(docDefinitionEClass, 9);

		// Create enums
		typeOfDocumentEEnum = createEEnum(5);

		// Create data types
		mapEDataType = createEDataType(6);
		// The Set data type gets classifier ID 7, the last one in this package.
		setEDataType = createEDataType(7);
	}

	/**
	 * Guard so that initializePackageContents runs only once per instance.
	 */
	private boolean isInitialized = false;

	/**
	 * Fills in names, types, bounds and flags on the objects built by createPackageContents. It
	 * must run after that call, because initEAttribute and initEReference receive the feature
	 * objects through the getters.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("document");
		// Namespace prefix and URI written for this package when models are serialized.
		setNsPrefix("com.dratania.lsps.modeler.document");
		setNsURI("http:///com/dratania/lsps/modeler/document.ecore");

		// Obtain other dependent packages
		CommonPackage theCommonPackage = (CommonPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/common.ecore");
		// These packages are found by namespace URI, so they must already be reachable in the
		// global registry with their contents created; init takes care of the creation beforehand.
		DatatypesPackage theDatatypesPackage = (DatatypesPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/datatypes.ecore");
		VarsPackage theVarsPackage = (VarsPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/vars.ecore");

		// Create type parameters
		addETypeParameter(mapEDataType, "T");
		// Map gets two type parameters, T and then T1; Set gets one.
		addETypeParameter(mapEDataType, "T1");
		addETypeParameter(setEDataType, "T");

		// Add supertypes to classes
		documentEClass.getESuperTypes().add(theCommonPackage.getNamedElement());
		// Document gets three supertypes from the common package; DocDefinition below gets the
		// same three in the same order.
		documentEClass.getESuperTypes().add(theCommonPackage.getSearchableElement());
		documentEClass.getESuperTypes().add(theCommonPackage.getDisablingAware());

		// Apart from its document back-pointer, DocumentVariable's features all come from
		// ContextVariable in the vars package.
		documentVariableEClass.getESuperTypes().add(theVarsPackage.getContextVariable());

		docDefinitionEClass.getESuperTypes().add(theCommonPackage.getNamedElement());
		docDefinitionEClass.getESuperTypes().add(theCommonPackage.getSearchableElement());
		docDefinitionEClass.getESuperTypes().add(theCommonPackage.getDisablingAware());

		// Initialize classes and features
		initEClass(	documentEClass, 
					Document.class, 
					"Document", 
					!IS_ABSTRACT, 
					!IS_INTERFACE, 
					IS_GENERATED_INSTANCE_CLASS);
		
		// Every attribute in this package is optional and single-valued (lower bound 0, upper
		// bound 1) with no default value literal (null). The flags make each one persisted,
		// stored, changeable and not unsettable.
		initEAttribute(	getDocument_Title(), 
						ecorePackage.getEString(), 
						"title", 
						null, 
						0, 
						1, 
						Document.class, 
						!IS_TRANSIENT, 
						!IS_VOLATILE, 
						IS_CHANGEABLE, 
						!IS_UNSETTABLE, 
						!IS_ID, 
						IS_UNIQUE, 
						!IS_DERIVED, 
						IS_ORDERED);
		
		initEAttribute(	getDocument_Data(), 
						ecorePackage.getEString(), 
						"data", 
						null, 
						0, 
						1, 
						Document.class, 
						!IS_TRANSIENT, 
						!IS_VOLATILE, 
						IS_CHANGEABLE, 
						!IS_UNSETTABLE, 
						!IS_ID, 
						IS_UNIQUE, 
						!IS_DERIVED, 
						IS_ORDERED);
		
		initEAttribute(	getDocument_Iterator(), 
						ecorePackage.getEString(), 
						"iterator", 
						null, 
						0, 
						1, 
						Document.class, 
						!IS_TRANSIENT, 
						!IS_VOLATILE, 
						IS_CHANGEABLE, 
						!IS_UNSETTABLE, 
						!IS_ID, 
						IS_UNIQUE, 
						!IS_DERIVED, 
						IS_ORDERED);
		
		// The type attribute is typed by this package's own enum rather than by an Ecore string.
		initEAttribute(	getDocument_Type(), 
						getTypeOfDocument(), 
						"type", 
						null, 
						0, 
						1, 
						Document.class, 
						!IS_TRANSIENT, 
						!IS_VOLATILE, 
						IS_CHANGEABLE, 
						!IS_UNSETTABLE, 
						!IS_ID, 
						IS_UNIQUE, 
						!IS_DERIVED, 
						IS_ORDERED);
		
		initEAttribute(	getDocument_Form(), 
						ecorePackage.getEString(), 
						"form", 
						null, 
						0, 
						1, 
						Document.class, 
						!IS_TRANSIENT, 
						!IS_VOLATILE, 
						IS_CHANGEABLE, 
						!IS_UNSETTABLE, 
						!IS_ID, 
						IS_UNIQUE, 
						!IS_DERIVED, 
						IS_ORDERED);
		
		initEAttribute(	getDocument_CreateRights(), 
						ecorePackage.getEString(), 
						"createRights", 
						null, 
						0, 
						1, 
						Document.class, 
						!IS_TRANSIENT, 
						!IS_VOLATILE, 
						IS_CHANGEABLE, 
						!IS_UNSETTABLE, 
						!IS_ID, 
						IS_UNIQUE, 
						!IS_DERIVED, 
						IS_ORDERED);
		
		initEAttribute(	getDocument_QueryForm(), 
						ecorePackage.getEString(), 
						"queryForm", 
						null, 
						0, 
						1, 
						Document.class, 
						!IS_TRANSIENT, 
						!IS_VOLATILE, 
						IS_CHANGEABLE, 
						!IS_UNSETTABLE, 
						!IS_ID, 
						IS_UNIQUE, 
						!IS_DERIVED, 
						IS_ORDERED);
		
		initEAttribute(	getDocument_QueryExpression(), 
						ecorePackage.getEString(), 
						"queryExpression", 
						null, 
						0, 
						1, 
						Document.class, 
						!IS_TRANSIENT, 
						!IS_VOLATILE, 
						IS_CHANGEABLE, 
						!IS_UNSETTABLE, 
						!IS_ID, 
						IS_UNIQUE, 
						!IS_DERIVED, 
						IS_ORDERED);
        
		// Containment list with no upper bound (-1), whose opposite is DocumentVariable.document.
		// Adding a variable here sets that back-pointer, and removing it clears the pointer.
		// Proxies are not resolved for this reference.
		initEReference(	getDocument_Variables(), 
				        getDocumentVariable(), 
						getDocumentVariable_Document(), 
						"variables", 
						null, 
						0, 
						-1, 
						Document.class, 
						!IS_TRANSIENT, 
						!IS_VOLATILE, 
						IS_CHANGEABLE, 
						IS_COMPOSITE, 
						!IS_RESOLVE_PROXIES, 
						!IS_UNSETTABLE, 
						IS_UNIQUE, 
						!IS_DERIVED, 
						IS_ORDERED);
		
		initEAttribute(	getDocument_DeleteRights(), 
						ecorePackage.getEString(), 
						"deleteRights", 
						null, 
						0, 
						1, 
						Document.class, 
						!IS_TRANSIENT, 
						!IS_VOLATILE, 
						IS_CHANGEABLE, 
						!IS_UNSETTABLE, 
						!IS_ID, 
						IS_UNIQUE, 
						!IS_DERIVED, 
						IS_ORDERED);
		
		// Same containment pattern as variables, with AccessRight.document as the opposite.
		initEReference(	getDocument_DetailAccessRights(), 
				        getAccessRight(), 
						getAccessRight_Document(), 
						"detailAccessRights", 
						null, 
						0, 
						-1, 
						Document.class, 
						!IS_TRANSIENT, 
						!IS_VOLATILE, 
						IS_CHANGEABLE, 
						IS_COMPOSITE, 
						!IS_RESOLVE_PROXIES, 
						!IS_UNSETTABLE, 
						IS_UNIQUE, 
						!IS_DERIVED, 
						IS_ORDERED);
		
		initEAttribute(	getDocument_ListAccessRights(), 
						ecorePackage.getEString(), 
						"listAccessRights", 
						null, 
						0, 
						1, 
						Document.class, 
						!IS_TRANSIENT, 
						!IS_VOLATILE, 
						IS_CHANGEABLE, 
						!IS_UNSETTABLE, 
						!IS_ID, 
						IS_UNIQUE, 
						!IS_DERIVED, 
						IS_ORDERED);
		
		initEAttribute(	getDocument_ListDetailForm(), 
						ecorePackage.getEString(), 
						"listDetailForm", 
						null, 
						0, 
						1, 
						Document.class, 
						!IS_TRANSIENT, 
						!IS_VOLATILE, 
						IS_CHANGEABLE, 
						!IS_UNSETTABLE, 
						!IS_ID, 
						IS_UNIQUE, 
						!IS_DERIVED, 
						IS_ORDERED);
		
		initEAttribute(	getDocument_Action(), 
						ecorePackage.getEString(), 
						"action", 
						null, 
						0, 
						1, 
						Document.class, 
						!IS_TRANSIENT, 
						!IS_VOLATILE, 
						IS_CHANGEABLE, 
						!IS_UNSETTABLE, 
						!IS_ID, 
						IS_UNIQUE, 
						!IS_DERIVED, 
						IS_ORDERED);
		
		// Containment list typed by a class from the datatypes package. Its opposite is null, so a
		// contained parameter keeps no link back to its Document.
		initEReference(	getDocument_Parameters(), 
		                theDatatypesPackage.getGoParameter(), 
		                null, 
						"parameters", 
						null, 
						0, 
						-1, 
						Document.class, 
						!IS_TRANSIENT, 
						!IS_VOLATILE, 
						IS_CHANGEABLE, 
						IS_COMPOSITE, 
						!IS_RESOLVE_PROXIES, 
						!IS_UNSETTABLE, 
						IS_UNIQUE, 
						!IS_DERIVED, 
						IS_ORDERED);
		
		initEAttribute(	getDocument_SimpleAccessRights(), 
						ecorePackage.getEString(), 
						"simpleAccessRights", 
						null, 
						0, 
						1, 
						Document.class, 
						!IS_TRANSIENT, 
						!IS_VOLATILE, 
						IS_CHANGEABLE, 
						!IS_UNSETTABLE, 
						!IS_ID, 
						IS_UNIQUE, 
						!IS_DERIVED, 
						IS_ORDERED);

		initEClass(	documentsEClass, 
					Documents.class, 
					"Documents", 
					!IS_ABSTRACT, 
					!IS_INTERFACE, 
					IS_GENERATED_INSTANCE_CLASS);
		
		// One-way containment list of Document objects owned by a Documents root.
		initEReference(	getDocuments_Documents(), 
				        getDocument(), 
				        null, 
						"documents", 
						null, 
						0, 
						-1, 
						Documents.class, 
						!IS_TRANSIENT, 
						!IS_VOLATILE, 
						IS_CHANGEABLE, 
						IS_COMPOSITE, 
						!IS_RESOLVE_PROXIES, 
						!IS_UNSETTABLE, 
						IS_UNIQUE, 
						!IS_DERIVED, 
						IS_ORDERED);
		
		// newUI is the only boolean attribute in this package. It uses Ecore's EBoolean and, like
		// the others, has no default value literal.
		initEAttribute(	getDocuments_NewUI(), 
						ecorePackage.getEBoolean(), 
						"newUI", 
						null, 
						0, 
						1, 
						Documents.class, 
						!IS_TRANSIENT, 
						!IS_VOLATILE, 
						IS_CHANGEABLE, 
						!IS_UNSETTABLE, 
						!IS_ID, 
						IS_UNIQUE, 
						!IS_DERIVED, 
						IS_ORDERED);
		
		// Second containment list on Documents, holding DocDefinition objects, again with no
		// opposite.
		initEReference(	getDocuments_Docs(), 
				        getDocDefinition(), 
				        null, 
						"docs", 
						null, 
						0, 
						-1, 
						Documents.class, 
						!IS_TRANSIENT, 
						!IS_VOLATILE, 
						IS_CHANGEABLE, 
						IS_COMPOSITE, 
						!IS_RESOLVE_PROXIES, 
						!IS_UNSETTABLE, 
						IS_UNIQUE, 
						!IS_DERIVED, 
						IS_ORDERED);

		initEClass(	accessRightEClass, 
					AccessRight.class, 
					"AccessRight", 
					!IS_ABSTRACT, 
					!IS_INTERFACE, 
					IS_GENERATED_INSTANCE_CLASS);
		
		// Container side of detailAccessRights, single-valued and not composite. The two
		// declarations name each other, which is why both feature objects had to exist before
		// either one was initialized.
		initEReference(	getAccessRight_Document(), 
				        getDocument(), 
				        getDocument_DetailAccessRights(), 
						"document", 
						null, 
						0, 
						1, 
						AccessRight.class, 
						!IS_TRANSIENT, 
						!IS_VOLATILE, 
						IS_CHANGEABLE, 
						!IS_COMPOSITE, 
						!IS_RESOLVE_PROXIES, 
						!IS_UNSETTABLE, 
						IS_UNIQUE, 
						!IS_DERIVED, 
						IS_ORDERED);
		
		initEAttribute(	getAccessRight_Performers(), 
						ecorePackage.getEString(), 
						"performers", 
						null, 
						0, 
						1, 
						AccessRight.class, 
						!IS_TRANSIENT, 
						!IS_VOLATILE, 
						IS_CHANGEABLE, 
						!IS_UNSETTABLE, 
						!IS_ID, 
						IS_UNIQUE, 
						!IS_DERIVED, 
						IS_ORDERED);
		
		initEAttribute(	getAccessRight_QueryExpression(), 
						ecorePackage.getEString(), 
						"queryExpression", 
						null, 
						0, 
						1, 
						AccessRight.class, 
						!IS_TRANSIENT, 
						!IS_VOLATILE, 
						IS_CHANGEABLE, 
						!IS_UNSETTABLE, 
						!IS_ID, 
						IS_UNIQUE, 
						!IS_DERIVED, 
						IS_ORDERED);


        // DocumentVariable is concrete, and its instance class is the generated DocumentVariable
        // interface.
        initEClass(documentVariableEClass, 
                   DocumentVariable.class, 
                   "DocumentVariable", 
                   !IS_ABSTRACT, 
                   !IS_INTERFACE, 
                   IS_GENERATED_INSTANCE_CLASS);
        
        // Back-pointer paired with Document.variables. As the non-composite end it points from a
        // variable to the Document that contains it.
        initEReference(	getDocumentVariable_Document(), 
                		getDocument(), 
                		getDocument_Variables(), 
                		"document", 
                		null, 
                		0, 
                		1, 
                		DocumentVariable.class, 
                		!IS_TRANSIENT, 
                		!IS_VOLATILE, 
                		IS_CHANGEABLE, 
                		!IS_COMPOSITE, 
                		!IS_RESOLVE_PROXIES, 
                		!IS_UNSETTABLE, 
                		IS_UNIQUE, 
                		!IS_DERIVED, 
                		IS_ORDERED);

		initEClass(	docDefinitionEClass, 
					DocDefinition.class, 
					"DocDefinition", 
					!IS_ABSTRACT, 
					!IS_INTERFACE, 
					IS_GENERATED_INSTANCE_CLASS);
		
		initEAttribute(	getDocDefinition_Title(), 
						ecorePackage.getEString(), 
						"title", 
						null, 
						0, 
						1, 
						DocDefinition.class, 
						!IS_TRANSIENT, 
						!IS_VOLATILE, 
						IS_CHANGEABLE, 
						!IS_UNSETTABLE, 
						!IS_ID, 
						IS_UNIQUE, 
						!IS_DERIVED, 
						IS_ORDERED);
		
		initEAttribute(	getDocDefinition_UIDefinition(), 
						ecorePackage.getEString(), 
						"uIDefinition", 
						null, 
						0, 
						1, 
						DocDefinition.class, 
						!IS_TRANSIENT, 
						!IS_VOLATILE, 
						IS_CHANGEABLE, 
						!IS_UNSETTABLE, 
						!IS_ID, 
						IS_UNIQUE, 
						!IS_DERIVED, 
						IS_ORDERED);
		
		// Same parameter containment as Document.parameters, with no opposite.
		initEReference(	getDocDefinition_Parameters(), 
		                theDatatypesPackage.getGoParameter(),
						null, 
						"parameters", 
						null, 
						0, 
						-1, 
						DocDefinition.class, 
						!IS_TRANSIENT, 
						!IS_VOLATILE, 
						IS_CHANGEABLE, 
						IS_COMPOSITE, 
						!IS_RESOLVE_PROXIES, 
						!IS_UNSETTABLE, 
						IS_UNIQUE, 
						!IS_DERIVED, 
						IS_ORDERED);
		
		initEAttribute(	getDocDefinition_AccessRights(), 
						ecorePackage.getEString(), 
						"accessRights", 
						null, 
						0, 
						1, 
						DocDefinition.class, 
						!IS_TRANSIENT, 
						!IS_VOLATILE, 
						IS_CHANGEABLE, 
						!IS_UNSETTABLE, 
						!IS_ID, 
						IS_UNIQUE, 
						!IS_DERIVED, 
						IS_ORDERED);
		
		initEAttribute(	getDocDefinition_Navigation(), 
						ecorePackage.getEString(), 
						"navigation", 
						null, 
						0, 
						1, 
						DocDefinition.class, 
						!IS_TRANSIENT, 
						!IS_VOLATILE, 
						IS_CHANGEABLE, 
						!IS_UNSETTABLE, 
						!IS_ID, 
						IS_UNIQUE, 
						!IS_DERIVED, 
						IS_ORDERED);

		// The order of the addEEnumLiteral calls fixes each literal's position in the enum's
		// literal list.
		initEEnum(	typeOfDocumentEEnum, TypeOfDocument.class, "TypeOfDocument");
		addEEnumLiteral(typeOfDocumentEEnum, TypeOfDocument.DETAIL);
		addEEnumLiteral(typeOfDocumentEEnum, TypeOfDocument.LIST);
		addEEnumLiteral(typeOfDocumentEEnum, TypeOfDocument.CREATE);
		addEEnumLiteral(typeOfDocumentEEnum, TypeOfDocument.SIMPLE);

		// Map and Set use the plain java.util interfaces as instance classes rather than generated
		// ones, and both are marked serializable.
		initEDataType(mapEDataType, Map.class, "Map", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(setEDataType, Set.class, "Set", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource("http:///com/dratania/lsps/modeler/document.ecore");

		// Create annotations
		// http://www.eclipse.org/emf/2002/Ecore
		createEcoreAnnotations();
		// http://www.dratania.com/lsps
		createLspsAnnotations();
		// http:///org/eclipse/emf/ecore/util/ExtendedMetaData
		createExtendedMetaDataAnnotations();
	}

	/**
	 * Attaches, under the Ecore annotation source, a space-separated list of constraint names to
	 * three classes. EMF's validation framework reads these names to decide which named
	 * constraints apply to instances of each class.
	 */
	protected void createEcoreAnnotations() {
		String source = "http://www.eclipse.org/emf/2002/Ecore";
		// Document declares fifteen constraint names. Documents and DocumentVariable get no
		// constraints annotation.
		addAnnotation (documentEClass, 
			       source, 
			       new String[] {"constraints",
														     "Name UniqueName Parameters Title Data Iterator Form QueryForm QueryExpression ListDetailForm CreateRights AccessRights DeleteRights Action SimpleAccessRights"});
		addAnnotation (accessRightEClass, 
			       source, 
			       new String[] {"constraints",
														     "Performers QueryExpression"});
		addAnnotation (docDefinitionEClass, 
			       source, 
			       new String[] {"constraints",
														     "UniqueName Parameters Title UIDefinition AccessRights Navigation"});
	}

	/**
	 * Marks attributes as expressions and stores each one's expected result type as a string under
	 * a separate annotation source.
	 */
	protected void createLspsAnnotations() {
		String source = "http://www.dratania.com/lsps";
		addAnnotation(getDocument_Title(), source, new String[] {"kind", "expression",
															       "expressionType", "String"});
		// Data is tagged with kind "type" and carries no expressionType, unlike the expression
		// attributes around it; Iterator gets no annotation at all.
		addAnnotation(getDocument_Data(), source, new String[] {"kind", "type"});
		addAnnotation(getDocument_Form(),
					     source,
					     new String[] {"kind", "expression", "expressionType", "human::FormItem"});
		// Create, delete, list and simple access rights, and AccessRight.performers, all declare
		// the same expected type string.
		addAnnotation(getDocument_CreateRights(), source, new String[] {"kind",
																      "expression",
																      "expressionType",
																      "Set<human::Performer>"});
		addAnnotation(getDocument_QueryForm(),
					     source,
					     new String[] {"kind", "expression", "expressionType", "human::FormItem"});
		addAnnotation(getDocument_QueryExpression(), source, new String[] {"kind",
																             "expression",
																             "expressionType",
																             "Object"});
		addAnnotation(getDocument_DeleteRights(), source, new String[] {"kind",
																      "expression",
																      "expressionType",
																      "Set<human::Performer>"});
		addAnnotation(getDocument_ListAccessRights(), source, new String[] {"kind",
																          "expression",
																          "expressionType",
																          "Set<human::Performer>"});
		addAnnotation(getDocument_ListDetailForm(),
					     source,
					     new String[] {"kind", "expression", "expressionType", "human::FormItem"});
		addAnnotation(getDocument_Action(), source, new String[] {"kind", "expression",
																        "expressionType", "Object"});
		addAnnotation(getDocument_SimpleAccessRights(), source, new String[] {"kind",
																            "expression",
																            "expressionType",
																            "Set<human::Performer>"});
		addAnnotation(getAccessRight_Performers(), source, new String[] {"kind",
																       "expression",
																       "expressionType",
																       "Set<human::Performer>"});
		addAnnotation(getAccessRight_QueryExpression(), source, new String[] {"kind",
																             "expression",
																             "expressionType",
																             "Object"});
		addAnnotation(getDocDefinition_Title(), source, new String[] {"kind", "expression",
																            "expressionType", "String"});
		// DocDefinition's expected types are stored verbatim as given; the accessRights entry
		// declares Boolean, unlike the performer-set strings used on Document.
		addAnnotation(getDocDefinition_UIDefinition(), source, new String[] {"kind",
																	           "expression",
																	           "expressionType",
																	           "human::UIDefinition"});
		addAnnotation(getDocDefinition_AccessRights(), source, new String[] {"kind",
																            "expression",
																            "expressionType",
																            "Boolean"});
		addAnnotation(getDocDefinition_Navigation(), source, new String[] {"kind",
																             "expression",
																             "expressionType",
																             "{Set<human::Todo> : human::Navigation}"});
	}

	/**
	 * ExtendedMetaData kind "element" makes EMF's XML serialization write these attributes as
	 * child elements instead of XML attributes. Document's data and iterator attributes are not
	 * listed, so they keep the default mapping.
	 */
	protected void createExtendedMetaDataAnnotations() {
		String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";
		addAnnotation(getDocument_Title(), source, new String[] {"kind", "element"});
		addAnnotation(getDocument_Form(), source, new String[] {"kind", "element"});
		addAnnotation(getDocument_CreateRights(), source, new String[] {"kind", "element"});
		addAnnotation(getDocument_QueryForm(), source, new String[] {"kind", "element"});
		addAnnotation(getDocument_QueryExpression(), source, new String[] {"kind",
																             "element"});
		addAnnotation(getDocument_DeleteRights(), source, new String[] {"kind", "element"});
		addAnnotation(getDocument_ListAccessRights(), source, new String[] {"kind",
																          "element"});
		addAnnotation(getDocument_ListDetailForm(), source, new String[] {"kind",
																            "element"});
		addAnnotation(getDocument_Action(), source, new String[] {"kind", "element"});
		addAnnotation(getDocument_SimpleAccessRights(), source, new String[] {"kind",
																            "element"});
		addAnnotation(getAccessRight_Performers(), source, new String[] {"kind", "element"});
		addAnnotation(getAccessRight_QueryExpression(), source, new String[] {"kind",
																             "element"});
		// All five DocDefinition attributes are serialized as elements, matching how Document's
		// expression attributes are treated.
		addAnnotation(getDocDefinition_Title(), source, new String[] {"kind", "element"});
		addAnnotation(getDocDefinition_UIDefinition(), source, new String[] {"kind",
																	           "element"});
		addAnnotation(getDocDefinition_AccessRights(), source, new String[] {"kind",
																            "element"});
		addAnnotation(getDocDefinition_Navigation(), source, new String[] {"kind",
																             "element"});
	}

}
