/*
 * Builds and registers the Ecore metamodel for model differences: nine classes, two enums and one
 * data type that describe added, removed and modified objects, reordered names, grouped
 * differences and three-way diff nodes. Callers get the package through init. It resolves the
 * other modeler packages, runs createPackageContents on all of them before any
 * initializePackageContents, freezes this package and stores it in the global package registry.
 * createPackageContents allocates the classifiers and their features under numeric IDs, and
 * initializePackageContents then names them, links supertypes and sets types, bounds and flags.
 * The feature getters look features up by position in each class's own feature list, so they
 * depend on the creation order kept in createPackageContents.
 */
package com.dratania.lsps.modeler.diff.impl;

import com.dratania.lsps.modeler.common.CommonPackage;
import com.dratania.lsps.modeler.common.impl.CommonPackageImpl;
import com.dratania.lsps.modeler.datatypes.DatatypesPackage;
import com.dratania.lsps.modeler.datatypes.impl.DatatypesPackageImpl;
import com.dratania.lsps.modeler.diagram.DiagramPackage;
import com.dratania.lsps.modeler.diagram.impl.DiagramPackageImpl;
import com.dratania.lsps.modeler.diff.AddedObject;
import com.dratania.lsps.modeler.diff.Change;
import com.dratania.lsps.modeler.diff.ChangeMark;
import com.dratania.lsps.modeler.diff.CopyStatus;
import com.dratania.lsps.modeler.diff.Diff3Way;
import com.dratania.lsps.modeler.diff.DiffBase;
import com.dratania.lsps.modeler.diff.DiffFactory;
import com.dratania.lsps.modeler.diff.DiffGroup;
import com.dratania.lsps.modeler.diff.DiffPackage;
import com.dratania.lsps.modeler.diff.Difference;
import com.dratania.lsps.modeler.diff.ModifiedOrder;
import com.dratania.lsps.modeler.diff.ModifiedProperty;
import com.dratania.lsps.modeler.diff.RemovedObject;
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
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Holds one field per classifier. Each field stays null until createPackageContents runs, so every
 * getter below returns null, or fails on a null class, if it is called before that.
 */
public class DiffPackageImpl extends EPackageImpl implements DiffPackage {

	/**
	 * Concrete Change subtype, with no features of its own.
	 */
	private EClass addedObjectEClass = null;

	/**
	 * Difference subtype that adds a single structuralFeature attribute.
	 */
	private EClass diffGroupEClass = null;

	/**
	 * Abstract base for every diff entry that carries a count, contained children and a model
	 * object; it extends DiffBase.
	 */
	private EClass differenceEClass = null;

	/**
	 * Change subtype with six attributes: old and new value, property name and object, and two
	 * boolean flags.
	 */
	private EClass modifiedPropertyEClass = null;

	private EClass removedObjectEClass = null;

	private EClass changeEClass = null;

	/**
	 * Extends ModifiedProperty with two multi-valued string lists, so it inherits all six
	 * ModifiedProperty attributes.
	 */
	private EClass modifiedOrderEClass = null;

	/**
	 * Three-way diff node. It extends DiffBase directly, not Difference, so it has no diffCount or
	 * modelObject.
	 */
	private EClass diff3WayEClass = null;

	/**
	 * Abstract root of both hierarchies; it declares copyStatus and the five side and result
	 * object references.
	 */
	private EClass diffBaseEClass = null;

	private EEnum changeMarkEEnum = null;

	private EEnum copyStatusEEnum = null;

	/**
	 * Data type whose instances are EStructuralFeature objects. It is used as the type of
	 * DiffGroup.structuralFeature and ModifiedProperty.propertyObject.
	 */
	private EDataType eStructuralFeatureEDataType = null;

	/**
	 * Private so that instances are created only inside init. It passes the diff namespace URI and
	 * the factory singleton up to EPackageImpl.
	 */
	private DiffPackageImpl() {
		super("http:///com/dratania/lsps/modeler/diff.ecore", DiffFactory.eINSTANCE);
	}

	/**
	 * Static guard shared by every init call in the JVM; it is never reset.
	 */
	private static boolean isInited = false;

