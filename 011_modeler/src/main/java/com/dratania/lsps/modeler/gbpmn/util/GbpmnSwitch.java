package com.dratania.lsps.modeler.gbpmn.util;

import com.dratania.lsps.modeler.common.ChangeTypeAware;
import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.MetadataAware;
import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.common.Relationship;
import com.dratania.lsps.modeler.common.SearchableElement;
import com.dratania.lsps.modeler.common.StatusAware;
import com.dratania.lsps.modeler.common.VisibleElement;
import com.dratania.lsps.modeler.diagram.DiagramContainer;
import com.dratania.lsps.modeler.gbpmn.AbstractTask;
import com.dratania.lsps.modeler.gbpmn.AchieveGoal;
import com.dratania.lsps.modeler.gbpmn.Activity;
import com.dratania.lsps.modeler.gbpmn.AssignmentAware;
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
import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;
import com.dratania.lsps.modeler.gbpmn.Goal;
import com.dratania.lsps.modeler.gbpmn.GoalElement;
import com.dratania.lsps.modeler.gbpmn.GoalRelationship;
import com.dratania.lsps.modeler.gbpmn.GobpmnBody;
import com.dratania.lsps.modeler.gbpmn.IntermediateEvent;
import com.dratania.lsps.modeler.gbpmn.Lane;
import com.dratania.lsps.modeler.gbpmn.LoopingGroup;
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
import com.dratania.lsps.modeler.monitoring.MonitoringAware;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see com.dratania.lsps.modeler.gbpmn.GbpmnPackage
 * @generated
 */
