/*
 * Completes the process descriptions registered earlier in the generation result. execute reads
 * each local executable process's description back from the GUID mappings under the process's
 * model id, and complete fills it in. A goal-based description gets its goals from a GoalBuilder,
 * which builds each goal once and rejects decomposition cycles. Any other description is treated
 * as BPMN: a FlowBuilder starts at the body's start elements and builds each following element
 * depth first through createFlow and build, and a loop in the flow becomes a FlowElementReference
 * that is resolved once its target is finished. Tasks and reusable subprocesses are looked up in
 * result's tasks and processes and in the imports, so the task types and process descriptions must
 * already be in result when this runs.
 */
package com.dratania.lsps.generation;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.model.CancelEventFlow;
import com.dratania.lsps.model.CancelEventThrower;
import com.dratania.lsps.model.ConditionEventCatcher;
import com.dratania.lsps.model.ConditionEventFlow;
import com.dratania.lsps.model.ConditionStartEvent;
import com.dratania.lsps.model.ErrorEventFlow;
import com.dratania.lsps.model.ErrorEventThrower;
import com.dratania.lsps.model.ProcessDescription;
import com.dratania.lsps.model.SignalEventCatcher;
import com.dratania.lsps.model.SignalEventFlow;
import com.dratania.lsps.model.SignalEventThrower;
import com.dratania.lsps.model.LoopSubprocess;
import com.dratania.lsps.model.MultipleSubprocess;
import com.dratania.lsps.model.SimpleSubprocess;
import com.dratania.lsps.model.TimePoint;
import com.dratania.lsps.model.TimerEventCatcher;
import com.dratania.lsps.model.TimerEventFlow;
import com.dratania.lsps.modeler.gbpmn.Activity;
import com.dratania.lsps.modeler.gbpmn.CancelEndEvent;
import com.dratania.lsps.modeler.gbpmn.CancelIntermediateEvent;
import com.dratania.lsps.modeler.gbpmn.CatchSignalIntermediateEvent;
import com.dratania.lsps.modeler.gbpmn.ConditionalIntermediateEvent;
import com.dratania.lsps.modeler.gbpmn.ConditionalStartEvent;
import com.dratania.lsps.modeler.gbpmn.EndEvent;
import com.dratania.lsps.modeler.gbpmn.ErrorEndEvent;
import com.dratania.lsps.modeler.gbpmn.ErrorIntermediateEvent;
import com.dratania.lsps.modeler.gbpmn.GoalElement;
import com.dratania.lsps.modeler.gbpmn.GoalRelationship;
import com.dratania.lsps.modeler.gbpmn.GoalRelationshipType;
import com.dratania.lsps.modeler.gbpmn.GobpmnBody;
import com.dratania.lsps.modeler.gbpmn.IntermediateEvent;
import com.dratania.lsps.modeler.gbpmn.SignalEvent;
import com.dratania.lsps.modeler.gbpmn.SignalStartEvent;
import com.dratania.lsps.modeler.gbpmn.StartEvent;
import com.dratania.lsps.modeler.gbpmn.Subprocess;
import com.dratania.lsps.modeler.gbpmn.ThrowSignalIntermediateEvent;
import com.dratania.lsps.modeler.gbpmn.TimerIntermediateEvent;
import com.dratania.lsps.modeler.gbpmn.TimerStartEvent;
import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.lang.type.CollectionType;
import com.dratania.lsps.lang.type.ContainerType;
import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.model.BPMNProcessDescription;
import com.dratania.lsps.model.Choice;
import com.dratania.lsps.model.Decomposition;
import com.dratania.lsps.model.GOElement;
import com.dratania.lsps.model.GOProcessDescription;
import com.dratania.lsps.model.Goal;
import com.dratania.lsps.model.MaintainScope;
import com.dratania.lsps.model.ChoiceBranch;
import com.dratania.lsps.model.EventFlow;
import com.dratania.lsps.model.Flow;
import com.dratania.lsps.model.FlowElement;
import com.dratania.lsps.model.FlowElementReference;
import com.dratania.lsps.model.ImmediateChoiceBranch;
import com.dratania.lsps.model.Parallel;
import com.dratania.lsps.model.SimpleContextModelElement;
import com.dratania.lsps.model.SimpleStartEvent;
import com.dratania.lsps.model.TaskInfo;
import com.dratania.lsps.model.Tasks;
import com.dratania.lsps.model.Variable;
import com.dratania.lsps.modeler.gbpmn.AbstractTask;
import com.dratania.lsps.modeler.gbpmn.ExclusiveGateway;
import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;
import com.dratania.lsps.modeler.gbpmn.LoopTestTimeType;
import com.dratania.lsps.modeler.gbpmn.LoopType;
import com.dratania.lsps.modeler.gbpmn.MIOrderingType;
import com.dratania.lsps.modeler.gbpmn.ModelElement;
import com.dratania.lsps.modeler.gbpmn.ModelRelationship;
import com.dratania.lsps.modeler.gbpmn.NoneStartEvent;
import com.dratania.lsps.modeler.gbpmn.ParallelGateway;
import com.dratania.lsps.modeler.gbpmn.PlanElement;
import com.dratania.lsps.modeler.gbpmn.PlanRelationship;
import com.dratania.lsps.modeler.gbpmn.Pool;
import com.dratania.lsps.modeler.gbpmn.ProcessModel;
import com.dratania.lsps.modeler.gbpmn.SimpleEndEvent;
import com.dratania.lsps.modeler.gbpmn.TaskParameter;
import com.dratania.lsps.modeler.gbpmn.TerminateEndEvent;
import com.dratania.lsps.modeler.vars.ContextVariable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