	/**
	 * Returns the diff package, building it only on the first call. On later calls it returns
	 * whatever the registry holds under the diff namespace URI.
	 */
	public static DiffPackage init() {
		if (isInited) return (DiffPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/diff.ecore");

		// Reuses a DiffPackageImpl already registered under the URI. Any other registry entry, for
		// example a descriptor, is ignored, and a fresh instance is created instead.
		DiffPackageImpl theDiffPackage = (DiffPackageImpl)(EPackage.Registry.INSTANCE.get("http:///com/dratania/lsps/modeler/diff.ecore") instanceof DiffPackageImpl ? EPackage.Registry.INSTANCE.get("http:///com/dratania/lsps/modeler/diff.ecore") : new DiffPackageImpl());

		// Set before the other packages are touched, so a nested call to init while they are being
		// resolved takes the early return and builds no second instance.
		isInited = true;

		// Each dependent package is taken from the registry when an implementation object is
		// already there; otherwise the code falls back to that package's eINSTANCE constant. The
		// cast assumes the result is the Impl class.
		CommonPackageImpl theCommonPackage = (CommonPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/common.ecore") instanceof CommonPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/common.ecore") : CommonPackage.eINSTANCE);
		DatatypesPackageImpl theDatatypesPackage = (DatatypesPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/datatypes.ecore") instanceof DatatypesPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/datatypes.ecore") : DatatypesPackage.eINSTANCE);
		DiagramPackageImpl theDiagramPackage = (DiagramPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/diagram.ecore") instanceof DiagramPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/diagram.ecore") : DiagramPackage.eINSTANCE);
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

		// Every package creates its classifiers before any package is initialized. Initialization
		// sets feature types and supertypes that may point into another package, and those objects
		// must already exist.
		theDiffPackage.createPackageContents();
		theCommonPackage.createPackageContents();
		theDatatypesPackage.createPackageContents();
		theDiagramPackage.createPackageContents();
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

		// The second phase runs in the same order. Each initializePackageContents call is guarded
		// by its own flag, so a package that was already initialized elsewhere is skipped.
		theDiffPackage.initializePackageContents();
		theCommonPackage.initializePackageContents();
		theDatatypesPackage.initializePackageContents();
		theDiagramPackage.initializePackageContents();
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

		// Only the diff package is frozen here; the other packages are left as they are.
		theDiffPackage.freeze();

		// Registration happens last, after the package is fully built and frozen.
		EPackage.Registry.INSTANCE.put("http:///com/dratania/lsps/modeler/diff.ecore", theDiffPackage);
		return theDiffPackage;
	}

	@Override
	public EClass getAddedObject() {
		return addedObjectEClass;
	}

	@Override
	public EClass getDiffGroup() {
		return diffGroupEClass;
	}

	/**
	 * Index 0 because structuralFeature is the only feature created directly on DiffGroup;
	 * inherited features are not in this list.
	 */
	@Override
	public EAttribute getDiffGroup_StructuralFeature() {
		return (EAttribute)diffGroupEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getDifference() {
		return differenceEClass;
	}

	@Override
	public EAttribute getDifference_DiffCount() {
		// Indices 0 to 2 for Difference follow the create order diffCount, children, modelObject.
		// Reordering the create calls without changing these indices makes the casts fail or
		// return the wrong feature.
		return (EAttribute)differenceEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getDifference_Children() {
		return (EReference)differenceEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getDifference_ModelObject() {
		return (EReference)differenceEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getModifiedProperty() {
		return modifiedPropertyEClass;
	}

	@Override
	public EAttribute getModifiedProperty_OldValue() {
		// Indices 0 to 5 here match the six createEAttribute calls for ModifiedProperty, in order:
		// oldValue, newValue, propertyName, propertyObject, unboxed, modified.
		return (EAttribute)modifiedPropertyEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getModifiedProperty_NewValue() {
		return (EAttribute)modifiedPropertyEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getModifiedProperty_PropertyName() {
		return (EAttribute)modifiedPropertyEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getModifiedProperty_PropertyObject() {
		return (EAttribute)modifiedPropertyEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getModifiedProperty_Unboxed() {
		return (EAttribute)modifiedPropertyEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getModifiedProperty_Modified() {
		return (EAttribute)modifiedPropertyEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EClass getRemovedObject() {
		return removedObjectEClass;
	}

	@Override
	public EClass getChange() {
		return changeEClass;
	}

	@Override
	public EClass getModifiedOrder() {
		return modifiedOrderEClass;
	}

	@Override
	public EAttribute getModifiedOrder_OldNames() {
		// Positions 0 and 1 within ModifiedOrder's own features, although their feature IDs are 15
		// and 16 because of the inherited ones.
		return (EAttribute)modifiedOrderEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getModifiedOrder_NewNames() {
		return (EAttribute)modifiedOrderEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getDiff3Way() {
		return diff3WayEClass;
	}

	@Override
	public EReference getDiff3Way_Children() {
		// Positions 0 to 3 follow the create order children, leftSideDiff, rightSideDiff,
		// conflictingDiffs.
		return (EReference)diff3WayEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getDiff3Way_LeftSideDiff() {
		return (EReference)diff3WayEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getDiff3Way_RightSideDiff() {
		return (EReference)diff3WayEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getDiff3Way_ConflictingDiffs() {
		return (EReference)diff3WayEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getDiffBase() {
		return diffBaseEClass;
	}

	@Override
	public EAttribute getDiffBase_CopyStatus() {
		// Index 0 is copyStatus, the only attribute; indices 1 to 5 are the references that follow
		// it.
		return (EAttribute)diffBaseEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getDiffBase_AncestorObject() {
		return (EReference)diffBaseEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getDiffBase_LeftSideObject() {
		return (EReference)diffBaseEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getDiffBase_RightSideObject() {
		return (EReference)diffBaseEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getDiffBase_LeftResultObject() {
		return (EReference)diffBaseEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getDiffBase_RightResultObject() {
		return (EReference)diffBaseEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EEnum getChangeMark() {
		return changeMarkEEnum;
	}

	@Override
	public EEnum getCopyStatus() {
		return copyStatusEEnum;
	}

	@Override
	public EDataType getEStructuralFeature() {
		return eStructuralFeatureEDataType;
	}

	/**
	 * The factory is the one passed to the constructor, so this cast holds unless the factory
	 * instance is replaced.
	 */
	@Override
	public DiffFactory getDiffFactory() {
		return (DiffFactory)getEFactoryInstance();
	}

	/**
	 * Guards createPackageContents so that a second call, for example from init of another
	 * package, does nothing.
	 */
	private boolean isCreated = false;

	/**
	 * Classifier IDs 0 to 8 go to the classes, 9 and 10 to the enums and 11 to the data type.
	 * Feature IDs count inherited features first, as the derivations below show.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		addedObjectEClass = createEClass(0);

		diffGroupEClass = createEClass(1);
		// ID 9: DiffGroup inherits DiffBase's features 0 to 5 and Difference's 6 to 8, so its own
		// attribute comes next.
		createEAttribute(diffGroupEClass, 9);

		differenceEClass = createEClass(2);
		// Difference continues after DiffBase's six features, giving 6, 7 and 8.
		createEAttribute(differenceEClass, 6);
		createEReference(differenceEClass, 7);
		createEReference(differenceEClass, 8);

		modifiedPropertyEClass = createEClass(3);
		// ModifiedProperty inherits 0 to 8 through Change and Difference, so its attributes take 9
		// to 14.
		createEAttribute(modifiedPropertyEClass, 9);
		createEAttribute(modifiedPropertyEClass, 10);
		createEAttribute(modifiedPropertyEClass, 11);
		createEAttribute(modifiedPropertyEClass, 12);
		createEAttribute(modifiedPropertyEClass, 13);
		createEAttribute(modifiedPropertyEClass, 14);

		removedObjectEClass = createEClass(4);

		changeEClass = createEClass(5);

		modifiedOrderEClass = createEClass(6);
		// ModifiedOrder inherits ModifiedProperty's 0 to 14, so its lists are 15 and 16.
		createEAttribute(modifiedOrderEClass, 15);
		createEAttribute(modifiedOrderEClass, 16);

		diff3WayEClass = createEClass(7);
		// Diff3Way extends only DiffBase, so after 0 to 5 its references reuse IDs 6 to 9; these
		// IDs are unique per class, not across the package.
		createEReference(diff3WayEClass, 6);
		createEReference(diff3WayEClass, 7);
		createEReference(diff3WayEClass, 8);
		createEReference(diff3WayEClass, 9);

		diffBaseEClass = createEClass(8);
		// As the root, DiffBase numbers its features from 0: copyStatus first, then the five
		// references.
		createEAttribute(diffBaseEClass, 0);
		createEReference(diffBaseEClass, 1);
		createEReference(diffBaseEClass, 2);
		createEReference(diffBaseEClass, 3);
		createEReference(diffBaseEClass, 4);
		createEReference(diffBaseEClass, 5);

		// The enums and the data type are numbered after the nine classes.
		changeMarkEEnum = createEEnum(9);

		copyStatusEEnum = createEEnum(10);

		eStructuralFeatureEDataType = createEDataType(11);
	}

	/**
	 * Guards initializePackageContents against repeat calls in the same way as isCreated.
	 */
	private boolean isInitialized = false;

	/**
	 * Requires createPackageContents to have run, since every step below dereferences the
	 * classifier fields and looks up features by index.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Name, prefix and URI are set here rather than in the constructor body; the URI repeats
		// the one given to super.
		setName("diff");
		setNsPrefix("com.dratania.lsps.modeler.diff");
		setNsURI("http:///com/dratania/lsps/modeler/diff.ecore");

		// Resulting hierarchy: DiffBase is the supertype of Difference and Diff3Way. Difference is
		// the supertype of Change and DiffGroup. Change is the supertype of AddedObject,
		// RemovedObject and ModifiedProperty, and ModifiedProperty is the supertype of
		// ModifiedOrder.
		addedObjectEClass.getESuperTypes().add(getChange());
		diffGroupEClass.getESuperTypes().add(getDifference());
		differenceEClass.getESuperTypes().add(getDiffBase());
		modifiedPropertyEClass.getESuperTypes().add(getChange());
		removedObjectEClass.getESuperTypes().add(getChange());
		changeEClass.getESuperTypes().add(getDifference());
		modifiedOrderEClass.getESuperTypes().add(getModifiedProperty());
		diff3WayEClass.getESuperTypes().add(getDiffBase());

		initEClass(addedObjectEClass, AddedObject.class, "AddedObject", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(diffGroupEClass, DiffGroup.class, "DiffGroup", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDiffGroup_StructuralFeature(), this.getEStructuralFeature(), "structuralFeature", null, 0, 1, DiffGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Difference, Change and DiffBase are declared abstract, so the factory cannot instantiate
		// them directly.
		initEClass(differenceEClass, Difference.class, "Difference", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDifference_DiffCount(), ecorePackage.getEInt(), "diffCount", null, 0, 1, Difference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Containment with upper bound -1: a Difference owns its child Differences as an ordered
		// list. Proxies are not resolved, because contained objects live in the same tree.
		initEReference(getDifference_Children(), this.getDifference(), null, "children", null, 0, -1, Difference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Plain cross-reference to any EObject, at most one, resolving proxies on access.
		initEReference(getDifference_ModelObject(), ecorePackage.getEObject(), null, "modelObject", null, 0, 1, Difference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(modifiedPropertyEClass, ModifiedProperty.class, "ModifiedProperty", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// oldValue and newValue are typed as EJavaObject, so any Java value can be held, with no
		// further type check at this level.
		initEAttribute(getModifiedProperty_OldValue(), ecorePackage.getEJavaObject(), "oldValue", null, 0, 1, ModifiedProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getModifiedProperty_NewValue(), ecorePackage.getEJavaObject(), "newValue", null, 0, 1, ModifiedProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getModifiedProperty_PropertyName(), ecorePackage.getEString(), "propertyName", null, 0, 1, ModifiedProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getModifiedProperty_PropertyObject(), this.getEStructuralFeature(), "propertyObject", null, 0, 1, ModifiedProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Both flags are plain EBoolean attributes with no default given here.
		initEAttribute(getModifiedProperty_Unboxed(), ecorePackage.getEBoolean(), "unboxed", null, 0, 1, ModifiedProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getModifiedProperty_Modified(), ecorePackage.getEBoolean(), "modified", null, 0, 1, ModifiedProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(removedObjectEClass, RemovedObject.class, "RemovedObject", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(changeEClass, Change.class, "Change", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(modifiedOrderEClass, ModifiedOrder.class, "ModifiedOrder", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Multi-valued string lists that are ordered but not unique, so the same name may appear
		// more than once, for example when two elements share a name.
		initEAttribute(getModifiedOrder_OldNames(), ecorePackage.getEString(), "oldNames", null, 0, -1, ModifiedOrder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getModifiedOrder_NewNames(), ecorePackage.getEString(), "newNames", null, 0, -1, ModifiedOrder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(diff3WayEClass, Diff3Way.class, "Diff3Way", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Diff3Way children are contained Diff3Way nodes, forming a separate tree from
		// Difference.children.
		initEReference(getDiff3Way_Children(), this.getDiff3Way(), null, "children", null, 0, -1, Diff3Way.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// leftSideDiff and rightSideDiff point to Difference entries without owning them.
		initEReference(getDiff3Way_LeftSideDiff(), this.getDifference(), null, "leftSideDiff", null, 0, 1, Diff3Way.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDiff3Way_RightSideDiff(), this.getDifference(), null, "rightSideDiff", null, 0, 1, Diff3Way.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// conflictingDiffs is a non-containment, many-valued link to other Diff3Way nodes, so
		// those nodes must be owned elsewhere.
		initEReference(getDiff3Way_ConflictingDiffs(), this.getDiff3Way(), null, "conflictingDiffs", null, 0, -1, Diff3Way.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(diffBaseEClass, DiffBase.class, "DiffBase", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The default literal is "NONE", so a new diff entry reports CopyStatus.NONE until
		// something sets another value.
		initEAttribute(getDiffBase_CopyStatus(), this.getCopyStatus(), "copyStatus", "NONE", 0, 1, DiffBase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The five object references are single-valued, non-containment links to any EObject that
		// resolve proxies.
		initEReference(getDiffBase_AncestorObject(), ecorePackage.getEObject(), null, "ancestorObject", null, 0, 1, DiffBase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDiffBase_LeftSideObject(), ecorePackage.getEObject(), null, "leftSideObject", null, 0, 1, DiffBase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDiffBase_RightSideObject(), ecorePackage.getEObject(), null, "rightSideObject", null, 0, 1, DiffBase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDiffBase_LeftResultObject(), ecorePackage.getEObject(), null, "leftResultObject", null, 0, 1, DiffBase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDiffBase_RightResultObject(), ecorePackage.getEObject(), null, "rightResultObject", null, 0, 1, DiffBase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Literals are added in the order NONE, ADD, DEL, MOD, which fixes their order in the
		// enum's literal list.
		initEEnum(changeMarkEEnum, ChangeMark.class, "ChangeMark");
		addEEnumLiteral(changeMarkEEnum, ChangeMark.NONE);
		addEEnumLiteral(changeMarkEEnum, ChangeMark.ADD);
		addEEnumLiteral(changeMarkEEnum, ChangeMark.DEL);
		addEEnumLiteral(changeMarkEEnum, ChangeMark.MOD);

		// LEFT_TO_RIGHT comes first and NONE second in the literal list, even though NONE is the
		// attribute default.
		initEEnum(copyStatusEEnum, CopyStatus.class, "CopyStatus");
		addEEnumLiteral(copyStatusEEnum, CopyStatus.LEFT_TO_RIGHT);
		addEEnumLiteral(copyStatusEEnum, CopyStatus.NONE);
		addEEnumLiteral(copyStatusEEnum, CopyStatus.RIGHT_TO_LEFT);

		// Maps the data type onto the existing EStructuralFeature Java class and marks it
		// serializable.
		initEDataType(eStructuralFeatureEDataType, org.eclipse.emf.ecore.EStructuralFeature.class, "EStructuralFeature", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

		// Places the finished package in a resource under its namespace URI, the last step before
		// init freezes and registers it.
		createResource("http:///com/dratania/lsps/modeler/diff.ecore");
	}

}
