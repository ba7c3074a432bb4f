/*
 * Runs a goals-and-plans process. init builds the runtime goal tree from the process description,
 * starts the top goals and binds the process's goal and plan elements to module variables. Each
 * proceed call rebuilds a name-keyed map of handlers from the stored goal state and lets
 * TopStrategy try to achieve the top goals. On success it terminates the process; otherwise, for
 * some processing types, it first applies queued activation commands, then asks each handler to
 * check its state. terminate deactivates the whole tree before delegating to the base class.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.engine.change.ChangeListener;
import com.dratania.lsps.engine.dto.GoalType;
import com.dratania.lsps.engine.state.xml.ActivationCommand;
import com.dratania.lsps.engine.state.xml.Context;
import com.dratania.lsps.engine.state.xml.ExternalValue;
import com.dratania.lsps.engine.state.xml.GOElement;
import com.dratania.lsps.engine.state.xml.Goal;
import com.dratania.lsps.engine.state.xml.Plan;
import com.dratania.lsps.engine.state.xml.ProcessInstance;
import com.dratania.lsps.engine.state.xml.Variable;
import com.dratania.lsps.model.GOProcessDescription;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * GoalsAndPlans Interpreter.
 */
 public final class GOInterpreter extends BaseInterpreter<GOProcessDescription> {

    public GOInterpreter(final ProcessInstance processInstance, final ProcessInterpreterContext pic) {
        super(processInstance, processInstance.getModuleInstance(), pic, null);
    }

    @Override
    public void init() throws ErrorException {
        super.init();
        initGoals();
    }

    /**
     * Top goals returned by GoalsBuilder carry their subgoals and plans as children. Each one is
     * handed to startGoal, and then a module variable is ensured for each element returned by
     * getGOElements.
     */
    public void initGoals() {
        for (final Goal goal : GoalsBuilder.build(desc, processInstance)) {
            processInstance.startGoal(goal);
        }

        for (final GOElement elem : processInstance.getGOElements()) {
            createGOVars(elem);
        }
    }

    /**
     * Create Goal or Plan as variable on the level of the module in order allow to assign its values.
     * If such variable already exists then it is not replaced.
     */
    private void createGOVars(final GOElement element) {
        final Context moduleContext = processInstance.getModuleInstance().getContext();

        // A variable of the same name, whether declared by the user or created by an earlier call,
        // is kept, so calling initGoals again neither duplicates nor replaces it.
        if (!moduleContext.containsVariable(element.getName())) {
            final String type = getType(element);
            // The backing external value is looked up or created by type, element name and process
            // id, so a plan named Deliver in process 42 gets a core::Plan value keyed by all
            // three.
            final ExternalValue value = modelInstance.findCreateExternalValue(type, element.getName(), processInstance.getId());
            final Variable variable = moduleContext.addNewVariable(element.getName(), type, value, false);
            variable.setInternal(true);
        }
    }

    /**
     * Maps the element kind to the core type name used for its variable: an achieve goal gives
     * core::AchieveGoal, a maintain goal gives core::MaintainGoal and a plan gives core::Plan. Any
     * other kind or goal type raises AssertionError.
     */
    private String getType(final GOElement goElement) {
        if (goElement instanceof Goal) {
            if (((Goal) goElement).getGoalType() == GoalType.ACHIEVE_GOAL) {
                return "core::AchieveGoal";
            } else if (((Goal) goElement).getGoalType() == GoalType.MAINTAIN_GOAL) {
                return "core::MaintainGoal";
            }

            throw new AssertionError();
        }

        if (goElement instanceof Plan) {
            return "core::Plan";
        }

        throw new AssertionError();
    }

    @Override
    public void proceed(final ProcessingType processingType) throws ErrorException {
        proceedInternal(processingType);
    }

    /**
     * Handlers and strategies are recreated on every call, so nothing carries over between calls
     * except the state stored in the goal and plan elements.
     */
    private void proceedInternal(final ProcessingType processingType) throws ErrorException {
        final Map<String, Handler> handlersMap = getHandlersMap();
        final List<Handler> handlers = getHandlers(handlersMap);

        // TopStrategy receives the parent-first handler list. Only an ACHIEVED result can end the
        // process here; any other result falls through to command processing and state checks.
        final GoalAchieveStrategy.AchieveState achieved = new TopStrategy(handlers).achieve();

        if (achieved == GoalAchieveStrategy.AchieveState.ACHIEVED) {
            // The process is terminated on success only for ALL and WITHOUT_TOKENS; for other
            // processing types an achieved tree is left as it is.
            if (processingType == ProcessingType.ALL || processingType == ProcessingType.WITHOUT_TOKENS) {
                terminate(null);
            }
        } else {
            if (processingType == ProcessingType.ALL || processingType == ProcessingType.WITHOUT_TOKENS) {
                // Queued commands are drained from the front one at a time before any handler
                // checks its state, so a REACTIVATE applied here is already visible to checkState
                // in the same call.
                while (!processInstance.isCommandsEmpty()) {
                    processCommand(handlersMap, processInstance.removeFirstCommand());
                }
            }
            // checkState runs parent-first, for example G before its plans P2 and P1. A state
            // change made to a goal in this pass can therefore be seen by its children later in
            // the same loop.
            for (final Handler handler : handlers) {
                handler.checkState(processingType);
            }
        }
    }

    /**
     * Commands must name a goal: a name with no handler, or a name mapped to a plan handler, fails
     * with LspsRuntimeException.
     */
    private void processCommand(final Map<String, Handler> handlers, final ActivationCommand cmd) throws ErrorException {
        final Handler handler = handlers.get(cmd.getName());
        if (!(handler instanceof GoalHandler)) {
            throw new LspsRuntimeException("Invalid activation command for goal " + cmd.getName());
        }

        // DEACTIVATE stops the goal and its strategy's children. REACTIVATE resets a finished goal
        // to INACTIVE, resets its children if it is no longer active, and then sets it to READY.
        // Other command types are ignored.
        if (cmd.getType() == ActivationCommand.ActivationCommandType.DEACTIVATE) {
            ((GoalHandler) handler).deactivate();
        } else if (cmd.getType() == ActivationCommand.ActivationCommandType.REACTIVATE) {
            ((GoalHandler) handler).inactivate();
            ((GoalHandler) handler).activate();
        }
    }

    private List<Handler> getHandlers(final Map<String, Handler> handlers) {
        final List<Handler> result = new ArrayList<Handler>(handlers.values());

        // Reversal turns the map's child-before-parent insertion order into parent-first: for goal
        // G with plans P1 and P2 the map holds P1, P2, G and the list becomes G, P2, P1.
        Collections.reverse(result);

        return result;
    }

    private Map<String, Handler> getHandlersMap() {
        final Map<String, Handler> handlers = new LinkedHashMap<String, Handler>();

        // A goal already reached through a parent's recursion is returned from the map, so each
        // name gets one handler however getGoals lists them.
        for (final Goal goal : processInstance.getGoals()) {
            initializeHandler(goal, handlers);
        }

        return handlers;
    }

    /**
     * Builds the handler for an element, or reuses one already built, memoized by name. A goal's
     * handler is put into the map only after all of its children, which fixes the
     * child-before-parent order.
     */
    private Handler initializeHandler(final GOElement goElement, final Map<String, Handler> handlers) {
        Handler result = null;

        if (handlers.containsKey(goElement.getName())) {
            return handlers.get(goElement.getName());
        }

        if (goElement instanceof Plan) {
            result = new PlanHandler((Plan) goElement, pic);
        } else if (goElement instanceof Goal) {
            final Goal goal = (Goal) goElement;

            GoalAchieveStrategy strategy;
            // A goal with any plan child uses the plans strategy, and its subgoal children are
            // left out of that strategy; otherwise its achieve subgoals form the strategy.
            if (goalWithPlans(goal)) {
                strategy = initializePlansStrategy(goal, handlers);
            } else {
                strategy = initializeSubgoalsStrategy(goal, handlers);
            }

            switch (goal.getGoalType()) {
                case ACHIEVE_GOAL:
                    result = new AchieveGoalHandler(goal, strategy, pic);
                    break;
                case MAINTAIN_GOAL:
                    result = new MaintainGoalHandler(goal, strategy, pic);
                    break;
                default:
                    break;
            }

            // Creates handlers for children that the strategy did not use, such as the subgoals of
            // a goal with plans or maintain subgoals, so they still receive checkState. Children
            // already built are simply returned from the map.
            for (final GOElement child : goElement.getChildren()) {
                initializeHandler(child, handlers);
            }
        } else {
            throw new AssertionError();
        }

        handlers.put(goElement.getName(), result);

        return result;
    }

    private boolean goalWithPlans(final Goal goal) {
        for (final GOElement child : goal.getChildren()) {
            if (child instanceof Plan) {
                return true;
            }
        }

        return false;
    }

    private GoalAchieveStrategy initializePlansStrategy(final Goal goal, final Map<String, Handler> handlers) {
        final Collection<PlanHandler> plans = new ArrayList<PlanHandler>();

        for (final GOElement child : goal.getChildren()) {
            if (child instanceof Plan) {
                // initializeHandler yields a PlanHandler for a Plan element, and this cast relies
                // on that.
                plans.add((PlanHandler) initializeHandler(child, handlers));
            }
        }

        return new GoalWithPlansStrategy(plans);
    }

    private GoalAchieveStrategy initializeSubgoalsStrategy(final Goal goal, final Map<String, Handler> handlers) {
        final Collection<AchieveGoalHandler> goals = new ArrayList<AchieveGoalHandler>();

        for (final GOElement child : goal.getChildren()) {
            if (child instanceof Goal) {
                final Handler handler = initializeHandler(child, handlers);
                // Maintain subgoals are excluded here, so they never count towards the parent's
                // completion, but they still get handlers through the loop over all children.
                if (handler instanceof AchieveGoalHandler) {
                    goals.add((AchieveGoalHandler) handler);
                }
            }
        }

        return new GoalWithSubgoalsStrategy(goals);
    }

    @Override
    public void terminate(final TerminationReason reason) throws ErrorException {
        // For PROCESS_MODEL_UPDATE, the assignment listeners are detached while goals are
        // deactivated and the base termination runs. They are reattached in the finally block even
        // if either step throws.
        Set<? extends ChangeListener> listeners = null;
        if (SimpleTerminationReason.PROCESS_MODEL_UPDATE == reason) {
            listeners = modelInstance.removeChangeListeners(EngineAssignmentPlugin.AssignmentListener.class);
        }

        try {
            // A finished process skips deactivation; otherwise a fresh handler tree is built so
            // each goal and plan is deactivated before the base class terminates.
            if (!processInstance.isFinished()) {
                new TopStrategy(getHandlers(getHandlersMap())).deactivate();
            }
            super.terminate(reason);
        } finally {
            if (SimpleTerminationReason.PROCESS_MODEL_UPDATE == reason && listeners != null) {
                modelInstance.addChangeListeners(listeners);
            }
        }
    }

}
