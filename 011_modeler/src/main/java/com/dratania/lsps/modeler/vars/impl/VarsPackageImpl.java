/*
 * Builds and registers the EMF metamodel for variables: a ContextVariable class with four
 * attributes, and a ModuleVariables class that contains a list of them. The static init() gets
 * this package and the other modeler packages it lists. It then runs two passes over all of them:
 * the first creates each package's classes and features, and the second wires up supertypes, types
 * and annotations, so references across packages resolve. Instance flags guard both passes, so a
 * repeated call does nothing. Last, init() links a validator, freezes the package and stores it in
 * the global package registry; the typed getters read features back by position.
 */
package com.dratania.lsps.modeler.vars.impl;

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
import com.dratania.lsps.modeler.validation.ValidationPackage;
import com.dratania.lsps.modeler.validation.impl.ValidationPackageImpl;
import com.dratania.lsps.modeler.vars.ContextVariable;
import com.dratania.lsps.modeler.vars.ModuleVariables;
import com.dratania.lsps.modeler.vars.VarsFactory;
import com.dratania.lsps.modeler.vars.VarsPackage;
import com.dratania.lsps.modeler.vars.util.VarsValidator;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Variables Meta Package Object.
 *
 */
public class VarsPackageImpl extends EPackageImpl implements VarsPackage {

	/**
	 * Set only by createPackageContents, so it stays null, and the getters that index into it
	 * fail, until that pass has run.
	 */
	private EClass contextVariableEClass = null;
	private EClass moduleVariablesEClass = null;

	/**
	 * Private, so instances come from init(), either directly or through the VarsPackage.eINSTANCE
	 * path; the factory passed here is what getVarsFactory later returns.
	 */
	private VarsPackageImpl() {
		super("http:///com/dratania/lsps/modeler/vars.ecore", VarsFactory.eINSTANCE);
	}

	/**
	 * Static, so it covers every caller in the class loader; once true, init() only looks the
	 * package up in the registry.
	 */
	private static boolean isInited = false;

