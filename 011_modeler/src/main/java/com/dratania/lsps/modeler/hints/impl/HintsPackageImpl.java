/*
 * Builds and registers the EMF metamodel for hints at runtime: three classes, Hint, HintOption and
 * Hints, with their attributes, containment references and annotations. init() is the entry point.
 * It resolves fifteen sibling packages and runs createPackageContents on all of them before
 * running initializePackageContents on any, because Hint's supertypes come from the common package
 * and must already exist when they are linked. It then registers a validator, freezes the package
 * and puts it in the global package registry. The feature getters index into the classes' own
 * feature lists, so they work only after creation has filled the class fields.
 */
package com.dratania.lsps.modeler.hints.impl;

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
import com.dratania.lsps.modeler.hints.Hint;
import com.dratania.lsps.modeler.hints.HintOption;
import com.dratania.lsps.modeler.hints.Hints;
import com.dratania.lsps.modeler.hints.HintsFactory;
import com.dratania.lsps.modeler.hints.HintsPackage;
import com.dratania.lsps.modeler.hints.util.HintsValidator;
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
 * Holds one instance per process, reached through init(); the EClass fields and the two phase
 * flags below are its shared state.
 */
public class HintsPackageImpl extends EPackageImpl implements HintsPackage {

	/**
	 * Private, so only init() builds an instance; it binds the package to its namespace URI and to
	 * the HintsFactory singleton that getHintsFactory() later returns.
	 */
	private HintsPackageImpl() {
		super("http:///com/dratania/lsps/modeler/hints.ecore", HintsFactory.eINSTANCE);
	}

	/**
	 * Static guard for init(), kept apart from the per-instance isCreated and isInitialized flags.
	 */
	private static boolean isInited = false;

