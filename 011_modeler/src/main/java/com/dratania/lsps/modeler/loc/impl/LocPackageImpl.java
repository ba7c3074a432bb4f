/*
 * Builds and registers the metadata for a localization model: three classes, LocIdentifier,
 * LocBundle and LocTranslation, with their attributes, containment references, supertypes and
 * validation constraints. The static init method is the entry point. It obtains this package and
 * each related modeler package, runs createPackageContents on all of them, and only then runs
 * initializePackageContents on all of them, because the second phase links classes across
 * packages. It then registers LocValidator for this package, freezes the package and puts it in
 * the global EPackage registry under its namespace URI. The feature getters read features back by
 * the position in which createPackageContents made them, so those methods must stay in step.
 */
package com.dratania.lsps.modeler.loc.impl;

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
import com.dratania.lsps.modeler.loc.LocBundle;
import com.dratania.lsps.modeler.loc.LocFactory;
import com.dratania.lsps.modeler.loc.LocIdentifier;
import com.dratania.lsps.modeler.loc.LocPackage;
import com.dratania.lsps.modeler.loc.LocTranslation;
import com.dratania.lsps.modeler.loc.util.LocValidator;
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
 * Holds the three EClass objects as fields and carries its own creation and initialization flags,
 * so each setup phase happens once per instance.
 */
public class LocPackageImpl extends EPackageImpl implements LocPackage {
    /**
     * Set by createPackageContents and null until then, so the class getter returns null earlier
     * and the feature getters would throw a NullPointerException.
     */
    private EClass locIdentifierEClass = null;

    private EClass locBundleEClass = null;

    private EClass locTranslationEClass = null;

    /**
     * Private, so instances come only from init; the superclass receives the namespace URI and
     * LocFactory.eINSTANCE, which getLocFactory later returns through getEFactoryInstance.
     */
    private LocPackageImpl() {
        super("http:///com/dratania/lsps/modeler/loc.ecore", LocFactory.eINSTANCE);
    }

    /**
     * Static, so the full setup in init runs at most once per loaded class.
     */
    private static boolean isInited = false;

