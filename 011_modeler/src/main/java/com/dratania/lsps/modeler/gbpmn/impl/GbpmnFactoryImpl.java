package com.dratania.lsps.modeler.gbpmn.impl;

import com.dratania.lsps.modeler.gbpmn.AchieveGoal;
import com.dratania.lsps.modeler.gbpmn.AssignmentQualifier;
import com.dratania.lsps.modeler.gbpmn.CancelEndEvent;
import com.dratania.lsps.modeler.gbpmn.CancelIntermediateEvent;
import com.dratania.lsps.modeler.gbpmn.CatchSignalIntermediateEvent;
import com.dratania.lsps.modeler.gbpmn.ConditionalIntermediateEvent;
import com.dratania.lsps.modeler.gbpmn.ConditionalStartEvent;
import com.dratania.lsps.modeler.gbpmn.ErrorEndEvent;
import com.dratania.lsps.modeler.gbpmn.ErrorIntermediateEvent;
import com.dratania.lsps.modeler.gbpmn.ExclusiveGateway;
import com.dratania.lsps.modeler.gbpmn.GbpmnFactory;
import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;
import com.dratania.lsps.modeler.gbpmn.GoalRelationship;
import com.dratania.lsps.modeler.gbpmn.GoalRelationshipType;
import com.dratania.lsps.modeler.gbpmn.Lane;
import com.dratania.lsps.modeler.gbpmn.LoopTestTimeType;
import com.dratania.lsps.modeler.gbpmn.LoopType;
import com.dratania.lsps.modeler.gbpmn.MIOrderingType;
import com.dratania.lsps.modeler.gbpmn.MaintainGoal;
import com.dratania.lsps.modeler.gbpmn.NoneStartEvent;
import com.dratania.lsps.modeler.gbpmn.ParallelGateway;
import com.dratania.lsps.modeler.gbpmn.Plan;
import com.dratania.lsps.modeler.gbpmn.PlanRelationship;
import com.dratania.lsps.modeler.gbpmn.Pool;
import com.dratania.lsps.modeler.gbpmn.ProcessModel;
import com.dratania.lsps.modeler.gbpmn.ProcessType;
import com.dratania.lsps.modeler.gbpmn.QualifiedAssignments;
import com.dratania.lsps.modeler.gbpmn.ReusableSubprocess;
import com.dratania.lsps.modeler.gbpmn.SignalStartEvent;
import com.dratania.lsps.modeler.gbpmn.SimpleEndEvent;
import com.dratania.lsps.modeler.gbpmn.Subprocess;
import com.dratania.lsps.modeler.gbpmn.Task;
import com.dratania.lsps.modeler.gbpmn.TaskParameter;
import com.dratania.lsps.modeler.gbpmn.TerminateEndEvent;
import com.dratania.lsps.modeler.gbpmn.ThrowSignalIntermediateEvent;
import com.dratania.lsps.modeler.gbpmn.TimerIntermediateEvent;
import com.dratania.lsps.modeler.gbpmn.TimerStartEvent;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class GbpmnFactoryImpl extends EFactoryImpl implements GbpmnFactory
{
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static GbpmnFactory init()
	{
		try
		{
			GbpmnFactory theGbpmnFactory = (GbpmnFactory)EPackage.Registry.INSTANCE.getEFactory("http:///com/dratania/lsps/modeler/gbpmn.ecore");
			if (theGbpmnFactory != null)
			{
				return theGbpmnFactory;
			}
		}
		catch (Exception exception)
		{
			EcorePlugin.INSTANCE.log(exception);
		}
		return new GbpmnFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public GbpmnFactoryImpl()
	{
		super();
	}

	@Override
	public EObject create(EClass eClass)
	{
		switch (eClass.getClassifierID())
		{
			case 4: return createGoalRelationship();
			case 7: return createPlan();
			case 9: return createPlanRelationship();
			case 10: return createProcessModel();
			case 11: return createTask();
			case 12: return createAchieveGoal();
			case 13: return createMaintainGoal();
			case 15: return createExclusiveGateway();
			case 16: return createParallelGateway();
			case 18: return createTaskParameter();
			case 20: return createSubprocess();
			case 22: return createTerminateEndEvent();
			case 23: return createCancelIntermediateEvent();
			case 24: return createErrorIntermediateEvent();
			case 26: return createCatchSignalIntermediateEvent();
			case 27: return createConditionalIntermediateEvent();
			case 29: return createThrowSignalIntermediateEvent();
			case 30: return createTimerIntermediateEvent();
			case 31: return createCancelEndEvent();
			case 32: return createErrorEndEvent();
			case 33: return createSimpleEndEvent();
			case 35: return createReusableSubprocess();
			case 37: return createConditionalStartEvent();
			case 38: return createNoneStartEvent();
			case 39: return createSignalStartEvent();
			case 40: return createTimerStartEvent();
			case 41: return createLane();
			case 42: return createPool();
			case 49: return createQualifiedAssignments();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue)
	{
		switch (eDataType.getClassifierID())
		{
			case 50:
				return createGoalRelationshipTypeFromString(eDataType, initialValue);
			case 51:
				return createLoopTypeFromString(eDataType, initialValue);
			case 52:
				return createLoopTestTimeTypeFromString(eDataType, initialValue);
			case 53:
				return createMIOrderingTypeFromString(eDataType, initialValue);
			case 54:
				return createProcessTypeFromString(eDataType, initialValue);
			case 55:
				return createAssignmentQualifierFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue)
	{
		switch (eDataType.getClassifierID())
		{
			case 50:
				return convertGoalRelationshipTypeToString(eDataType, instanceValue);
			case 51:
				return convertLoopTypeToString(eDataType, instanceValue);
			case 52:
				return convertLoopTestTimeTypeToString(eDataType, instanceValue);
			case 53:
				return convertMIOrderingTypeToString(eDataType, instanceValue);
			case 54:
				return convertProcessTypeToString(eDataType, instanceValue);
			case 55:
				return convertAssignmentQualifierToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public GoalRelationship createGoalRelationship()
	{
		GoalRelationshipImpl goalRelationship = new GoalRelationshipImpl();
		return goalRelationship;
	}

	public Plan createPlan()
	{
		PlanImpl plan = new PlanImpl();
		return plan;
	}

	public PlanRelationship createPlanRelationship()
	{
		PlanRelationshipImpl planRelationship = new PlanRelationshipImpl();
		return planRelationship;
	}

	public ProcessModel createProcessModel()
	{
		ProcessModelImpl processModel = new ProcessModelImpl();
		return processModel;
	}

	public Task createTask()
	{
		TaskImpl task = new TaskImpl();
		return task;
	}

	public AchieveGoal createAchieveGoal()
	{
		AchieveGoalImpl achieveGoal = new AchieveGoalImpl();
		return achieveGoal;
	}

	public MaintainGoal createMaintainGoal()
	{
		MaintainGoalImpl maintainGoal = new MaintainGoalImpl();
		return maintainGoal;
	}

	public ExclusiveGateway createExclusiveGateway()
	{
		ExclusiveGatewayImpl exclusiveGateway = new ExclusiveGatewayImpl();
		return exclusiveGateway;
	}

	public ParallelGateway createParallelGateway()
	{
		ParallelGatewayImpl parallelGateway = new ParallelGatewayImpl();
		return parallelGateway;
	}

	public TaskParameter createTaskParameter()
	{
		TaskParameterImpl taskParameter = new TaskParameterImpl();
		return taskParameter;
	}

	public Subprocess createSubprocess()
	{
		SubprocessImpl subprocess = new SubprocessImpl();
		return subprocess;
	}

	public TerminateEndEvent createTerminateEndEvent()
	{
		TerminateEndEventImpl terminateEndEvent = new TerminateEndEventImpl();
		return terminateEndEvent;
	}

	public CancelIntermediateEvent createCancelIntermediateEvent()
	{
		CancelIntermediateEventImpl cancelIntermediateEvent = new CancelIntermediateEventImpl();
		return cancelIntermediateEvent;
	}

	public ErrorIntermediateEvent createErrorIntermediateEvent()
	{
		ErrorIntermediateEventImpl errorIntermediateEvent = new ErrorIntermediateEventImpl();
		return errorIntermediateEvent;
	}

	public CatchSignalIntermediateEvent createCatchSignalIntermediateEvent()
	{
		CatchSignalIntermediateEventImpl catchSignalIntermediateEvent = new CatchSignalIntermediateEventImpl();
		return catchSignalIntermediateEvent;
	}

	public ConditionalIntermediateEvent createConditionalIntermediateEvent()
	{
		ConditionalIntermediateEventImpl conditionalIntermediateEvent = new ConditionalIntermediateEventImpl();
		return conditionalIntermediateEvent;
	}

	public ThrowSignalIntermediateEvent createThrowSignalIntermediateEvent()
	{
		ThrowSignalIntermediateEventImpl throwSignalIntermediateEvent = new ThrowSignalIntermediateEventImpl();
		return throwSignalIntermediateEvent;
	}

	public TimerIntermediateEvent createTimerIntermediateEvent()
	{
		TimerIntermediateEventImpl timerIntermediateEvent = new TimerIntermediateEventImpl();
		return timerIntermediateEvent;
	}

	public ErrorEndEvent createErrorEndEvent()
	{
		ErrorEndEventImpl errorEndEvent = new ErrorEndEventImpl();
		return errorEndEvent;
	}

	public SimpleEndEvent createSimpleEndEvent()
	{
		SimpleEndEventImpl simpleEndEvent = new SimpleEndEventImpl();
		return simpleEndEvent;
	}

	public ReusableSubprocess createReusableSubprocess()
	{
		ReusableSubprocessImpl reusableSubprocess = new ReusableSubprocessImpl();
		return reusableSubprocess;
	}

	public ConditionalStartEvent createConditionalStartEvent()
	{
		ConditionalStartEventImpl conditionalStartEvent = new ConditionalStartEventImpl();
		return conditionalStartEvent;
	}

	public NoneStartEvent createNoneStartEvent()
	{
		NoneStartEventImpl noneStartEvent = new NoneStartEventImpl();
		return noneStartEvent;
	}

	public SignalStartEvent createSignalStartEvent()
	{
		SignalStartEventImpl signalStartEvent = new SignalStartEventImpl();
		return signalStartEvent;
	}

	public TimerStartEvent createTimerStartEvent()
	{
		TimerStartEventImpl timerStartEvent = new TimerStartEventImpl();
		return timerStartEvent;
	}

	public Lane createLane()
	{
		LaneImpl lane = new LaneImpl();
		return lane;
	}

	public Pool createPool()
	{
		PoolImpl pool = new PoolImpl();
		return pool;
	}

	public QualifiedAssignments createQualifiedAssignments()
	{
		QualifiedAssignmentsImpl qualifiedAssignments = new QualifiedAssignmentsImpl();
		return qualifiedAssignments;
	}

	public CancelEndEvent createCancelEndEvent()
	{
		CancelEndEventImpl cancelEndEvent = new CancelEndEventImpl();
		return cancelEndEvent;
	}

	public GoalRelationshipType createGoalRelationshipTypeFromString(EDataType eDataType, String initialValue)
	{
		GoalRelationshipType result = GoalRelationshipType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertGoalRelationshipTypeToString(EDataType eDataType, Object instanceValue)
	{
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LoopType createLoopTypeFromString(EDataType eDataType, String initialValue)
	{
		LoopType result = LoopType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLoopTypeToString(EDataType eDataType, Object instanceValue)
	{
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LoopTestTimeType createLoopTestTimeTypeFromString(EDataType eDataType, String initialValue)
	{
		LoopTestTimeType result = LoopTestTimeType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLoopTestTimeTypeToString(EDataType eDataType, Object instanceValue)
	{
		return instanceValue == null ? null : instanceValue.toString();
	}

	public MIOrderingType createMIOrderingTypeFromString(EDataType eDataType, String initialValue)
	{
		MIOrderingType result = MIOrderingType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertMIOrderingTypeToString(EDataType eDataType, Object instanceValue)
	{
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ProcessType createProcessTypeFromString(EDataType eDataType, String initialValue)
	{
		ProcessType result = ProcessType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertProcessTypeToString(EDataType eDataType, Object instanceValue)
	{
		return instanceValue == null ? null : instanceValue.toString();
	}

	public AssignmentQualifier createAssignmentQualifierFromString(EDataType eDataType, String initialValue)
	{
		// the "FINISH" qualifier is read as END
		if ("FINISH".equals(initialValue)) return AssignmentQualifier.END;
		
		AssignmentQualifier result = AssignmentQualifier.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertAssignmentQualifierToString(EDataType eDataType, Object instanceValue)
	{
		return instanceValue == null ? null : instanceValue.toString();
	}

	public GbpmnPackage getGbpmnPackage()
	{
		return (GbpmnPackage)getEPackage();
	}

	@Deprecated
	public static GbpmnPackage getPackage()
	{
		return GbpmnPackage.eINSTANCE;
	}

} //GbpmnFactoryImpl
