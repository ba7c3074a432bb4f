/*
 * Defines the Ecore meta-model for migration configurations and registers it globally. The model
 * has eight classes (config, item, resource, set, process, process context, module and module
 * import) and one generic Map data type. The static init() gets the singleton instance and runs
 * two phases over this package and fifteen dependency packages. First, createPackageContents
 * builds empty classifiers and features with numeric IDs. Then initializePackageContents fills in
 * names, types, bounds, supertypes and annotations, some of which point at classifiers of other
 * packages. The feature getters read features back by their position in each class's own feature
 * list, so they depend on the creation order. After both phases, init() registers a validator
 * descriptor, freezes the package and puts it in the package registry.
 */
package com.dratania.lsps.modeler.migration.impl;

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
import com.dratania.lsps.modeler.migration.MigrationConfig;
import com.dratania.lsps.modeler.migration.MigrationFactory;
import com.dratania.lsps.modeler.migration.MigrationItem;
import com.dratania.lsps.modeler.migration.MigrationModule;
import com.dratania.lsps.modeler.migration.MigrationModuleImport;
import com.dratania.lsps.modeler.migration.MigrationPackage;
import com.dratania.lsps.modeler.migration.MigrationProcess;
import com.dratania.lsps.modeler.migration.MigrationProcessContext;
import com.dratania.lsps.modeler.migration.MigrationResource;
import com.dratania.lsps.modeler.migration.MigrationSet;
import com.dratania.lsps.modeler.migration.util.MigrationValidator;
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

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class MigrationPackageImpl extends EPackageImpl implements MigrationPackage {
	/**
	 * Classifier for MigrationConfig. It is null until createPackageContents assigns it, so
	 * feature getters called before that step throw a NullPointerException.
	 */
	private EClass migrationConfigEClass = null;

	/**
	 * Classifier for MigrationItem, which holds strategy, transformation, paths, GUIDs and nested
	 * child items.
	 */
	private EClass migrationItemEClass = null;

	/**
	 * Classifier for MigrationResource, which pairs source and destination paths with one
	 * contained item.
	 */
	private EClass migrationResourceEClass = null;

	/**
	 * Classifier for MigrationSet, which groups modules and resources and keeps a transient lookup
	 * map.
	 */
	private EClass migrationSetEClass = null;

	/**
	 * Classifier for MigrationProcess. It declares no features of its own and gets a process-model
	 * supertype from another package.
	 */
	private EClass migrationProcessEClass = null;

	/**
	 * Classifier for MigrationProcessContext, which holds the variables and module imports.
	 */
	private EClass migrationProcessContextEClass = null;

	/**
	 * Classifier for MigrationModule, which has resources, a name, and pre- and post-processes.
	 */
	private EClass migrationModuleEClass = null;

	/**
	 * Classifier for MigrationModuleImport, which has two string attributes.
	 */
	private EClass migrationModuleImportEClass = null;

	/**
	 * Classifier for the Map data type. It receives two type parameters during initialization and
	 * is bound to String and MigrationItem for the MigrationSet lookup attribute.
	 */
	private EDataType mapEDataType = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 *
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 */
	private MigrationPackageImpl() {
		// EPackageImpl stores the factory and registers this instance under the namespace URI.
		// Because of that, a re-entrant init() can find the package in the registry before the
		// final put.
		super("http:///com/dratania/lsps/modeler/migration.ecore", MigrationFactory.eINSTANCE);
	}

	/**
	 * Static guard shared by every call to init(). It is set before the dependencies are touched,
	 * so a dependency that asks for this package while initializing gets the registered instance
	 * and does not start a second initialization.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this
	 * model, and for any others upon which it depends.
	 *
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static MigrationPackage init() {
		// Once the guard is set, init() just returns what the global registry holds under this
		// URI. During the dependency phase, that may be a package whose contents are not yet
		// complete.
		if (isInited)
			return (MigrationPackage) EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/migration.ecore");

		// Obtain or create and register package
		MigrationPackageImpl theMigrationPackage =
				(MigrationPackageImpl) (EPackage.Registry.INSTANCE.get("http:///com/dratania/lsps/modeler/migration.ecore") instanceof MigrationPackageImpl ? EPackage.Registry.INSTANCE.get("http:///com/dratania/lsps/modeler/migration.ecore")
						: new MigrationPackageImpl());

		// This must come before the dependency lookups below, not after. Otherwise a recursive
		// request from a dependency would reach the creation path again.
		isInited = true;

		// Initialize simple dependencies
		CommonPackageImpl theCommonPackage =
				(CommonPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/common.ecore") instanceof CommonPackageImpl ? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/dratania/lsps/modeler/common.ecore")
						: CommonPackage.eINSTANCE);
		// Each dependency follows the same pattern. If the registry already holds an instance of
		// the matching Impl class, it is reused; otherwise the interface's eINSTANCE constant is
		// taken. The cast to the Impl type gives access to the two phase methods called below.
		DatatypesPackageImpl theDatatypesPackage =
				(DatatypesPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/datatypes.ecore") instanceof DatatypesPackageImpl ? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/dratania/lsps/modeler/datatypes.ecore")
						: DatatypesPackage.eINSTANCE);
		DiagramPackageImpl theDiagramPackage =
				(DiagramPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/diagram.ecore") instanceof DiagramPackageImpl ? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/dratania/lsps/modeler/diagram.ecore")
						: DiagramPackage.eINSTANCE);
		DiffPackageImpl theDiffPackage =
				(DiffPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/diff.ecore") instanceof DiffPackageImpl ? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/dratania/lsps/modeler/diff.ecore")
						: DiffPackage.eINSTANCE);
		DocumentPackageImpl theDocumentPackage =
				(DocumentPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/document.ecore") instanceof DocumentPackageImpl ? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/dratania/lsps/modeler/document.ecore")
						: DocumentPackage.eINSTANCE);
		FormPackageImpl theFormPackage =
				(FormPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/form.ecore") instanceof FormPackageImpl ? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/dratania/lsps/modeler/form.ecore")
						: FormPackage.eINSTANCE);
		FuncPackageImpl theFuncPackage =
				(FuncPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/func.ecore") instanceof FuncPackageImpl ? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/dratania/lsps/modeler/func.ecore")
						: FuncPackage.eINSTANCE);
		GbpmnPackageImpl theGbpmnPackage =
				(GbpmnPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/gbpmn.ecore") instanceof GbpmnPackageImpl ? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/dratania/lsps/modeler/gbpmn.ecore")
						: GbpmnPackage.eINSTANCE);
		HintsPackageImpl theHintsPackage =
				(HintsPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/hints.ecore") instanceof HintsPackageImpl ? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/dratania/lsps/modeler/hints.ecore")
						: HintsPackage.eINSTANCE);
		LocPackageImpl theLocPackage =
				(LocPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/loc.ecore") instanceof LocPackageImpl ? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/dratania/lsps/modeler/loc.ecore")
						: LocPackage.eINSTANCE);
		ModulePackageImpl theModulePackage =
				(ModulePackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/module.ecore") instanceof ModulePackageImpl ? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/dratania/lsps/modeler/module.ecore")
						: ModulePackage.eINSTANCE);
		MonitoringPackageImpl theMonitoringPackage =
				(MonitoringPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/monitoring.ecore") instanceof MonitoringPackageImpl ? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/dratania/lsps/modeler/monitoring.ecore")
						: MonitoringPackage.eINSTANCE);
		TasklibPackageImpl theTasklibPackage =
				(TasklibPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/tasklib.ecore") instanceof TasklibPackageImpl ? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/dratania/lsps/modeler/tasklib.ecore")
						: TasklibPackage.eINSTANCE);
		ValidationPackageImpl theValidationPackage =
				(ValidationPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/validation.ecore") instanceof ValidationPackageImpl ? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/dratania/lsps/modeler/validation.ecore")
						: ValidationPackage.eINSTANCE);
		VarsPackageImpl theVarsPackage =
				(VarsPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/vars.ecore") instanceof VarsPackageImpl ? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/dratania/lsps/modeler/vars.ecore")
						: VarsPackage.eINSTANCE);

		// Create package meta-data objects
		theMigrationPackage.createPackageContents();
		// Every package gets its classifiers created before any package is initialized.
		// Initialization looks up classifiers of other packages: this package needs the
		// process-model class from Gbpmn as a supertype, Difference from Diff and ContextVariable
		// from Vars. Running the phases per package in turn could hand those lookups null
		// classifiers.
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
		theModulePackage.createPackageContents();
		theMonitoringPackage.createPackageContents();
		theTasklibPackage.createPackageContents();
		theValidationPackage.createPackageContents();
		theVarsPackage.createPackageContents();

		// Initialize created meta-data
		theMigrationPackage.initializePackageContents();
		// For this package, the isInitialized guard makes a repeated call a no-op, so being
		// reached both here and through another package's init does not add contents twice.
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
		theModulePackage.initializePackageContents();
		theMonitoringPackage.initializePackageContents();
		theTasklibPackage.initializePackageContents();
		theValidationPackage.initializePackageContents();
		theVarsPackage.initializePackageContents();

		// Register package validator
		EValidator.Registry.INSTANCE.put
				(theMigrationPackage,
						new EValidator.Descriptor() {
							// The descriptor delays access to the validator singleton until EMF
							// asks the validator registry for a validator for this package,
							// instead of storing the validator object directly.
							public EValidator getEValidator() {
								// Every request returns the same shared validator instance; no new
								// validator is built per call.
								return MigrationValidator.INSTANCE;
							}
						});

		// Mark meta-data to indicate it can't be changed
		theMigrationPackage.freeze();


		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http:///com/dratania/lsps/modeler/migration.ecore", theMigrationPackage);
		// The registry put just before freezing maps the URI to this exact instance, whichever
		// path produced it: either reuse of a registered instance or a fresh construction.
		return theMigrationPackage;
	}

	@Override
	public EClass getMigrationConfig() {
		// Returns the classifier assigned in createPackageContents, or null before that phase has
		// run.
		return migrationConfigEClass;
	}

	@Override
	public EAttribute getMigrationConfig_SourceModelName() {
		// Getters of this class index into its own structural features in creation order.
		// Positions 0 to 15 must follow the createEAttribute and createEReference sequence for
		// migrationConfigEClass, and each cast to EAttribute or EReference relies on which create
		// call made that position.
		return (EAttribute) migrationConfigEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getMigrationConfig_SourceModelVersion() {
		// Position 1 is the source model version, a 0..1 string, created right after the source
		// model name.
		return (EAttribute) migrationConfigEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getMigrationConfig_DestModelName() {
		return (EAttribute) migrationConfigEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getMigrationConfig_VariableMigrationSet() {
		// Positions 3 to 5 hold the three containment references to MigrationSet: variables, data
		// types and processes.
		return (EReference) migrationConfigEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getMigrationConfig_DataTypeMigrationSet() {
		// The data type set at position 4 shares its type and flags with its two neighbours; only
		// the name differs.
		return (EReference) migrationConfigEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getMigrationConfig_ProcessMigrationSet() {
		return (EReference) migrationConfigEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getMigrationConfig_DestModelVersion() {
		// The destination model version comes at 6, after the three set references and not next to
		// its source counterpart, so its position has to be read from the creation order.
		return (EAttribute) migrationConfigEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getMigrationConfig_SourceProjectName() {
		return (EAttribute) migrationConfigEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getMigrationConfig_DestProjectName() {
		return (EAttribute) migrationConfigEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getMigrationConfig_SourceModelHashCode() {
		// Positions 9 and 10 hold the source and destination model hash codes, stored as strings
		// rather than numbers.
		return (EAttribute) migrationConfigEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getMigrationConfig_DestModelHashCode() {
		return (EAttribute) migrationConfigEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EReference getMigrationConfig_PreProcessingContext() {
		// Positions 11 and 12 hold the pre- and post-processing contexts, both contained
		// MigrationProcessContext references.
		return (EReference) migrationConfigEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EReference getMigrationConfig_PostProcessingContext() {
		return (EReference) migrationConfigEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EAttribute getMigrationConfig_ModelTransformationTriggeredAutomatically() {
		// The two "triggered automatically" flags at 13 and 14 are booleans with a default literal
		// of true.
		return (EAttribute) migrationConfigEClass.getEStructuralFeatures().get(13);
	}

	@Override
	public EAttribute getMigrationConfig_PostProcessingTriggeredAutomatically() {
		return (EAttribute) migrationConfigEClass.getEStructuralFeatures().get(14);
	}

	@Override
	public EAttribute getMigrationConfig_ModelUpdatePrecondition() {
		// The precondition string carries annotations that mark it as a Boolean expression and map
		// it to an XML element.
		return (EAttribute) migrationConfigEClass.getEStructuralFeatures().get(15);
	}

	@Override
	public EClass getMigrationItem() {
		return migrationItemEClass;
	}

	@Override
	public EAttribute getMigrationItem_Strategy() {
		// MigrationItem uses the same positional scheme, with positions 0 to 16. The strategy here
		// and the default strategy at 11 are int attributes.
		return (EAttribute) migrationItemEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getMigrationItem_Transformation() {
		return (EAttribute) migrationItemEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getMigrationItem_Items() {
		// Items is an unbounded containment of MigrationItem within MigrationItem, so items form a
		// tree.
		return (EReference) migrationItemEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getMigrationItem_SourceItemGuid() {
		return (EAttribute) migrationItemEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getMigrationItem_DestItemGuid() {
		return (EAttribute) migrationItemEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getMigrationItem_Difference() {
		// The difference is transient, not contained and resolves proxies. It points at an object
		// owned elsewhere and is not saved with the item.
		return (EReference) migrationItemEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getMigrationItem_TransformationEditable() {
		return (EAttribute) migrationItemEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getMigrationItem_StrategyEditable() {
		return (EAttribute) migrationItemEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getMigrationItem_PreviousSourceItemGuid() {
		// The previous source GUID at 8 is a stored string, unlike the two transient editable
		// flags just before it.
		return (EAttribute) migrationItemEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getMigrationItem_SourcePath() {
		return (EAttribute) migrationItemEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getMigrationItem_Type() {
		return (EAttribute) migrationItemEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getMigrationItem_DefaultStrategy() {
		return (EAttribute) migrationItemEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getMigrationItem_Name() {
		return (EAttribute) migrationItemEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EAttribute getMigrationItem_DestPath() {
		return (EAttribute) migrationItemEClass.getEStructuralFeatures().get(13);
	}

	@Override
	public EAttribute getMigrationItem_TransformationMandatory() {
		return (EAttribute) migrationItemEClass.getEStructuralFeatures().get(14);
	}

	@Override
	public EReference getMigrationItem_PreProcess() {
		// The pre-process is read from position 16 and the post-process from 15, the reverse of
		// the getter order. createPackageContents creates reference 15 before 16, and
		// initializePackageContents initializes postProcess first. Changing one side without the
		// other would return the wrong reference.
		return (EReference) migrationItemEClass.getEStructuralFeatures().get(16);
	}

	@Override
	public EReference getMigrationItem_PostProcess() {
		return (EReference) migrationItemEClass.getEStructuralFeatures().get(15);
	}

	@Override
	public EClass getMigrationResource() {
		return migrationResourceEClass;
	}

	@Override
	public EReference getMigrationResource_Difference() {
		// MigrationResource has a transient difference, like the item's, followed by a contained
		// item and two path strings.
		return (EReference) migrationResourceEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getMigrationResource_Item() {
		// A single contained item. Setting it moves the item out of any previous container, as EMF
		// containment requires.
		return (EReference) migrationResourceEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getMigrationResource_SourcePath() {
		return (EAttribute) migrationResourceEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getMigrationResource_DestPath() {
		return (EAttribute) migrationResourceEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getMigrationSet() {
		return migrationSetEClass;
	}

	@Override
	public EAttribute getMigrationSet_SourceObjectToMigrationItem() {
		// Position 0 is a transient attribute typed Map<String, MigrationItem>, so the map is not
		// part of the saved model.
		return (EAttribute) migrationSetEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getMigrationSet_Modules() {
		// Positions 1 and 2 are the unbounded containment lists of modules and resources.
		return (EReference) migrationSetEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getMigrationSet_Resources() {
		return (EReference) migrationSetEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getMigrationProcess() {
		// MigrationProcess has no features of its own, so this class's own feature list is empty.
		// Anything it carries comes from its supertype.
		return migrationProcessEClass;
	}

	@Override
	public EClass getMigrationProcessContext() {
		return migrationProcessContextEClass;
	}

	@Override
	public EReference getMigrationProcessContext_Variables() {
		// Variables are contained ContextVariable objects from the Vars package. Position 1 holds
		// the contained module imports.
		return (EReference) migrationProcessContextEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getMigrationProcessContext_Imports() {
		return (EReference) migrationProcessContextEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getMigrationModule() {
		return migrationModuleEClass;
	}

	@Override
	public EReference getMigrationModule_Resources() {
		// A module has resources, a name, and contained pre- and post-processes at 2 and 3. Unlike
		// MigrationItem, their order matches the getter order.
		return (EReference) migrationModuleEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getMigrationModule_ModuleName() {
		return (EAttribute) migrationModuleEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getMigrationModule_PreProcess() {
		return (EReference) migrationModuleEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getMigrationModule_PostProcess() {
		// The post-process at position 3 follows the pre-process, which matches both its creation
		// and its initialization order for this class.
		return (EReference) migrationModuleEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getMigrationModuleImport() {
		return migrationModuleImportEClass;
	}

	@Override
	public EAttribute getMigrationModuleImport_ModuleName() {
		// Both module import attributes are strings. The class also carries an Ecore constraint
		// annotation named Duplicate.
		return (EAttribute) migrationModuleImportEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getMigrationModuleImport_ModuleHashCode() {
		return (EAttribute) migrationModuleImportEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EDataType getMap() {
		// The raw Map data type. Its T and T1 parameters are bound only where it is used, as in
		// MigrationSet.
		return mapEDataType;
	}

	@Override
	public MigrationFactory getMigrationFactory() {
		// Casts the factory handed to the constructor, which is MigrationFactory.eINSTANCE unless
		// setEFactoryInstance has since replaced it.
		return (MigrationFactory) getEFactoryInstance();
	}

	/**
	 * Per-instance guard for the creation phase, separate from the static isInited used by init().
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		// Returning on a second call keeps the classifier fields from being replaced by new
		// objects while other packages may already refer to the first ones.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		migrationConfigEClass = createEClass(0);
		// The second argument is the feature ID. IDs run from 0 without gaps in each class, and
		// each create call appends to the class's feature list, which produces the positions the
		// getters read.
		createEAttribute(migrationConfigEClass, 0);
		createEAttribute(migrationConfigEClass, 1);
		createEAttribute(migrationConfigEClass, 2);
		// Attributes and references share one ID sequence, so references sit between attributes at
		// 3 to 5 and again at 11 to 12.
		createEReference(migrationConfigEClass, 3);
		createEReference(migrationConfigEClass, 4);
		createEReference(migrationConfigEClass, 5);
		createEAttribute(migrationConfigEClass, 6);
		createEAttribute(migrationConfigEClass, 7);
		createEAttribute(migrationConfigEClass, 8);
		createEAttribute(migrationConfigEClass, 9);
		createEAttribute(migrationConfigEClass, 10);
		createEReference(migrationConfigEClass, 11);
		createEReference(migrationConfigEClass, 12);
		createEAttribute(migrationConfigEClass, 13);
		createEAttribute(migrationConfigEClass, 14);
		createEAttribute(migrationConfigEClass, 15);

		// Class IDs 0 to 7 follow declaration order, and the Map data type continues the same
		// classifier numbering with ID 8.
		migrationItemEClass = createEClass(1);
		createEAttribute(migrationItemEClass, 0);
		createEAttribute(migrationItemEClass, 1);
		createEReference(migrationItemEClass, 2);
		createEAttribute(migrationItemEClass, 3);
		createEAttribute(migrationItemEClass, 4);
		createEReference(migrationItemEClass, 5);
		createEAttribute(migrationItemEClass, 6);
		createEAttribute(migrationItemEClass, 7);
		createEAttribute(migrationItemEClass, 8);
		createEAttribute(migrationItemEClass, 9);
		createEAttribute(migrationItemEClass, 10);
		createEAttribute(migrationItemEClass, 11);
		createEAttribute(migrationItemEClass, 12);
		createEAttribute(migrationItemEClass, 13);
		createEAttribute(migrationItemEClass, 14);
		// The post-process is created at 15 and the pre-process at 16. The getters and the init
		// calls both depend on this order.
		createEReference(migrationItemEClass, 15);
		createEReference(migrationItemEClass, 16);

		// MigrationResource starts with two references, 0 and 1, followed by two attributes.
		migrationResourceEClass = createEClass(2);
		createEReference(migrationResourceEClass, 0);
		createEReference(migrationResourceEClass, 1);
		createEAttribute(migrationResourceEClass, 2);
		createEAttribute(migrationResourceEClass, 3);

		// MigrationSet has one attribute, the lookup map, followed by two references.
		migrationSetEClass = createEClass(3);
		createEAttribute(migrationSetEClass, 0);
		createEReference(migrationSetEClass, 1);
		createEReference(migrationSetEClass, 2);

		// Created with no features; its supertype is attached in the second phase.
		migrationProcessEClass = createEClass(4);

		// Both features of the process context are references.
		migrationProcessContextEClass = createEClass(5);
		createEReference(migrationProcessContextEClass, 0);
		createEReference(migrationProcessContextEClass, 1);

		migrationModuleEClass = createEClass(6);
		createEReference(migrationModuleEClass, 0);
		createEAttribute(migrationModuleEClass, 1);
		createEReference(migrationModuleEClass, 2);
		createEReference(migrationModuleEClass, 3);

		// Module import gets two attributes and no references.
		migrationModuleImportEClass = createEClass(7);
		createEAttribute(migrationModuleImportEClass, 0);
		createEAttribute(migrationModuleImportEClass, 1);

		// Create data types
		mapEDataType = createEDataType(8);
	}

	/**
	 * Per-instance guard for the second phase.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// Returning early on repeats matters because the steps below append to lists such as
		// supertypes, type parameters and annotations, and a second run would duplicate those
		// entries.
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("migration");
		// Sets the name and prefix. The namespace URI on the next line matches the URI under which
		// the constructor and init() register this package.
		setNsPrefix("com.dratania.lsps.modeler.migration");
		setNsURI("http:///com/dratania/lsps/modeler/migration.ecore");

		// Obtain other dependent packages
		DiffPackage theDiffPackage = (DiffPackage) EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/diff.ecore");
		// These lookups assume the Diff, Gbpmn and Vars packages are already registered with their
		// classifiers created, which init() ensures. A null here would fail at the first
		// classifier call below.
		GbpmnPackage theGbpmnPackage = (GbpmnPackage) EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/gbpmn.ecore");
		VarsPackage theVarsPackage = (VarsPackage) EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/vars.ecore");

		// Create type parameters
		addETypeParameter(mapEDataType, "T");
		// The two type parameters give Map the shape Map<T, T1>. The MigrationSet attribute later
		// binds them to String and MigrationItem.
		addETypeParameter(mapEDataType, "T1");

		// Add supertypes to classes
		migrationProcessEClass.getESuperTypes().add(theGbpmnPackage.getProcessModel());

		// Initialize classes and features; add operations and parameters
		initEClass(migrationConfigEClass, MigrationConfig.class, "MigrationConfig", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Each initEAttribute call sets the feature's type, name, default literal, lower and upper
		// bound, owning Java class and flags. Here it is 0..1 with no default: stored, changeable
		// and not an ID.
		initEAttribute(getMigrationConfig_SourceModelName(), ecorePackage.getEString(), "sourceModelName", null, 0, 1, MigrationConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMigrationConfig_SourceModelVersion(), ecorePackage.getEString(), "sourceModelVersion", null, 0, 1, MigrationConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMigrationConfig_DestModelName(), ecorePackage.getEString(), "destModelName", null, 0, 1, MigrationConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A composite reference without proxy resolution means each MigrationSet lives inside at
		// most one MigrationConfig and is saved with it. No opposite reference is declared, which
		// is the null before the name.
		initEReference(getMigrationConfig_VariableMigrationSet(), this.getMigrationSet(), null, "variableMigrationSet", null, 0, 1, MigrationConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMigrationConfig_DataTypeMigrationSet(), this.getMigrationSet(), null, "dataTypeMigrationSet", null, 0, 1, MigrationConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMigrationConfig_ProcessMigrationSet(), this.getMigrationSet(), null, "processMigrationSet", null, 0, 1, MigrationConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMigrationConfig_DestModelVersion(), ecorePackage.getEString(), "destModelVersion", null, 0, 1, MigrationConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMigrationConfig_SourceProjectName(), ecorePackage.getEString(), "sourceProjectName", null, 0, 1, MigrationConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMigrationConfig_DestProjectName(), ecorePackage.getEString(), "destProjectName", null, 0, 1, MigrationConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMigrationConfig_SourceModelHashCode(), ecorePackage.getEString(), "sourceModelHashCode", null, 0, 1, MigrationConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMigrationConfig_DestModelHashCode(), ecorePackage.getEString(), "destModelHashCode", null, 0, 1, MigrationConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Both processing contexts are contained 0..1 references of the same type, distinguished
		// only by name.
		initEReference(getMigrationConfig_PreProcessingContext(), this.getMigrationProcessContext(), null, "preProcessingContext", null, 0, 1, MigrationConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMigrationConfig_PostProcessingContext(), this.getMigrationProcessContext(), null, "postProcessingContext", null, 0, 1, MigrationConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The literal "true" is the default, so a new config has both automatic flags on until
		// they are changed.
		initEAttribute(getMigrationConfig_ModelTransformationTriggeredAutomatically(), ecorePackage.getEBoolean(), "modelTransformationTriggeredAutomatically", "true", 0, 1, MigrationConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMigrationConfig_PostProcessingTriggeredAutomatically(), ecorePackage.getEBoolean(), "postProcessingTriggeredAutomatically", "true", 0, 1, MigrationConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMigrationConfig_ModelUpdatePrecondition(), ecorePackage.getEString(), "modelUpdatePrecondition", null, 0, 1, MigrationConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// MigrationItem is concrete, and its instance class is the MigrationItem interface.
		initEClass(migrationItemEClass, MigrationItem.class, "MigrationItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMigrationItem_Strategy(), ecorePackage.getEInt(), "strategy", null, 0, 1, MigrationItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMigrationItem_Transformation(), ecorePackage.getEString(), "transformation", null, 0, 1, MigrationItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// An upper bound of -1 means unbounded, so items holds any number of child items.
		initEReference(getMigrationItem_Items(), this.getMigrationItem(), null, "items", null, 0, -1, MigrationItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMigrationItem_SourceItemGuid(), ecorePackage.getEString(), "sourceItemGuid", null, 0, 1, MigrationItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMigrationItem_DestItemGuid(), ecorePackage.getEString(), "destItemGuid", null, 0, 1, MigrationItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Transient plus proxy resolution means the difference is kept only in memory and may
		// point into another resource without being owned.
		initEReference(getMigrationItem_Difference(), theDiffPackage.getDifference(), null, "difference", null, 0, 1, MigrationItem.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The two editable flags are transient too. They are not saved, so a loaded item starts
		// with the EBoolean default of false.
		initEAttribute(getMigrationItem_TransformationEditable(), ecorePackage.getEBoolean(), "transformationEditable", null, 0, 1, MigrationItem.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMigrationItem_StrategyEditable(), ecorePackage.getEBoolean(), "strategyEditable", null, 0, 1, MigrationItem.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMigrationItem_PreviousSourceItemGuid(), ecorePackage.getEString(), "previousSourceItemGuid", null, 0, 1, MigrationItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMigrationItem_SourcePath(), ecorePackage.getEString(), "sourcePath", null, 0, 1, MigrationItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMigrationItem_Type(), ecorePackage.getEString(), "type", null, 0, 1, MigrationItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The default strategy is a stored int with no default literal, so a new item starts with
		// 0.
		initEAttribute(getMigrationItem_DefaultStrategy(), ecorePackage.getEInt(), "defaultStrategy", null, 0, 1, MigrationItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMigrationItem_Name(), ecorePackage.getEString(), "name", null, 0, 1, MigrationItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMigrationItem_DestPath(), ecorePackage.getEString(), "destPath", null, 0, 1, MigrationItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMigrationItem_TransformationMandatory(), ecorePackage.getEBoolean(), "transformationMandatory", null, 0, 1, MigrationItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The post-process is initialized before the pre-process to match their creation order.
		// Both are single contained MigrationProcess objects.
		initEReference(getMigrationItem_PostProcess(), this.getMigrationProcess(), null, "postProcess", null, 0, 1, MigrationItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMigrationItem_PreProcess(), this.getMigrationProcess(), null, "preProcess", null, 0, 1, MigrationItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(migrationResourceEClass, MigrationResource.class, "MigrationResource", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The resource's difference has the same transient, non-owning setup as the item's.
		initEReference(getMigrationResource_Difference(), theDiffPackage.getDifference(), null, "difference", null, 0, 1, MigrationResource.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The item reference is a containment, so a MigrationItem placed here is removed from any
		// previous container.
		initEReference(getMigrationResource_Item(), this.getMigrationItem(), null, "item", null, 0, 1, MigrationResource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMigrationResource_SourcePath(), ecorePackage.getEString(), "sourcePath", null, 0, 1, MigrationResource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMigrationResource_DestPath(), ecorePackage.getEString(), "destPath", null, 0, 1, MigrationResource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(migrationSetEClass, MigrationSet.class, "MigrationSet", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Builds the generic type Map<String, MigrationItem>. g1 wraps the raw Map data type, and
		// g2 is reused for each type argument in order: String first for T, then MigrationItem for
		// T1.
		EGenericType g1 = createEGenericType(this.getMap());
		EGenericType g2 = createEGenericType(ecorePackage.getEString());
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType(this.getMigrationItem());
		g1.getETypeArguments().add(g2);
		// Marked transient, so the map is not written when the set is saved.
		initEAttribute(getMigrationSet_SourceObjectToMigrationItem(), g1, "sourceObjectToMigrationItem", null, 0, 1, MigrationSet.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Modules and resources are both unbounded containment lists of a MigrationSet, and
		// neither declares an opposite.
		initEReference(getMigrationSet_Modules(), this.getMigrationModule(), null, "modules", null, 0, -1, MigrationSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMigrationSet_Resources(), this.getMigrationResource(), null, "resources", null, 0, -1, MigrationSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// No features are initialized here because the class only inherits them.
		initEClass(migrationProcessEClass, MigrationProcess.class, "MigrationProcess", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(migrationProcessContextEClass, MigrationProcessContext.class, "MigrationProcessContext", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Variables use a classifier from the Vars package, which is why that package was looked
		// up above.
		initEReference(getMigrationProcessContext_Variables(), theVarsPackage.getContextVariable(), null, "variables", null, 0, -1, MigrationProcessContext.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMigrationProcessContext_Imports(), this.getMigrationModuleImport(), null, "imports", null, 0, -1, MigrationProcessContext.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Unlike in MigrationItem, preProcess comes before postProcess in both creation and
		// initialization here.
		initEClass(migrationModuleEClass, MigrationModule.class, "MigrationModule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getMigrationModule_Resources(), this.getMigrationResource(), null, "resources", null, 0, -1, MigrationModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMigrationModule_ModuleName(), ecorePackage.getEString(), "moduleName", null, 0, 1, MigrationModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMigrationModule_PreProcess(), this.getMigrationProcess(), null, "preProcess", null, 0, 1, MigrationModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMigrationModule_PostProcess(), this.getMigrationProcess(), null, "postProcess", null, 0, 1, MigrationModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Two 0..1 string attributes, the module name and its hash code.
		initEClass(migrationModuleImportEClass, MigrationModuleImport.class, "MigrationModuleImport", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMigrationModuleImport_ModuleName(), ecorePackage.getEString(), "moduleName", null, 0, 1, MigrationModuleImport.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMigrationModuleImport_ModuleHashCode(), ecorePackage.getEString(), "moduleHashCode", null, 0, 1, MigrationModuleImport.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize data types
		initEDataType(mapEDataType, Map.class, "Map", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource("http:///com/dratania/lsps/modeler/migration.ecore");

		// Create annotations
		// http://www.eclipse.org/emf/2002/Ecore
		createEcoreAnnotations();
		// http://www.dratania.com/lsps
		createLspsAnnotations();
		// http:///org/eclipse/emf/ecore/util/ExtendedMetaData
		createExtendedMetaDataAnnotations();
	}

	/**
	 * Initializes the annotations for <b>http://www.eclipse.org/emf/2002/Ecore</b>.
	 */
	protected void createEcoreAnnotations() {
		// Under this source, the "constraints" value is a space-separated list of constraint names
		// that EMF expects the package's validator to check for instances of the annotated class.
		String source = "http://www.eclipse.org/emf/2002/Ecore";
		addAnnotation
				(migrationConfigEClass,
						source,
						new String[]{
								"constraints", "ModelUpdatePrecondition"
						});
		// Two constraints here, ValidTransformation and PostProcess, split on the space.
		addAnnotation
				(migrationItemEClass,
						source,
						new String[]{
								"constraints", "ValidTransformation PostProcess"
						});
		// MigrationProcess gets one constraint, StartEvent.
		addAnnotation
				(migrationProcessEClass,
						source,
						new String[]{
								"constraints", "StartEvent"
						});
		// Module imports get one constraint, Duplicate.
		addAnnotation
				(migrationModuleImportEClass,
						source,
						new String[]{
								"constraints", "Duplicate"
						});
	}

	/**
	 * Initializes the annotations for <b>http://www.dratania.com/lsps</b>.
	 */
	protected void createLspsAnnotations() {
		// Entries under this source pair the key "kind" with "expression" and give an
		// "expressionType", tagging features that hold expression text along with the type the
		// expression should produce.
		String source = "http://www.dratania.com/lsps";
		// The model update precondition is tagged as a Boolean expression.
		addAnnotation
				(getMigrationConfig_ModelUpdatePrecondition(),
						source,
						new String[]{
								"kind", "expression",
								"expressionType", "Boolean"
						});
		// The item transformation is tagged as an expression of type Object, so any result type is
		// accepted.
		addAnnotation
				(getMigrationItem_Transformation(),
						source,
						new String[]{
								"kind", "expression",
								"expressionType", "Object"
						});
	}

	/**
	 * Initializes the annotations for <b>http:///org/eclipse/emf/ecore/util/ExtendedMetaData</b>.
	 */
	protected void createExtendedMetaDataAnnotations() {
		// ExtendedMetaData annotations control XML mapping. The kind "element" makes a feature
		// serialize as a child element instead of an XML attribute.
		String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";
		addAnnotation
				(getMigrationConfig_ModelUpdatePrecondition(),
						source,
						new String[]{
								"kind", "element"
						});
		// The transformation text gets the same element mapping. These two features are the same
		// pair that carries expression tags.
		addAnnotation
				(getMigrationItem_Transformation(),
						source,
						new String[]{
								"kind", "element"
						});
	}

} //MigrationPackageImpl