    public static LocPackage init() {
        // Repeated calls return whatever the global registry holds under the loc namespace URI
        // instead of building the package again.
        if (isInited) return (LocPackage) EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/loc.ecore");

        // Registry.get returns the raw entry, which may be a descriptor rather than a package; an
        // entry is reused only if it is already a LocPackageImpl, otherwise a fresh instance is
        // made.
        LocPackageImpl theLocPackage = (LocPackageImpl) (EPackage.Registry.INSTANCE.get("http:///com/dratania/lsps/modeler/loc.ecore") instanceof LocPackageImpl
                                           ? EPackage.Registry.INSTANCE.get("http:///com/dratania/lsps/modeler/loc.ecore")
                                           : new LocPackageImpl());

        // Set before any other package is reached, so a nested call to init made while those
        // packages set themselves up takes the early return instead of building a second
        // LocPackageImpl.
        isInited = true;

        // Each related package is taken from the registry if the entry there is its implementation
        // class, else from its interface's eINSTANCE; it is held as the implementation type so the
        // two setup phases below can be called on it.
        CommonPackageImpl theCommonPackage = (CommonPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/common.ecore") instanceof CommonPackageImpl
                                                 ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/common.ecore")
                                                 : CommonPackage.eINSTANCE);
        DatatypesPackageImpl theDatatypesPackage = (DatatypesPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/datatypes.ecore") instanceof DatatypesPackageImpl
                                                       ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/datatypes.ecore")
                                                       : DatatypesPackage.eINSTANCE);
        DiagramPackageImpl theDiagramPackage = (DiagramPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/diagram.ecore") instanceof DiagramPackageImpl
                                                   ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/diagram.ecore")
                                                   : DiagramPackage.eINSTANCE);
        DiffPackageImpl theDiffPackage = (DiffPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/diff.ecore") instanceof DiffPackageImpl
                                             ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/diff.ecore")
                                             : DiffPackage.eINSTANCE);
        DocumentPackageImpl theDocumentPackage = (DocumentPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/document.ecore") instanceof DocumentPackageImpl
                                                     ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/document.ecore")
                                                     : DocumentPackage.eINSTANCE);
        FormPackageImpl theFormPackage = (FormPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/form.ecore") instanceof FormPackageImpl
                                             ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/form.ecore")
                                             : FormPackage.eINSTANCE);
        FuncPackageImpl theFuncPackage = (FuncPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/func.ecore") instanceof FuncPackageImpl
                                             ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/func.ecore")
                                             : FuncPackage.eINSTANCE);
        GbpmnPackageImpl theGbpmnPackage = (GbpmnPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/gbpmn.ecore") instanceof GbpmnPackageImpl
                                               ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/gbpmn.ecore")
                                               : GbpmnPackage.eINSTANCE);
        HintsPackageImpl theHintsPackage = (HintsPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/hints.ecore") instanceof HintsPackageImpl
                                               ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/hints.ecore")
                                               : HintsPackage.eINSTANCE);
        MigrationPackageImpl theMigrationPackage = (MigrationPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/migration.ecore") instanceof MigrationPackageImpl
                                                       ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/migration.ecore")
                                                       : MigrationPackage.eINSTANCE);
        ModulePackageImpl theModulePackage = (ModulePackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/module.ecore") instanceof ModulePackageImpl
                                                 ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/module.ecore")
                                                 : ModulePackage.eINSTANCE);
        MonitoringPackageImpl theMonitoringPackage = (MonitoringPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/monitoring.ecore") instanceof MonitoringPackageImpl
                                                         ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/monitoring.ecore")
                                                         : MonitoringPackage.eINSTANCE);
        TasklibPackageImpl theTasklibPackage = (TasklibPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/tasklib.ecore") instanceof TasklibPackageImpl
                                                   ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/tasklib.ecore")
                                                   : TasklibPackage.eINSTANCE);
        ValidationPackageImpl theValidationPackage = (ValidationPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/validation.ecore") instanceof ValidationPackageImpl
                                                         ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/validation.ecore")
                                                         : ValidationPackage.eINSTANCE);
        VarsPackageImpl theVarsPackage = (VarsPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/vars.ecore") instanceof VarsPackageImpl
                                             ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/vars.ecore")
                                             : VarsPackage.eINSTANCE);

        // First phase: all sixteen packages, this one and the fifteen above, create their bare
        // classes and features; no class is linked to another package yet.
        theLocPackage.createPackageContents();
        theCommonPackage.createPackageContents();
        theDatatypesPackage.createPackageContents();
        theDiagramPackage.createPackageContents();
        theDiffPackage.createPackageContents();
        theDocumentPackage.createPackageContents();
        theFormPackage.createPackageContents();
        theFuncPackage.createPackageContents();
        theGbpmnPackage.createPackageContents();
        theHintsPackage.createPackageContents();
        theMigrationPackage.createPackageContents();
        theModulePackage.createPackageContents();
        theMonitoringPackage.createPackageContents();
        theTasklibPackage.createPackageContents();
        theValidationPackage.createPackageContents();
        theVarsPackage.createPackageContents();

        // Second phase, started only after every package has finished creation, because
        // initializePackageContents here uses classes of the common package as supertypes, and
        // those exist only after that package's first phase.
        theLocPackage.initializePackageContents();
        theCommonPackage.initializePackageContents();
        theDatatypesPackage.initializePackageContents();
        theDiagramPackage.initializePackageContents();
        theDiffPackage.initializePackageContents();
        theDocumentPackage.initializePackageContents();
        theFormPackage.initializePackageContents();
        theFuncPackage.initializePackageContents();
        theGbpmnPackage.initializePackageContents();
        theHintsPackage.initializePackageContents();
        theMigrationPackage.initializePackageContents();
        theModulePackage.initializePackageContents();
        theMonitoringPackage.initializePackageContents();
        theTasklibPackage.initializePackageContents();
        theValidationPackage.initializePackageContents();
        theVarsPackage.initializePackageContents();

        // The descriptor returns LocValidator.INSTANCE each time EMF asks the validator registry
        // for this package's validator.
        EValidator.Registry.INSTANCE.put
                (theLocPackage,
                        new EValidator.Descriptor() {
                            public EValidator getEValidator() {
                                return LocValidator.INSTANCE;
                            }
                        });

        // Frozen only after both phases and the validator registration, so the whole structure is
        // in place first.
        theLocPackage.freeze();

        // Registered last, under the same URI that the early return at the top reads back on later
        // calls.
        EPackage.Registry.INSTANCE.put("http:///com/dratania/lsps/modeler/loc.ecore", theLocPackage);
        return theLocPackage;
    }

    @Override
    public EClass getLocIdentifier() {
        return locIdentifierEClass;
    }