/**
 * Completes the process descriptions declared by {@link ProcessPreliminaryGeneration} with their
 * variables and flow: start, intermediate and end events, tasks, embedded and reusable subprocesses,
 * exclusive and parallel gateways, joined by their sequence flows, and the events attached to
 * activities, and looping activities (standard and multi-instance loops) around their body; a
 * goal-based process gets its goal hierarchy with the plans' bodies.
 */
public class ProcessFinalGeneration extends AbstractGenerationOperation {

	@Override
	public void execute() throws GenerationException {
		// Reads the descriptions back by model id, so the earlier step must have registered one
		// for every process it returns here.
		for (ProcessModel process : ProcessPreliminaryGeneration.getExecutableProcesses(context.getLocalProcessModels())) {
			complete(process, (ProcessDescription) result.getGuidMapping(GeneratorUtils.getModelId(process)));
		}
	}

	/**
	 * Gives the description of a process its variables and flow or goal hierarchy.
	 */
	public void complete(ProcessModel process, ProcessDescription description) throws GenerationException {
		// The model id prefixes the ids of the process's variables.
		String modelId = GeneratorUtils.getModelId(process);
		if (description instanceof GOProcessDescription) {
			GoalBuilder builder = new GoalBuilder();
			List<Goal> goals = new ArrayList<Goal>();
			// Only goals placed directly in the process body are collected here; subgoals and
			// plans are reached through their relationships, and because the builder builds each
			// element once, a goal found both ways gets a single instance.
			for (ModelElement element : process.getAllEnabledElements()) {
				if (element instanceof com.dratania.lsps.modeler.gbpmn.Goal && element.getEnclosingBody() == process) {
					goals.add((Goal) builder.build((GoalElement) element));
				}
			}
			((GOProcessDescription) description).setGeneratedProperties(getOwnNamespace(process), goals,
					createVariables(process, modelId));
		} else {
			// Each process gets a fresh builder, so built elements and references are never shared
			// between processes.
			FlowBuilder builder = new FlowBuilder();
			List<FlowElement> startElements = builder.buildBody(process);
			((BPMNProcessDescription) description).setGeneratedProperties(getOwnNamespace(process), startElements,
					createVariables(process, modelId), builder.getReferences());
		}
	}

	private Map<String, Variable> createVariables(GobpmnBody body, String modelId) throws GenerationException {
		// Keeps the declaration order; if two variables share a name, the later value replaces the
		// earlier one but keeps the first one's position.
		Map<String, Variable> variables = new LinkedHashMap<String, Variable>();
		for (ContextVariable variable : body.getEnabledVariables()) {
			variables.put(variable.getName(), createVariable(variable, modelId));
		}
		return variables;
	}

	private static boolean isExecutable(ModelElement element) {
		// An element outside any pool counts as executable; in a pool it counts only when that
		// pool is the main one.
		Pool pool = element.getPool();
		return pool == null || pool.isMain();
	}

	/**
	 * Only enabled plan relationships count as flows; other relationship types are ignored here
	 * and in getIncoming.
	 */
	private static List<PlanRelationship> getOutgoing(ModelElement element) {
		List<PlanRelationship> result = new ArrayList<PlanRelationship>();
		for (ModelRelationship relationship : element.getEnabledSourceRelationships()) {
			if (relationship instanceof PlanRelationship) {
				result.add((PlanRelationship) relationship);
			}
		}
		return result;
	}

	private static List<PlanRelationship> getIncoming(ModelElement element) {
		List<PlanRelationship> result = new ArrayList<PlanRelationship>();
		for (ModelRelationship relationship : element.getEnabledTargetRelationships()) {
			if (relationship instanceof PlanRelationship) {
				result.add((PlanRelationship) relationship);
			}
		}
		return result;
	}

	/**
	 * Builds the goal hierarchy of a goal-based process: goals with their decompositions into
	 * subgoals and plans and their maintain scopes; each plan gets the BPMN description of its body.
	 */
	private final class GoalBuilder {

		/**
		 * built holds finished goals so each one is created only once; inProgress holds the goals
		 * on the current build path.
		 */
		private final Map<GoalElement, GOElement> built = new HashMap<GoalElement, GOElement>();
		private final Set<GoalElement> inProgress = new HashSet<GoalElement>();

