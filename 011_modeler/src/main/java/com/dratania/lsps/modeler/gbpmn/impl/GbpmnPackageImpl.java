/*
 * Builds the Ecore metamodel for the gbpmn model and publishes it: fifty classes for events,
 * gateways, goals, plans, activities, swimlanes and assignments, plus six enums. The static init()
 * obtains one instance and runs createPackageContents() on it and on fifteen sibling packages. It
 * then runs initializePackageContents() on all of them, so every classifier exists before
 * supertypes and cross-package feature types are wired. createPackageContents() fills the
 * classifier fields and creates features in a fixed order, and the feature getters read them back
 * by position in each class's own feature list, so the two must stay in step. Last, init()
 * registers a validator descriptor, freezes the package and stores it in the package registry.
 */
package com.dratania.lsps.modeler.gbpmn.impl;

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
import com.dratania.lsps.modeler.gbpmn.AbstractTask;
import com.dratania.lsps.modeler.gbpmn.AchieveGoal;
import com.dratania.lsps.modeler.gbpmn.Activity;
import com.dratania.lsps.modeler.gbpmn.AssignmentAware;
import com.dratania.lsps.modeler.gbpmn.AssignmentQualifier;
import com.dratania.lsps.modeler.gbpmn.CancelEndEvent;
import com.dratania.lsps.modeler.gbpmn.CancelIntermediateEvent;
import com.dratania.lsps.modeler.gbpmn.CatchSignalIntermediateEvent;
import com.dratania.lsps.modeler.gbpmn.ConditionalEvent;
import com.dratania.lsps.modeler.gbpmn.ConditionalIntermediateEvent;
import com.dratania.lsps.modeler.gbpmn.ConditionalStartEvent;
import com.dratania.lsps.modeler.gbpmn.EndEvent;
import com.dratania.lsps.modeler.gbpmn.ErrorEndEvent;
import com.dratania.lsps.modeler.gbpmn.ErrorIntermediateEvent;
import com.dratania.lsps.modeler.gbpmn.Event;
import com.dratania.lsps.modeler.gbpmn.ExclusiveGateway;
import com.dratania.lsps.modeler.gbpmn.Gateway;
import com.dratania.lsps.modeler.gbpmn.GbpmnFactory;
import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;
import com.dratania.lsps.modeler.gbpmn.Goal;
import com.dratania.lsps.modeler.gbpmn.GoalElement;
import com.dratania.lsps.modeler.gbpmn.GoalRelationship;
import com.dratania.lsps.modeler.gbpmn.GoalRelationshipType;
import com.dratania.lsps.modeler.gbpmn.GobpmnBody;
import com.dratania.lsps.modeler.gbpmn.IntermediateEvent;
import com.dratania.lsps.modeler.gbpmn.Lane;
import com.dratania.lsps.modeler.gbpmn.LoopTestTimeType;
import com.dratania.lsps.modeler.gbpmn.LoopType;
import com.dratania.lsps.modeler.gbpmn.LoopingGroup;
import com.dratania.lsps.modeler.gbpmn.MIOrderingType;
import com.dratania.lsps.modeler.gbpmn.MaintainGoal;
import com.dratania.lsps.modeler.gbpmn.ModelContainer;
import com.dratania.lsps.modeler.gbpmn.ModelElement;
import com.dratania.lsps.modeler.gbpmn.ModelRelationship;
import com.dratania.lsps.modeler.gbpmn.NoneStartEvent;
import com.dratania.lsps.modeler.gbpmn.ParallelGateway;
import com.dratania.lsps.modeler.gbpmn.Plan;
import com.dratania.lsps.modeler.gbpmn.PlanElement;
import com.dratania.lsps.modeler.gbpmn.PlanRelationship;
import com.dratania.lsps.modeler.gbpmn.Pool;
import com.dratania.lsps.modeler.gbpmn.ProcessModel;
import com.dratania.lsps.modeler.gbpmn.ProcessType;
import com.dratania.lsps.modeler.gbpmn.QualifiedAssignments;
import com.dratania.lsps.modeler.gbpmn.ReusableSubprocess;
import com.dratania.lsps.modeler.gbpmn.SignalEvent;
import com.dratania.lsps.modeler.gbpmn.SignalIntermediateEvent;
import com.dratania.lsps.modeler.gbpmn.SignalStartEvent;
import com.dratania.lsps.modeler.gbpmn.SimpleEndEvent;
import com.dratania.lsps.modeler.gbpmn.StartEvent;
import com.dratania.lsps.modeler.gbpmn.Subprocess;
import com.dratania.lsps.modeler.gbpmn.Swimlane;
import com.dratania.lsps.modeler.gbpmn.Task;
import com.dratania.lsps.modeler.gbpmn.TaskParameter;
import com.dratania.lsps.modeler.gbpmn.TerminateEndEvent;
import com.dratania.lsps.modeler.gbpmn.ThrowSignalIntermediateEvent;
import com.dratania.lsps.modeler.gbpmn.TimerEvent;
import com.dratania.lsps.modeler.gbpmn.TimerIntermediateEvent;
import com.dratania.lsps.modeler.gbpmn.TimerStartEvent;
import com.dratania.lsps.modeler.gbpmn.util.GbpmnValidator;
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
 * Holds one EClass or EEnum field per classifier and answers every GbpmnPackage accessor from
 * them. Each field stays null until createPackageContents() runs, so a getter called on an
 * instance that has skipped that step returns null, and a feature getter throws a
 * NullPointerException.
 */
public class GbpmnPackageImpl extends EPackageImpl implements GbpmnPackage {
   /**
    * The class fields are assigned in createPackageContents() with classifier IDs 0 to 49, in the
    * same order as they are declared here (event 0, gateway 1, and so on up to
    * qualifiedAssignments 49).
    */
   private EClass eventEClass = null;

   private EClass gatewayEClass = null;

   private EClass goalEClass = null;

   private EClass goalElementEClass = null;

   private EClass goalRelationshipEClass = null;

   /**
    * ModelElement carries three references: sourceRelationships, targetRelationships and parent.
    * Each is paired as an opposite with a reference on ModelRelationship or ModelContainer when
    * initializePackageContents() runs.
    */
   private EClass modelElementEClass = null;

   private EClass modelRelationshipEClass = null;

   private EClass planEClass = null;

   private EClass planElementEClass = null;

   private EClass planRelationshipEClass = null;

   private EClass processModelEClass = null;

   private EClass taskEClass = null;

   private EClass achieveGoalEClass = null;

   private EClass maintainGoalEClass = null;

   private EClass endEventEClass = null;

   private EClass exclusiveGatewayEClass = null;

   private EClass parallelGatewayEClass = null;

   private EClass startEventEClass = null;

   private EClass taskParameterEClass = null;

   private EClass modelContainerEClass = null;

   private EClass subprocessEClass = null;

   /**
    * Activity is the abstract base for Subprocess and AbstractTask and owns the loop and
    * multi-instance settings as well as the attached intermediate events.
    */
   private EClass activityEClass = null;

   private EClass terminateEndEventEClass = null;

   private EClass cancelIntermediateEventEClass = null;

   private EClass errorIntermediateEventEClass = null;

   private EClass intermediateEventEClass = null;

   private EClass catchSignalIntermediateEventEClass = null;

   private EClass conditionalIntermediateEventEClass = null;

   private EClass signalIntermediateEventEClass = null;

   private EClass throwSignalIntermediateEventEClass = null;

   private EClass timerIntermediateEventEClass = null;

   private EClass cancelEndEventEClass = null;

   private EClass errorEndEventEClass = null;

   private EClass simpleEndEventEClass = null;

   private EClass loopingGroupEClass = null;

   private EClass reusableSubprocessEClass = null;

   private EClass abstractTaskEClass = null;

   private EClass conditionalStartEventEClass = null;

   private EClass noneStartEventEClass = null;

   private EClass signalStartEventEClass = null;

   private EClass timerStartEventEClass = null;

   private EClass laneEClass = null;

   private EClass poolEClass = null;

   /**
    * Swimlane is the common abstract supertype of Lane and Pool. It is both a ModelContainer and a
    * ModelElement, so a lane can hold elements and also be one.
    */
   private EClass swimlaneEClass = null;

   private EClass gobpmnBodyEClass = null;

   private EClass conditionalEventEClass = null;

   private EClass signalEventEClass = null;

   private EClass timerEventEClass = null;

   private EClass assignmentAwareEClass = null;

   private EClass qualifiedAssignmentsEClass = null;

   /**
    * The enum fields get classifier IDs 50 to 55 in this declaration order, directly after the
    * fifty classes; their literals are added only in initializePackageContents().
    */
   private EEnum goalRelationshipTypeEEnum = null;

   private EEnum loopTypeEEnum = null;

   private EEnum loopTestTimeTypeEEnum = null;

   private EEnum miOrderingTypeEEnum = null;

   private EEnum processTypeEEnum = null;

   private EEnum assignmentQualifierEEnum = null;

   /**
    * Private, so init() is the only way an instance comes into being; it passes the package
    * namespace URI and GbpmnFactory.eINSTANCE, which getGbpmnFactory() later returns cast back to
    * GbpmnFactory.
    */
   private GbpmnPackageImpl() {
      super("http:///com/dratania/lsps/modeler/gbpmn.ecore", GbpmnFactory.eINSTANCE);
   }

   /**
    * Shared by all callers of init(); once it is true, every later call returns the registry entry
    * and skips creation, initialization and validator registration.
    */
   private static boolean isInited = false;