	/**
	 * Returns the ready package, building it on the first call; later calls skip all the work and
	 * read the package back from the global registry.
	 */
	public static HintsPackage init() {
		if (isInited) {
			return (HintsPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/hints.ecore");
		}

		// Reuses an instance already registered under the namespace URI if it is this
		// implementation class; otherwise constructs a fresh one.
		HintsPackageImpl theHintsPackage =
			(HintsPackageImpl) (EPackage.Registry.INSTANCE.get("http:///com/dratania/lsps/modeler/hints.ecore") instanceof HintsPackageImpl
			? EPackage.Registry.INSTANCE.get("http:///com/dratania/lsps/modeler/hints.ecore")
					: new HintsPackageImpl());

		// Set before any sibling package's eINSTANCE is touched, so that if that step calls back
		// into init(), it takes the early return instead of building a second instance.
		isInited = true;

		// Each sibling is taken from the registry when the registered object is the Impl class;
		// otherwise reading its eINSTANCE field makes it initialise itself. The cast gives access
		// to the two phase methods.
		CommonPackageImpl theCommonPackage = (CommonPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/common.ecore") instanceof CommonPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/common.ecore") : CommonPackage.eINSTANCE);
		DatatypesPackageImpl theDatatypesPackage = (DatatypesPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/datatypes.ecore") instanceof DatatypesPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/datatypes.ecore") : DatatypesPackage.eINSTANCE);
		DiagramPackageImpl theDiagramPackage = (DiagramPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/diagram.ecore") instanceof DiagramPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/diagram.ecore") : DiagramPackage.eINSTANCE);
		DiffPackageImpl theDiffPackage = (DiffPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/diff.ecore") instanceof DiffPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/diff.ecore") : DiffPackage.eINSTANCE);
		DocumentPackageImpl theDocumentPackage = (DocumentPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/document.ecore") instanceof DocumentPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/document.ecore") : DocumentPackage.eINSTANCE);
		FormPackageImpl theFormPackage = (FormPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/form.ecore") instanceof FormPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/form.ecore") : FormPackage.eINSTANCE);
		FuncPackageImpl theFuncPackage = (FuncPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/func.ecore") instanceof FuncPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/func.ecore") : FuncPackage.eINSTANCE);
		GbpmnPackageImpl theGbpmnPackage = (GbpmnPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/gbpmn.ecore") instanceof GbpmnPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/gbpmn.ecore") : GbpmnPackage.eINSTANCE);
		LocPackageImpl theLocPackage = (LocPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/loc.ecore") instanceof LocPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/loc.ecore") : LocPackage.eINSTANCE);
		MigrationPackageImpl theMigrationPackage = (MigrationPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/migration.ecore") instanceof MigrationPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/migration.ecore") : MigrationPackage.eINSTANCE);
		ModulePackageImpl theModulePackage = (ModulePackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/module.ecore") instanceof ModulePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/module.ecore") : ModulePackage.eINSTANCE);
		MonitoringPackageImpl theMonitoringPackage = (MonitoringPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/monitoring.ecore") instanceof MonitoringPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/monitoring.ecore") : MonitoringPackage.eINSTANCE);
		TasklibPackageImpl theTasklibPackage = (TasklibPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/tasklib.ecore") instanceof TasklibPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/tasklib.ecore") : TasklibPackage.eINSTANCE);
		ValidationPackageImpl theValidationPackage = (ValidationPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/validation.ecore") instanceof ValidationPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/validation.ecore") : ValidationPackage.eINSTANCE);
		VarsPackageImpl theVarsPackage = (VarsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/vars.ecore") instanceof VarsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/vars.ecore") : VarsPackage.eINSTANCE);

		// Phase one creates the bare classes and features of every package; the isCreated guard
		// makes each call a no-op for packages that have already done it.
		theHintsPackage.createPackageContents();
		theCommonPackage.createPackageContents();
		theDatatypesPackage.createPackageContents();
		theDiagramPackage.createPackageContents();
		theDiffPackage.createPackageContents();
		theDocumentPackage.createPackageContents();
		theFormPackage.createPackageContents();
		theFuncPackage.createPackageContents();
		theGbpmnPackage.createPackageContents();
		theLocPackage.createPackageContents();
		theMigrationPackage.createPackageContents();
		theModulePackage.createPackageContents();
		theMonitoringPackage.createPackageContents();
		theTasklibPackage.createPackageContents();
		theValidationPackage.createPackageContents();
		theVarsPackage.createPackageContents();

		// Phase two links supertypes and types across packages, which needs every package's
		// classes from phase one. For example, Hint's supertypes come from the common package.
		theHintsPackage.initializePackageContents();
		theCommonPackage.initializePackageContents();
		theDatatypesPackage.initializePackageContents();
		theDiagramPackage.initializePackageContents();
		theDiffPackage.initializePackageContents();
		theDocumentPackage.initializePackageContents();
		theFormPackage.initializePackageContents();
		theFuncPackage.initializePackageContents();
		theGbpmnPackage.initializePackageContents();
		theLocPackage.initializePackageContents();
		theMigrationPackage.initializePackageContents();
		theModulePackage.initializePackageContents();
		theMonitoringPackage.initializePackageContents();
		theTasklibPackage.initializePackageContents();
		theValidationPackage.initializePackageContents();
		theVarsPackage.initializePackageContents();

		// The descriptor hands out HintsValidator.INSTANCE only when a validator is first asked
		// for, rather than at registration.
		EValidator.Registry.INSTANCE.put(theHintsPackage, 
				new EValidator.Descriptor() {
					public EValidator getEValidator() {
						return HintsValidator.INSTANCE;
					}
				});

		// Freezing marks the finished metamodel as complete, so it can be treated as fixed from
		// here on.
		theHintsPackage.freeze();

		// Registered last, so the registry entry points at a fully built package.
		EPackage.Registry.INSTANCE.put("http:///com/dratania/lsps/modeler/hints.ecore", theHintsPackage);
		return theHintsPackage;
	}

	/**
	 * Stays null until createPackageContents runs; every Hint feature getter dereferences it.
	 */
	private EClass hintEClass = null;

	private EClass hintOptionEClass = null;

	private EClass hintsEClass = null;

	@Override
	public EClass getHint() {
		return hintEClass;
	}

	/**
	 * Indexes only Hint's locally declared features, in creation order, so index 0 is the feature
	 * created with id 4.
	 */
	@Override
	public EAttribute getHint_Components() {
		return (EAttribute)hintEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getHint_Type() {
		return (EAttribute)hintEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2 in the local list matches feature id 6 from createPackageContents; the local index
	 * and the global id differ by the four ids counted before them.
	 */
	@Override
	public EReference getHint_Options() {
		return (EReference)hintEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getHintOption() {
		return hintOptionEClass;
	}

	/**
	 * HintOption has no supertypes, so its local index and its feature id are both 0 here and 1
	 * for the expression.
	 */
	@Override
	public EAttribute getHintOption_Label() {
		return (EAttribute)hintOptionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getHintOption_Expression() {
		return (EAttribute)hintOptionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getHints() {
		return hintsEClass;
	}

	/**
	 * The only feature of Hints, the containment list of Hint objects.
	 */
	@Override
	public EReference getHints_Hints() {
		return (EReference)hintsEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * The factory passed to the constructor is stored as a generic EFactory; the cast restores the
	 * generated type.
	 */
	@Override
	public HintsFactory getHintsFactory() {
		return (HintsFactory)getEFactoryInstance();
	}

	/**
	 * Guards against a second creation, which would add duplicate classifiers and features.
	 */
	private boolean isCreated = false;

	/**
	 * Declares classes by classifier id and features by feature id, with no names or types yet;
	 * initializePackageContents fills those in.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Hint's feature ids start at 4 because ids 0 to 3 are counted for features inherited from
		// its two supertypes. Its own attributes take ids 4 and 5, and the options reference takes
		// id 6.
		hintEClass = createEClass(0);
		createEAttribute(hintEClass, 4);
		createEAttribute(hintEClass, 5);
		createEReference(hintEClass, 6);

		// HintOption inherits nothing, so its two attributes take ids 0 and 1.
		hintOptionEClass = createEClass(1);
		createEAttribute(hintOptionEClass, 0);
		createEAttribute(hintOptionEClass, 1);

		hintsEClass = createEClass(2);
		// Hints likewise starts at id 0 for its single reference.
		createEReference(hintsEClass, 0);
	}

	private boolean isInitialized = false;

	/**
	 * Must run after createPackageContents of this package and of the common package, since it
	 * reads class fields and common classifiers.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		setName("hints");
		setNsPrefix("com.dratania.lsps.modeler.hints");
		setNsURI("http:///com/dratania/lsps/modeler/hints.ecore");

		// Looked up by namespace URI; init() has already resolved and created the common package
		// by this point.
		CommonPackage theCommonPackage = (CommonPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/common.ecore");

		// NamedElement is added before SearchableElement. That order fixes how their inherited
		// features are numbered ahead of Hint's own ids 4 to 6.
		hintEClass.getESuperTypes().add(theCommonPackage.getNamedElement());
		hintEClass.getESuperTypes().add(theCommonPackage.getSearchableElement());

		initEClass(hintEClass, Hint.class, "Hint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// An optional single string (bounds 0 to 1) with no default; the type attribute below has
		// the same shape.
		initEAttribute(getHint_Components(), ecorePackage.getEString(), "components", null, 0, 1, Hint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHint_Type(), ecorePackage.getEString(), "type", null, 0, 1, Hint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Upper bound -1 means unbounded. Composite means each HintOption is owned by one Hint and
		// is removed with it, which is why proxy resolution is switched off.
		initEReference(getHint_Options(), getHintOption(), null, "options", null, 0, -1, Hint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(hintOptionEClass, HintOption.class, "HintOption", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getHintOption_Label(), ecorePackage.getEString(), "label", null, 0, 1, HintOption.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHintOption_Expression(), ecorePackage.getEString(), "expression", null, 0, 1, HintOption.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(hintsEClass, Hints.class, "Hints", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Hints owns any number of Hint objects by containment, in order, with no duplicates.
		initEReference(getHints_Hints(), getHint(), null, "hints", null, 0, -1, Hints.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Putting the package in a resource under its namespace URI lets references to its
		// classifiers be saved and resolved by that URI.
		createResource("http:///com/dratania/lsps/modeler/hints.ecore");

		createEcoreAnnotations();
		createLspsAnnotations();
		createExtendedMetaDataAnnotations();
	}

	/**
	 * The Ecore "constraints" key lists space-separated constraint names. Here Hint gets two,
	 * Components and Type, and HintOption gets two, Label and Expression; EMF validation expects
	 * the registered validator to check them.
	 */
	protected void createEcoreAnnotations() {
		String source = "http://www.eclipse.org/emf/2002/Ecore";		
		addAnnotation
		  (hintEClass, 
		   source, 
		   new String[] {
			 "constraints", "Components Type"
		   });
		addAnnotation
		  (hintOptionEClass, 
		   source, 
		   new String[] {
			 "constraints", "Label Expression"
		   });
	}

	/**
	 * Tags Hint.type with kind "type" and HintOption.expression with kind "expression" under the
	 * package's own annotation source.
	 */
	protected void createLspsAnnotations() {
		String source = "http://www.dratania.com/lsps";		
		addAnnotation
		  (getHint_Type(), 
		   source, 
		   new String[] {
			 "kind", "type"
		   });		
		addAnnotation
		  (getHintOption_Expression(), 
		   source, 
		   new String[] {
			 "kind", "expression"
		   });
	}

	/**
	 * With ExtendedMetaData kind "element", the expression value is written as a child XML element
	 * instead of an XML attribute when models are saved.
	 */
	protected void createExtendedMetaDataAnnotations() {
		String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";		
		addAnnotation
		  (getHintOption_Expression(), 
		   source, 
		   new String[] {
			 "kind", "element"
		   });
	}

}