		GOElement build(GoalElement element) throws GenerationException {
			GOElement result = built.get(element);
			if (result != null) {
				return result;
			}
			// add returns false for a goal that is already on the build path. For example, with G1
			// decomposed into G2 and G2 into G1, build(G1) calls build(G2), which calls build(G1)
			// again and fails here.
			if (!inProgress.add(element)) {
				throw new GenerationException("Goal " + element.getName() + " is part of a decomposition cycle");
			}
			result = create(element);
			// Reached only when create succeeds; after an exception the whole builder is abandoned
			// together with the failed generation.
			inProgress.remove(element);
			built.put(element, result);
			return result;
		}

		private GOElement create(GoalElement element) throws GenerationException {
			String id = GeneratorUtils.getModelId(element);
			if (element instanceof com.dratania.lsps.modeler.gbpmn.Plan) {
				com.dratania.lsps.modeler.gbpmn.Plan plan = (com.dratania.lsps.modeler.gbpmn.Plan) element;
				// Each plan body gets its own FlowBuilder, so the elements and references of one
				// plan stay apart from those of every other plan.
				BPMNProcessDescription body = new FlowBuilder().buildBodyDescription(plan, id,
						GeneratorUtils.getMetaData(plan));
				return new com.dratania.lsps.model.Plan(plan.getName(), id,
						parseExpression(plan, GbpmnPackage.Literals.PLAN__CONTEXT_CONDITION, SimpleType.BOOLEAN),
						parseExpression(plan, GbpmnPackage.Literals.PLAN__FAILING_ERROR_CODES, null), body);
			}
			List<Decomposition> decompositions = new ArrayList<Decomposition>();
			List<MaintainScope> maintainScopes = new ArrayList<MaintainScope>();
			// Only goal relationships that lead to a goal element are used. The target is built
			// first, and a maintain scope is then checked against the type of the target that was
			// built.
			for (ModelRelationship relationship : element.getEnabledSourceRelationships()) {
				if (relationship instanceof GoalRelationship && relationship.getTarget() instanceof GoalElement) {
					GOElement target = build((GoalElement) relationship.getTarget());
					String relationshipId = GeneratorUtils.getModelId(relationship);
					if (((GoalRelationship) relationship).getType() == GoalRelationshipType.MAINTAIN_SCOPE_LITERAL) {
						if (!(target instanceof com.dratania.lsps.model.MaintainGoal)) {
							throw new GenerationException("Maintain scope of " + element.getName()
									+ " must lead to a maintain goal");
						}
						maintainScopes.add(new MaintainScope(relationshipId, (com.dratania.lsps.model.MaintainGoal) target));
					} else {
						// Goal relationships of every type other than a maintain scope become
						// decompositions.
						decompositions.add(new Decomposition(relationshipId, target));
					}
				}
			}
			if (element instanceof com.dratania.lsps.modeler.gbpmn.AchieveGoal) {
				com.dratania.lsps.modeler.gbpmn.AchieveGoal goal = (com.dratania.lsps.modeler.gbpmn.AchieveGoal) element;
				return new com.dratania.lsps.model.AchieveGoal(goal.isTopGoal(), goal.getName(),
						parseExpression(goal, GbpmnPackage.Literals.ACHIEVE_GOAL__PRE_CONDITION, SimpleType.BOOLEAN),
						parseExpression(goal, GbpmnPackage.Literals.ACHIEVE_GOAL__DEACTIVATE_CONDITION, SimpleType.BOOLEAN),
						decompositions, maintainScopes, GeneratorUtils.getMetaData(goal), id);
			}
			if (element instanceof com.dratania.lsps.modeler.gbpmn.MaintainGoal) {
				com.dratania.lsps.modeler.gbpmn.MaintainGoal goal = (com.dratania.lsps.modeler.gbpmn.MaintainGoal) element;
				return new com.dratania.lsps.model.MaintainGoal(goal.isTopGoal(), goal.getName(),
						parseExpression(goal, GbpmnPackage.Literals.MAINTAIN_GOAL__MAINTAIN_CONDITION, SimpleType.BOOLEAN),
						decompositions, maintainScopes, GeneratorUtils.getMetaData(goal), id);
			}
			// A goal element that is neither a plan nor an achieve or maintain goal cannot be
			// generated.
			throw new GenerationException("Element " + element.getName() + " (" + element.eClass().getName()
					+ ") is not supported in goal-based processes");
		}
	}

	/**
	 * Builds the executable flow elements from a design-time element to the ends of its flows.
	 * Elements reached twice are built once; an element reached again while it is still being
	 * built (a loop) is referred to by a flow element reference.
	 */
	private final class FlowBuilder {

		/**
		 * built holds the finished elements, inProgress the elements on the current build path,
		 * and references maps each placeholder back to the element it stands for.
		 */
		private final Map<ModelElement, FlowElement> built = new HashMap<ModelElement, FlowElement>();
		private final Set<ModelElement> inProgress = new HashSet<ModelElement>();
		private final Map<FlowElementReference, ModelElement> references = new HashMap<FlowElementReference, ModelElement>();