   /**
    * Returns the single package instance and builds it on the first call. The raw registry entry
    * is read with get(), and it is reused only if it is already a GbpmnPackageImpl; otherwise the
    * private constructor makes a new instance. From there the method creates and initializes this
    * package and its siblings, registers the validator, freezes the package and puts it in the
    * registry.
    */
   public static GbpmnPackage init() {
      // Early exit for every call after the first, including a nested call made while sibling
      // packages are still loading; it returns whatever the registry holds under this package's
      // namespace URI at that moment.
      if (isInited)
         return (GbpmnPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/gbpmn.ecore");

      // Obtain or create and register package
      GbpmnPackageImpl theGbpmnPackage = (GbpmnPackageImpl)(EPackage.Registry.INSTANCE.get("http:///com/dratania/lsps/modeler/gbpmn.ecore") instanceof GbpmnPackageImpl
         ? EPackage.Registry.INSTANCE.get("http:///com/dratania/lsps/modeler/gbpmn.ecore")
         : new GbpmnPackageImpl());

      // Set before any sibling package is touched, so a nested call to init() made during sibling
      // setup returns at once through the registry lookup and does not build a second instance.
      isInited = true;

      // Obtain or create and register interdependencies
      CommonPackageImpl theCommonPackage = (CommonPackageImpl)(EPackage.Registry.INSTANCE
            .getEPackage("http:///com/dratania/lsps/modeler/common.ecore") instanceof CommonPackageImpl
         ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/common.ecore")
         : CommonPackage.eINSTANCE);
      // Each sibling is taken from the registry only when the entry there is already its Impl
      // class; otherwise the interface's eINSTANCE is used. In both cases the result is cast to
      // the Impl type so that its createPackageContents() and initializePackageContents() can be
      // called below.
      DatatypesPackageImpl theDatatypesPackage = (DatatypesPackageImpl)(EPackage.Registry.INSTANCE
            .getEPackage("http:///com/dratania/lsps/modeler/datatypes.ecore") instanceof DatatypesPackageImpl
         ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/datatypes.ecore")
         : DatatypesPackage.eINSTANCE);
      DiagramPackageImpl theDiagramPackage = (DiagramPackageImpl)(EPackage.Registry.INSTANCE
            .getEPackage("http:///com/dratania/lsps/modeler/diagram.ecore") instanceof DiagramPackageImpl
         ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/diagram.ecore")
         : DiagramPackage.eINSTANCE);
      DiffPackageImpl theDiffPackage = (DiffPackageImpl)(EPackage.Registry.INSTANCE
            .getEPackage("http:///com/dratania/lsps/modeler/diff.ecore") instanceof DiffPackageImpl ? EPackage.Registry.INSTANCE
            .getEPackage("http:///com/dratania/lsps/modeler/diff.ecore") : DiffPackage.eINSTANCE);
      DocumentPackageImpl theDocumentPackage = (DocumentPackageImpl)(EPackage.Registry.INSTANCE
            .getEPackage("http:///com/dratania/lsps/modeler/document.ecore") instanceof DocumentPackageImpl ? EPackage.Registry.INSTANCE
            .getEPackage("http:///com/dratania/lsps/modeler/document.ecore") : DocumentPackage.eINSTANCE);
      FormPackageImpl theFormPackage = (FormPackageImpl)(EPackage.Registry.INSTANCE
            .getEPackage("http:///com/dratania/lsps/modeler/form.ecore") instanceof FormPackageImpl ? EPackage.Registry.INSTANCE
            .getEPackage("http:///com/dratania/lsps/modeler/form.ecore") : FormPackage.eINSTANCE);
      FuncPackageImpl theFuncPackage = (FuncPackageImpl)(EPackage.Registry.INSTANCE
            .getEPackage("http:///com/dratania/lsps/modeler/func.ecore") instanceof FuncPackageImpl ? EPackage.Registry.INSTANCE
            .getEPackage("http:///com/dratania/lsps/modeler/func.ecore") : FuncPackage.eINSTANCE);
      HintsPackageImpl theHintsPackage = (HintsPackageImpl)(EPackage.Registry.INSTANCE
            .getEPackage("http:///com/dratania/lsps/modeler/hints.ecore") instanceof HintsPackageImpl ? EPackage.Registry.INSTANCE
            .getEPackage("http:///com/dratania/lsps/modeler/hints.ecore") : HintsPackage.eINSTANCE);
      // Loc and Vars follow the same rule as the others; only the line wrapping differs. All
      // fifteen siblings obtained here go through both setup phases in the same order.
      LocPackageImpl theLocPackage = (LocPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/loc.ecore") instanceof LocPackageImpl
         ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/loc.ecore")
         : LocPackage.eINSTANCE);
      MigrationPackageImpl theMigrationPackage = (MigrationPackageImpl)(EPackage.Registry.INSTANCE
            .getEPackage("http:///com/dratania/lsps/modeler/migration.ecore") instanceof MigrationPackageImpl ? EPackage.Registry.INSTANCE
            .getEPackage("http:///com/dratania/lsps/modeler/migration.ecore") : MigrationPackage.eINSTANCE);
      ModulePackageImpl theModulePackage = (ModulePackageImpl)(EPackage.Registry.INSTANCE
            .getEPackage("http:///com/dratania/lsps/modeler/module.ecore") instanceof ModulePackageImpl ? EPackage.Registry.INSTANCE
            .getEPackage("http:///com/dratania/lsps/modeler/module.ecore") : ModulePackage.eINSTANCE);
      MonitoringPackageImpl theMonitoringPackage = (MonitoringPackageImpl)(EPackage.Registry.INSTANCE
            .getEPackage("http:///com/dratania/lsps/modeler/monitoring.ecore") instanceof MonitoringPackageImpl ? EPackage.Registry.INSTANCE
            .getEPackage("http:///com/dratania/lsps/modeler/monitoring.ecore") : MonitoringPackage.eINSTANCE);
      TasklibPackageImpl theTasklibPackage = (TasklibPackageImpl)(EPackage.Registry.INSTANCE
            .getEPackage("http:///com/dratania/lsps/modeler/tasklib.ecore") instanceof TasklibPackageImpl ? EPackage.Registry.INSTANCE
            .getEPackage("http:///com/dratania/lsps/modeler/tasklib.ecore") : TasklibPackage.eINSTANCE);
      ValidationPackageImpl theValidationPackage = (ValidationPackageImpl)(EPackage.Registry.INSTANCE
            .getEPackage("http:///com/dratania/lsps/modeler/validation.ecore") instanceof ValidationPackageImpl ? EPackage.Registry.INSTANCE
            .getEPackage("http:///com/dratania/lsps/modeler/validation.ecore") : ValidationPackage.eINSTANCE);
      VarsPackageImpl theVarsPackage = (VarsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/vars.ecore") instanceof VarsPackageImpl
         ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/vars.ecore")
         : VarsPackage.eINSTANCE);

      // Create package meta-data objects
      theGbpmnPackage.createPackageContents();
      // Phase one for the siblings: each creates its own classifiers and features. No package is
      // initialized until all have been created, because initializePackageContents() in this class
      // uses classifiers from Monitoring, Common, Datatypes, Diagram and Vars as supertypes and
      // feature types, and those must already exist.
      theCommonPackage.createPackageContents();
      theDatatypesPackage.createPackageContents();
      theDiagramPackage.createPackageContents();
      theDiffPackage.createPackageContents();
      theDocumentPackage.createPackageContents();
      theFormPackage.createPackageContents();
      theFuncPackage.createPackageContents();
      theHintsPackage.createPackageContents();
      theLocPackage.createPackageContents();
      theMigrationPackage.createPackageContents();
      theModulePackage.createPackageContents();
      theMonitoringPackage.createPackageContents();
      theTasklibPackage.createPackageContents();
      theValidationPackage.createPackageContents();
      theVarsPackage.createPackageContents();

      // Initialize created meta-data
      theGbpmnPackage.initializePackageContents();
      // Phase two wires supertypes, feature types, opposites, enum literals and annotations. This
      // package runs first, and its initialization looks up five siblings by namespace URI, which
      // works because every sibling was created in the calls above.
      theCommonPackage.initializePackageContents();
      theDatatypesPackage.initializePackageContents();
      theDiagramPackage.initializePackageContents();
      theDiffPackage.initializePackageContents();
      theDocumentPackage.initializePackageContents();
      theFormPackage.initializePackageContents();
      theFuncPackage.initializePackageContents();
      theHintsPackage.initializePackageContents();
      theLocPackage.initializePackageContents();
      theMigrationPackage.initializePackageContents();
      theModulePackage.initializePackageContents();
      theMonitoringPackage.initializePackageContents();
      theTasklibPackage.initializePackageContents();
      theValidationPackage.initializePackageContents();
      theVarsPackage.initializePackageContents();

      // Register package validator
      EValidator.Registry.INSTANCE.put(theGbpmnPackage, new EValidator.Descriptor() {
         // The descriptor defers to GbpmnValidator.INSTANCE, so the validator object is fetched
         // only when the validator registry is asked for this package's validator, not while
         // init() runs.
         public EValidator getEValidator() {
            return GbpmnValidator.INSTANCE;
         }
      });

      // Mark meta-data to indicate it can't be changed
      theGbpmnPackage.freeze();

      // Update the registry and return the package
      EPackage.Registry.INSTANCE.put("http:///com/dratania/lsps/modeler/gbpmn.ecore", theGbpmnPackage);
      // This is the instance now stored in the registry; later calls get it back through the early
      // return at the top of init().
      return theGbpmnPackage;
   }

   public EClass getEvent() {
      return eventEClass;
   }

   /**
    * Feature getters index the class's own EStructuralFeatures list, which leaves out inherited
    * features. Event has one own feature, so position 0 is interrupting. The position comes from
    * the order of the create calls in createPackageContents(), not from the feature ID passed
    * there, which is 8 for this attribute.
    */
   public EAttribute getEvent_Interrupting() {
      return (EAttribute)eventEClass.getEStructuralFeatures().get(0);
   }

   public EClass getGateway() {
      return gatewayEClass;
   }

   public EClass getGoal() {
      return goalEClass;
   }

   public EClass getGoalElement() {
      return goalElementEClass;
   }

   public EClass getGoalRelationship() {
      return goalRelationshipEClass;
   }

   /**
    * GoalRelationship has a single own feature, its type attribute, which is typed by the
    * GoalRelationshipType enum.
    */
   public EAttribute getGoalRelationship_Type() {
      return (EAttribute)goalRelationshipEClass.getEStructuralFeatures().get(0);
   }

   public EClass getModelElement() {
      return modelElementEClass;
   }

   /**
    * ModelElement's own features are created in the order sourceRelationships,
    * targetRelationships, parent, which gives positions 0, 1 and 2 here. Adding or reordering a
    * create call shifts these positions and makes a cast fail or return the wrong feature.
    */
   public EReference getModelElement_SourceRelationships() {
      return (EReference)modelElementEClass.getEStructuralFeatures().get(0);
   }

   public EReference getModelElement_TargetRelationships() {
      return (EReference)modelElementEClass.getEStructuralFeatures().get(1);
   }

   /**
    * Parent is the container side of ModelContainer.elements; it is filled in by containment and
    * is not a separate list.
    */
   public EReference getModelElement_Parent() {
      return (EReference)modelElementEClass.getEStructuralFeatures().get(2);
   }

   public EClass getModelRelationship() {
      return modelRelationshipEClass;
   }

   /**
    * Source is position 0 and target is position 1. They are the single-valued opposites of
    * ModelElement's sourceRelationships and targetRelationships, so setting one side also updates
    * the other.
    */
   public EReference getModelRelationship_Source() {
      return (EReference)modelRelationshipEClass.getEStructuralFeatures().get(0);
   }

   public EReference getModelRelationship_Target() {
      return (EReference)modelRelationshipEClass.getEStructuralFeatures().get(1);
   }

   public EClass getPlan() {
      return planEClass;
   }

   /**
    * Plan's own features are contextCondition at position 0 and failingErrorCodes at position 1;
    * everything else about a Plan is inherited from GobpmnBody and GoalElement.
    */
   public EAttribute getPlan_ContextCondition() {
      return (EAttribute)planEClass.getEStructuralFeatures().get(0);
   }

   public EAttribute getPlan_FailingErrorCodes() {
      return (EAttribute)planEClass.getEStructuralFeatures().get(1);
   }

   public EClass getPlanElement() {
      return planElementEClass;
   }

   public EClass getPlanRelationship() {
      return planRelationshipEClass;
   }

   /**
    * PlanRelationship adds guard at position 0 and defaultFlow at position 1 to the source and
    * target it inherits from ModelRelationship.
    */
   public EAttribute getPlanRelationship_Guard() {
      return (EAttribute)planRelationshipEClass.getEStructuralFeatures().get(0);
   }

   public EAttribute getPlanRelationship_DefaultFlow() {
      return (EAttribute)planRelationshipEClass.getEStructuralFeatures().get(1);
   }

   public EClass getProcessModel() {
      return processModelEClass;
   }

   /**
    * ProcessModel mixes attributes and a reference. The create order is formatVersion,
    * processType, parameters, executable, instantiateAutomatically, so the parameters reference
    * sits at position 2 between attributes, and the EReference cast is correct only for that slot.
    */
   public EAttribute getProcessModel_FormatVersion() {
      return (EAttribute)processModelEClass.getEStructuralFeatures().get(0);
   }

   public EAttribute getProcessModel_ProcessType() {
      return (EAttribute)processModelEClass.getEStructuralFeatures().get(1);
   }

   public EReference getProcessModel_Parameters() {
      return (EReference)processModelEClass.getEStructuralFeatures().get(2);
   }

   public EAttribute getProcessModel_Executable() {
      return (EAttribute)processModelEClass.getEStructuralFeatures().get(3);
   }

   public EAttribute getProcessModel_InstantiateAutomatically() {
      return (EAttribute)processModelEClass.getEStructuralFeatures().get(4);
   }

   /**
    * Task declares no features of its own; its type and parameters come from AbstractTask, and its
    * loop settings come from Activity.
    */
   public EClass getTask() {
      return taskEClass;
   }

   public EClass getAchieveGoal() {
      return achieveGoalEClass;
   }

   /**
    * AchieveGoal's preCondition and deactivateCondition are at positions 0 and 1; MaintainGoal has
    * only maintainCondition, at position 0.
    */
   public EAttribute getAchieveGoal_PreCondition() {
      return (EAttribute)achieveGoalEClass.getEStructuralFeatures().get(0);
   }

   public EAttribute getAchieveGoal_DeactivateCondition() {
      return (EAttribute)achieveGoalEClass.getEStructuralFeatures().get(1);
   }

   public EClass getMaintainGoal() {
      return maintainGoalEClass;
   }

   public EAttribute getMaintainGoal_MaintainCondition() {
      return (EAttribute)maintainGoalEClass.getEStructuralFeatures().get(0);
   }

   /**
    * EndEvent, ExclusiveGateway, ParallelGateway and StartEvent have no features of their own, so
    * only class getters exist for them.
    */
   public EClass getEndEvent() {
      return endEventEClass;
   }

   public EClass getExclusiveGateway() {
      return exclusiveGatewayEClass;
   }

   public EClass getParallelGateway() {
      return parallelGatewayEClass;
   }

   public EClass getStartEvent() {
      return startEventEClass;
   }

   public EClass getTaskParameter() {
      return taskParameterEClass;
   }

   /**
    * TaskParameter has no supertypes, so its local positions 0 and 1 are also its feature IDs; the
    * two numbering schemes agree only for classes without inherited features.
    */
   public EAttribute getTaskParameter_Name() {
      return (EAttribute)taskParameterEClass.getEStructuralFeatures().get(0);
   }

   public EAttribute getTaskParameter_ValueExpression() {
      return (EAttribute)taskParameterEClass.getEStructuralFeatures().get(1);
   }

   public EClass getModelContainer() {
      return modelContainerEClass;
   }

   /**
    * Elements is the only own feature of ModelContainer, and it is the containment list whose
    * opposite is ModelElement.parent.
    */
   public EReference getModelContainer_Elements() {
      return (EReference)modelContainerEClass.getEStructuralFeatures().get(0);
   }

   public EClass getSubprocess() {
      return subprocessEClass;
   }

   /**
    * Subprocess adds only the transaction flag; its body comes from GobpmnBody and its looping
    * settings come from Activity.
    */
   public EAttribute getSubprocess_Transaction() {
      return (EAttribute)subprocessEClass.getEStructuralFeatures().get(0);
   }

   public EClass getActivity() {
      return activityEClass;
   }

   /**
    * Activity has eight own features. The reference intermediateEvents is at position 3, and all
    * the others are attributes. Their feature IDs run from 10 to 17, so position equals the ID
    * minus 10, for example 13 minus 10 gives 3 for intermediateEvents.
    */
   public EAttribute getActivity_LoopType() {
      return (EAttribute)activityEClass.getEStructuralFeatures().get(0);
   }

   public EAttribute getActivity_ForEach() {
      return (EAttribute)activityEClass.getEStructuralFeatures().get(1);
   }

   public EAttribute getActivity_Iterator() {
      return (EAttribute)activityEClass.getEStructuralFeatures().get(2);
   }

   public EReference getActivity_IntermediateEvents() {
      return (EReference)activityEClass.getEStructuralFeatures().get(3);
   }

   public EAttribute getActivity_LoopCondition() {
      return (EAttribute)activityEClass.getEStructuralFeatures().get(4);
   }

   public EAttribute getActivity_LoopMaximum() {
      return (EAttribute)activityEClass.getEStructuralFeatures().get(5);
   }

   public EAttribute getActivity_TestTime() {
      return (EAttribute)activityEClass.getEStructuralFeatures().get(6);
   }

   public EAttribute getActivity_MIOrderingType() {
      return (EAttribute)activityEClass.getEStructuralFeatures().get(7);
   }

   public EClass getTerminateEndEvent() {
      return terminateEndEventEClass;
   }

   public EClass getCancelIntermediateEvent() {
      return cancelIntermediateEventEClass;
   }

   public EClass getErrorIntermediateEvent() {
      return errorIntermediateEventEClass;
   }

   /**
    * ErrorIntermediateEvent keeps errorCode at position 0 and errorCodeRef at position 1. Both are
    * string attributes that the annotations further down mark as expressions.
    */
   public EAttribute getErrorIntermediateEvent_ErrorCode() {
      return (EAttribute)errorIntermediateEventEClass.getEStructuralFeatures().get(0);
   }

   public EAttribute getErrorIntermediateEvent_ErrorCodeRef() {
      return (EAttribute)errorIntermediateEventEClass.getEStructuralFeatures().get(1);
   }

   public EClass getIntermediateEvent() {
      return intermediateEventEClass;
   }

   /**
    * ParentActivity is the single-valued opposite of Activity.intermediateEvents, which contains
    * the events, so it points at the activity an event is attached to.
    */
   public EReference getIntermediateEvent_ParentActivity() {
      return (EReference)intermediateEventEClass.getEStructuralFeatures().get(0);
   }

   public EClass getCatchSignalIntermediateEvent() {
      return catchSignalIntermediateEventEClass;
   }

   public EClass getConditionalIntermediateEvent() {
      return conditionalIntermediateEventEClass;
   }

   public EClass getSignalIntermediateEvent() {
      return signalIntermediateEventEClass;
   }

   public EClass getThrowSignalIntermediateEvent() {
      return throwSignalIntermediateEventEClass;
   }

   /**
    * ThrowSignalIntermediateEvent has processes at position 0 and signalValue at position 1;
    * catching events use the filter and signal attributes inherited from SignalEvent instead.
    */
   public EAttribute getThrowSignalIntermediateEvent_Processes() {
      return (EAttribute)throwSignalIntermediateEventEClass.getEStructuralFeatures().get(0);
   }

   public EAttribute getThrowSignalIntermediateEvent_SignalValue() {
      return (EAttribute)throwSignalIntermediateEventEClass.getEStructuralFeatures().get(1);
   }

   public EClass getTimerIntermediateEvent() {
      return timerIntermediateEventEClass;
   }

   public EClass getCancelEndEvent() {
      return cancelEndEventEClass;
   }

   public EClass getErrorEndEvent() {
      return errorEndEventEClass;
   }

   /**
    * ErrorEndEvent has a single errorCode attribute, which is separate from the one declared on
    * ErrorIntermediateEvent although the names match.
    */
   public EAttribute getErrorEndEvent_ErrorCode() {
      return (EAttribute)errorEndEventEClass.getEStructuralFeatures().get(0);
   }

   public EClass getSimpleEndEvent() {
      return simpleEndEventEClass;
   }

   public EClass getLoopingGroup() {
      return loopingGroupEClass;
   }

   /**
    * LoopingGroup's only feature is a list typed as plain EObject, so this reference accepts any
    * model object.
    */
   public EReference getLoopingGroup_Parameters() {
      return (EReference)loopingGroupEClass.getEStructuralFeatures().get(0);
   }

   public EClass getReusableSubprocess() {
      return reusableSubprocessEClass;
   }

   public EClass getAbstractTask() {
      return abstractTaskEClass;
   }

   /**
    * AbstractTask has type at position 0 and the parameters reference at position 1; Task and
    * ReusableSubprocess both inherit them.
    */
   public EAttribute getAbstractTask_Type() {
      return (EAttribute)abstractTaskEClass.getEStructuralFeatures().get(0);
   }

   public EReference getAbstractTask_Parameters() {
      return (EReference)abstractTaskEClass.getEStructuralFeatures().get(1);
   }

   public EClass getConditionalStartEvent() {
      return conditionalStartEventEClass;
   }

   public EClass getNoneStartEvent() {
      return noneStartEventEClass;
   }

   public EClass getSignalStartEvent() {
      return signalStartEventEClass;
   }

   public EClass getTimerStartEvent() {
      return timerStartEventEClass;
   }

   public EClass getLane() {
      return laneEClass;
   }

   public EClass getPool() {
      return poolEClass;
   }

   /**
    * Pool's own attributes are main, refProcess and refDiagramUriFragment at positions 0 to 2;
    * performers comes from Swimlane.
    */
   public EAttribute getPool_Main() {
      return (EAttribute)poolEClass.getEStructuralFeatures().get(0);
   }

   public EAttribute getPool_RefProcess() {
      return (EAttribute)poolEClass.getEStructuralFeatures().get(1);
   }

   public EAttribute getPool_RefDiagramUriFragment() {
      return (EAttribute)poolEClass.getEStructuralFeatures().get(2);
   }

   public EClass getSwimlane() {
      return swimlaneEClass;
   }

   /**
    * Performers is Swimlane's only own feature, so Lane and Pool both inherit it.
    */
   public EAttribute getSwimlane_Performers() {
      return (EAttribute)swimlaneEClass.getEStructuralFeatures().get(0);
   }

   public EClass getGobpmnBody() {
      return gobpmnBodyEClass;
   }

   /**
    * GobpmnBody holds variables at position 0 and relationships at position 1, on top of the
    * elements list inherited from ModelContainer.
    */
   public EReference getGobpmnBody_Variables() {
      return (EReference)gobpmnBodyEClass.getEStructuralFeatures().get(0);
   }

   public EReference getGobpmnBody_Relationships() {
      return (EReference)gobpmnBodyEClass.getEStructuralFeatures().get(1);
   }

   public EClass getConditionalEvent() {
      return conditionalEventEClass;
   }

   /**
    * ConditionalEvent, SignalEvent and TimerEvent are mixins whose attributes reach the concrete
    * start and intermediate events through multiple supertypes.
    */
   public EAttribute getConditionalEvent_Condition() {
      return (EAttribute)conditionalEventEClass.getEStructuralFeatures().get(0);
   }

   public EClass getSignalEvent() {
      return signalEventEClass;
   }

   public EAttribute getSignalEvent_Filter() {
      return (EAttribute)signalEventEClass.getEStructuralFeatures().get(0);
   }

   public EAttribute getSignalEvent_Signal() {
      return (EAttribute)signalEventEClass.getEStructuralFeatures().get(1);
   }

   public EClass getTimerEvent() {
      return timerEventEClass;
   }

   public EAttribute getTimerEvent_Date() {
      return (EAttribute)timerEventEClass.getEStructuralFeatures().get(0);
   }

   public EAttribute getTimerEvent_Duration() {
      return (EAttribute)timerEventEClass.getEStructuralFeatures().get(1);
   }

   public EClass getAssignmentAware() {
      return assignmentAwareEClass;
   }

   /**
    * Assignments is AssignmentAware's only feature; each QualifiedAssignments entry pairs a
    * qualifier enum value at position 0 with an expression string at position 1.
    */
   public EReference getAssignmentAware_Assignments() {
      return (EReference)assignmentAwareEClass.getEStructuralFeatures().get(0);
   }

   public EClass getQualifiedAssignments() {
      return qualifiedAssignmentsEClass;
   }

   public EAttribute getQualifiedAssignments_Qualifier() {
      return (EAttribute)qualifiedAssignmentsEClass.getEStructuralFeatures().get(0);
   }

   public EAttribute getQualifiedAssignments_Expression() {
      return (EAttribute)qualifiedAssignmentsEClass.getEStructuralFeatures().get(1);
   }

   /**
    * The enum getters return the EEnum objects created in createPackageContents(); their literals
    * exist only after initializePackageContents() has run.
    */
   public EEnum getGoalRelationshipType() {
      return goalRelationshipTypeEEnum;
   }

   public EEnum getLoopType() {
      return loopTypeEEnum;
   }

   public EEnum getLoopTestTimeType() {
      return loopTestTimeTypeEEnum;
   }

   public EEnum getMIOrderingType() {
      return miOrderingTypeEEnum;
   }

   public EEnum getProcessType() {
      return processTypeEEnum;
   }

   public EEnum getAssignmentQualifier() {
      return assignmentQualifierEEnum;
   }

   /**
    * Returns the factory given to the constructor, so it is GbpmnFactory.eINSTANCE unless the
    * factory instance was replaced later.
    */
   public GbpmnFactory getGbpmnFactory() {
      return (GbpmnFactory)getEFactoryInstance();
   }

   /**
    * Makes createPackageContents() run its body once per instance; a second call, such as one made
    * from a sibling package's setup, does nothing.
    */
   private boolean isCreated = false;

   /**
    * First setup phase: it creates every classifier with its ID and every own feature with its
    * feature ID, and sets no names, types or supertypes. The order of the create calls within a
    * class fixes the positions that the feature getters read.
    */
   public void createPackageContents() {
      if (isCreated)
         return;
      isCreated = true;

      // Create classes and their features
      eventEClass = createEClass(0);
      // The second argument is the feature ID, which counts inherited features first. Event's only
      // attribute gets 8, yet getEvent_Interrupting() reads position 0.
      createEAttribute(eventEClass, 8);

      gatewayEClass = createEClass(1);

      goalEClass = createEClass(2);

      goalElementEClass = createEClass(3);

      goalRelationshipEClass = createEClass(4);
      // GoalRelationship's type gets feature ID 7, which follows the features it inherits through
      // its supertypes.
      createEAttribute(goalRelationshipEClass, 7);

      modelElementEClass = createEClass(5);
      // ModelElement's three references take feature IDs 5, 6 and 7 after the features it inherits
      // from its common-package supertypes. Their creation order fixes positions 0, 1 and 2.
      createEReference(modelElementEClass, 5);
      createEReference(modelElementEClass, 6);
      createEReference(modelElementEClass, 7);

      modelRelationshipEClass = createEClass(6);
      // ModelRelationship reuses feature IDs 5 and 6. Feature IDs are counted per class, so the
      // same numbers on ModelElement do not clash.
      createEReference(modelRelationshipEClass, 5);
      createEReference(modelRelationshipEClass, 6);

      planEClass = createEClass(7);
      // Plan's two attributes take feature IDs 14 and 15, after everything it inherits from
      // GobpmnBody and GoalElement.
      createEAttribute(planEClass, 14);
      createEAttribute(planEClass, 15);

      planElementEClass = createEClass(8);

      planRelationshipEClass = createEClass(9);
      // PlanRelationship's guard and defaultFlow get feature IDs 9 and 10.
      createEAttribute(planRelationshipEClass, 9);
      createEAttribute(planRelationshipEClass, 10);

      processModelEClass = createEClass(10);
      // Created in the order attribute, attribute, reference, attribute, attribute with feature
      // IDs 12 to 16. The reference created third is why getProcessModel_Parameters() casts
      // position 2 to EReference.
      createEAttribute(processModelEClass, 12);
      createEAttribute(processModelEClass, 13);
      createEReference(processModelEClass, 14);
      createEAttribute(processModelEClass, 15);
      createEAttribute(processModelEClass, 16);

      taskEClass = createEClass(11);

      achieveGoalEClass = createEClass(12);
      // AchieveGoal and MaintainGoal both begin their own features at ID 11 because both inherit
      // the same features from Goal.
      createEAttribute(achieveGoalEClass, 11);
      createEAttribute(achieveGoalEClass, 12);

      maintainGoalEClass = createEClass(13);
      createEAttribute(maintainGoalEClass, 11);

      endEventEClass = createEClass(14);

      exclusiveGatewayEClass = createEClass(15);

      parallelGatewayEClass = createEClass(16);

      startEventEClass = createEClass(17);

      taskParameterEClass = createEClass(18);
      // TaskParameter has no supertypes, so its feature IDs start at 0.
      createEAttribute(taskParameterEClass, 0);
      createEAttribute(taskParameterEClass, 1);

      modelContainerEClass = createEClass(19);
      // ModelContainer's elements reference is feature ID 5, after its inherited features.
      createEReference(modelContainerEClass, 5);

      subprocessEClass = createEClass(20);
      // Subprocess's transaction flag is feature ID 22 because Subprocess inherits from both
      // GobpmnBody and Activity.
      createEAttribute(subprocessEClass, 22);

      activityEClass = createEClass(21);
      // Activity's eight features take the consecutive IDs 10 to 17; the one reference, ID 13, is
      // created fourth.
      createEAttribute(activityEClass, 10);
      createEAttribute(activityEClass, 11);
      createEAttribute(activityEClass, 12);
      createEReference(activityEClass, 13);
      createEAttribute(activityEClass, 14);
      createEAttribute(activityEClass, 15);
      createEAttribute(activityEClass, 16);
      createEAttribute(activityEClass, 17);

      terminateEndEventEClass = createEClass(22);

      cancelIntermediateEventEClass = createEClass(23);

      errorIntermediateEventEClass = createEClass(24);
      createEAttribute(errorIntermediateEventEClass, 12);
      createEAttribute(errorIntermediateEventEClass, 13);

      intermediateEventEClass = createEClass(25);
      // IntermediateEvent's parentActivity reference is feature ID 11.
      createEReference(intermediateEventEClass, 11);

      catchSignalIntermediateEventEClass = createEClass(26);

      conditionalIntermediateEventEClass = createEClass(27);

      signalIntermediateEventEClass = createEClass(28);

      throwSignalIntermediateEventEClass = createEClass(29);
      // ThrowSignalIntermediateEvent's processes and signalValue get IDs 12 and 13, the same
      // numbers used for ErrorIntermediateEvent's two attributes; the two classes are siblings
      // under IntermediateEvent.
      createEAttribute(throwSignalIntermediateEventEClass, 12);
      createEAttribute(throwSignalIntermediateEventEClass, 13);

      timerIntermediateEventEClass = createEClass(30);

      cancelEndEventEClass = createEClass(31);

      errorEndEventEClass = createEClass(32);
      createEAttribute(errorEndEventEClass, 11);

      simpleEndEventEClass = createEClass(33);

      loopingGroupEClass = createEClass(34);
      // LoopingGroup has no supertypes, so its only reference is feature ID 0.
      createEReference(loopingGroupEClass, 0);

      reusableSubprocessEClass = createEClass(35);

      abstractTaskEClass = createEClass(36);
      // AbstractTask extends Activity, whose last feature ID is 17, so AbstractTask's own features
      // continue at 18 and 19.
      createEAttribute(abstractTaskEClass, 18);
      createEReference(abstractTaskEClass, 19);

      conditionalStartEventEClass = createEClass(37);

      noneStartEventEClass = createEClass(38);

      signalStartEventEClass = createEClass(39);

      timerStartEventEClass = createEClass(40);

      laneEClass = createEClass(41);

      poolEClass = createEClass(42);
      // Pool extends Swimlane, whose performers attribute is ID 9, so Pool's own attributes
      // continue at 10, 11 and 12.
      createEAttribute(poolEClass, 10);
      createEAttribute(poolEClass, 11);
      createEAttribute(poolEClass, 12);

      swimlaneEClass = createEClass(43);
      createEAttribute(swimlaneEClass, 9);

      gobpmnBodyEClass = createEClass(44);
      // GobpmnBody's variables and relationships references get feature IDs 7 and 8.
      createEReference(gobpmnBodyEClass, 7);
      createEReference(gobpmnBodyEClass, 8);

      conditionalEventEClass = createEClass(45);
      // ConditionalEvent has no supertypes, so its condition attribute is ID 0. TimerEvent,
      // AssignmentAware and QualifiedAssignments likewise start at 0.
      createEAttribute(conditionalEventEClass, 0);

      signalEventEClass = createEClass(46);
      // SignalEvent extends Event, whose interrupting attribute is ID 8, so filter and signal take
      // 9 and 10.
      createEAttribute(signalEventEClass, 9);
      createEAttribute(signalEventEClass, 10);

      timerEventEClass = createEClass(47);
      createEAttribute(timerEventEClass, 0);
      createEAttribute(timerEventEClass, 1);

      assignmentAwareEClass = createEClass(48);
      createEReference(assignmentAwareEClass, 0);

      qualifiedAssignmentsEClass = createEClass(49);
      createEAttribute(qualifiedAssignmentsEClass, 0);
      createEAttribute(qualifiedAssignmentsEClass, 1);

      // Create enums
      goalRelationshipTypeEEnum = createEEnum(50);
      // The enums take classifier IDs 51 to 55 after GoalRelationshipType's 50, so classes and
      // enums share one ID sequence.
      loopTypeEEnum = createEEnum(51);
      loopTestTimeTypeEEnum = createEEnum(52);
      miOrderingTypeEEnum = createEEnum(53);
      processTypeEEnum = createEEnum(54);
      assignmentQualifierEEnum = createEEnum(55);
   }

   /**
    * Makes initializePackageContents() run once per instance, so a second call does not add the
    * same supertypes, literals or annotations again.
    */
   private boolean isInitialized = false;

   /**
    * Second setup phase, which needs createPackageContents() to have run on this package and its
    * siblings first. It names the package, adds supertypes, sets each class's flags and each
    * feature's type, bounds, defaults and opposites, adds enum literals, creates the package
    * resource and attaches three groups of annotations.
    */
   public void initializePackageContents() {
      if (isInitialized)
         return;
      isInitialized = true;

      // Initialize package
      setName("gbpmn");
      // The namespace prefix here is the full Java package name, while the name set just above is
      // the short form.
      setNsPrefix("com.dratania.lsps.modeler.gbpmn");
      setNsURI("http:///com/dratania/lsps/modeler/gbpmn.ecore");

      // Obtain other dependent packages
      MonitoringPackage theMonitoringPackage = (MonitoringPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/monitoring.ecore");
      // Precondition: the Monitoring, Common, Datatypes, Diagram and Vars packages must already be
      // registered and created, because their classifiers become supertypes and feature types
      // below; init() meets this by creating every sibling before this method runs.
      CommonPackage theCommonPackage = (CommonPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/common.ecore");
      DatatypesPackage theDatatypesPackage = (DatatypesPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/datatypes.ecore");
      DiagramPackage theDiagramPackage = (DiagramPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/diagram.ecore");
      VarsPackage theVarsPackage = (VarsPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/vars.ecore");

      // Add supertypes to classes
      eventEClass.getESuperTypes().add(this.getPlanElement());
      // Supertype order matters: inherited features are numbered in the order the supertypes are
      // added, and that numbering produced the feature IDs used in createPackageContents().
      gatewayEClass.getESuperTypes().add(this.getPlanElement());
      gatewayEClass.getESuperTypes().add(this.getAssignmentAware());
      gatewayEClass.getESuperTypes().add(theMonitoringPackage.getMonitoringAware());
      // Goal takes GoalElement first, and GoalElement in turn brings ModelElement, AssignmentAware
      // and MonitoringAware, so each goal is also an assignment holder.
      goalEClass.getESuperTypes().add(this.getGoalElement());
      goalEClass.getESuperTypes().add(theCommonPackage.getVisibleElement());
      goalEClass.getESuperTypes().add(theCommonPackage.getSearchableElement());
      goalEClass.getESuperTypes().add(theCommonPackage.getChangeTypeAware());
      goalElementEClass.getESuperTypes().add(this.getModelElement());
      goalElementEClass.getESuperTypes().add(this.getAssignmentAware());
      goalElementEClass.getESuperTypes().add(theMonitoringPackage.getMonitoringAware());
      goalRelationshipEClass.getESuperTypes().add(this.getModelRelationship());
      goalRelationshipEClass.getESuperTypes().add(theCommonPackage.getSearchableElement());
      modelElementEClass.getESuperTypes().add(theCommonPackage.getNamedElement());
      modelElementEClass.getESuperTypes().add(theCommonPackage.getSearchableElement());
      modelElementEClass.getESuperTypes().add(theCommonPackage.getDisablingAware());
      modelRelationshipEClass.getESuperTypes().add(theCommonPackage.getNamedElement());
      modelRelationshipEClass.getESuperTypes().add(theCommonPackage.getRelationship());
      modelRelationshipEClass.getESuperTypes().add(theCommonPackage.getDisablingAware());
      // Plan is both a GobpmnBody, which gives it elements, variables and relationships, and a
      // GoalElement, so a plan can sit in a goal hierarchy and also contain a diagrammed body.
      planEClass.getESuperTypes().add(this.getGobpmnBody());
      planEClass.getESuperTypes().add(this.getGoalElement());
      planEClass.getESuperTypes().add(theCommonPackage.getSearchableElement());
      planEClass.getESuperTypes().add(theCommonPackage.getChangeTypeAware());
      planElementEClass.getESuperTypes().add(this.getModelElement());
      planElementEClass.getESuperTypes().add(theCommonPackage.getChangeTypeAware());
      planRelationshipEClass.getESuperTypes().add(this.getModelRelationship());
      planRelationshipEClass.getESuperTypes().add(this.getAssignmentAware());
      planRelationshipEClass.getESuperTypes().add(theMonitoringPackage.getMonitoringAware());
      planRelationshipEClass.getESuperTypes().add(theCommonPackage.getSearchableElement());
      processModelEClass.getESuperTypes().add(this.getGobpmnBody());
      processModelEClass.getESuperTypes().add(theCommonPackage.getVisibleElement());
      processModelEClass.getESuperTypes().add(this.getAssignmentAware());
      processModelEClass.getESuperTypes().add(theMonitoringPackage.getMonitoringAware());
      processModelEClass.getESuperTypes().add(theCommonPackage.getSearchableElement());
      // The task chain is Task, then AbstractTask, then Activity, then PlanElement, then
      // ModelElement. ReusableSubprocess shares the same chain from AbstractTask upward.
      taskEClass.getESuperTypes().add(this.getAbstractTask());
      achieveGoalEClass.getESuperTypes().add(this.getGoal());
      maintainGoalEClass.getESuperTypes().add(this.getGoal());
      // Event itself adds only PlanElement. StartEvent, EndEvent and IntermediateEvent each add
      // AssignmentAware and MonitoringAware themselves.
      endEventEClass.getESuperTypes().add(this.getEvent());
      endEventEClass.getESuperTypes().add(this.getAssignmentAware());
      endEventEClass.getESuperTypes().add(theMonitoringPackage.getMonitoringAware());
      exclusiveGatewayEClass.getESuperTypes().add(this.getGateway());
      parallelGatewayEClass.getESuperTypes().add(this.getGateway());
      startEventEClass.getESuperTypes().add(this.getEvent());
      startEventEClass.getESuperTypes().add(this.getAssignmentAware());
      startEventEClass.getESuperTypes().add(theMonitoringPackage.getMonitoringAware());
      modelContainerEClass.getESuperTypes().add(theCommonPackage.getNamedElement());
      modelContainerEClass.getESuperTypes().add(theCommonPackage.getDisablingAware());
      subprocessEClass.getESuperTypes().add(this.getGobpmnBody());
      subprocessEClass.getESuperTypes().add(this.getActivity());
      activityEClass.getESuperTypes().add(this.getPlanElement());
      activityEClass.getESuperTypes().add(this.getAssignmentAware());
      activityEClass.getESuperTypes().add(theMonitoringPackage.getMonitoringAware());
      terminateEndEventEClass.getESuperTypes().add(this.getEndEvent());
      cancelIntermediateEventEClass.getESuperTypes().add(this.getIntermediateEvent());
      errorIntermediateEventEClass.getESuperTypes().add(this.getIntermediateEvent());
      intermediateEventEClass.getESuperTypes().add(this.getEvent());
      intermediateEventEClass.getESuperTypes().add(this.getAssignmentAware());
      intermediateEventEClass.getESuperTypes().add(theMonitoringPackage.getMonitoringAware());
      // The catching signal event inherits from SignalIntermediateEvent and the SignalEvent mixin,
      // and the throwing one inherits only from SignalIntermediateEvent, so only the catching one
      // has filter and signal.
      catchSignalIntermediateEventEClass.getESuperTypes().add(this.getSignalIntermediateEvent());
      catchSignalIntermediateEventEClass.getESuperTypes().add(this.getSignalEvent());
      conditionalIntermediateEventEClass.getESuperTypes().add(this.getIntermediateEvent());
      conditionalIntermediateEventEClass.getESuperTypes().add(this.getConditionalEvent());
      signalIntermediateEventEClass.getESuperTypes().add(this.getIntermediateEvent());
      throwSignalIntermediateEventEClass.getESuperTypes().add(this.getSignalIntermediateEvent());
      timerIntermediateEventEClass.getESuperTypes().add(this.getIntermediateEvent());
      timerIntermediateEventEClass.getESuperTypes().add(this.getTimerEvent());
      cancelEndEventEClass.getESuperTypes().add(this.getEndEvent());
      errorEndEventEClass.getESuperTypes().add(this.getEndEvent());
      simpleEndEventEClass.getESuperTypes().add(this.getEndEvent());
      reusableSubprocessEClass.getESuperTypes().add(this.getAbstractTask());
      abstractTaskEClass.getESuperTypes().add(this.getActivity());
      conditionalStartEventEClass.getESuperTypes().add(this.getStartEvent());
      conditionalStartEventEClass.getESuperTypes().add(this.getConditionalEvent());
      noneStartEventEClass.getESuperTypes().add(this.getStartEvent());
      signalStartEventEClass.getESuperTypes().add(this.getStartEvent());
      signalStartEventEClass.getESuperTypes().add(this.getSignalEvent());
      timerStartEventEClass.getESuperTypes().add(this.getStartEvent());
      timerStartEventEClass.getESuperTypes().add(this.getTimerEvent());
      // Lane and Pool both go through Swimlane, which is a ModelContainer and a ModelElement at
      // once, so swimlanes can nest elements while being elements of a container.
      laneEClass.getESuperTypes().add(this.getSwimlane());
      poolEClass.getESuperTypes().add(this.getSwimlane());
      swimlaneEClass.getESuperTypes().add(this.getModelContainer());
      swimlaneEClass.getESuperTypes().add(this.getModelElement());
      // GobpmnBody pulls in the diagram package's DiagramContainer, which links every Plan,
      // ProcessModel and Subprocess to diagram data.
      gobpmnBodyEClass.getESuperTypes().add(this.getModelContainer());
      gobpmnBodyEClass.getESuperTypes().add(theDiagramPackage.getDiagramContainer());
      signalEventEClass.getESuperTypes().add(this.getEvent());

      // Initialize classes and features
      initEClass(eventEClass, Event.class, "Event", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      // The default literal true is parsed into an EBoolean, so events are interrupting unless set
      // otherwise. The bounds 0 and 1 make the feature single-valued.
      initEAttribute(getEvent_Interrupting(), this.ecorePackage.getEBoolean(), "interrupting", "true", 0, 1,
         Event.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
         !IS_DERIVED, IS_ORDERED);

      initEClass(gatewayEClass, Gateway.class, "Gateway", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

      initEClass(goalEClass, Goal.class, "Goal", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

      // GoalElement, like LoopingGroup, ConditionalEvent, SignalEvent, TimerEvent and
      // AssignmentAware, is declared as an interface, so it serves only as a supertype and is
      // never instantiated on its own.
      initEClass(goalElementEClass, GoalElement.class, "GoalElement", IS_ABSTRACT, IS_INTERFACE,
         IS_GENERATED_INSTANCE_CLASS);

      initEClass(goalRelationshipEClass, GoalRelationship.class, "GoalRelationship", !IS_ABSTRACT, !IS_INTERFACE,
         IS_GENERATED_INSTANCE_CLASS);
      initEAttribute(getGoalRelationship_Type(), this.getGoalRelationshipType(), "type", null, 0, 1,
         GoalRelationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
         !IS_DERIVED, IS_ORDERED);

      initEClass(modelElementEClass, ModelElement.class, "ModelElement", IS_ABSTRACT, !IS_INTERFACE,
         IS_GENERATED_INSTANCE_CLASS);
      // Upper bound -1 makes this a list. It is non-containing, resolves proxies and names
      // ModelRelationship.source as its opposite, so setting a relationship's source adds that
      // relationship here.
      initEReference(getModelElement_SourceRelationships(), this.getModelRelationship(),
         this.getModelRelationship_Source(), "sourceRelationships", null, 0, -1, ModelElement.class,
         !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
         IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEReference(getModelElement_TargetRelationships(), this.getModelRelationship(),
         this.getModelRelationship_Target(), "targetRelationships", null, 0, -1, ModelElement.class,
         !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
         IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      // Parent does not resolve proxies and is the opposite of the containing elements list. It
      // therefore always reflects the container that actually owns the element.
      initEReference(getModelElement_Parent(), this.getModelContainer(), this.getModelContainer_Elements(),
         "parent", null, 0, 1, ModelElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
         !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      initEClass(modelRelationshipEClass, ModelRelationship.class, "ModelRelationship", IS_ABSTRACT,
         !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      initEReference(getModelRelationship_Source(), this.getModelElement(),
         this.getModelElement_SourceRelationships(), "source", null, 0, 1, ModelRelationship.class,
         !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
         IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEReference(getModelRelationship_Target(), this.getModelElement(),
         this.getModelElement_TargetRelationships(), "target", null, 0, 1, ModelRelationship.class,
         !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
         IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      // Plan is concrete, while ModelElement and ModelRelationship above it are abstract, so only
      // their concrete subclasses can be instantiated through the factory.
      initEClass(planEClass, Plan.class, "Plan", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      initEAttribute(getPlan_ContextCondition(), this.ecorePackage.getEString(), "contextCondition", null, 0, 1,
         Plan.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
         !IS_DERIVED, IS_ORDERED);
      // The default for failingErrorCodes is the literal text {} stored as an EString; the Lsps
      // annotation later types this attribute as a set of strings.
      initEAttribute(getPlan_FailingErrorCodes(), this.ecorePackage.getEString(), "failingErrorCodes", "{}",
         0, 1, Plan.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
         !IS_DERIVED, IS_ORDERED);

      initEClass(planElementEClass, PlanElement.class, "PlanElement", IS_ABSTRACT, !IS_INTERFACE,
         IS_GENERATED_INSTANCE_CLASS);

      initEClass(planRelationshipEClass, PlanRelationship.class, "PlanRelationship", !IS_ABSTRACT,
         !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      initEAttribute(getPlanRelationship_Guard(), this.ecorePackage.getEString(), "guard", null, 0, 1,
         PlanRelationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
         IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      // DefaultFlow has no default literal, so as an EBoolean it starts as false.
      initEAttribute(getPlanRelationship_DefaultFlow(), this.ecorePackage.getEBoolean(), "defaultFlow", null, 0,
         1, PlanRelationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
         IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      initEClass(processModelEClass, ProcessModel.class, "ProcessModel", !IS_ABSTRACT, !IS_INTERFACE,
         IS_GENERATED_INSTANCE_CLASS);
      // FormatVersion is an EInt whose default text is 0, so a model whose formatVersion is never
      // set reads 0.
      initEAttribute(getProcessModel_FormatVersion(), this.ecorePackage.getEInt(), "formatVersion", "0", 0, 1,
         ProcessModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
         !IS_DERIVED, IS_ORDERED);
      initEAttribute(getProcessModel_ProcessType(), this.getProcessType(), "processType", null, 0, 1,
         ProcessModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
         !IS_DERIVED, IS_ORDERED);
      // Parameters contains GoParameter objects from the datatypes package and has no opposite, so
      // deleting the ProcessModel also removes its parameters.
      initEReference(getProcessModel_Parameters(), theDatatypesPackage.getGoParameter(), null, "parameters",
         null, 0, -1, ProcessModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
         !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      // Executable and instantiateAutomatically both default to true, so a new ProcessModel has
      // both flags on.
      initEAttribute(getProcessModel_Executable(), this.ecorePackage.getEBoolean(), "executable", "true", 0, 1,
         ProcessModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
         !IS_DERIVED, IS_ORDERED);
      initEAttribute(getProcessModel_InstantiateAutomatically(), this.ecorePackage.getEBoolean(),
         "instantiateAutomatically", "true", 0, 1, ProcessModel.class, !IS_TRANSIENT, !IS_VOLATILE,
         IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      initEClass(taskEClass, Task.class, "Task", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

      initEClass(achieveGoalEClass, AchieveGoal.class, "AchieveGoal", !IS_ABSTRACT, !IS_INTERFACE,
         IS_GENERATED_INSTANCE_CLASS);
      initEAttribute(getAchieveGoal_PreCondition(), this.ecorePackage.getEString(), "preCondition", null, 0,
         1, AchieveGoal.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
         !IS_DERIVED, IS_ORDERED);
      initEAttribute(getAchieveGoal_DeactivateCondition(), this.ecorePackage.getEString(), "deactivateCondition", null, 0, 1,
         AchieveGoal.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
         !IS_DERIVED, IS_ORDERED);

      initEClass(maintainGoalEClass, MaintainGoal.class, "MaintainGoal", !IS_ABSTRACT, !IS_INTERFACE,
         IS_GENERATED_INSTANCE_CLASS);
      initEAttribute(getMaintainGoal_MaintainCondition(), this.ecorePackage.getEString(), "maintainCondition",
         null, 0, 1, MaintainGoal.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
         IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      initEClass(endEventEClass, EndEvent.class, "EndEvent", IS_ABSTRACT, !IS_INTERFACE,
         IS_GENERATED_INSTANCE_CLASS);

      initEClass(exclusiveGatewayEClass, ExclusiveGateway.class, "ExclusiveGateway", !IS_ABSTRACT, !IS_INTERFACE,
         IS_GENERATED_INSTANCE_CLASS);

      initEClass(parallelGatewayEClass, ParallelGateway.class, "ParallelGateway", !IS_ABSTRACT, !IS_INTERFACE,
         IS_GENERATED_INSTANCE_CLASS);

      initEClass(startEventEClass, StartEvent.class, "StartEvent", IS_ABSTRACT, !IS_INTERFACE,
         IS_GENERATED_INSTANCE_CLASS);

      initEClass(taskParameterEClass, TaskParameter.class, "TaskParameter", !IS_ABSTRACT, !IS_INTERFACE,
         IS_GENERATED_INSTANCE_CLASS);
      initEAttribute(getTaskParameter_Name(), this.ecorePackage.getEString(), "name", null, 0, 1,
         TaskParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
         !IS_DERIVED, IS_ORDERED);
      initEAttribute(getTaskParameter_ValueExpression(), this.ecorePackage.getEString(), "valueExpression",
         null, 0, 1, TaskParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
         IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      initEClass(modelContainerEClass, ModelContainer.class, "ModelContainer", IS_ABSTRACT, !IS_INTERFACE,
         IS_GENERATED_INSTANCE_CLASS);
      // The containment side of the parent relation. Under EMF containment an element has at most
      // one container, so adding it to this list removes it from its previous container.
      initEReference(getModelContainer_Elements(), this.getModelElement(), this.getModelElement_Parent(),
         "elements", null, 0, -1, ModelContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
         IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      initEClass(subprocessEClass, Subprocess.class, "Subprocess", !IS_ABSTRACT, !IS_INTERFACE,
         IS_GENERATED_INSTANCE_CLASS);
      initEAttribute(getSubprocess_Transaction(), this.ecorePackage.getEBoolean(), "transaction", null, 0, 1,
         Subprocess.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
         !IS_DERIVED, IS_ORDERED);

      initEClass(activityEClass, Activity.class, "Activity", IS_ABSTRACT, !IS_INTERFACE,
         IS_GENERATED_INSTANCE_CLASS);
      // With no default literal, loopType falls back to the first literal added to LoopType, which
      // is NONE.
      initEAttribute(getActivity_LoopType(), this.getLoopType(), "loopType", null, 0, 1, Activity.class,
         !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
         IS_ORDERED);
      initEAttribute(getActivity_ForEach(), this.ecorePackage.getEString(), "forEach", null, 0, 1,
         Activity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
         !IS_DERIVED, IS_ORDERED);
      initEAttribute(getActivity_Iterator(), this.ecorePackage.getEString(), "iterator", null, 0, 1,
         Activity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
         !IS_DERIVED, IS_ORDERED);
      // Events attached to an activity are contained here, so removing the activity also removes
      // them; parentActivity is the back link.
      initEReference(getActivity_IntermediateEvents(), this.getIntermediateEvent(),
         this.getIntermediateEvent_ParentActivity(), "intermediateEvents", null, 0, -1, Activity.class,
         !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
         IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getActivity_LoopCondition(), this.ecorePackage.getEString(), "loopCondition", null, 0, 1,
         Activity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
         !IS_DERIVED, IS_ORDERED);
      initEAttribute(getActivity_LoopMaximum(), this.ecorePackage.getEString(), "loopMaximum", null, 0, 1,
         Activity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
         !IS_DERIVED, IS_ORDERED);
      // The default is the literal name UNDEFINED, which must match a literal added to
      // LoopTestTimeType below. It is also the first literal, so it equals the fallback.
      initEAttribute(getActivity_TestTime(), this.getLoopTestTimeType(), "testTime", "UNDEFINED", 0, 1,
         Activity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
         !IS_DERIVED, IS_ORDERED);
      // mIOrderingType has no default literal, so it starts as MIOrderingType's first literal,
      // UNDEFINED.
      initEAttribute(getActivity_MIOrderingType(), this.getMIOrderingType(), "mIOrderingType", null, 0, 1,
         Activity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
         !IS_DERIVED, IS_ORDERED);

      initEClass(terminateEndEventEClass, TerminateEndEvent.class, "TerminateEndEvent", !IS_ABSTRACT,
         !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

      initEClass(cancelIntermediateEventEClass, CancelIntermediateEvent.class, "CancelIntermediateEvent",
         !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

      initEClass(errorIntermediateEventEClass, ErrorIntermediateEvent.class, "ErrorIntermediateEvent",
         !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      initEAttribute(getErrorIntermediateEvent_ErrorCode(), this.ecorePackage.getEString(), "errorCode", null,
         0, 1, ErrorIntermediateEvent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
         !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getErrorIntermediateEvent_ErrorCodeRef(), this.ecorePackage.getEString(), "errorCodeRef",
         null, 0, 1, ErrorIntermediateEvent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
         !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      initEClass(intermediateEventEClass, IntermediateEvent.class, "IntermediateEvent", IS_ABSTRACT, !IS_INTERFACE,
         IS_GENERATED_INSTANCE_CLASS);
      // Declared without proxy resolution, like ModelElement.parent, because it only mirrors the
      // containing list on Activity.
      initEReference(getIntermediateEvent_ParentActivity(), this.getActivity(),
         this.getActivity_IntermediateEvents(), "parentActivity", null, 0, 1, IntermediateEvent.class,
         !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
         IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      initEClass(catchSignalIntermediateEventEClass, CatchSignalIntermediateEvent.class,
         "CatchSignalIntermediateEvent", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

      initEClass(conditionalIntermediateEventEClass, ConditionalIntermediateEvent.class,
         "ConditionalIntermediateEvent", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

      initEClass(signalIntermediateEventEClass, SignalIntermediateEvent.class, "SignalIntermediateEvent",
         IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

      initEClass(throwSignalIntermediateEventEClass, ThrowSignalIntermediateEvent.class,
         "ThrowSignalIntermediateEvent", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      initEAttribute(getThrowSignalIntermediateEvent_Processes(), this.ecorePackage.getEString(), "processes",
         null, 0, 1, ThrowSignalIntermediateEvent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
         !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getThrowSignalIntermediateEvent_SignalValue(), this.ecorePackage.getEString(),
         "signalValue", null, 0, 1, ThrowSignalIntermediateEvent.class, !IS_TRANSIENT, !IS_VOLATILE,
         IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      initEClass(timerIntermediateEventEClass, TimerIntermediateEvent.class, "TimerIntermediateEvent",
         !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

      initEClass(cancelEndEventEClass, CancelEndEvent.class, "CancelEndEvent", !IS_ABSTRACT, !IS_INTERFACE,
         IS_GENERATED_INSTANCE_CLASS);

      initEClass(errorEndEventEClass, ErrorEndEvent.class, "ErrorEndEvent", !IS_ABSTRACT, !IS_INTERFACE,
         IS_GENERATED_INSTANCE_CLASS);
      initEAttribute(getErrorEndEvent_ErrorCode(), this.ecorePackage.getEString(), "errorCode", null, 0, 1,
         ErrorEndEvent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
         !IS_DERIVED, IS_ORDERED);

      initEClass(simpleEndEventEClass, SimpleEndEvent.class, "SimpleEndEvent", !IS_ABSTRACT, !IS_INTERFACE,
         IS_GENERATED_INSTANCE_CLASS);

      initEClass(loopingGroupEClass, LoopingGroup.class, "LoopingGroup", IS_ABSTRACT, IS_INTERFACE,
         IS_GENERATED_INSTANCE_CLASS);
      // The parameters list of LoopingGroup is typed EObject, is non-containing and resolves
      // proxies, so it refers to objects owned elsewhere.
      initEReference(getLoopingGroup_Parameters(), this.ecorePackage.getEObject(), null, "parameters", null, 0, -1,
         LoopingGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
         !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      initEClass(reusableSubprocessEClass, ReusableSubprocess.class, "ReusableSubprocess", !IS_ABSTRACT,
         !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

      initEClass(abstractTaskEClass, AbstractTask.class, "AbstractTask", IS_ABSTRACT, !IS_INTERFACE,
         IS_GENERATED_INSTANCE_CLASS);
      initEAttribute(getAbstractTask_Type(), this.ecorePackage.getEString(), "type", null, 0, 1,
         AbstractTask.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
         !IS_DERIVED, IS_ORDERED);
      // AbstractTask owns its TaskParameter entries, with no opposite reference from a parameter
      // back to its task.
      initEReference(getAbstractTask_Parameters(), this.getTaskParameter(), null, "parameters", null, 0, -1,
         AbstractTask.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
         !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      initEClass(conditionalStartEventEClass, ConditionalStartEvent.class, "ConditionalStartEvent",
         !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

      initEClass(noneStartEventEClass, NoneStartEvent.class, "NoneStartEvent", !IS_ABSTRACT, !IS_INTERFACE,
         IS_GENERATED_INSTANCE_CLASS);

      initEClass(signalStartEventEClass, SignalStartEvent.class, "SignalStartEvent", !IS_ABSTRACT,
         !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

      initEClass(timerStartEventEClass, TimerStartEvent.class, "TimerStartEvent", !IS_ABSTRACT, !IS_INTERFACE,
         IS_GENERATED_INSTANCE_CLASS);

      initEClass(laneEClass, Lane.class, "Lane", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

      initEClass(poolEClass, Pool.class, "Pool", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      initEAttribute(getPool_Main(), this.ecorePackage.getEBoolean(), "main", null, 0, 1, Pool.class,
         !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
         IS_ORDERED);
      initEAttribute(getPool_RefProcess(), this.ecorePackage.getEString(), "refProcess", null, 0, 1,
         Pool.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
         !IS_DERIVED, IS_ORDERED);
      initEAttribute(getPool_RefDiagramUriFragment(), this.ecorePackage.getEString(), "refDiagramUriFragment",
         null, 0, 1, Pool.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
         IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      initEClass(swimlaneEClass, Swimlane.class, "Swimlane", IS_ABSTRACT, !IS_INTERFACE,
         IS_GENERATED_INSTANCE_CLASS);
      initEAttribute(getSwimlane_Performers(), this.ecorePackage.getEString(), "performers", null, 0, 1,
         Swimlane.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
         !IS_DERIVED, IS_ORDERED);

      initEClass(gobpmnBodyEClass, GobpmnBody.class, "GobpmnBody", IS_ABSTRACT, !IS_INTERFACE,
         IS_GENERATED_INSTANCE_CLASS);
      // Variables and relationships are both contained in the body. Relationships are owned here,
      // while their source and target refer to elements held in the inherited elements list.
      initEReference(getGobpmnBody_Variables(), theVarsPackage.getContextVariable(), null, "variables", null,
         0, -1, GobpmnBody.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
         !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEReference(getGobpmnBody_Relationships(), this.getModelRelationship(), null, "relationships", null,
         0, -1, GobpmnBody.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
         !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      // ConditionalEvent, SignalEvent and TimerEvent are abstract interfaces whose attributes
      // reach conditional, signal and timer start and intermediate events through multiple
      // supertypes.
      initEClass(conditionalEventEClass, ConditionalEvent.class, "ConditionalEvent", IS_ABSTRACT, IS_INTERFACE,
         IS_GENERATED_INSTANCE_CLASS);
      initEAttribute(getConditionalEvent_Condition(), this.ecorePackage.getEString(), "condition", null, 0,
         1, ConditionalEvent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
         IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      initEClass(signalEventEClass, SignalEvent.class, "SignalEvent", IS_ABSTRACT, IS_INTERFACE,
         IS_GENERATED_INSTANCE_CLASS);
      initEAttribute(getSignalEvent_Filter(), this.ecorePackage.getEString(), "filter", null, 0, 1,
         SignalEvent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
         !IS_DERIVED, IS_ORDERED);
      initEAttribute(getSignalEvent_Signal(), this.ecorePackage.getEString(), "signal", null, 0, 1,
         SignalEvent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
         !IS_DERIVED, IS_ORDERED);

      initEClass(timerEventEClass, TimerEvent.class, "TimerEvent", IS_ABSTRACT, IS_INTERFACE,
         IS_GENERATED_INSTANCE_CLASS);
      initEAttribute(getTimerEvent_Date(), this.ecorePackage.getEString(), "date", null, 0, 1,
         TimerEvent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
         !IS_DERIVED, IS_ORDERED);
      initEAttribute(getTimerEvent_Duration(), this.ecorePackage.getEString(), "duration", null, 0, 1,
         TimerEvent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
         !IS_DERIVED, IS_ORDERED);

      initEClass(assignmentAwareEClass, AssignmentAware.class, "AssignmentAware", IS_ABSTRACT, IS_INTERFACE,
         IS_GENERATED_INSTANCE_CLASS);
      // The assignments list contains its QualifiedAssignments entries, so each gateway, activity,
      // event, goal element or process model owns its own entries.
      initEReference(getAssignmentAware_Assignments(), this.getQualifiedAssignments(), null, "assignments",
         null, 0, -1, AssignmentAware.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
         !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      initEClass(qualifiedAssignmentsEClass, QualifiedAssignments.class, "QualifiedAssignments", !IS_ABSTRACT,
         !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      // The qualifier has no default literal, so a new QualifiedAssignments starts as NONE, the
      // first AssignmentQualifier literal.
      initEAttribute(getQualifiedAssignments_Qualifier(), this.getAssignmentQualifier(), "qualifier", null, 0,
         1, QualifiedAssignments.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
         IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getQualifiedAssignments_Expression(), this.ecorePackage.getEString(), "expression", null,
         0, 1, QualifiedAssignments.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
         IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      // Initialize enums and add enum literals
      initEEnum(goalRelationshipTypeEEnum, GoalRelationshipType.class, "GoalRelationshipType");
      // Literals are added in a fixed order, and that order sets each enum's fallback default:
      // DECOMPOSITION for goal relationship types and GOAL_BASED for process types.
      addEEnumLiteral(goalRelationshipTypeEEnum, GoalRelationshipType.DECOMPOSITION_LITERAL);
      addEEnumLiteral(goalRelationshipTypeEEnum, GoalRelationshipType.MAINTAIN_SCOPE_LITERAL);

      initEEnum(loopTypeEEnum, LoopType.class, "LoopType");
      // NONE comes first, so an Activity whose loopType is never set reads NONE.
      addEEnumLiteral(loopTypeEEnum, LoopType.NONE_LITERAL);
      addEEnumLiteral(loopTypeEEnum, LoopType.STANDARD_LITERAL);
      addEEnumLiteral(loopTypeEEnum, LoopType.MULTI_INSTANCE_LITERAL);

      initEEnum(loopTestTimeTypeEEnum, LoopTestTimeType.class, "LoopTestTimeType");
      addEEnumLiteral(loopTestTimeTypeEEnum, LoopTestTimeType.UNDEFINED);
      addEEnumLiteral(loopTestTimeTypeEEnum, LoopTestTimeType.AFTER);
      addEEnumLiteral(loopTestTimeTypeEEnum, LoopTestTimeType.BEFORE);

      initEEnum(miOrderingTypeEEnum, MIOrderingType.class, "MIOrderingType");
      addEEnumLiteral(miOrderingTypeEEnum, MIOrderingType.UNDEFINED);
      addEEnumLiteral(miOrderingTypeEEnum, MIOrderingType.SEQUENTIAL);
      addEEnumLiteral(miOrderingTypeEEnum, MIOrderingType.PARALLEL);

      initEEnum(processTypeEEnum, ProcessType.class, "ProcessType");
      addEEnumLiteral(processTypeEEnum, ProcessType.GOAL_BASED);
      addEEnumLiteral(processTypeEEnum, ProcessType.BPMN_BASED);

      initEEnum(assignmentQualifierEEnum, AssignmentQualifier.class, "AssignmentQualifier");
      // AssignmentQualifier gets ten literals, with NONE first as the default for any unset
      // qualifier.
      addEEnumLiteral(assignmentQualifierEEnum, AssignmentQualifier.NONE);
      addEEnumLiteral(assignmentQualifierEEnum, AssignmentQualifier.START);
      addEEnumLiteral(assignmentQualifierEEnum, AssignmentQualifier.END);
      addEEnumLiteral(assignmentQualifierEEnum, AssignmentQualifier.ACCOMPLISH);
      addEEnumLiteral(assignmentQualifierEEnum, AssignmentQualifier.INACTIVE);
      addEEnumLiteral(assignmentQualifierEEnum, AssignmentQualifier.READY);
      addEEnumLiteral(assignmentQualifierEEnum, AssignmentQualifier.RUNNING);
      addEEnumLiteral(assignmentQualifierEEnum, AssignmentQualifier.ACHIEVED);
      addEEnumLiteral(assignmentQualifierEEnum, AssignmentQualifier.FAILED);
      addEEnumLiteral(assignmentQualifierEEnum, AssignmentQualifier.DEACTIVATED);

      // Create resource
      createResource("http:///com/dratania/lsps/modeler/gbpmn.ecore");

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
      // Each constraints value is a space separated list of constraint names declared for the
      // class; Goal, for example, gets two: DecompositionSubElements and SuperGoalUpperBound.
      String source = "http://www.eclipse.org/emf/2002/Ecore";
      addAnnotation(goalEClass, source, new String[] {"constraints",
         "DecompositionSubElements SuperGoalUpperBound"});
      addAnnotation(goalElementEClass, source, new String[] {"constraints", "DuplicateName ContainerType"});
      addAnnotation(goalRelationshipEClass, source, new String[] {"constraints",
         "DecompositionSourceIsGoal MaintainScopeSourceIsMaintainGoal MaintainScopeTargetIsAchieveGoal"});
      addAnnotation(modelElementEClass, source, new String[] {"constraints", "UniqueName NoDiagram"});
      addAnnotation(modelRelationshipEClass, source, new String[] {"constraints",
         "NoDiagram SourceNotNull TargetNotNull"});
      addAnnotation(planEClass, source, new String[] {"constraints",
         "StartEvent NoDecompositions ContextCondition FailingErrorCodes DecomposesGoal"});
      addAnnotation(planElementEClass, source, new String[] {"constraints",
         "IncomingFlows OutgoingFlows ContainerType InMainPool"});
      addAnnotation(planRelationshipEClass, source, new String[] {"constraints",
         "GuardCondition DefaultFlow TrivialLoop NoFlowsAcrossPools"});
      addAnnotation(processModelEClass, source, new String[] {"constraints",
         "Cycles StartEvent UniqueName InstantiateAutomatically_Params InstantiateAutomatically_StartEvents GoalBased_Parameters"});
      addAnnotation(taskEClass, source, new String[] {"constraints", "Type Parameters"});
      addAnnotation(achieveGoalEClass, source, new String[] {"constraints", "DeactivateCondition PreCondition"});
      addAnnotation(maintainGoalEClass, source, new String[] {"constraints",
         "MaintainScopeUpperBound MaintainCondition IsTopGoal"});
      // An empty constraints value declares no constraints for EndEvent; StartEvent and
      // NoneStartEvent are annotated the same way.
      addAnnotation(endEventEClass, source, new String[] {"constraints", ""});
      addAnnotation(exclusiveGatewayEClass, source, new String[] {"constraints", "DefaultFlows"});
      addAnnotation(parallelGatewayEClass, source, new String[] {"constraints", "IsJoinOrFork"});
      addAnnotation(startEventEClass, source, new String[] {"constraints", ""});
      addAnnotation(subprocessEClass, source, new String[] {"constraints", "StartEvent OnlyOneCancel"});
      // Activity declares seven constraints, which line up with its loop and multi-instance
      // attributes plus the Timers check.
      addAnnotation(activityEClass, source, new String[] {"constraints",
         "ForEach Iterator LoopCondition LoopMaximum TestTime Timers MIOrdering"});
      addAnnotation(cancelIntermediateEventEClass, source, new String[] {"constraints", "OnTransaction"});
      addAnnotation(errorIntermediateEventEClass, source, new String[] {"constraints", "ErrorCode ErrorCodeRef"});
      addAnnotation(catchSignalIntermediateEventEClass, source, new String[] {"constraints",
         "SignalValueAndFilter"});
      addAnnotation(conditionalIntermediateEventEClass, source, new String[] {"constraints", "Condition"});
      addAnnotation(throwSignalIntermediateEventEClass, source, new String[] {"constraints",
         "Processes SignalValue NotAttached"});
      addAnnotation(timerIntermediateEventEClass, source, new String[] {"constraints", "Valid Date Delay"});
      addAnnotation(cancelEndEventEClass, source, new String[] {"constraints", "InTransactionalElement"});
      addAnnotation(errorEndEventEClass, source, new String[] {"constraints", "ErrorCode"});
      addAnnotation(reusableSubprocessEClass, source, new String[] {"constraints", "ReferencedProcess Parameters"});
      addAnnotation(conditionalStartEventEClass, source, new String[] {"constraints", "Condition"});
      addAnnotation(noneStartEventEClass, source, new String[] {"constraints", ""});
      addAnnotation(signalStartEventEClass, source, new String[] {"constraints", "SignalAndFilter"});
      addAnnotation(timerStartEventEClass, source, new String[] {"constraints", "Date CycleDuration"});
      addAnnotation(poolEClass, source, new String[] {"constraints", "Main"});
      addAnnotation(swimlaneEClass, source, new String[] {"constraints", "Performers"});
      addAnnotation(gobpmnBodyEClass, source, new String[] {"constraints", "IntermediateEvents"});
      addAnnotation(qualifiedAssignmentsEClass, source, new String[] {"constraints", "Expression"});
   }

   /**
    * Initializes the annotations for <b>http:///org/eclipse/emf/ecore/util/ExtendedMetaData</b>.
    */
   protected void createExtendedMetaDataAnnotations() {
      // A kind value of element tells EMF's extended metadata to write each listed feature as an
      // XML child element instead of an XML attribute. Features not listed, such as iterator or a
      // TaskParameter's name, keep the default form.
      String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";
      addAnnotation(getPlan_ContextCondition(), source, new String[] {"kind", "element"});
      addAnnotation(getPlan_FailingErrorCodes(), source, new String[] {"kind", "element"});
      addAnnotation(getPlanRelationship_Guard(), source, new String[] {"kind", "element"});
      addAnnotation(getAchieveGoal_PreCondition(), source, new String[] {"kind", "element"});
      addAnnotation(getAchieveGoal_DeactivateCondition(), source, new String[] {"kind", "element"});
      addAnnotation(getMaintainGoal_MaintainCondition(), source, new String[] {"kind", "element"});
      addAnnotation(getTaskParameter_ValueExpression(), source, new String[] {"kind", "element"});
      addAnnotation(getActivity_ForEach(), source, new String[] {"kind", "element"});
      addAnnotation(getActivity_LoopCondition(), source, new String[] {"kind", "element"});
      addAnnotation(getActivity_LoopMaximum(), source, new String[] {"kind", "element"});
      addAnnotation(getErrorIntermediateEvent_ErrorCode(), source, new String[] {"kind", "element"});
      addAnnotation(getErrorIntermediateEvent_ErrorCodeRef(), source, new String[] {"kind", "element"});
      addAnnotation(getThrowSignalIntermediateEvent_Processes(), source, new String[] {"kind", "element"});
      addAnnotation(getThrowSignalIntermediateEvent_SignalValue(), source, new String[] {"kind", "element"});
      addAnnotation(getErrorEndEvent_ErrorCode(), source, new String[] {"kind", "element"});
      addAnnotation(getSwimlane_Performers(), source, new String[] {"kind", "element"});
      addAnnotation(getConditionalEvent_Condition(), source, new String[] {"kind", "element"});
      addAnnotation(getSignalEvent_Filter(), source, new String[] {"kind", "element"});
      addAnnotation(getSignalEvent_Signal(), source, new String[] {"kind", "element"});
      addAnnotation(getTimerEvent_Date(), source, new String[] {"kind", "element"});
      addAnnotation(getTimerEvent_Duration(), source, new String[] {"kind", "element"});
      addAnnotation(getQualifiedAssignments_Expression(), source, new String[] {"kind", "element"});
   }

   /**
    * Initializes the annotations for <b>http://www.dratania.com/lsps</b>.
    */
   protected void createLspsAnnotations() {
      // The array alternates keys and values, so {"kind","expression","expressionType","Boolean"}
      // gives two entries. The same 22 features listed in the extended metadata annotations are
      // marked as expressions here.
      String source = "http://www.dratania.com/lsps";
      addAnnotation(getPlan_ContextCondition(), source, new String[] {"kind", "expression", "expressionType",
         "Boolean"});
      addAnnotation(getPlan_FailingErrorCodes(), source, new String[] {"kind", "expression", "expressionType",
         "Set<String>"});
      addAnnotation(getPlanRelationship_Guard(), source, new String[] {"kind", "expression", "expressionType",
         "Boolean"});
      addAnnotation(getAchieveGoal_PreCondition(), source, new String[] {"kind", "expression", "expressionType",
         "Boolean"});
      addAnnotation(getAchieveGoal_DeactivateCondition(), source, new String[] {"kind", "expression",
         "expressionType", "Boolean"});
      addAnnotation(getMaintainGoal_MaintainCondition(), source, new String[] {"kind", "expression",
         "expressionType", "Boolean"});
      // Only kind is given for a TaskParameter's valueExpression and for SignalEvent's filter, so
      // neither feature has a declared expression type.
      addAnnotation(getTaskParameter_ValueExpression(), source, new String[] {"kind", "expression"});
      addAnnotation(getActivity_ForEach(), source, new String[] {"kind", "expression", "expressionType",
         "Collection<Object>"});
      addAnnotation(getActivity_LoopCondition(), source, new String[] {"kind", "expression", "expressionType",
         "Boolean"});
      // LoopMaximum is stored as an EString, but its expression is annotated to yield an Integer;
      // forEach above is annotated as a collection.
      addAnnotation(getActivity_LoopMaximum(), source, new String[] {"kind", "expression", "expressionType",
         "Integer"});
      addAnnotation(getErrorIntermediateEvent_ErrorCode(), source, new String[] {"kind", "expression",
         "expressionType", "Set<String>"});
      addAnnotation(getErrorIntermediateEvent_ErrorCodeRef(), source, new String[] {"kind", "expression",
         "expressionType", "Reference<String>"});
      addAnnotation(getThrowSignalIntermediateEvent_Processes(), source, new String[] {"kind", "expression",
         "expressionType", "Set<core::ModelInstance>"});
      addAnnotation(getThrowSignalIntermediateEvent_SignalValue(), source, new String[] {"kind", "expression",
         "expressionType", "Object"});
      addAnnotation(getErrorEndEvent_ErrorCode(), source, new String[] {"kind", "expression", "expressionType",
         "String"});
      addAnnotation(getSwimlane_Performers(), source, new String[] {"kind", "expression", "expressionType",
         "Set<human::Performer>"});
      addAnnotation(getConditionalEvent_Condition(), source, new String[] {"kind", "expression",
         "expressionType", "Boolean"});
      addAnnotation(getSignalEvent_Filter(), source, new String[] {"kind", "expression"});
      addAnnotation(getSignalEvent_Signal(), source, new String[] {"kind", "expression", "expressionType",
         "Reference<Object>"});
      // Timer date and duration are both stored as strings but are annotated with the expression
      // types Date and core::Duration.
      addAnnotation(getTimerEvent_Date(), source, new String[] {"kind", "expression", "expressionType", "Date"});
      addAnnotation(getTimerEvent_Duration(), source, new String[] {"kind", "expression", "expressionType",
         "core::Duration"});
      addAnnotation(getQualifiedAssignments_Expression(), source, new String[] {"kind", "expression",
         "expressionType", "Object"});
   }

}
