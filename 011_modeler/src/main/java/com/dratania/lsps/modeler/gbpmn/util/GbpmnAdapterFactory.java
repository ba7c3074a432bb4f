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

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides an adapter <code>createXXX</code> method for each class of the model. <!--
 * end-user-doc -->
 * @see com.dratania.lsps.modeler.gbpmn.GbpmnPackage
 * @generated
 */
public class GbpmnAdapterFactory extends AdapterFactoryImpl {

	/**
	 * The cached model package. <!-- begin-user-doc --> <!-- end-user-doc --> <!--
	 * begin-model-doc --> <!-- end-model-doc -->
	 * @generated
	 */
	protected static GbpmnPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * <!-- begin-model-doc --> <!-- end-model-doc -->
	 * @generated
	 */
	public GbpmnAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = GbpmnPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object. <!-- begin-user-doc -->
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance
	 * object of the model. <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject) object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	protected GbpmnSwitch<Adapter> modelSwitch = new GbpmnSwitch<Adapter>() {
		@Override
		public Adapter caseEvent(Event object) {
			return createEventAdapter();
		}

		@Override
		public Adapter caseGateway(Gateway object) {
			return createGatewayAdapter();
		}

		@Override
		public Adapter caseGoal(Goal object) {
			return createGoalAdapter();
		}

		@Override
		public Adapter caseGoalElement(GoalElement object) {
			return createGoalElementAdapter();
		}

		@Override
		public Adapter caseGoalRelationship(GoalRelationship object) {
			return createGoalRelationshipAdapter();
		}

		@Override
		public Adapter caseModelElement(ModelElement object) {
			return createModelElementAdapter();
		}

		@Override
		public Adapter caseModelRelationship(ModelRelationship object) {
			return createModelRelationshipAdapter();
		}

		@Override
		public Adapter casePlan(Plan object) {
			return createPlanAdapter();
		}

		@Override
		public Adapter casePlanElement(PlanElement object) {
			return createPlanElementAdapter();
		}

		@Override
		public Adapter casePlanRelationship(PlanRelationship object) {
			return createPlanRelationshipAdapter();
		}

		@Override
		public Adapter caseProcessModel(ProcessModel object) {
			return createProcessModelAdapter();
		}

		@Override
		public Adapter caseTask(Task object) {
			return createTaskAdapter();
		}

		@Override
		public Adapter caseAchieveGoal(AchieveGoal object) {
			return createAchieveGoalAdapter();
		}

		@Override
		public Adapter caseMaintainGoal(MaintainGoal object) {
			return createMaintainGoalAdapter();
		}

		@Override
		public Adapter caseEndEvent(EndEvent object) {
			return createEndEventAdapter();
		}

		@Override
		public Adapter caseExclusiveGateway(ExclusiveGateway object) {
			return createExclusiveGatewayAdapter();
		}

		@Override
		public Adapter caseParallelGateway(ParallelGateway object) {
			return createParallelGatewayAdapter();
		}

		@Override
		public Adapter caseStartEvent(StartEvent object) {
			return createStartEventAdapter();
		}

		@Override
		public Adapter caseTaskParameter(TaskParameter object) {
			return createTaskParameterAdapter();
		}

		@Override
		public Adapter caseModelContainer(ModelContainer object) {
			return createModelContainerAdapter();
		}

		@Override
		public Adapter caseSubprocess(Subprocess object) {
			return createSubprocessAdapter();
		}

		@Override
		public Adapter caseActivity(Activity object) {
			return createActivityAdapter();
		}

		@Override
		public Adapter caseTerminateEndEvent(TerminateEndEvent object) {
			return createTerminateEndEventAdapter();
		}

		@Override
		public Adapter caseCancelIntermediateEvent(CancelIntermediateEvent object) {
			return createCancelIntermediateEventAdapter();
		}

		@Override
		public Adapter caseErrorIntermediateEvent(ErrorIntermediateEvent object) {
			return createErrorIntermediateEventAdapter();
		}

		@Override
		public Adapter caseIntermediateEvent(IntermediateEvent object) {
			return createIntermediateEventAdapter();
		}

		@Override
		public Adapter caseCatchSignalIntermediateEvent(CatchSignalIntermediateEvent object) {
			return createCatchSignalIntermediateEventAdapter();
		}

		@Override
		public Adapter caseConditionalIntermediateEvent(ConditionalIntermediateEvent object) {
			return createConditionalIntermediateEventAdapter();
		}

		@Override
		public Adapter caseSignalIntermediateEvent(SignalIntermediateEvent object) {
			return createSignalIntermediateEventAdapter();
		}

		@Override
		public Adapter caseThrowSignalIntermediateEvent(ThrowSignalIntermediateEvent object) {
			return createThrowSignalIntermediateEventAdapter();
		}

		@Override
		public Adapter caseTimerIntermediateEvent(TimerIntermediateEvent object) {
			return createTimerIntermediateEventAdapter();
		}

		@Override
		public Adapter caseCancelEndEvent(CancelEndEvent object) {
			return createCancelEndEventAdapter();
		}

		@Override
		public Adapter caseErrorEndEvent(ErrorEndEvent object) {
			return createErrorEndEventAdapter();
		}

		@Override
		public Adapter caseSimpleEndEvent(SimpleEndEvent object) {
			return createSimpleEndEventAdapter();
		}

		@Override
		public Adapter caseLoopingGroup(LoopingGroup object) {
			return createLoopingGroupAdapter();
		}

		@Override
		public Adapter caseReusableSubprocess(ReusableSubprocess object) {
			return createReusableSubprocessAdapter();
		}

		@Override
		public Adapter caseAbstractTask(AbstractTask object) {
			return createAbstractTaskAdapter();
		}

		@Override
		public Adapter caseConditionalStartEvent(ConditionalStartEvent object) {
			return createConditionalStartEventAdapter();
		}

		@Override
		public Adapter caseNoneStartEvent(NoneStartEvent object) {
			return createNoneStartEventAdapter();
		}

		@Override
		public Adapter caseSignalStartEvent(SignalStartEvent object) {
			return createSignalStartEventAdapter();
		}

		@Override
		public Adapter caseTimerStartEvent(TimerStartEvent object) {
			return createTimerStartEventAdapter();
		}

		@Override
		public Adapter caseLane(Lane object) {
			return createLaneAdapter();
		}

		@Override
		public Adapter casePool(Pool object) {
			return createPoolAdapter();
		}

		@Override
		public Adapter caseSwimlane(Swimlane object) {
			return createSwimlaneAdapter();
		}

		@Override
		public Adapter caseGobpmnBody(GobpmnBody object) {
			return createGobpmnBodyAdapter();
		}

		@Override
		public Adapter caseConditionalEvent(ConditionalEvent object) {
			return createConditionalEventAdapter();
		}

		@Override
		public Adapter caseSignalEvent(SignalEvent object) {
			return createSignalEventAdapter();
		}

		@Override
		public Adapter caseTimerEvent(TimerEvent object) {
			return createTimerEventAdapter();
		}

		@Override
		public Adapter caseAssignmentAware(AssignmentAware object) {
			return createAssignmentAwareAdapter();
		}

		@Override
		public Adapter caseQualifiedAssignments(QualifiedAssignments object) {
			return createQualifiedAssignmentsAdapter();
		}

		@Override
		public Adapter caseMetadataAware(MetadataAware object) {
			return createMetadataAwareAdapter();
		}

		@Override
		public Adapter caseStatusAware(StatusAware object) {
			return createStatusAwareAdapter();
		}

		@Override
		public Adapter caseNamedElement(NamedElement object) {
			return createNamedElementAdapter();
		}

		@Override
		public Adapter caseSearchableElement(SearchableElement object) {
			return createSearchableElementAdapter();
		}

		@Override
		public Adapter caseDisablingAware(DisablingAware object) {
			return createDisablingAwareAdapter();
		}

		@Override
		public Adapter caseChangeTypeAware(ChangeTypeAware object) {
			return createChangeTypeAwareAdapter();
		}

		@Override
		public Adapter caseMonitoringAware(MonitoringAware object) {
			return createMonitoringAwareAdapter();
		}

		@Override
		public Adapter caseVisibleElement(VisibleElement object) {
			return createVisibleElementAdapter();
		}

		@Override
		public Adapter caseRelationship(Relationship object) {
			return createRelationshipAdapter();
		}

		@Override
		public Adapter caseDiagramContainer(DiagramContainer object) {
			return createDiagramContainerAdapter();
		}

		@Override
		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	/**
	 * Creates an adapter for the <code>target</code>. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject) target);
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.gbpmn.Goal
	 * <em>Goal</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance will catch all the
	 * cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.gbpmn.Goal
	 * @generated
	 */
	public Adapter createGoalAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.gbpmn.GoalElement
	 * <em>Goal Element</em>}'. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all
	 * the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.gbpmn.GoalElement
	 * @generated
	 */
	public Adapter createGoalElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.gbpmn.GoalRelationship
	 * <em>Goal Relationship</em>}'. <!-- begin-user-doc --> This default implementation returns
	 * null so that we can easily ignore cases; it's useful to ignore a case when inheritance will
	 * catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.gbpmn.GoalRelationship
	 * @generated
	 */
	public Adapter createGoalRelationshipAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.gbpmn.Plan
	 * <em>Plan</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance will catch all the
	 * cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.gbpmn.Plan
	 * @generated
	 */
	public Adapter createPlanAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.gbpmn.ProcessModel
	 * <em>Process Model</em>}'. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all
	 * the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.gbpmn.ProcessModel
	 * @generated
	 */
	public Adapter createProcessModelAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.gbpmn.ModelElement
	 * <em>Model Element</em>}'. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all
	 * the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.gbpmn.ModelElement
	 * @generated
	 */
	public Adapter createModelElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.gbpmn.ModelRelationship
	 * <em>Model Relationship</em>}'. <!-- begin-user-doc --> This default implementation returns
	 * null so that we can easily ignore cases; it's useful to ignore a case when inheritance will
	 * catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.gbpmn.ModelRelationship
	 * @generated
	 */
	public Adapter createModelRelationshipAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.gbpmn.Event
	 * <em>Event</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance will catch all the
	 * cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.gbpmn.Event
	 * @generated
	 */
	public Adapter createEventAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.gbpmn.Gateway
	 * <em>Gateway</em>}'. <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the
	 * cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.gbpmn.Gateway
	 * @generated
	 */
	public Adapter createGatewayAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.gbpmn.PlanElement
	 * <em>Plan Element</em>}'. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all
	 * the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.gbpmn.PlanElement
	 * @generated
	 */
	public Adapter createPlanElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.gbpmn.Task
	 * <em>Task</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance will catch all the
	 * cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.gbpmn.Task
	 * @generated
	 */
	public Adapter createTaskAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.gbpmn.AchieveGoal
	 * <em>Achieve Goal</em>}'. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all
	 * the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.gbpmn.AchieveGoal
	 * @generated
	 */
	public Adapter createAchieveGoalAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.gbpmn.MaintainGoal
	 * <em>Maintain Goal</em>}'. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all
	 * the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.gbpmn.MaintainGoal
	 * @generated
	 */
	public Adapter createMaintainGoalAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.gbpmn.EndEvent
	 * <em>End Event</em>}'. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all
	 * the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.gbpmn.EndEvent
	 * @generated
	 */
	public Adapter createEndEventAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.gbpmn.ExclusiveGateway
	 * <em>Exclusive Gateway</em>}'. <!-- begin-user-doc --> This default implementation returns null
	 * so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch
	 * all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.gbpmn.ExclusiveGateway
	 * @generated
	 */
	public Adapter createExclusiveGatewayAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.gbpmn.ParallelGateway
	 * <em>Parallel Gateway</em>}'. <!-- begin-user-doc --> This default implementation returns null
	 * so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch
	 * all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.gbpmn.ParallelGateway
	 * @generated
	 */
	public Adapter createParallelGatewayAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.gbpmn.StartEvent
	 * <em>Start Event</em>}'. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all
	 * the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.gbpmn.StartEvent
	 * @generated
	 */
	public Adapter createStartEventAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.gbpmn.TaskParameter
	 * <em>Task Parameter</em>}'. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all
	 * the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.gbpmn.TaskParameter
	 * @generated
	 */
	public Adapter createTaskParameterAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.gbpmn.ModelContainer
	 * <em>Model Container</em>}'. <!-- begin-user-doc --> This default implementation returns null
	 * so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch
	 * all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.gbpmn.ModelContainer
	 * @generated
	 */
	public Adapter createModelContainerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.gbpmn.Subprocess
	 * <em>Subprocess</em>}'. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all
	 * the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.gbpmn.Subprocess
	 * @generated
	 */
	public Adapter createSubprocessAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.gbpmn.Activity
	 * <em>Activity</em>}'. <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the
	 * cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.gbpmn.Activity
	 * @generated
	 */
	public Adapter createActivityAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.common.MetadataAware
	 * <em>Common Metadata Aware</em>}'. <!-- begin-user-doc --> This default implementation returns
	 * null so that we can easily ignore cases; it's useful to ignore a case when inheritance will
	 * catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.common.MetadataAware
	 * @generated
	 */
	public Adapter createMetadataAwareAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.common.StatusAware
	 * <em>Common Status Aware</em>}'. <!-- begin-user-doc --> This default implementation returns
	 * null so that we can easily ignore cases; it's useful to ignore a case when inheritance will
	 * catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.common.StatusAware
	 * @generated
	 */
	public Adapter createStatusAwareAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.gbpmn.TerminateEndEvent
	 * <em>Terminate End Event</em>}'. <!-- begin-user-doc --> This default implementation returns
	 * null so that we can easily ignore cases; it's useful to ignore a case when inheritance will
	 * catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.gbpmn.TerminateEndEvent
	 * @generated
	 */
	public Adapter createTerminateEndEventAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.gbpmn.CancelIntermediateEvent
	 * <em>Cancel Intermediate Event</em>}'. <!-- begin-user-doc --> This default implementation
	 * returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.gbpmn.CancelIntermediateEvent
	 * @generated
	 */
	public Adapter createCancelIntermediateEventAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.gbpmn.ErrorIntermediateEvent
	 * <em>Error Intermediate Event</em>}'. <!-- begin-user-doc --> This default implementation
	 * returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.gbpmn.ErrorIntermediateEvent
	 * @generated
	 */
	public Adapter createErrorIntermediateEventAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.gbpmn.IntermediateEvent
	 * <em>Intermediate Event</em>}'. <!-- begin-user-doc --> This default implementation returns
	 * null so that we can easily ignore cases; it's useful to ignore a case when inheritance will
	 * catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.gbpmn.IntermediateEvent
	 * @generated
	 */
	public Adapter createIntermediateEventAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.gbpmn.CatchSignalIntermediateEvent
	 * <em>Catch Signal Intermediate Event</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's useful to ignore a case
	 * when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.gbpmn.CatchSignalIntermediateEvent
	 * @generated
	 */
	public Adapter createCatchSignalIntermediateEventAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.gbpmn.ConditionalIntermediateEvent
	 * <em>Conditional Intermediate Event</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's useful to ignore a case
	 * when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.gbpmn.ConditionalIntermediateEvent
	 * @generated
	 */
	public Adapter createConditionalIntermediateEventAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.gbpmn.SignalIntermediateEvent
	 * <em>Signal Intermediate Event</em>}'. <!-- begin-user-doc --> This default implementation
	 * returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.gbpmn.SignalIntermediateEvent
	 * @generated
	 */
	public Adapter createSignalIntermediateEventAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.gbpmn.ThrowSignalIntermediateEvent
	 * <em>Throw Signal Intermediate Event</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's useful to ignore a case
	 * when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.gbpmn.ThrowSignalIntermediateEvent
	 * @generated
	 */
	public Adapter createThrowSignalIntermediateEventAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.gbpmn.TimerIntermediateEvent
	 * <em>Timer Intermediate Event</em>}'. <!-- begin-user-doc --> This default implementation
	 * returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.gbpmn.TimerIntermediateEvent
	 * @generated
	 */
	public Adapter createTimerIntermediateEventAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.gbpmn.CancelEndEvent
	 * <em>Cancel End Event</em>}'. <!-- begin-user-doc --> This default implementation returns null
	 * so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch
	 * all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.gbpmn.CancelEndEvent
	 * @generated
	 */
	public Adapter createCancelEndEventAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.gbpmn.ErrorEndEvent
	 * <em>Error End Event</em>}'. <!-- begin-user-doc --> This default implementation returns null
	 * so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch
	 * all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.gbpmn.ErrorEndEvent
	 * @generated
	 */
	public Adapter createErrorEndEventAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.gbpmn.SimpleEndEvent
	 * <em>Simple End Event</em>}'. <!-- begin-user-doc --> This default implementation returns null
	 * so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch
	 * all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.gbpmn.SimpleEndEvent
	 * @generated
	 */
	public Adapter createSimpleEndEventAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.gbpmn.AbstractTask
	 * <em>Abstract Task</em>}'. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all
	 * the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.gbpmn.AbstractTask
	 * @generated
	 */
	public Adapter createAbstractTaskAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.common.Relationship
	 * <em>Common Relationship</em>}'. <!-- begin-user-doc --> This default implementation returns
	 * null so that we can easily ignore cases; it's useful to ignore a case when inheritance will
	 * catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.common.Relationship
	 * @generated
	 */
	public Adapter createRelationshipAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.gbpmn.ConditionalStartEvent
	 * <em>Conditional Start Event</em>}'. <!-- begin-user-doc --> This default implementation returns
	 * null so that we can easily ignore cases; it's useful to ignore a case when inheritance will
	 * catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.gbpmn.ConditionalStartEvent
	 * @generated
	 */
	public Adapter createConditionalStartEventAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.gbpmn.NoneStartEvent
	 * <em>None Start Event</em>}'. <!-- begin-user-doc --> This default implementation returns null
	 * so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch
	 * all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.gbpmn.NoneStartEvent
	 * @generated
	 */
	public Adapter createNoneStartEventAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.gbpmn.SignalStartEvent
	 * <em>Signal Start Event</em>}'. <!-- begin-user-doc --> This default implementation returns null
	 * so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch
	 * all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.gbpmn.SignalStartEvent
	 * @generated
	 */
	public Adapter createSignalStartEventAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.gbpmn.TimerStartEvent
	 * <em>Timer Start Event</em>}'. <!-- begin-user-doc --> This default implementation returns null
	 * so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch
	 * all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.gbpmn.TimerStartEvent
	 * @generated
	 */
	public Adapter createTimerStartEventAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.gbpmn.Lane
	 * <em>Lane</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance will catch all the
	 * cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.gbpmn.Lane
	 * @generated
	 */
	public Adapter createLaneAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.gbpmn.Pool
	 * <em>Pool</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance will catch all the
	 * cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.gbpmn.Pool
	 * @generated
	 */
	public Adapter createPoolAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.gbpmn.Swimlane
	 * <em>Swimlane</em>}'. <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the
	 * cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.gbpmn.Swimlane
	 * @generated
	 */
	public Adapter createSwimlaneAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.gbpmn.GobpmnBody
	 * <em>Gobpmn Body</em>}'. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all
	 * the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.gbpmn.GobpmnBody
	 * @generated
	 */
	public Adapter createGobpmnBodyAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.gbpmn.ConditionalEvent
	 * <em>Conditional Event</em>}'. <!-- begin-user-doc --> This default implementation returns null
	 * so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch
	 * all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.gbpmn.ConditionalEvent
	 * @generated
	 */
	public Adapter createConditionalEventAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.gbpmn.SignalEvent
	 * <em>Signal Event</em>}'. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all
	 * the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.gbpmn.SignalEvent
	 * @generated
	 */
	public Adapter createSignalEventAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.gbpmn.TimerEvent
	 * <em>Timer Event</em>}'. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all
	 * the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.gbpmn.TimerEvent
	 * @generated
	 */
	public Adapter createTimerEventAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.gbpmn.AssignmentAware
	 * <em>Assignment Aware</em>}'. <!-- begin-user-doc --> This default implementation returns null
	 * so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch
	 * all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.gbpmn.AssignmentAware
	 * @generated
	 */
	public Adapter createAssignmentAwareAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.gbpmn.QualifiedAssignments
	 * <em>Qualified Assignments</em>}'. <!-- begin-user-doc --> This default implementation returns
	 * null so that we can easily ignore cases; it's useful to ignore a case when inheritance will
	 * catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.gbpmn.QualifiedAssignments
	 * @generated
	 */
	public Adapter createQualifiedAssignmentsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.common.NamedElement
	 * <em>Common Named Element</em>}'. <!-- begin-user-doc --> This default implementation returns
	 * null so that we can easily ignore cases; it's useful to ignore a case when inheritance will
	 * catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.common.NamedElement
	 * @generated
	 */
	public Adapter createNamedElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.common.ChangeTypeAware
	 * <em>Common Change Type Aware</em>}'. <!-- begin-user-doc --> This default implementation
	 * returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.common.ChangeTypeAware
	 * @generated
	 */
	public Adapter createChangeTypeAwareAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.monitoring.MonitoringAware
	 * <em>Monitoring Aware</em>}'. <!-- begin-user-doc --> This default implementation returns null
	 * so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch
	 * all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.monitoring.MonitoringAware
	 * @generated
	 */
	public Adapter createMonitoringAwareAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.common.VisibleElement
	 * <em>Common Visible Element</em>}'. <!-- begin-user-doc --> This default implementation returns
	 * null so that we can easily ignore cases; it's useful to ignore a case when inheritance will
	 * catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.common.VisibleElement
	 * @generated
	 */
	public Adapter createVisibleElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.common.SearchableElement
	 * <em>Common Searchable Element</em>}'. <!-- begin-user-doc --> This default implementation
	 * returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.common.SearchableElement
	 * @generated
	 */
	public Adapter createSearchableElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.common.DisablingAware
	 * <em>Common Disabling Aware</em>}'. <!-- begin-user-doc --> This default implementation returns
	 * null so that we can easily ignore cases; it's useful to ignore a case when inheritance will
	 * catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.common.DisablingAware
	 * @generated
	 */
	public Adapter createDisablingAwareAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.gbpmn.LoopingGroup
	 * <em>Looping Group</em>}'. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all
	 * the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.gbpmn.LoopingGroup
	 * @generated
	 */
	public Adapter createLoopingGroupAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.gbpmn.ReusableSubprocess
	 * <em>Reusable Subprocess</em>}'. <!-- begin-user-doc --> This default implementation returns
	 * null so that we can easily ignore cases; it's useful to ignore a case when inheritance will
	 * catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.gbpmn.ReusableSubprocess
	 * @generated
	 */
	public Adapter createReusableSubprocessAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.diagram.DiagramContainer
	 * <em>Diagram Container</em>}'. <!-- begin-user-doc --> This default implementation returns null
	 * so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch
	 * all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.diagram.DiagramContainer
	 * @generated
	 */
	public Adapter createDiagramContainerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.gbpmn.PlanRelationship
	 * <em>Plan Relationship</em>}'. <!-- begin-user-doc --> This default implementation returns null
	 * so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch
	 * all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.gbpmn.PlanRelationship
	 * @generated
	 */
	public Adapter createPlanRelationshipAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case. <!-- begin-user-doc --> This default
	 * implementation returns null. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

}