    @Override
    public EReference getLocIdentifier_Translations() {
        // Index 0 is the first feature createPackageContents adds to this class, the translations
        // reference; reordering those create calls would make this cast fail or return the wrong
        // feature.
        return (EReference) locIdentifierEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getLocIdentifier_ParametersCount() {
        // Index 1 is parametersCount, the second feature in creation order.
        return (EAttribute) locIdentifierEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EClass getLocBundle() {
        return locBundleEClass;
    }

    @Override
    public EReference getLocBundle_Identifiers() {
        // Index 0 is the identifiers reference, created first for LocBundle.
        return (EReference) locBundleEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getLocBundle_DefaultLanguage() {
        // Index 1 is defaultLanguage.
        return (EAttribute) locBundleEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EClass getLocTranslation() {
        return locTranslationEClass;
    }

    @Override
    public EAttribute getLocTranslation_Language() {
        // Both LocTranslation features are attributes, so indexes 0 and 1 are language and text in
        // creation order.
        return (EAttribute) locTranslationEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getLocTranslation_Text() {
        return (EAttribute) locTranslationEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public LocFactory getLocFactory() {
        // Casts the factory given to the constructor back to its LocFactory interface.
        return (LocFactory) getEFactoryInstance();
    }

    /**
     * Guards the first phase so it runs once per instance even if it is called more than once.
     */
    private boolean isCreated = false;

    public void createPackageContents() {
        // Returning early keeps a second call from making duplicate classes and overwriting the
        // three fields.
        if (isCreated) return;
        isCreated = true;

        // Class IDs 0, 1 and 2 are the classes' positions in this package. The second argument of
        // each createEReference or createEAttribute is the feature's ID: LocIdentifier's features
        // take 6 and 7, while the others start at 0. The getters ignore these IDs and use the
        // position within the class's own feature list.
        locIdentifierEClass = createEClass(0);
        createEReference(locIdentifierEClass, 6);
        createEAttribute(locIdentifierEClass, 7);

        locBundleEClass = createEClass(1);
        createEReference(locBundleEClass, 0);
        createEAttribute(locBundleEClass, 1);

        locTranslationEClass = createEClass(2);
        createEAttribute(locTranslationEClass, 0);
        createEAttribute(locTranslationEClass, 1);
    }

    /**
     * Separate guard for the second phase, which needs createPackageContents to have filled the
     * three EClass fields first.
     */
    private boolean isInitialized = false;

    public void initializePackageContents() {
        if (isInitialized) return;
        isInitialized = true;

        // The URI set here matches the one the constructor and init use, so registry lookups by
        // URI find this package.
        setName("loc");
        setNsPrefix("com.dratania.lsps.modeler.loc");
        setNsURI("http:///com/dratania/lsps/modeler/loc.ecore");

        // Looked up in the registry rather than passed in, so the common package must be
        // registered by now, or the calls below throw.
        CommonPackage theCommonPackage = (CommonPackage) EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/common.ecore");

        // LocIdentifier gets four supertypes from the common package, LocTranslation gets one and
        // LocBundle gets none; the supertypes list keeps the order of these adds.
        locIdentifierEClass.getESuperTypes().add(theCommonPackage.getNamedElement());
        locIdentifierEClass.getESuperTypes().add(theCommonPackage.getSearchableElement());
        locIdentifierEClass.getESuperTypes().add(theCommonPackage.getDisablingAware());
        locIdentifierEClass.getESuperTypes().add(theCommonPackage.getVisibleElement());
        locTranslationEClass.getESuperTypes().add(theCommonPackage.getSearchableElement());

        // A concrete class, not an interface, bound to the LocIdentifier Java interface.
        initEClass(locIdentifierEClass, LocIdentifier.class, "LocIdentifier", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // translations is a composite, ordered, unique list of LocTranslation with bounds 0 to -1,
        // the EMF marker for unbounded, and it does not resolve proxies; each translation is
        // contained by one identifier and moves with it.
        initEReference(getLocIdentifier_Translations(), this.getLocTranslation(), null, "translations", null, 0, -1, LocIdentifier.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // parametersCount is a single optional EInt that is changeable, not an ID and not
        // unsettable.
        initEAttribute(getLocIdentifier_ParametersCount(), ecorePackage.getEInt(), "parametersCount", null, 0, 1, LocIdentifier.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(locBundleEClass, LocBundle.class, "LocBundle", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // identifiers is also composite and many-valued, so a bundle owns its identifiers. With
        // translations this forms a three-level tree: for example, a bundle with defaultLanguage
        // set owns one identifier, which owns two translations with different language values.
        initEReference(getLocBundle_Identifiers(), this.getLocIdentifier(), null, "identifiers", null, 0, -1, LocBundle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // defaultLanguage is an optional single EString with no default value given.
        initEAttribute(getLocBundle_DefaultLanguage(), ecorePackage.getEString(), "defaultLanguage", null, 0, 1, LocBundle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(locTranslationEClass, LocTranslation.class, "LocTranslation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // language and text are optional single EString attributes, declared in the order their
        // getters expect.
        initEAttribute(getLocTranslation_Language(), ecorePackage.getEString(), "language", null, 0, 1, LocTranslation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getLocTranslation_Text(), ecorePackage.getEString(), "text", null, 0, 1, LocTranslation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // Puts the package into a resource named by its namespace URI.
        createResource("http:///com/dratania/lsps/modeler/loc.ecore");

        // Runs last because annotations attach to EClass objects that must already exist.
        createEcoreAnnotations();
    }

    protected void createEcoreAnnotations() {
        // Under this standard Ecore annotation source, the constraints key holds constraint names
        // separated by spaces: three for LocIdentifier, one for LocBundle and three for
        // LocTranslation.
        String source = "http://www.eclipse.org/emf/2002/Ecore";
        addAnnotation
                (locIdentifierEClass,
                        source,
                        new String[]{
                                "constraints", "ValidParametersCount UniqueName DefaultTanslation"
                        });
        addAnnotation
                (locBundleEClass,
                        source,
                        new String[]{
                                "constraints", "DefaultLanguage"
                        });
        addAnnotation
                (locTranslationEClass,
                        source,
                        new String[]{
                                "constraints", "Language Arguments UniqueLanguage"
                        });
    }

} //LocPackageImpl