		FlowElement build(ModelElement element) throws GenerationException {
			FlowElement result = built.get(element);
			if (result != null) {
				return result;
			}
			// Shows how a loop in the flow is cut. With A leading to B and B back to A, build(A)
			// marks A and goes on to build(B); build(B) reaches A again while A is still marked
			// and gets a reference back instead of recursing. Once A is finished, getReferences
			// maps that reference to A.
			if (inProgress.contains(element)) {
				FlowElementReference reference = new FlowElementReference(GeneratorUtils.getModelId(element),
						element.getName(), GeneratorUtils.getMetaData(element));
				references.put(reference, element);
				return reference;
			}
			inProgress.add(element);
			result = create(element);
			inProgress.remove(element);
			built.put(element, result);
			return result;
		}

		/**
		 * Start elements of a process or subprocess body: its start events and the flow objects
		 * that no flow leads to, outside non-executable pools and nested subprocesses.
		 */
		List<FlowElement> buildBody(GobpmnBody body) throws GenerationException {
			List<FlowElement> startElements = new ArrayList<FlowElement>();
			// A start element must belong to this body itself rather than a nested one, sit in an
			// executable pool and be a plan element that is not attached to an activity. It must
			// also either be a start event, or have no incoming flow and not be an end event.
			for (ModelElement element : body.getAllEnabledElements()) {
				if (element.getEnclosingBody() == body && isExecutable(element) && element instanceof PlanElement
						&& !(element instanceof IntermediateEvent && ((IntermediateEvent) element).getParentActivity() != null)
						&& (element instanceof StartEvent || getIncoming(element).isEmpty() && !(element instanceof EndEvent))) {
					// An element that an earlier start element already reached is reused from
					// built rather than built again.
					startElements.add(build(element));
				}
			}
			if (startElements.isEmpty()) {
				throw new GenerationException(body.getName() + " of module " + result.getModuleName()
						+ " has no start element");
			}
			return startElements;
		}

		/**
		 * The description of a subprocess's or plan's body: its flow from its start elements, its
		 * variables and the namespace it opens.
		 */
		BPMNProcessDescription buildBodyDescription(GobpmnBody body, String id, Map<String, String> metadata)
				throws GenerationException {
			List<FlowElement> startElements = buildBody(body);
			// The parameters element is empty and named id + "/parameters", and the body's own id
			// is id + "/body". The references taken here include every reference this builder has
			// recorded so far, not only those inside this body.
			return new BPMNProcessDescription(body.getName(), startElements, createVariables(body, id),
					new SimpleContextModelElement(id + "/parameters", Collections.<Variable>emptyList(),
							getNamespace(body, null)), metadata, getReferences(), getOwnNamespace(body), id + "/body", false);
		}

		Map<FlowElementReference, FlowElement> getReferences() {
			// Builds a new map on every call, so callers never see the builder's internal map.
			Map<FlowElementReference, FlowElement> result = new HashMap<FlowElementReference, FlowElement>();
			for (Map.Entry<FlowElementReference, ModelElement> entry : references.entrySet()) {
				// an element still being built is resolved when its enclosing body is complete
				FlowElement element = built.get(entry.getValue());
				if (element != null) {
					result.put(entry.getKey(), element);
				}
			}
			return result;
		}

