/*
 * Base holder for goals in a process instance. It reads name and runtime state from the goal's XML
 * state element, and the static definition from the process description. State checks compare the
 * current GoalState either to a single value or to a predefined set of states. Children are
 * converted to holders one by one, and running plans are gathered from the whole goal subtree.
 * getProperty maps the property names scripts use onto these accessors.
 */
package com.dratania.lsps.stdlib.type;

import com.dratania.lsps.engine.ModelProviderService;
import com.dratania.lsps.engine.dto.GoalState;
import com.dratania.lsps.engine.dto.PlanState;
import com.dratania.lsps.engine.state.xml.ExternalValue;
import com.dratania.lsps.engine.state.xml.GOElement;
import com.dratania.lsps.engine.state.xml.Goal;
import com.dratania.lsps.engine.state.xml.Plan;
import com.dratania.lsps.lang.exec.MapHolder;
import com.dratania.lsps.lang.exec.SetHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Abstract holder representing the XML model of goal.
 */
public abstract class GoalHolder extends GoalPlanHolder<Goal> {

    public static final String CHILDREN = "children";
    public static final String IS_ANY_PLAN_RUNNING = "isAnyPlanRunning";
    public static final String RUNNING_PLANS = "runningPlans";

    GoalHolder(ExternalValue val, ModelProviderService modelProviderService, CoreTypeFactory coreTypeFactory) {
        super(val, modelProviderService, coreTypeFactory);
    }

    /**
     * The definition is found by name in the process description, so the state element and the
     * definition are linked only through the goal name.
     */
    public com.dratania.lsps.model.Goal getGoal() {
        return getGOProcessDescription().getGoal(getName());
    }

    @Override
    public final String getName() {
        return getGOElement().getName();
    }

    public GoalState getStateObject() {
        return getGOElement().getState();
    }

    @Override
    public final String getState() {
        return getStateObject().toString();
    }

    public boolean isAchieved() {
        return GoalState.ACHIEVED == getStateObject();
    }

    public boolean isActive() {
        // Active and finished are sets of states rather than single values, so more than one state
        // satisfies each check.
        return GoalState.ACTIVE_GOAL_STATES.contains(getStateObject());
    }

    public boolean isDeactivated() {
        return GoalState.DEACTIVATED == getStateObject();
    }

    public boolean isFailed() {
        return GoalState.FAILED == getStateObject();
    }

    public boolean isFinished() {
        return GoalState.FINISHED_GOAL_STATES.contains(getStateObject());
    }

    public boolean isInactive() {
        return GoalState.INACTIVE == getStateObject();
    }

    public boolean isReady() {
        return GoalState.READY == getStateObject();
    }

    public boolean isRunning() {
        return GoalState.RUNNING == getStateObject();
    }

    public SetHolder getChildren() {
        List<GoalPlanHolder<?>> childrenHolder = new ArrayList<GoalPlanHolder<?>>();
        for (GOElement e : getGOElement().getChildren()) {
            childrenHolder.add(getGoalPlanHolder(e));
        }
        return createGoalPlanSetHolder(childrenHolder);
    }

    public boolean isAnyPlanRunning() {
        return !getRunningPlans(getGOElement()).isEmpty();
    }

    public SetHolder getRunningPlans() {
        return createPlanSetHolder(getRunningPlans(getGOElement()));
    }

    /**
     * Recurses through child goals to any depth and collects plan children whose state is RUNNING;
     * children of a plan are not visited. For example, goal G with child goal H, where H holds
     * running plan P and finished plan Q, yields {P}. The HashSet merges equal holders only if
     * PlanHolder defines equality.
     */
    private Set<PlanHolder> getRunningPlans(Goal e) {
        Set<PlanHolder> result = new HashSet<PlanHolder>();
        for (GOElement child : e.getChildren()) {
            if (child instanceof Goal) {
                result.addAll(getRunningPlans((Goal) child));
            } else {
                if (child instanceof Plan) {
                    Plan childPlan = (Plan) child;
                    if (childPlan.getState() == PlanState.RUNNING) {
                        result.add((PlanHolder) getGoalPlanHolder(child));
                    }
                }
            }
        }
        return result;
    }


    @Override
    public MapHolder getMetadata() {
        return createMetadataHolder(getGoal().getMetadata());
    }

    @Override
    public Object getProperty(String name) {
        // Unknown names return null, which subclasses such as AchieveGoalHolder treat as the cue
        // to try their own properties.
        if ("name".equals(name)) {
            return getName();
        } else if ("state".equals(name)) {
            return getState();
        } else if ("metadata".equals(name)) {
            return getMetadata();
        } else if ("parent".equals(name)) {
            return getParent();
        } else if (CHILDREN.equals(name)) {
            return getChildren();
        } else if (RUNNING_PLANS.equals(name)) {
            return getRunningPlans();
        } else if (IS_ANY_PLAN_RUNNING.equals(name)) {
            return isAnyPlanRunning();
        }
        return null;
    }

}
