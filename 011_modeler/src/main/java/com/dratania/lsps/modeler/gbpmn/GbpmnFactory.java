package com.dratania.lsps.modeler.gbpmn;

import com.dratania.lsps.modeler.gbpmn.impl.GbpmnFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * EMF factory for the concrete model types only. Abstract interfaces such as Activity, Event,
 * Gateway, Goal and IntermediateEvent have no create method, so new element kinds need both a
 * method here and a matching case in the implementation.
 */
public interface GbpmnFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 */
	GbpmnFactory eINSTANCE = GbpmnFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Goal Relationship</em>'.
	 *
	 * 
	 */
	GoalRelationship createGoalRelationship();

	/**
	 * Returns a new object of class '<em>Plan</em>'.
	 *
	 * 
	 */
	Plan createPlan();

	/**
	 * Returns a new object of class '<em>Plan Relationship</em>'.
	 *
	 * 
	 */
	PlanRelationship createPlanRelationship();

	/**
	 * Returns a new object of class '<em>Process Model</em>'.
	 *
	 * 
	 */
	ProcessModel createProcessModel();

	/**
	 * Returns a new object of class '<em>Task</em>'.
	 *
	 * 
	 */
	Task createTask();

	/**
	 * Returns a new object of class '<em>Achieve Goal</em>'.
	 *
	 * 
	 */
	AchieveGoal createAchieveGoal();

	/**
	 * Returns a new object of class '<em>Maintain Goal</em>'.
	 *
	 * 
	 */
	MaintainGoal createMaintainGoal();

	/**
	 * Returns a new object of class '<em>Exclusive Gateway</em>'.
	 *
	 * 
	 */
	ExclusiveGateway createExclusiveGateway();

	/**
	 * Returns a new object of class '<em>Parallel Gateway</em>'.
	 *
	 * 
	 */
	ParallelGateway createParallelGateway();

	/**
	 * Returns a new object of class '<em>Task Parameter</em>'.
	 *
	 * 
	 */
	TaskParameter createTaskParameter();

	/**
	 * Returns a new object of class '<em>Subprocess</em>'.
	 *
	 * 
	 */
	Subprocess createSubprocess();

	/**
	 * Returns a new object of class '<em>Terminate End Event</em>'.
	 *
	 * 
	 */
	TerminateEndEvent createTerminateEndEvent();

	/**
	 * Returns a new object of class '<em>Cancel Intermediate Event</em>'.
	 *
	 * 
	 */
	CancelIntermediateEvent createCancelIntermediateEvent();

	/**
	 * Returns a new object of class '<em>Error Intermediate Event</em>'.
	 *
	 * 
	 */
	ErrorIntermediateEvent createErrorIntermediateEvent();

	/**
	 * Returns a new object of class '<em>Catch Signal Intermediate Event</em>'.
	 *
	 * 
	 */
	CatchSignalIntermediateEvent createCatchSignalIntermediateEvent();

	/**
	 * Returns a new object of class '<em>Conditional Intermediate Event</em>'.
	 *
	 * 
	 */
	ConditionalIntermediateEvent createConditionalIntermediateEvent();

	/**
	 * Returns a new object of class '<em>Throw Signal Intermediate Event</em>'.
	 *
	 * 
	 */
	ThrowSignalIntermediateEvent createThrowSignalIntermediateEvent();

	/**
	 * Returns a new object of class '<em>Timer Intermediate Event</em>'.
	 *
	 * 
	 */
	TimerIntermediateEvent createTimerIntermediateEvent();

	/**
	 * Returns a new object of class '<em>Error End Event</em>'.
	 *
	 * 
	 */
	ErrorEndEvent createErrorEndEvent();

	/**
	 * Returns a new object of class '<em>Simple End Event</em>'.
	 *
	 * 
	 */
	SimpleEndEvent createSimpleEndEvent();

	/**
	 * Returns a new object of class '<em>Reusable Subprocess</em>'.
	 *
	 * 
	 */
	ReusableSubprocess createReusableSubprocess();

	/**
	 * Returns a new object of class '<em>Conditional Start Event</em>'.
	 *
	 * 
	 */
	ConditionalStartEvent createConditionalStartEvent();

	/**
	 * Returns a new object of class '<em>None Start Event</em>'.
	 *
	 * 
	 */
	NoneStartEvent createNoneStartEvent();

	/**
	 * Returns a new object of class '<em>Signal Start Event</em>'.
	 *
	 * 
	 */
	SignalStartEvent createSignalStartEvent();

	/**
	 * Returns a new object of class '<em>Timer Start Event</em>'.
	 *
	 * 
	 */
	TimerStartEvent createTimerStartEvent();

	/**
	 * Returns a new object of class '<em>Lane</em>'.
	 *
	 * 
	 */
	Lane createLane();

	/**
	 * Returns a new object of class '<em>Pool</em>'.
	 *
	 * 
	 */
	Pool createPool();

	/**
	 * Returns a new object of class '<em>Qualified Assignments</em>'.
	 *
	 * 
	 */
	QualifiedAssignments createQualifiedAssignments();

	/**
	 * Returns a new object of class '<em>Cancel End Event</em>'.
	 *
	 * 
	 */
	CancelEndEvent createCancelEndEvent();

	/**
	 * Returns the package supported by this factory.
	 *
	 * 
	 */
	GbpmnPackage getGbpmnPackage();

} //GbpmnFactory