public class GbpmnSwitch<T> extends Switch<T> {
    /**
     * The cached model package
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected static GbpmnPackage modelPackage;

    /**
     * Creates an instance of the switch.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public GbpmnSwitch() {
        if (modelPackage == null) {
            modelPackage = GbpmnPackage.eINSTANCE;
        }
    }

    /**
     * Checks whether this is a switch for the given package.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @parameter ePackage the package in question.
     * @return whether this is a switch for the given package.
     * @generated
     */
    @Override
    protected boolean isSwitchFor(EPackage ePackage) {
        return ePackage == modelPackage;
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     * @generated
     */
    @Override
    protected T doSwitch(int classifierID, EObject theEObject) {
        switch (classifierID) {
        case 0: {
            Event event = (Event)theEObject;
            T result = caseEvent(event);
            if (result == null) result = casePlanElement(event);
            if (result == null) result = caseModelElement(event);
            if (result == null) result = caseChangeTypeAware(event);
            if (result == null) result = caseNamedElement(event);
            if (result == null) result = caseSearchableElement(event);
            if (result == null) result = caseDisablingAware(event);
            if (result == null) result = caseMetadataAware(event);
            if (result == null) result = caseStatusAware(event);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 1: {
            Gateway gateway = (Gateway)theEObject;
            T result = caseGateway(gateway);
            if (result == null) result = casePlanElement(gateway);
            if (result == null) result = caseMonitoringAware(gateway);
            if (result == null) result = caseModelElement(gateway);
            if (result == null) result = caseChangeTypeAware(gateway);
            if (result == null) result = caseAssignmentAware(gateway);
            if (result == null) result = caseNamedElement(gateway);
            if (result == null) result = caseSearchableElement(gateway);
            if (result == null) result = caseDisablingAware(gateway);
            if (result == null) result = caseMetadataAware(gateway);
            if (result == null) result = caseStatusAware(gateway);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 2: {
            Goal goal = (Goal)theEObject;
            T result = caseGoal(goal);
            if (result == null) result = caseGoalElement(goal);
            if (result == null) result = caseVisibleElement(goal);
            if (result == null) result = caseChangeTypeAware(goal);
            if (result == null) result = caseModelElement(goal);
            if (result == null) result = caseMonitoringAware(goal);
            if (result == null) result = caseNamedElement(goal);
            if (result == null) result = caseSearchableElement(goal);
            if (result == null) result = caseDisablingAware(goal);
            if (result == null) result = caseAssignmentAware(goal);
            if (result == null) result = caseMetadataAware(goal);
            if (result == null) result = caseStatusAware(goal);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 3: {
            GoalElement goalElement = (GoalElement)theEObject;
            T result = caseGoalElement(goalElement);
            if (result == null) result = caseModelElement(goalElement);
            if (result == null) result = caseMonitoringAware(goalElement);
            if (result == null) result = caseNamedElement(goalElement);
            if (result == null) result = caseSearchableElement(goalElement);
            if (result == null) result = caseDisablingAware(goalElement);
            if (result == null) result = caseAssignmentAware(goalElement);
            if (result == null) result = caseMetadataAware(goalElement);
            if (result == null) result = caseStatusAware(goalElement);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 4: {
            GoalRelationship goalRelationship = (GoalRelationship)theEObject;
            T result = caseGoalRelationship(goalRelationship);
            if (result == null) result = caseModelRelationship(goalRelationship);
            if (result == null) result = caseSearchableElement(goalRelationship);
            if (result == null) result = caseNamedElement(goalRelationship);
            if (result == null) result = caseRelationship(goalRelationship);
            if (result == null) result = caseDisablingAware(goalRelationship);
            if (result == null) result = caseMetadataAware(goalRelationship);
            if (result == null) result = caseStatusAware(goalRelationship);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 5: {
            ModelElement modelElement = (ModelElement)theEObject;
            T result = caseModelElement(modelElement);
            if (result == null) result = caseNamedElement(modelElement);
            if (result == null) result = caseSearchableElement(modelElement);
            if (result == null) result = caseDisablingAware(modelElement);
            if (result == null) result = caseMetadataAware(modelElement);
            if (result == null) result = caseStatusAware(modelElement);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 6: {
            ModelRelationship modelRelationship = (ModelRelationship)theEObject;
            T result = caseModelRelationship(modelRelationship);
            if (result == null) result = caseNamedElement(modelRelationship);
            if (result == null) result = caseRelationship(modelRelationship);
            if (result == null) result = caseDisablingAware(modelRelationship);
            if (result == null) result = caseMetadataAware(modelRelationship);
            if (result == null) result = caseStatusAware(modelRelationship);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 7: {
            Plan plan = (Plan)theEObject;
            T result = casePlan(plan);
            if (result == null) result = caseGobpmnBody(plan);
            if (result == null) result = caseGoalElement(plan);
            if (result == null) result = caseChangeTypeAware(plan);
            if (result == null) result = caseModelContainer(plan);
            if (result == null) result = caseDiagramContainer(plan);
            if (result == null) result = caseModelElement(plan);
            if (result == null) result = caseMonitoringAware(plan);
            if (result == null) result = caseNamedElement(plan);
            if (result == null) result = caseDisablingAware(plan);
            if (result == null) result = caseSearchableElement(plan);
            if (result == null) result = caseAssignmentAware(plan);
            if (result == null) result = caseMetadataAware(plan);
            if (result == null) result = caseStatusAware(plan);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 8: {
            PlanElement planElement = (PlanElement)theEObject;
            T result = casePlanElement(planElement);
            if (result == null) result = caseModelElement(planElement);
            if (result == null) result = caseChangeTypeAware(planElement);
            if (result == null) result = caseNamedElement(planElement);
            if (result == null) result = caseSearchableElement(planElement);
            if (result == null) result = caseDisablingAware(planElement);
            if (result == null) result = caseMetadataAware(planElement);
            if (result == null) result = caseStatusAware(planElement);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 9: {
            PlanRelationship planRelationship = (PlanRelationship)theEObject;
            T result = casePlanRelationship(planRelationship);
            if (result == null) result = caseModelRelationship(planRelationship);
            if (result == null) result = caseMonitoringAware(planRelationship);
            if (result == null) result = caseSearchableElement(planRelationship);
            if (result == null) result = caseNamedElement(planRelationship);
            if (result == null) result = caseRelationship(planRelationship);
            if (result == null) result = caseDisablingAware(planRelationship);
            if (result == null) result = caseAssignmentAware(planRelationship);
            if (result == null) result = caseMetadataAware(planRelationship);
            if (result == null) result = caseStatusAware(planRelationship);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 10: {
            ProcessModel processModel = (ProcessModel)theEObject;
            T result = caseProcessModel(processModel);
            if (result == null) result = caseGobpmnBody(processModel);
            if (result == null) result = caseVisibleElement(processModel);
            if (result == null) result = caseMonitoringAware(processModel);
            if (result == null) result = caseSearchableElement(processModel);
            if (result == null) result = caseModelContainer(processModel);
            if (result == null) result = caseDiagramContainer(processModel);
            if (result == null) result = caseAssignmentAware(processModel);
            if (result == null) result = caseNamedElement(processModel);
            if (result == null) result = caseDisablingAware(processModel);
            if (result == null) result = caseMetadataAware(processModel);
            if (result == null) result = caseStatusAware(processModel);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 11: {
            Task task = (Task)theEObject;
            T result = caseTask(task);
            if (result == null) result = caseAbstractTask(task);
            if (result == null) result = caseActivity(task);
            if (result == null) result = casePlanElement(task);
            if (result == null) result = caseMonitoringAware(task);
            if (result == null) result = caseModelElement(task);
            if (result == null) result = caseChangeTypeAware(task);
            if (result == null) result = caseAssignmentAware(task);
            if (result == null) result = caseNamedElement(task);
            if (result == null) result = caseSearchableElement(task);
            if (result == null) result = caseDisablingAware(task);
            if (result == null) result = caseMetadataAware(task);
            if (result == null) result = caseStatusAware(task);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 12: {
            AchieveGoal achieveGoal = (AchieveGoal)theEObject;
            T result = caseAchieveGoal(achieveGoal);
            if (result == null) result = caseGoal(achieveGoal);
            if (result == null) result = caseGoalElement(achieveGoal);
            if (result == null) result = caseVisibleElement(achieveGoal);
            if (result == null) result = caseChangeTypeAware(achieveGoal);
            if (result == null) result = caseModelElement(achieveGoal);
            if (result == null) result = caseMonitoringAware(achieveGoal);
            if (result == null) result = caseNamedElement(achieveGoal);
            if (result == null) result = caseSearchableElement(achieveGoal);
            if (result == null) result = caseDisablingAware(achieveGoal);
            if (result == null) result = caseAssignmentAware(achieveGoal);
            if (result == null) result = caseMetadataAware(achieveGoal);
            if (result == null) result = caseStatusAware(achieveGoal);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 13: {
            MaintainGoal maintainGoal = (MaintainGoal)theEObject;
            T result = caseMaintainGoal(maintainGoal);
            if (result == null) result = caseGoal(maintainGoal);
            if (result == null) result = caseGoalElement(maintainGoal);
            if (result == null) result = caseVisibleElement(maintainGoal);
            if (result == null) result = caseChangeTypeAware(maintainGoal);
            if (result == null) result = caseModelElement(maintainGoal);
            if (result == null) result = caseMonitoringAware(maintainGoal);
            if (result == null) result = caseNamedElement(maintainGoal);
            if (result == null) result = caseSearchableElement(maintainGoal);
            if (result == null) result = caseDisablingAware(maintainGoal);
            if (result == null) result = caseAssignmentAware(maintainGoal);
            if (result == null) result = caseMetadataAware(maintainGoal);
            if (result == null) result = caseStatusAware(maintainGoal);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 14: {
            EndEvent endEvent = (EndEvent)theEObject;
            T result = caseEndEvent(endEvent);
            if (result == null) result = caseEvent(endEvent);
            if (result == null) result = caseMonitoringAware(endEvent);
            if (result == null) result = casePlanElement(endEvent);
            if (result == null) result = caseAssignmentAware(endEvent);
            if (result == null) result = caseModelElement(endEvent);
            if (result == null) result = caseChangeTypeAware(endEvent);
            if (result == null) result = caseNamedElement(endEvent);
            if (result == null) result = caseSearchableElement(endEvent);
            if (result == null) result = caseDisablingAware(endEvent);
            if (result == null) result = caseMetadataAware(endEvent);
            if (result == null) result = caseStatusAware(endEvent);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 15: {
            ExclusiveGateway exclusiveGateway = (ExclusiveGateway)theEObject;
            T result = caseExclusiveGateway(exclusiveGateway);
            if (result == null) result = caseGateway(exclusiveGateway);
            if (result == null) result = casePlanElement(exclusiveGateway);
            if (result == null) result = caseMonitoringAware(exclusiveGateway);
            if (result == null) result = caseModelElement(exclusiveGateway);
            if (result == null) result = caseChangeTypeAware(exclusiveGateway);
            if (result == null) result = caseAssignmentAware(exclusiveGateway);
            if (result == null) result = caseNamedElement(exclusiveGateway);
            if (result == null) result = caseSearchableElement(exclusiveGateway);
            if (result == null) result = caseDisablingAware(exclusiveGateway);
            if (result == null) result = caseMetadataAware(exclusiveGateway);
            if (result == null) result = caseStatusAware(exclusiveGateway);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 16: {
            ParallelGateway parallelGateway = (ParallelGateway)theEObject;
            T result = caseParallelGateway(parallelGateway);
            if (result == null) result = caseGateway(parallelGateway);
            if (result == null) result = casePlanElement(parallelGateway);
            if (result == null) result = caseMonitoringAware(parallelGateway);
            if (result == null) result = caseModelElement(parallelGateway);
            if (result == null) result = caseChangeTypeAware(parallelGateway);
            if (result == null) result = caseAssignmentAware(parallelGateway);
            if (result == null) result = caseNamedElement(parallelGateway);
            if (result == null) result = caseSearchableElement(parallelGateway);
            if (result == null) result = caseDisablingAware(parallelGateway);
            if (result == null) result = caseMetadataAware(parallelGateway);
            if (result == null) result = caseStatusAware(parallelGateway);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 17: {
            StartEvent startEvent = (StartEvent)theEObject;
            T result = caseStartEvent(startEvent);
            if (result == null) result = caseEvent(startEvent);
            if (result == null) result = caseMonitoringAware(startEvent);
            if (result == null) result = casePlanElement(startEvent);
            if (result == null) result = caseAssignmentAware(startEvent);
            if (result == null) result = caseModelElement(startEvent);
            if (result == null) result = caseChangeTypeAware(startEvent);
            if (result == null) result = caseNamedElement(startEvent);
            if (result == null) result = caseSearchableElement(startEvent);
            if (result == null) result = caseDisablingAware(startEvent);
            if (result == null) result = caseMetadataAware(startEvent);
            if (result == null) result = caseStatusAware(startEvent);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 18: {
            TaskParameter taskParameter = (TaskParameter)theEObject;
            T result = caseTaskParameter(taskParameter);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 19: {
            ModelContainer modelContainer = (ModelContainer)theEObject;
            T result = caseModelContainer(modelContainer);
            if (result == null) result = caseNamedElement(modelContainer);
            if (result == null) result = caseDisablingAware(modelContainer);
            if (result == null) result = caseMetadataAware(modelContainer);
            if (result == null) result = caseStatusAware(modelContainer);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 20: {
            Subprocess subprocess = (Subprocess)theEObject;
            T result = caseSubprocess(subprocess);
            if (result == null) result = caseGobpmnBody(subprocess);
            if (result == null) result = caseActivity(subprocess);
            if (result == null) result = caseModelContainer(subprocess);
            if (result == null) result = caseDiagramContainer(subprocess);
            if (result == null) result = casePlanElement(subprocess);
            if (result == null) result = caseMonitoringAware(subprocess);
            if (result == null) result = caseModelElement(subprocess);
            if (result == null) result = caseChangeTypeAware(subprocess);
            if (result == null) result = caseAssignmentAware(subprocess);
            if (result == null) result = caseNamedElement(subprocess);
            if (result == null) result = caseMetadataAware(subprocess);
            if (result == null) result = caseStatusAware(subprocess);
            if (result == null) result = caseDisablingAware(subprocess);
            if (result == null) result = caseSearchableElement(subprocess);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 21: {
            Activity activity = (Activity)theEObject;
            T result = caseActivity(activity);
            if (result == null) result = casePlanElement(activity);
            if (result == null) result = caseMonitoringAware(activity);
            if (result == null) result = caseModelElement(activity);
            if (result == null) result = caseChangeTypeAware(activity);
            if (result == null) result = caseAssignmentAware(activity);
            if (result == null) result = caseNamedElement(activity);
            if (result == null) result = caseSearchableElement(activity);
            if (result == null) result = caseDisablingAware(activity);
            if (result == null) result = caseMetadataAware(activity);
            if (result == null) result = caseStatusAware(activity);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 22: {
            TerminateEndEvent terminateEndEvent = (TerminateEndEvent)theEObject;
            T result = caseTerminateEndEvent(terminateEndEvent);
            if (result == null) result = caseEndEvent(terminateEndEvent);
            if (result == null) result = caseEvent(terminateEndEvent);
            if (result == null) result = caseMonitoringAware(terminateEndEvent);
            if (result == null) result = casePlanElement(terminateEndEvent);
            if (result == null) result = caseAssignmentAware(terminateEndEvent);
            if (result == null) result = caseModelElement(terminateEndEvent);
            if (result == null) result = caseChangeTypeAware(terminateEndEvent);
            if (result == null) result = caseNamedElement(terminateEndEvent);
            if (result == null) result = caseSearchableElement(terminateEndEvent);
            if (result == null) result = caseDisablingAware(terminateEndEvent);
            if (result == null) result = caseMetadataAware(terminateEndEvent);
            if (result == null) result = caseStatusAware(terminateEndEvent);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 23: {
            CancelIntermediateEvent cancelIntermediateEvent = (CancelIntermediateEvent)theEObject;
            T result = caseCancelIntermediateEvent(cancelIntermediateEvent);
            if (result == null) result = caseIntermediateEvent(cancelIntermediateEvent);
            if (result == null) result = caseEvent(cancelIntermediateEvent);
            if (result == null) result = caseMonitoringAware(cancelIntermediateEvent);
            if (result == null) result = casePlanElement(cancelIntermediateEvent);
            if (result == null) result = caseAssignmentAware(cancelIntermediateEvent);
            if (result == null) result = caseModelElement(cancelIntermediateEvent);
            if (result == null) result = caseChangeTypeAware(cancelIntermediateEvent);
            if (result == null) result = caseNamedElement(cancelIntermediateEvent);
            if (result == null) result = caseSearchableElement(cancelIntermediateEvent);
            if (result == null) result = caseDisablingAware(cancelIntermediateEvent);
            if (result == null) result = caseMetadataAware(cancelIntermediateEvent);
            if (result == null) result = caseStatusAware(cancelIntermediateEvent);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 24: {
            ErrorIntermediateEvent errorIntermediateEvent = (ErrorIntermediateEvent)theEObject;
            T result = caseErrorIntermediateEvent(errorIntermediateEvent);
            if (result == null) result = caseIntermediateEvent(errorIntermediateEvent);
            if (result == null) result = caseEvent(errorIntermediateEvent);
            if (result == null) result = caseMonitoringAware(errorIntermediateEvent);
            if (result == null) result = casePlanElement(errorIntermediateEvent);
            if (result == null) result = caseAssignmentAware(errorIntermediateEvent);
            if (result == null) result = caseModelElement(errorIntermediateEvent);
            if (result == null) result = caseChangeTypeAware(errorIntermediateEvent);
            if (result == null) result = caseNamedElement(errorIntermediateEvent);
            if (result == null) result = caseSearchableElement(errorIntermediateEvent);
            if (result == null) result = caseDisablingAware(errorIntermediateEvent);
            if (result == null) result = caseMetadataAware(errorIntermediateEvent);
            if (result == null) result = caseStatusAware(errorIntermediateEvent);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 25: {
            IntermediateEvent intermediateEvent = (IntermediateEvent)theEObject;
            T result = caseIntermediateEvent(intermediateEvent);
            if (result == null) result = caseEvent(intermediateEvent);
            if (result == null) result = caseMonitoringAware(intermediateEvent);
            if (result == null) result = casePlanElement(intermediateEvent);
            if (result == null) result = caseAssignmentAware(intermediateEvent);
            if (result == null) result = caseModelElement(intermediateEvent);
            if (result == null) result = caseChangeTypeAware(intermediateEvent);
            if (result == null) result = caseNamedElement(intermediateEvent);
            if (result == null) result = caseSearchableElement(intermediateEvent);
            if (result == null) result = caseDisablingAware(intermediateEvent);
            if (result == null) result = caseMetadataAware(intermediateEvent);
            if (result == null) result = caseStatusAware(intermediateEvent);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 26: {
            CatchSignalIntermediateEvent catchSignalIntermediateEvent = (CatchSignalIntermediateEvent)theEObject;
            T result = caseCatchSignalIntermediateEvent(catchSignalIntermediateEvent);
            if (result == null) result = caseSignalIntermediateEvent(catchSignalIntermediateEvent);
            if (result == null) result = caseSignalEvent(catchSignalIntermediateEvent);
            if (result == null) result = caseIntermediateEvent(catchSignalIntermediateEvent);
            if (result == null) result = caseEvent(catchSignalIntermediateEvent);
            if (result == null) result = caseMonitoringAware(catchSignalIntermediateEvent);
            if (result == null) result = casePlanElement(catchSignalIntermediateEvent);
            if (result == null) result = caseAssignmentAware(catchSignalIntermediateEvent);
            if (result == null) result = caseModelElement(catchSignalIntermediateEvent);
            if (result == null) result = caseChangeTypeAware(catchSignalIntermediateEvent);
            if (result == null) result = caseNamedElement(catchSignalIntermediateEvent);
            if (result == null) result = caseSearchableElement(catchSignalIntermediateEvent);
            if (result == null) result = caseDisablingAware(catchSignalIntermediateEvent);
            if (result == null) result = caseMetadataAware(catchSignalIntermediateEvent);
            if (result == null) result = caseStatusAware(catchSignalIntermediateEvent);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 27: {
            ConditionalIntermediateEvent conditionalIntermediateEvent = (ConditionalIntermediateEvent)theEObject;
            T result = caseConditionalIntermediateEvent(conditionalIntermediateEvent);
            if (result == null) result = caseIntermediateEvent(conditionalIntermediateEvent);
            if (result == null) result = caseConditionalEvent(conditionalIntermediateEvent);
            if (result == null) result = caseEvent(conditionalIntermediateEvent);
            if (result == null) result = caseMonitoringAware(conditionalIntermediateEvent);
            if (result == null) result = casePlanElement(conditionalIntermediateEvent);
            if (result == null) result = caseAssignmentAware(conditionalIntermediateEvent);
            if (result == null) result = caseModelElement(conditionalIntermediateEvent);
            if (result == null) result = caseChangeTypeAware(conditionalIntermediateEvent);
            if (result == null) result = caseNamedElement(conditionalIntermediateEvent);
            if (result == null) result = caseSearchableElement(conditionalIntermediateEvent);
            if (result == null) result = caseDisablingAware(conditionalIntermediateEvent);
            if (result == null) result = caseMetadataAware(conditionalIntermediateEvent);
            if (result == null) result = caseStatusAware(conditionalIntermediateEvent);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 28: {
            SignalIntermediateEvent signalIntermediateEvent = (SignalIntermediateEvent)theEObject;
            T result = caseSignalIntermediateEvent(signalIntermediateEvent);
            if (result == null) result = caseIntermediateEvent(signalIntermediateEvent);
            if (result == null) result = caseEvent(signalIntermediateEvent);
            if (result == null) result = caseMonitoringAware(signalIntermediateEvent);
            if (result == null) result = casePlanElement(signalIntermediateEvent);
            if (result == null) result = caseAssignmentAware(signalIntermediateEvent);
            if (result == null) result = caseModelElement(signalIntermediateEvent);
            if (result == null) result = caseChangeTypeAware(signalIntermediateEvent);
            if (result == null) result = caseNamedElement(signalIntermediateEvent);
            if (result == null) result = caseSearchableElement(signalIntermediateEvent);
            if (result == null) result = caseDisablingAware(signalIntermediateEvent);
            if (result == null) result = caseMetadataAware(signalIntermediateEvent);
            if (result == null) result = caseStatusAware(signalIntermediateEvent);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 29: {
            ThrowSignalIntermediateEvent throwSignalIntermediateEvent = (ThrowSignalIntermediateEvent)theEObject;
            T result = caseThrowSignalIntermediateEvent(throwSignalIntermediateEvent);
            if (result == null) result = caseSignalIntermediateEvent(throwSignalIntermediateEvent);
            if (result == null) result = caseIntermediateEvent(throwSignalIntermediateEvent);
            if (result == null) result = caseEvent(throwSignalIntermediateEvent);
            if (result == null) result = caseMonitoringAware(throwSignalIntermediateEvent);
            if (result == null) result = casePlanElement(throwSignalIntermediateEvent);
            if (result == null) result = caseAssignmentAware(throwSignalIntermediateEvent);
            if (result == null) result = caseModelElement(throwSignalIntermediateEvent);
            if (result == null) result = caseChangeTypeAware(throwSignalIntermediateEvent);
            if (result == null) result = caseNamedElement(throwSignalIntermediateEvent);
            if (result == null) result = caseSearchableElement(throwSignalIntermediateEvent);
            if (result == null) result = caseDisablingAware(throwSignalIntermediateEvent);
            if (result == null) result = caseMetadataAware(throwSignalIntermediateEvent);
            if (result == null) result = caseStatusAware(throwSignalIntermediateEvent);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 30: {
            TimerIntermediateEvent timerIntermediateEvent = (TimerIntermediateEvent)theEObject;
            T result = caseTimerIntermediateEvent(timerIntermediateEvent);
            if (result == null) result = caseIntermediateEvent(timerIntermediateEvent);
            if (result == null) result = caseTimerEvent(timerIntermediateEvent);
            if (result == null) result = caseEvent(timerIntermediateEvent);
            if (result == null) result = caseMonitoringAware(timerIntermediateEvent);
            if (result == null) result = casePlanElement(timerIntermediateEvent);
            if (result == null) result = caseAssignmentAware(timerIntermediateEvent);
            if (result == null) result = caseModelElement(timerIntermediateEvent);
            if (result == null) result = caseChangeTypeAware(timerIntermediateEvent);
            if (result == null) result = caseNamedElement(timerIntermediateEvent);
            if (result == null) result = caseSearchableElement(timerIntermediateEvent);
            if (result == null) result = caseDisablingAware(timerIntermediateEvent);
            if (result == null) result = caseMetadataAware(timerIntermediateEvent);
            if (result == null) result = caseStatusAware(timerIntermediateEvent);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 31: {
            CancelEndEvent cancelEndEvent = (CancelEndEvent)theEObject;
            T result = caseCancelEndEvent(cancelEndEvent);
            if (result == null) result = caseEndEvent(cancelEndEvent);
            if (result == null) result = caseEvent(cancelEndEvent);
            if (result == null) result = caseMonitoringAware(cancelEndEvent);
            if (result == null) result = casePlanElement(cancelEndEvent);
            if (result == null) result = caseAssignmentAware(cancelEndEvent);
            if (result == null) result = caseModelElement(cancelEndEvent);
            if (result == null) result = caseChangeTypeAware(cancelEndEvent);
            if (result == null) result = caseNamedElement(cancelEndEvent);
            if (result == null) result = caseSearchableElement(cancelEndEvent);
            if (result == null) result = caseDisablingAware(cancelEndEvent);
            if (result == null) result = caseMetadataAware(cancelEndEvent);
            if (result == null) result = caseStatusAware(cancelEndEvent);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 32: {
            ErrorEndEvent errorEndEvent = (ErrorEndEvent)theEObject;
            T result = caseErrorEndEvent(errorEndEvent);
            if (result == null) result = caseEndEvent(errorEndEvent);
            if (result == null) result = caseEvent(errorEndEvent);
            if (result == null) result = caseMonitoringAware(errorEndEvent);
            if (result == null) result = casePlanElement(errorEndEvent);
            if (result == null) result = caseAssignmentAware(errorEndEvent);
            if (result == null) result = caseModelElement(errorEndEvent);
            if (result == null) result = caseChangeTypeAware(errorEndEvent);
            if (result == null) result = caseNamedElement(errorEndEvent);
            if (result == null) result = caseSearchableElement(errorEndEvent);
            if (result == null) result = caseDisablingAware(errorEndEvent);
            if (result == null) result = caseMetadataAware(errorEndEvent);
            if (result == null) result = caseStatusAware(errorEndEvent);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 33: {
            SimpleEndEvent simpleEndEvent = (SimpleEndEvent)theEObject;
            T result = caseSimpleEndEvent(simpleEndEvent);
            if (result == null) result = caseEndEvent(simpleEndEvent);
            if (result == null) result = caseEvent(simpleEndEvent);
            if (result == null) result = caseMonitoringAware(simpleEndEvent);
            if (result == null) result = casePlanElement(simpleEndEvent);
            if (result == null) result = caseAssignmentAware(simpleEndEvent);
            if (result == null) result = caseModelElement(simpleEndEvent);
            if (result == null) result = caseChangeTypeAware(simpleEndEvent);
            if (result == null) result = caseNamedElement(simpleEndEvent);
            if (result == null) result = caseSearchableElement(simpleEndEvent);
            if (result == null) result = caseDisablingAware(simpleEndEvent);
            if (result == null) result = caseMetadataAware(simpleEndEvent);
            if (result == null) result = caseStatusAware(simpleEndEvent);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 34: {
            LoopingGroup loopingGroup = (LoopingGroup)theEObject;
            T result = caseLoopingGroup(loopingGroup);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 35: {
            ReusableSubprocess reusableSubprocess = (ReusableSubprocess)theEObject;
            T result = caseReusableSubprocess(reusableSubprocess);
            if (result == null) result = caseAbstractTask(reusableSubprocess);
            if (result == null) result = caseActivity(reusableSubprocess);
            if (result == null) result = casePlanElement(reusableSubprocess);
            if (result == null) result = caseMonitoringAware(reusableSubprocess);
            if (result == null) result = caseModelElement(reusableSubprocess);
            if (result == null) result = caseChangeTypeAware(reusableSubprocess);
            if (result == null) result = caseAssignmentAware(reusableSubprocess);
            if (result == null) result = caseNamedElement(reusableSubprocess);
            if (result == null) result = caseSearchableElement(reusableSubprocess);
            if (result == null) result = caseDisablingAware(reusableSubprocess);
            if (result == null) result = caseMetadataAware(reusableSubprocess);
            if (result == null) result = caseStatusAware(reusableSubprocess);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 36: {
            AbstractTask abstractTask = (AbstractTask)theEObject;
            T result = caseAbstractTask(abstractTask);
            if (result == null) result = caseActivity(abstractTask);
            if (result == null) result = casePlanElement(abstractTask);
            if (result == null) result = caseMonitoringAware(abstractTask);
            if (result == null) result = caseModelElement(abstractTask);
            if (result == null) result = caseChangeTypeAware(abstractTask);
            if (result == null) result = caseAssignmentAware(abstractTask);
            if (result == null) result = caseNamedElement(abstractTask);
            if (result == null) result = caseSearchableElement(abstractTask);
            if (result == null) result = caseDisablingAware(abstractTask);
            if (result == null) result = caseMetadataAware(abstractTask);
            if (result == null) result = caseStatusAware(abstractTask);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 37: {
            ConditionalStartEvent conditionalStartEvent = (ConditionalStartEvent)theEObject;
            T result = caseConditionalStartEvent(conditionalStartEvent);
            if (result == null) result = caseStartEvent(conditionalStartEvent);
            if (result == null) result = caseConditionalEvent(conditionalStartEvent);
            if (result == null) result = caseEvent(conditionalStartEvent);
            if (result == null) result = caseMonitoringAware(conditionalStartEvent);
            if (result == null) result = casePlanElement(conditionalStartEvent);
            if (result == null) result = caseAssignmentAware(conditionalStartEvent);
            if (result == null) result = caseModelElement(conditionalStartEvent);
            if (result == null) result = caseChangeTypeAware(conditionalStartEvent);
            if (result == null) result = caseNamedElement(conditionalStartEvent);
            if (result == null) result = caseSearchableElement(conditionalStartEvent);
            if (result == null) result = caseDisablingAware(conditionalStartEvent);
            if (result == null) result = caseMetadataAware(conditionalStartEvent);
            if (result == null) result = caseStatusAware(conditionalStartEvent);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 38: {
            NoneStartEvent noneStartEvent = (NoneStartEvent)theEObject;
            T result = caseNoneStartEvent(noneStartEvent);
            if (result == null) result = caseStartEvent(noneStartEvent);
            if (result == null) result = caseEvent(noneStartEvent);
            if (result == null) result = caseMonitoringAware(noneStartEvent);
            if (result == null) result = casePlanElement(noneStartEvent);
            if (result == null) result = caseAssignmentAware(noneStartEvent);
            if (result == null) result = caseModelElement(noneStartEvent);
            if (result == null) result = caseChangeTypeAware(noneStartEvent);
            if (result == null) result = caseNamedElement(noneStartEvent);
            if (result == null) result = caseSearchableElement(noneStartEvent);
            if (result == null) result = caseDisablingAware(noneStartEvent);
            if (result == null) result = caseMetadataAware(noneStartEvent);
            if (result == null) result = caseStatusAware(noneStartEvent);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 39: {
            SignalStartEvent signalStartEvent = (SignalStartEvent)theEObject;
            T result = caseSignalStartEvent(signalStartEvent);
            if (result == null) result = caseStartEvent(signalStartEvent);
            if (result == null) result = caseSignalEvent(signalStartEvent);
            if (result == null) result = caseEvent(signalStartEvent);
            if (result == null) result = caseMonitoringAware(signalStartEvent);
            if (result == null) result = casePlanElement(signalStartEvent);
            if (result == null) result = caseAssignmentAware(signalStartEvent);
            if (result == null) result = caseModelElement(signalStartEvent);
            if (result == null) result = caseChangeTypeAware(signalStartEvent);
            if (result == null) result = caseNamedElement(signalStartEvent);
            if (result == null) result = caseSearchableElement(signalStartEvent);
            if (result == null) result = caseDisablingAware(signalStartEvent);
            if (result == null) result = caseMetadataAware(signalStartEvent);
            if (result == null) result = caseStatusAware(signalStartEvent);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 40: {
            TimerStartEvent timerStartEvent = (TimerStartEvent)theEObject;
            T result = caseTimerStartEvent(timerStartEvent);
            if (result == null) result = caseStartEvent(timerStartEvent);
            if (result == null) result = caseTimerEvent(timerStartEvent);
            if (result == null) result = caseEvent(timerStartEvent);
            if (result == null) result = caseMonitoringAware(timerStartEvent);
            if (result == null) result = casePlanElement(timerStartEvent);
            if (result == null) result = caseAssignmentAware(timerStartEvent);
            if (result == null) result = caseModelElement(timerStartEvent);
            if (result == null) result = caseChangeTypeAware(timerStartEvent);
            if (result == null) result = caseNamedElement(timerStartEvent);
            if (result == null) result = caseSearchableElement(timerStartEvent);
            if (result == null) result = caseDisablingAware(timerStartEvent);
            if (result == null) result = caseMetadataAware(timerStartEvent);
            if (result == null) result = caseStatusAware(timerStartEvent);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 41: {
            Lane lane = (Lane)theEObject;
            T result = caseLane(lane);
            if (result == null) result = caseSwimlane(lane);
            if (result == null) result = caseModelContainer(lane);
            if (result == null) result = caseModelElement(lane);
            if (result == null) result = caseNamedElement(lane);
            if (result == null) result = caseDisablingAware(lane);
            if (result == null) result = caseSearchableElement(lane);
            if (result == null) result = caseMetadataAware(lane);
            if (result == null) result = caseStatusAware(lane);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 42: {
            Pool pool = (Pool)theEObject;
            T result = casePool(pool);
            if (result == null) result = caseSwimlane(pool);
            if (result == null) result = caseModelContainer(pool);
            if (result == null) result = caseModelElement(pool);
            if (result == null) result = caseNamedElement(pool);
            if (result == null) result = caseDisablingAware(pool);
            if (result == null) result = caseSearchableElement(pool);
            if (result == null) result = caseMetadataAware(pool);
            if (result == null) result = caseStatusAware(pool);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 43: {
            Swimlane swimlane = (Swimlane)theEObject;
            T result = caseSwimlane(swimlane);
            if (result == null) result = caseModelContainer(swimlane);
            if (result == null) result = caseModelElement(swimlane);
            if (result == null) result = caseNamedElement(swimlane);
            if (result == null) result = caseDisablingAware(swimlane);
            if (result == null) result = caseSearchableElement(swimlane);
            if (result == null) result = caseMetadataAware(swimlane);
            if (result == null) result = caseStatusAware(swimlane);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 44: {
            GobpmnBody gobpmnBody = (GobpmnBody)theEObject;
            T result = caseGobpmnBody(gobpmnBody);
            if (result == null) result = caseModelContainer(gobpmnBody);
            if (result == null) result = caseDiagramContainer(gobpmnBody);
            if (result == null) result = caseNamedElement(gobpmnBody);
            if (result == null) result = caseDisablingAware(gobpmnBody);
            if (result == null) result = caseMetadataAware(gobpmnBody);
            if (result == null) result = caseStatusAware(gobpmnBody);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 45: {
            ConditionalEvent conditionalEvent = (ConditionalEvent)theEObject;
            T result = caseConditionalEvent(conditionalEvent);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 46: {
            SignalEvent signalEvent = (SignalEvent)theEObject;
            T result = caseSignalEvent(signalEvent);
            if (result == null) result = caseEvent(signalEvent);
            if (result == null) result = casePlanElement(signalEvent);
            if (result == null) result = caseModelElement(signalEvent);
            if (result == null) result = caseChangeTypeAware(signalEvent);
            if (result == null) result = caseNamedElement(signalEvent);
            if (result == null) result = caseSearchableElement(signalEvent);
            if (result == null) result = caseDisablingAware(signalEvent);
            if (result == null) result = caseMetadataAware(signalEvent);
            if (result == null) result = caseStatusAware(signalEvent);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 47: {
            TimerEvent timerEvent = (TimerEvent)theEObject;
            T result = caseTimerEvent(timerEvent);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 48: {
            AssignmentAware assignmentAware = (AssignmentAware)theEObject;
            T result = caseAssignmentAware(assignmentAware);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 49: {
            QualifiedAssignments qualifiedAssignments = (QualifiedAssignments)theEObject;
            T result = caseQualifiedAssignments(qualifiedAssignments);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        default: return defaultCase(theEObject);
        }
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Goal</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Goal</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseGoal(Goal object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Goal Element</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Goal Element</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseGoalElement(GoalElement object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Goal Relationship</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Goal Relationship</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseGoalRelationship(GoalRelationship object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Plan</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Plan</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T casePlan(Plan object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Process Model</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Process Model</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseProcessModel(ProcessModel object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Model Element</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Model Element</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseModelElement(ModelElement object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Model Relationship</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Model Relationship</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseModelRelationship(ModelRelationship object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Event</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Event</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseEvent(Event object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Gateway</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Gateway</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseGateway(Gateway object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Plan Element</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Plan Element</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T casePlanElement(PlanElement object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Task</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Task</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseTask(Task object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Achieve Goal</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Achieve Goal</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseAchieveGoal(AchieveGoal object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Maintain Goal</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Maintain Goal</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseMaintainGoal(MaintainGoal object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>End Event</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>End Event</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseEndEvent(EndEvent object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Exclusive Gateway</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Exclusive Gateway</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseExclusiveGateway(ExclusiveGateway object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Parallel Gateway</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Parallel Gateway</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseParallelGateway(ParallelGateway object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Start Event</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Start Event</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseStartEvent(StartEvent object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Task Parameter</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Task Parameter</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseTaskParameter(TaskParameter object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Model Container</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Model Container</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseModelContainer(ModelContainer object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Subprocess</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Subprocess</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSubprocess(Subprocess object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Activity</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Activity</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseActivity(Activity object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Metadata Aware</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Metadata Aware</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseMetadataAware(MetadataAware object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Status Aware</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Status Aware</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseStatusAware(StatusAware object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Terminate End Event</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Terminate End Event</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseTerminateEndEvent(TerminateEndEvent object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Cancel Intermediate Event</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Cancel Intermediate Event</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseCancelIntermediateEvent(CancelIntermediateEvent object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Error Intermediate Event</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Error Intermediate Event</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseErrorIntermediateEvent(ErrorIntermediateEvent object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Intermediate Event</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Intermediate Event</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseIntermediateEvent(IntermediateEvent object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Catch Signal Intermediate Event</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Catch Signal Intermediate Event</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseCatchSignalIntermediateEvent(CatchSignalIntermediateEvent object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Conditional Intermediate Event</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Conditional Intermediate Event</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseConditionalIntermediateEvent(ConditionalIntermediateEvent object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Signal Intermediate Event</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Signal Intermediate Event</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSignalIntermediateEvent(SignalIntermediateEvent object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Throw Signal Intermediate Event</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Throw Signal Intermediate Event</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseThrowSignalIntermediateEvent(ThrowSignalIntermediateEvent object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Timer Intermediate Event</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Timer Intermediate Event</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseTimerIntermediateEvent(TimerIntermediateEvent object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Error End Event</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Error End Event</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseErrorEndEvent(ErrorEndEvent object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Simple End Event</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Simple End Event</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSimpleEndEvent(SimpleEndEvent object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Abstract Task</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Abstract Task</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseAbstractTask(AbstractTask object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Relationship</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Relationship</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseRelationship(Relationship object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Conditional Start Event</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Conditional Start Event</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseConditionalStartEvent(ConditionalStartEvent object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>None Start Event</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>None Start Event</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseNoneStartEvent(NoneStartEvent object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Signal Start Event</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Signal Start Event</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSignalStartEvent(SignalStartEvent object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Timer Start Event</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Timer Start Event</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseTimerStartEvent(TimerStartEvent object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Lane</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Lane</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseLane(Lane object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Pool</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Pool</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T casePool(Pool object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Swimlane</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Swimlane</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSwimlane(Swimlane object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Gobpmn Body</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Gobpmn Body</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseGobpmnBody(GobpmnBody object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Conditional Event</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Conditional Event</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseConditionalEvent(ConditionalEvent object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Signal Event</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Signal Event</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSignalEvent(SignalEvent object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Timer Event</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Timer Event</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseTimerEvent(TimerEvent object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Assignment Aware</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Assignment Aware</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseAssignmentAware(AssignmentAware object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Qualified Assignments</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Qualified Assignments</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseQualifiedAssignments(QualifiedAssignments object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Named Element</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Named Element</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseNamedElement(NamedElement object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Change Type Aware</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Change Type Aware</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseChangeTypeAware(ChangeTypeAware object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Monitoring Aware</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Monitoring Aware</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseMonitoringAware(MonitoringAware object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Visible Element</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Visible Element</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseVisibleElement(VisibleElement object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Searchable Element</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Searchable Element</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSearchableElement(SearchableElement object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Disabling Aware</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Disabling Aware</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseDisablingAware(DisablingAware object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Looping Group</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Looping Group</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseLoopingGroup(LoopingGroup object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Reusable Subprocess</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Reusable Subprocess</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseReusableSubprocess(ReusableSubprocess object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Diagram Container</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Diagram Container</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseDiagramContainer(DiagramContainer object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Cancel End Event</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Cancel End Event</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseCancelEndEvent(CancelEndEvent object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Plan Relationship</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Plan Relationship</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T casePlanRelationship(PlanRelationship object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    @Override
    public T defaultCase(EObject object) {
        return null;
    }

} //GbpmnSwitch
