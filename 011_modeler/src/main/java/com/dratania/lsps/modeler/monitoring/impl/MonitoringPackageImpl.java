package com.dratania.lsps.modeler.monitoring.impl;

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
import com.dratania.lsps.modeler.monitoring.MonitoringAware;
import com.dratania.lsps.modeler.monitoring.MonitoringFactory;
import com.dratania.lsps.modeler.monitoring.MonitoringPackage;
import com.dratania.lsps.modeler.tasklib.TasklibPackage;
import com.dratania.lsps.modeler.tasklib.impl.TasklibPackageImpl;
import com.dratania.lsps.modeler.validation.ValidationPackage;
import com.dratania.lsps.modeler.validation.impl.ValidationPackageImpl;
import com.dratania.lsps.modeler.vars.VarsPackage;
import com.dratania.lsps.modeler.vars.impl.VarsPackageImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class MonitoringPackageImpl extends EPackageImpl implements MonitoringPackage {
  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass monitoringAwareEClass = null;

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
   * @see com.dratania.lsps.modeler.monitoring.MonitoringPackage#eNS_URI
   * @see #init()
   * @generated
   */
  private MonitoringPackageImpl() {
    super(eNS_URI, MonitoringFactory.eINSTANCE);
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
   * <p>This method is used to initialize {@link MonitoringPackage#eINSTANCE} when that field is accessed.
   * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #eNS_URI
   * @see #createPackageContents()
   * @see #initializePackageContents()
   * @generated
   */
  public static MonitoringPackage init() {
    if (isInited) return (MonitoringPackage)EPackage.Registry.INSTANCE.getEPackage(MonitoringPackage.eNS_URI);

    // Obtain or create and register package
    MonitoringPackageImpl theMonitoringPackage = (MonitoringPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof MonitoringPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new MonitoringPackageImpl());

    isInited = true;

    // Obtain or create and register interdependencies
    CommonPackageImpl theCommonPackage = (CommonPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(CommonPackage.eNS_URI) instanceof CommonPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(CommonPackage.eNS_URI) : CommonPackage.eINSTANCE);
    DatatypesPackageImpl theDatatypesPackage = (DatatypesPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(DatatypesPackage.eNS_URI) instanceof DatatypesPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(DatatypesPackage.eNS_URI) : DatatypesPackage.eINSTANCE);
    DiagramPackageImpl theDiagramPackage = (DiagramPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(DiagramPackage.eNS_URI) instanceof DiagramPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(DiagramPackage.eNS_URI) : DiagramPackage.eINSTANCE);
    DiffPackageImpl theDiffPackage = (DiffPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(DiffPackage.eNS_URI) instanceof DiffPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(DiffPackage.eNS_URI) : DiffPackage.eINSTANCE);
    DocumentPackageImpl theDocumentPackage = (DocumentPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(DocumentPackage.eNS_URI) instanceof DocumentPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(DocumentPackage.eNS_URI) : DocumentPackage.eINSTANCE);
    FormPackageImpl theFormPackage = (FormPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(FormPackage.eNS_URI) instanceof FormPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(FormPackage.eNS_URI) : FormPackage.eINSTANCE);
    FuncPackageImpl theFuncPackage = (FuncPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(FuncPackage.eNS_URI) instanceof FuncPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(FuncPackage.eNS_URI) : FuncPackage.eINSTANCE);
    GbpmnPackageImpl theGbpmnPackage = (GbpmnPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(GbpmnPackage.eNS_URI) instanceof GbpmnPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(GbpmnPackage.eNS_URI) : GbpmnPackage.eINSTANCE);
    HintsPackageImpl theHintsPackage = (HintsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(HintsPackage.eNS_URI) instanceof HintsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(HintsPackage.eNS_URI) : HintsPackage.eINSTANCE);
    LocPackageImpl theLocPackage = (LocPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(LocPackage.eNS_URI) instanceof LocPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(LocPackage.eNS_URI) : LocPackage.eINSTANCE);
    MigrationPackageImpl theMigrationPackage = (MigrationPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(MigrationPackage.eNS_URI) instanceof MigrationPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(MigrationPackage.eNS_URI) : MigrationPackage.eINSTANCE);
    ModulePackageImpl theModulePackage = (ModulePackageImpl)(EPackage.Registry.INSTANCE.getEPackage(ModulePackage.eNS_URI) instanceof ModulePackageImpl ? EPackage.Registry.INSTANCE.getEPackage(ModulePackage.eNS_URI) : ModulePackage.eINSTANCE);
    TasklibPackageImpl theTasklibPackage = (TasklibPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(TasklibPackage.eNS_URI) instanceof TasklibPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(TasklibPackage.eNS_URI) : TasklibPackage.eINSTANCE);
    ValidationPackageImpl theValidationPackage = (ValidationPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(ValidationPackage.eNS_URI) instanceof ValidationPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(ValidationPackage.eNS_URI) : ValidationPackage.eINSTANCE);
    VarsPackageImpl theVarsPackage = (VarsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(VarsPackage.eNS_URI) instanceof VarsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(VarsPackage.eNS_URI) : VarsPackage.eINSTANCE);

    // Create package meta-data objects
    theMonitoringPackage.createPackageContents();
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
    theTasklibPackage.createPackageContents();
    theValidationPackage.createPackageContents();
    theVarsPackage.createPackageContents();

    // Initialize created meta-data
    theMonitoringPackage.initializePackageContents();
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
    theTasklibPackage.initializePackageContents();
    theValidationPackage.initializePackageContents();
    theVarsPackage.initializePackageContents();

    // Mark meta-data to indicate it can't be changed
    theMonitoringPackage.freeze();

  
    // Update the registry and return the package
    EPackage.Registry.INSTANCE.put(MonitoringPackage.eNS_URI, theMonitoringPackage);
    return theMonitoringPackage;
  }


  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getMonitoringAware() {
    return monitoringAwareEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EReference getMonitoringAware_Measurements() {
    return (EReference)monitoringAwareEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public MonitoringFactory getMonitoringFactory() {
    return (MonitoringFactory)getEFactoryInstance();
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
    monitoringAwareEClass = createEClass(MONITORING_AWARE);
    createEReference(monitoringAwareEClass, MONITORING_AWARE__MEASUREMENTS);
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
    setName(eNAME);
    setNsPrefix(eNS_PREFIX);
    setNsURI(eNS_URI);

    // Obtain other dependent packages
    GbpmnPackage theGbpmnPackage = (GbpmnPackage)EPackage.Registry.INSTANCE.getEPackage(GbpmnPackage.eNS_URI);

    // Add supertypes to classes
    monitoringAwareEClass.getESuperTypes().add(theGbpmnPackage.getAssignmentAware());

    // Initialize classes, features, and operations; add parameters
    initEClass(monitoringAwareEClass, MonitoringAware.class, "MonitoringAware", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getMonitoringAware_Measurements(), theGbpmnPackage.getQualifiedAssignments(), null, "measurements", null, 0, -1, MonitoringAware.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    // Create resource
    createResource(eNS_URI);
  }

} //MonitoringPackageImpl