		private FlowElement create(ModelElement element) throws GenerationException {
			String id = GeneratorUtils.getModelId(element);
			String name = element.getName();
			Map<String, String> metadata = GeneratorUtils.getMetaData(element);
			// Computed once and passed to the catchers, subprocesses, tasks and loops created
			// below.
			boolean noInFlow = getIncoming(element).isEmpty();
			if (element instanceof NoneStartEvent) {
				// Timer, signal and conditional start events each wrap their single target in an
				// event flow that is always interrupting; a none start event keeps a plain flow.
				return new SimpleStartEvent(getSingleFlow(element), id, name, metadata);
			}
			if (element instanceof TimerStartEvent) {
				return new com.dratania.lsps.model.TimerStartEvent(createTimerFlow((TimerStartEvent) element,
						getSingleTarget(element), true), id, name, metadata);
			}
			if (element instanceof SignalStartEvent) {
				return new com.dratania.lsps.model.SignalStartEvent(createSignalFlow((SignalStartEvent) element,
						getSingleTarget(element), true), id, name, metadata);
			}
			if (element instanceof ConditionalStartEvent) {
				return new ConditionStartEvent(createConditionFlow((ConditionalStartEvent) element,
						getSingleTarget(element), true), id, name, metadata);
			}
			if (element instanceof SimpleEndEvent) {
				return new com.dratania.lsps.model.SimpleEndEvent(id, name, metadata);
			}
			if (element instanceof TerminateEndEvent) {
				return new com.dratania.lsps.model.TerminateEndEvent(id, name, metadata);
			}
			if (element instanceof ErrorEndEvent) {
				// The error code is parsed as a String expression.
				return new ErrorEventThrower(parseExpression(element, GbpmnPackage.Literals.ERROR_END_EVENT__ERROR_CODE,
						SimpleType.STRING), id, name, metadata);
			}
			if (element instanceof CancelEndEvent) {
				return new CancelEventThrower(id, name, metadata);
			}
			if (element instanceof TimerIntermediateEvent) {
				TimerIntermediateEvent event = (TimerIntermediateEvent) element;
				// getSingleTarget builds the element that follows before this catcher is created.
				return new TimerEventCatcher(createTimerFlow(event, getSingleTarget(event), event.isInterrupting()), id, name,
						noInFlow, event.isInterrupting(), metadata);
			}
			if (element instanceof CatchSignalIntermediateEvent) {
				CatchSignalIntermediateEvent event = (CatchSignalIntermediateEvent) element;
				return new SignalEventCatcher(createSignalFlow(event, getSingleTarget(event), event.isInterrupting()), id,
						name, noInFlow, event.isInterrupting(), metadata);
			}
			if (element instanceof ConditionalIntermediateEvent) {
				ConditionalIntermediateEvent event = (ConditionalIntermediateEvent) element;
				return new ConditionEventCatcher(createConditionFlow(event, getSingleTarget(event), event.isInterrupting()),
						id, name, noInFlow, event.isInterrupting(), metadata);
			}
			if (element instanceof ThrowSignalIntermediateEvent) {
				// The signal value and the processes to signal are parsed with no expected type.
				return new SignalEventThrower(
						parseExpression(element, GbpmnPackage.Literals.THROW_SIGNAL_INTERMEDIATE_EVENT__SIGNAL_VALUE, null),
						parseExpression(element, GbpmnPackage.Literals.THROW_SIGNAL_INTERMEDIATE_EVENT__PROCESSES, null),
						getSingleFlow(element), id, name, metadata);
			}
			// This test must come before the subprocess and task tests, because any activity whose
			// loop type is set to something other than none becomes a loop, whatever kind of
			// activity it is.
			if (element instanceof Activity && !isPlainActivity((Activity) element)) {
				return createLoop((Activity) element, id, name, metadata, noInFlow);
			}
			if (element instanceof Subprocess && isPlainActivity((Subprocess) element)) {
				Subprocess subprocess = (Subprocess) element;
				// The subprocess body is built by this same builder, so its elements share built
				// and references with the enclosing body.
				return new SimpleSubprocess(buildBodyDescription(subprocess, id, metadata), getSingleFlow(subprocess),
						createEventFlows(subprocess), id, noInFlow, metadata);
			}
			if (element instanceof com.dratania.lsps.modeler.gbpmn.ReusableSubprocess
					&& isPlainActivity((AbstractTask) element)) {
				return createReusableSubprocess((AbstractTask) element, id, name, metadata, false);
			}
			if (element instanceof com.dratania.lsps.modeler.gbpmn.Task && isPlainActivity((AbstractTask) element)) {
				return createTask((AbstractTask) element, id, name, metadata, false);
			}
			// A gateway with several default flows keeps only the last of them.
			if (element instanceof ExclusiveGateway) {
				List<ChoiceBranch> branches = new ArrayList<ChoiceBranch>();
				ChoiceBranch defaultBranch = null;
				for (PlanRelationship relationship : getOutgoing(element)) {
					if (relationship.isDefaultFlow()) {
						defaultBranch = new ImmediateChoiceBranch(null, createFlow(relationship));
					} else {
						branches.add(new ImmediateChoiceBranch(parseExpression(relationship,
								GbpmnPackage.Literals.PLAN_RELATIONSHIP__GUARD, SimpleType.BOOLEAN), createFlow(relationship)));
					}
				}
				// the default flow is taken only when no other branch is
				if (defaultBranch != null) {
					// For example, outgoing flows [default d, guarded g1, guarded g2] give
					// branches [g1, g2, d].
					branches.add(defaultBranch);
				}
				return new Choice(branches.toArray(new ChoiceBranch[branches.size()]), id, name, metadata);
			}
			if (element instanceof ParallelGateway) {
				List<Flow> flows = new ArrayList<Flow>();
				for (PlanRelationship relationship : getOutgoing(element)) {
					flows.add(createFlow(relationship));
				}
				// The Parallel element also receives the number of enabled plan relationships that
				// lead into the gateway.
				return new Parallel(id, name, getIncoming(element).size(), flows, metadata);
			}
			// Any element that matches none of the cases above, such as an activity type not
			// handled here, stops the generation.
			throw new GenerationException("Element " + name + " (" + element.eClass().getName() + ") of module "
					+ result.getModuleName() + " is not supported in executable processes");
		}

		private boolean isPlainActivity(Activity activity) {
			// A missing loop type counts the same as none.
			return activity.getLoopType() == null || activity.getLoopType() == LoopType.NONE_LITERAL;
		}