	public static VarsPackage init() {
		// Later calls skip all construction and return whatever the global registry holds under
		// this package's namespace URI.
		if (isInited) {
			return (VarsPackage) EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/vars.ecore");
		}
		// Reuses an existing registry entry only when it is already this implementation class; any
		// other entry, such as a descriptor or nothing at all, leads to a new instance.
		VarsPackageImpl theVarsPackage = (VarsPackageImpl) (EPackage.Registry.INSTANCE.get("http:///com/dratania/lsps/modeler/vars.ecore") instanceof VarsPackageImpl
				? EPackage.Registry.INSTANCE
						.get("http:///com/dratania/lsps/modeler/vars.ecore")
				: new VarsPackageImpl());
		// Set before the dependent packages are touched, so a re-entrant call to init() made while
		// those packages initialize takes the early-return branch instead of building a second
		// instance.
		isInited = true;
		// Each dependency follows the same pattern: use the registry entry if it is already the
		// implementation class, or else read that package's eINSTANCE, which runs that package's
		// own initialization. The cast to the Impl type is needed so that both pass methods can be
		// called on it.
		CommonPackageImpl theCommonPackage = (CommonPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/dratania/lsps/modeler/common.ecore") instanceof CommonPackageImpl
						? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/common.ecore")
						: CommonPackage.eINSTANCE);
		DatatypesPackageImpl theDatatypesPackage = (DatatypesPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/dratania/lsps/modeler/datatypes.ecore") instanceof DatatypesPackageImpl
						? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/datatypes.ecore")
						: DatatypesPackage.eINSTANCE);
		DiagramPackageImpl theDiagramPackage = (DiagramPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/dratania/lsps/modeler/diagram.ecore") instanceof DiagramPackageImpl
						? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/diagram.ecore")
						: DiagramPackage.eINSTANCE);
		DiffPackageImpl theDiffPackage = (DiffPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/dratania/lsps/modeler/diff.ecore") instanceof DiffPackageImpl
						? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/diff.ecore")
						: DiffPackage.eINSTANCE);
		DocumentPackageImpl theDocumentPackage = (DocumentPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/dratania/lsps/modeler/document.ecore") instanceof DocumentPackageImpl
						? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/document.ecore")
						: DocumentPackage.eINSTANCE);
		FormPackageImpl theFormPackage = (FormPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/dratania/lsps/modeler/form.ecore") instanceof FormPackageImpl
						? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/form.ecore")
						: FormPackage.eINSTANCE);
		FuncPackageImpl theFuncPackage = (FuncPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/dratania/lsps/modeler/func.ecore") instanceof FuncPackageImpl
						? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/func.ecore")
						: FuncPackage.eINSTANCE);
		GbpmnPackageImpl theGbpmnPackage = (GbpmnPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/dratania/lsps/modeler/gbpmn.ecore") instanceof GbpmnPackageImpl
						? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/gbpmn.ecore")
						: GbpmnPackage.eINSTANCE);
		HintsPackageImpl theHintsPackage = (HintsPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/dratania/lsps/modeler/hints.ecore") instanceof HintsPackageImpl
						? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/hints.ecore")
						: HintsPackage.eINSTANCE);
		LocPackageImpl theLocPackage = (LocPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/loc.ecore") instanceof LocPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/loc.ecore")
				: LocPackage.eINSTANCE);
		MigrationPackageImpl theMigrationPackage = (MigrationPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/dratania/lsps/modeler/migration.ecore") instanceof MigrationPackageImpl
						? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/migration.ecore")
						: MigrationPackage.eINSTANCE);
		ModulePackageImpl theModulePackage = (ModulePackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/dratania/lsps/modeler/module.ecore") instanceof ModulePackageImpl
						? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/module.ecore")
						: ModulePackage.eINSTANCE);
		MonitoringPackageImpl theMonitoringPackage = (MonitoringPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/dratania/lsps/modeler/monitoring.ecore") instanceof MonitoringPackageImpl
						? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/monitoring.ecore")
						: MonitoringPackage.eINSTANCE);
		TasklibPackageImpl theTasklibPackage = (TasklibPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/dratania/lsps/modeler/tasklib.ecore") instanceof TasklibPackageImpl
						? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/tasklib.ecore")
						: TasklibPackage.eINSTANCE);
		ValidationPackageImpl theValidationPackage = (ValidationPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/dratania/lsps/modeler/validation.ecore") instanceof ValidationPackageImpl
						? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/validation.ecore")
						: ValidationPackage.eINSTANCE);
		// Every package's classes and features must exist before any package is initialized,
		// because initialization looks up classes from other packages, such as the common
		// package's NamedElement. Each call is guarded, so packages already created elsewhere are
		// skipped.
		theVarsPackage.createPackageContents();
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
		// The second pass runs only after all creation has finished. Running it earlier would make
		// lookups such as theCommonPackage.getNamedElement() return classes that are not yet
		// built.
		theVarsPackage.initializePackageContents();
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
		// A descriptor is registered rather than a validator, so VarsValidator.INSTANCE is first
		// touched only when validation of this package is requested.
		EValidator.Registry.INSTANCE.put(theVarsPackage, new EValidator.Descriptor() {
			public EValidator getEValidator() {
				return VarsValidator.INSTANCE;
			}
		});
		// Freezing marks the metamodel as complete, so it is done only after both passes and the
		// validator registration.
		theVarsPackage.freeze();
		// Publishing happens last, so callers that take the early-return path later see the fully
		// built package.
		EPackage.Registry.INSTANCE.put("http:///com/dratania/lsps/modeler/vars.ecore", theVarsPackage);
		return theVarsPackage;
	}

	public EClass getContextVariable() {
		return contextVariableEClass;
	}

	/**
	 * Index 0 holds the first attribute created in createPackageContents. These getters depend on
	 * that creation order: reordering the createEAttribute calls would make each getter return the
	 * wrong feature, and the cast could fail.
	 */
	public EAttribute getContextVariable_VariableType() {
		return (EAttribute) contextVariableEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getContextVariable_InitialValueExpression() {
		return (EAttribute) contextVariableEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getContextVariable_Readonly() {
		return (EAttribute) contextVariableEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getContextVariable_Monitoring() {
		return (EAttribute) contextVariableEClass.getEStructuralFeatures().get(3);
	}

	public EClass getModuleVariables() {
		return moduleVariablesEClass;
	}

	/**
	 * The only feature of ModuleVariables, so it sits at index 0.
	 */
	public EReference getModuleVariables_Variables() {
		return (EReference) moduleVariablesEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the factory given to the constructor, cast back to the package-specific interface.
	 */
	public VarsFactory getVarsFactory() {
		return (VarsFactory) getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * The numbers are EMF class and feature IDs. The four attributes are created in the order
	 * variableType, initialValueExpression, readonly, monitoring, which gives them local indices 0
	 * to 3 as used by the getters above.
	 */
	public void createPackageContents() {
		// The guard lets init() of any package in the group call this again without adding
		// duplicate classes.
		if (isCreated) {
			return;
		}
		isCreated = true;
		contextVariableEClass = createEClass(0);
		createEAttribute(contextVariableEClass, 6);
		createEAttribute(contextVariableEClass, 7);
		createEAttribute(contextVariableEClass, 8);
		createEAttribute(contextVariableEClass, 9);
		// ModuleVariables gets class ID 1 and a single reference, which initializePackageContents
		// later types as a list of ContextVariable.
		moduleVariablesEClass = createEClass(1);
		createEReference(moduleVariablesEClass, 0);
	}

	private boolean isInitialized = false;

	/**
	 * The common package must already be registered and created, because its classes become
	 * supertypes here. init() ensures this by running the whole creation pass first.
	 */
	public void initializePackageContents() {
		if (isInitialized) {
			return;
		}
		isInitialized = true;
		setName("vars");
		setNsPrefix("com.dratania.lsps.modeler.vars");
		setNsURI("http:///com/dratania/lsps/modeler/vars.ecore");
		CommonPackage theCommonPackage = (CommonPackage) EPackage.Registry.INSTANCE
				.getEPackage("http:///com/dratania/lsps/modeler/common.ecore");
		// ContextVariable gains four supertypes from the common package; together with its four
		// own attributes, these make up its full feature set.
		contextVariableEClass.getESuperTypes().add(theCommonPackage.getNamedElement());
		contextVariableEClass.getESuperTypes().add(theCommonPackage.getVisibleElement());
		contextVariableEClass.getESuperTypes().add(theCommonPackage.getSearchableElement());
		contextVariableEClass.getESuperTypes().add(theCommonPackage.getDisablingAware());
		// The flags mark the class as concrete (not abstract) and not an interface, so the factory
		// can instantiate it.
		initEClass(contextVariableEClass, ContextVariable.class, "ContextVariable", false, false, true);
		// Both string attributes are optional single values (bounds 0 to 1), with no default,
		// changeable and not an ID.
		initEAttribute(getContextVariable_VariableType(), ecorePackage.getEString(), "variableType", null, 0, 1,
				ContextVariable.class, false, false, true, false, false, true, false, true);
		initEAttribute(getContextVariable_InitialValueExpression(), ecorePackage.getEString(),
				"initialValueExpression", null, 0, 1, ContextVariable.class, false, false, true, false, false, true,
				false, true);
		// readonly differs from the other attributes only in its first flag, isTransient, which is
		// true, so its value is not saved when a model is serialized.
		initEAttribute(getContextVariable_Readonly(), ecorePackage.getEBoolean(), "readonly", null, 0, 1,
				ContextVariable.class, true, false, true, false, false, true, false, true);
		initEAttribute(getContextVariable_Monitoring(), ecorePackage.getEBoolean(), "monitoring", null, 0, 1,
				ContextVariable.class, false, false, true, false, false, true, false, true);
		initEClass(moduleVariablesEClass, ModuleVariables.class, "ModuleVariables", false, false, true);
		// Upper bound -1 makes variables unbounded. The containment flag is true, so a
		// ModuleVariables owns its ContextVariables, and removing one from the list detaches it
		// from its container.
		initEReference(getModuleVariables_Variables(), getContextVariable(), null, "variables", null, 0, -1,
				ModuleVariables.class, false, false, true, true, false, false, true, false, true);
		// Gives the package its own resource under the namespace URI, so model elements can refer
		// to its classes by URI.
		createResource("http:///com/dratania/lsps/modeler/vars.ecore");
		createEcoreAnnotations();
		createLspsAnnotations();
		createExtendedMetaDataAnnotations();
	}

	protected void createEcoreAnnotations() {
		String source = "http://www.eclipse.org/emf/2002/Ecore";
		// Records the names of three validation constraints on ContextVariable as a single
		// space-separated value under the Ecore annotation source.
		addAnnotation(contextVariableEClass, source, new String[] { "constraints", "InitialValue DuplicateName Type" });
	}

	protected void createLspsAnnotations() {
		String source = "http://www.dratania.com/lsps";
		// Tags variableType as a type and initialValueExpression as an expression under the
		// modeler's own annotation source, so tooling can tell the two string attributes apart.
		addAnnotation(getContextVariable_VariableType(), source, new String[] { "kind", "type" });
		addAnnotation(getContextVariable_InitialValueExpression(), source, new String[] { "kind", "expression" });
	}

	protected void createExtendedMetaDataAnnotations() {
		String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";
		// The ExtendedMetaData kind of element makes XML serialization write
		// initialValueExpression as a child element instead of an XML attribute.
		addAnnotation(getContextVariable_InitialValueExpression(), source, new String[] { "kind", "element" });
	}

}