		/**
		 * Flows of the intermediate events attached to an activity's border.
		 */
		private List<EventFlow> createEventFlows(Activity activity) throws GenerationException {
			List<EventFlow> flows = new ArrayList<EventFlow>();
			// Each attached event's target is built first; an error event's code and code
			// reference are both parsed untyped.
			for (IntermediateEvent event : activity.getEnabledIntermediateEvents()) {
				FlowElement target = getSingleTarget(event);
				String id = GeneratorUtils.getModelId(event);
				if (event instanceof TimerIntermediateEvent) {
					flows.add(createTimerFlow((TimerIntermediateEvent) event, target, event.isInterrupting()));
				} else if (event instanceof ErrorIntermediateEvent) {
					flows.add(new ErrorEventFlow(
							parseExpression(event, GbpmnPackage.Literals.ERROR_INTERMEDIATE_EVENT__ERROR_CODE, null),
							parseExpression(event, GbpmnPackage.Literals.ERROR_INTERMEDIATE_EVENT__ERROR_CODE_REF, null),
							target, id));
				} else if (event instanceof CatchSignalIntermediateEvent) {
					flows.add(createSignalFlow((CatchSignalIntermediateEvent) event, target, event.isInterrupting()));
				} else if (event instanceof ConditionalIntermediateEvent) {
					flows.add(createConditionFlow((ConditionalIntermediateEvent) event, target, event.isInterrupting()));
				} else if (event instanceof CancelIntermediateEvent) {
					flows.add(new CancelEventFlow(target, id));
				} else {
					throw new GenerationException("Event " + event.getName() + " (" + event.eClass().getName()
							+ ") cannot be attached to an activity");
				}
			}
			return flows;
		}

		private TimerEventFlow createTimerFlow(EObject event, FlowElement target, boolean interrupting)
				throws GenerationException {
			// The date is parsed as a Date expression and the duration without an expected type.
			return new TimerEventFlow(new TimePoint(
					parseExpression(event, GbpmnPackage.Literals.TIMER_EVENT__DATE, SimpleType.DATE),
					parseExpression(event, GbpmnPackage.Literals.TIMER_EVENT__DURATION, null)), target,
					GeneratorUtils.getModelId(event), interrupting);
		}

		private SignalEventFlow createSignalFlow(SignalEvent event, FlowElement target, boolean interrupting)
				throws GenerationException {
			Expression filter = parseExpression(event, GbpmnPackage.Literals.SIGNAL_EVENT__FILTER, null);
			if (filter == null) {
				// without a filter every signal is caught
				try {
					// The default filter is parsed in the namespace of the filter feature and is
					// expected to be of type Object.
					filter = factory.createParser(getNamespace(event, GbpmnPackage.Literals.SIGNAL_EVENT__FILTER))
							.parse("{ s:Object -> true }", SimpleType.OBJECT);
				} catch (ValidationException e) {
					throw new GenerationException(e.getMessage(), e);
				}
			}
			return new SignalEventFlow(parseExpression(event, GbpmnPackage.Literals.SIGNAL_EVENT__SIGNAL, null), filter,
					target, GeneratorUtils.getModelId(event), interrupting);
		}

		private ConditionEventFlow createConditionFlow(EObject event, FlowElement target, boolean interrupting)
				throws GenerationException {
			return new ConditionEventFlow(
					parseExpression(event, GbpmnPackage.Literals.CONDITIONAL_EVENT__CONDITION, SimpleType.BOOLEAN), target,
					GeneratorUtils.getModelId(event), interrupting);
		}

		/**
		 * Target of the one flow leaving an element, or null when its path ends there.
		 */
		private FlowElement getSingleTarget(ModelElement element) throws GenerationException {
			// Fails in the same way as getSingleFlow when the element has more than one outgoing
			// flow.
			Flow flow = getSingleFlow(element);
			return flow == null ? null : flow.getTarget();
		}

		/**
		 * A looping activity: its body (the subprocess's content, or the task or reusable subprocess
		 * alone) runs in a child context that holds the iterator, which counts the runs of a standard
		 * loop and holds the current item of a multi-instance loop. An activity without an iterator
		 * name gets a hidden one, since the interpreter keeps its loop state there.
		 */
		private FlowElement createLoop(Activity activity, String id, String name, Map<String, String> metadata,
				boolean noInFlow) throws GenerationException {
			ProcessDescription body;
			if (activity instanceof Subprocess) {
				// A looping subprocess uses its own content as the body, built by this builder.
				body = buildBodyDescription((Subprocess) activity, id, metadata);
			} else {
				// the inner activity starts the body; the flows and attached events stay with the loop
				FlowElement inner = activity instanceof com.dratania.lsps.modeler.gbpmn.ReusableSubprocess
						? createReusableSubprocess((AbstractTask) activity, id + "/activity", name, metadata, true)
						: createTask((AbstractTask) activity, id + "/activity", name, metadata, true);
				NamespaceModel namespace = getNamespace(activity, GbpmnPackage.Literals.ABSTRACT_TASK__TYPE);
				body = new BPMNProcessDescription(name, Collections.singletonList(inner),
						Collections.<String, Variable>emptyMap(), new SimpleContextModelElement(id + "/parameters",
								Collections.<Variable>emptyList(), namespace), metadata,
						Collections.<FlowElementReference, FlowElement>emptyMap(), namespace, id + "/body", false);
			}
			NamespaceModel iteratorNamespace = getNamespace(activity, GbpmnPackage.Literals.ACTIVITY__LOOP_CONDITION);
			// The iterator variable's id is the loop's id and the name joined by a slash; for
			// example, element X without an iterator name gets "X/$iterator".
			String iteratorName = GeneratorUtils.isEmpty(activity.getIterator()) ? "$iterator" : activity.getIterator();
			// For a standard loop the iterator is an Integer that starts at the parsed expression
			// 0. The test-before flag passed on is true only when the test time is BEFORE.
			if (activity.getLoopType() == LoopType.STANDARD_LITERAL) {
				Expression zero;
				try {
					zero = factory.createParser(getNamespace(activity, null)).parse("0", SimpleType.INTEGER);
				} catch (ValidationException e) {
					throw new GenerationException(e.getMessage(), e);
				}
				Variable iterator = new Variable(iteratorName, SimpleType.INTEGER, zero, id + "/" + iteratorName, null);
				return new LoopSubprocess(body,
						parseExpression(activity, GbpmnPackage.Literals.ACTIVITY__LOOP_CONDITION, SimpleType.BOOLEAN),
						parseExpression(activity, GbpmnPackage.Literals.ACTIVITY__LOOP_MAXIMUM, SimpleType.INTEGER),
						iteratorName, new SimpleContextModelElement(id + "/iterator", Collections.singletonList(iterator),
								iteratorNamespace), activity.getTestTime() == LoopTestTimeType.BEFORE,
						getSingleFlow(activity), createEventFlows(activity), id, noInFlow, metadata);
			}
			// Every loop type other than standard is built as a multi-instance loop, which must
			// iterate over a collection expression.
			Expression inputList = parseExpression(activity, GbpmnPackage.Literals.ACTIVITY__FOR_EACH,
					new CollectionType(SimpleType.OBJECT));
			if (inputList == null) {
				throw new GenerationException("Multi-instance activity " + name + " has no collection to iterate");
			}
			// The iterator takes the item type of the collection expression's type and has no
			// initial value.
			Variable iterator = new Variable(iteratorName, ((ContainerType) inputList.getType()).getItemType(), null,
					id + "/" + iteratorName, null);
			// Only the PARALLEL ordering gives a parallel loop; any other ordering, including
			// none, is sequential.
			return new MultipleSubprocess(body, iteratorName, new SimpleContextModelElement(id + "/iterator",
					Collections.singletonList(iterator), iteratorNamespace), inputList,
					activity.getMIOrderingType() == MIOrderingType.PARALLEL ? MultipleSubprocess.Type.PARALLEL
							: MultipleSubprocess.Type.SEQUENTIAL, getSingleFlow(activity), createEventFlows(activity), id,
					noInFlow, metadata);
		}

		/**
		 * An inner activity is the body of a loop: it has no flows and events of its own.
		 */
		private FlowElement createReusableSubprocess(AbstractTask subprocess, String id, String name,
				Map<String, String> metadata, boolean inner) throws GenerationException {
			// The process must be found before the parameters are checked, because their types
			// come from its description.
			ProcessDescription description = findProcess(subprocess.getType());
			if (description == null) {
				throw new GenerationException("Process " + subprocess.getType() + " of reusable subprocess " + name
						+ " not found");
			}
			NamespaceModel namespace = getNamespace(subprocess, GbpmnPackage.Literals.ABSTRACT_TASK__TYPE);
			List<Variable> parameters = new ArrayList<Variable>();
			for (TaskParameter parameter : subprocess.getParameters()) {
				// Every parameter on the activity must be declared by the process, even an
				// unspecified one; only parameters with a value become variables.
				Type type = description.getParameterType(parameter.getName());
				if (type == null) {
					throw new GenerationException("Process " + subprocess.getType() + " has no parameter "
							+ parameter.getName());
				}
				if (!parameter.isUnspecified()) {
					parameters.add(new Variable(parameter.getName(), type, parseExpression(parameter,
							GbpmnPackage.Literals.TASK_PARAMETER__VALUE_EXPRESSION, type), id + "/" + parameter.getName(), null));
				}
			}
			// An inner activity has no flow and no attached events, and always counts as having no
			// incoming flow.
			return new com.dratania.lsps.model.ReusableSubprocess(name, description, inner ? null : getSingleFlow(subprocess),
					inner ? Collections.<EventFlow>emptyList() : createEventFlows(subprocess), id,
					new SimpleContextModelElement(id + "/parameters", parameters, namespace),
					inner || getIncoming(subprocess).isEmpty(), metadata);
		}

		private FlowElement createTask(AbstractTask task, String id, String name, Map<String, String> metadata,
				boolean inner) throws GenerationException {
			// The task type is looked up in the same way findTaskInfo describes, and its
			// parameters are checked as for a reusable subprocess.
			TaskInfo taskInfo = findTaskInfo(task.getType());
			if (taskInfo == null) {
				throw new GenerationException("Task type " + task.getType() + " of task " + name + " not found");
			}
			NamespaceModel namespace = getNamespace(task, GbpmnPackage.Literals.ABSTRACT_TASK__TYPE);
			List<Variable> parameters = new ArrayList<Variable>();
			for (TaskParameter parameter : task.getParameters()) {
				Type type = taskInfo.getParameterType(parameter.getName());
				if (type == null) {
					throw new GenerationException("Task type " + task.getType() + " has no parameter " + parameter.getName());
				}
				if (!parameter.isUnspecified()) {
					parameters.add(new Variable(parameter.getName(), type, parseExpression(parameter,
							GbpmnPackage.Literals.TASK_PARAMETER__VALUE_EXPRESSION, type), id + "/" + parameter.getName(), null));
				}
			}
			// As with a reusable subprocess, an inner task gets no flow or events and counts as
			// having no incoming flow.
			return new com.dratania.lsps.model.Task(taskInfo, name, id, inner ? null : getSingleFlow(task),
					inner ? Collections.<EventFlow>emptyList() : createEventFlows(task),
					new SimpleContextModelElement(id + "/parameters", parameters, namespace),
					inner || getIncoming(task).isEmpty(), metadata);
		}

		/**
		 * The one flow leaving an element, or null when its path ends there.
		 */
		private Flow getSingleFlow(ModelElement element) throws GenerationException {
			// Zero outgoing flows end the path, and more than one is an error, since only gateways
			// may split a flow.
			List<PlanRelationship> outgoing = getOutgoing(element);
			if (outgoing.size() > 1) {
				throw new GenerationException("Element " + element.getName()
						+ " has several outgoing flows; use a gateway to split the flow");
			}
			return outgoing.isEmpty() ? null : createFlow(outgoing.get(0));
		}

		private Flow createFlow(PlanRelationship relationship) throws GenerationException {
			// Building the target here makes construction recurse depth first along the flow until
			// it reaches an end or an element that was already built.
			return new Flow(build(relationship.getTarget()), GeneratorUtils.getModelId(relationship));
		}
	}

	/**
	 * Task type by name: a qualified name is looked up in the named module, a simple one in this
	 * module and then in the imported ones.
	 */
	private TaskInfo findTaskInfo(String type) throws GenerationException {
		QID qid;
		try {
			qid = QID.parse(type);
		} catch (ValidationException e) {
			throw new GenerationException("Invalid task type " + type + ": " + e.getMessage(), e);
		}
		// A name qualified with this module's own name that is not found here returns null without
		// searching the imports.
		if (qid.getModule() == null || qid.getModule().equals(result.getModuleName())) {
			TaskInfo info = findTaskInfo(result.getTasks(), qid.getId());
			if (info != null || qid.getModule() != null) {
				return info;
			}
		}
		for (com.dratania.lsps.model.ProcessModel imported : result.getImports()) {
			// Imports are searched in order and the first match wins; a qualified name only
			// matches a module with that exact name.
			for (com.dratania.lsps.model.ProcessModel model : imported.getAllImports()) {
				if (qid.getModule() == null || qid.getModule().equals(model.getName())) {
					TaskInfo info = findTaskInfo(model.getTasks(), qid.getId());
					if (info != null) {
						return info;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Process by name: a qualified name is looked up in the named module, a simple one in this
	 * module.
	 */
	private ProcessDescription findProcess(String processName) throws GenerationException {
		QID qid;
		try {
			qid = QID.parse(processName);
		} catch (ValidationException e) {
			throw new GenerationException("Invalid process name " + processName + ": " + e.getMessage(), e);
		}
		// A simple name is looked up only among this module's processes, never among the imports.
		if (qid.getModule() == null || qid.getModule().equals(result.getModuleName())) {
			return findProcess(result.getProcesses(), qid.getId());
		}
		for (com.dratania.lsps.model.ProcessModel imported : result.getImports()) {
			// Uses the first import that knows a module with that name, even if that module has no
			// process with this name.
			com.dratania.lsps.model.ProcessModel model = imported.getImport(qid.getModule());
			if (model != null) {
				return findProcess(model.getProcessDescriptions(), qid.getId());
			}
		}
		return null;
	}

	private static ProcessDescription findProcess(Collection<ProcessDescription> processes, String name) {
		// Names are matched exactly, and the first match wins.
		for (ProcessDescription process : processes) {
			if (process.getName().equals(name)) {
				return process;
			}
		}
		return null;
	}

	private static TaskInfo findTaskInfo(Tasks tasks, String name) {
		// A module without tasks yields no task type.
		return tasks == null ? null : tasks.getTaskInfo(name);
	}
}
