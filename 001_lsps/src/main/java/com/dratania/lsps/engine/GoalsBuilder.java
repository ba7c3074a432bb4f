/*
 * Turns the process description's goal model into runtime Goal and Plan elements for one process
 * instance. Each top model goal is converted depth-first. The goal element is created and attached
 * to its parent, or to the result list if it is a top goal; then its subgoals are converted
 * recursively, and its plans are added as children after them. Only top goals are returned, and
 * their descendants are reached through children. Each builder instance serves a single build,
 * started through the static build method.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.engine.dto.GoalType;
import com.dratania.lsps.engine.state.xml.Goal;
import com.dratania.lsps.engine.state.xml.ProcessInstance;
import com.dratania.lsps.model.AchieveGoal;
import com.dratania.lsps.model.GOProcessDescription;
import com.dratania.lsps.model.MaintainGoal;
import com.dratania.lsps.model.Plan;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class for creation of runtime goal model.
 */
final class GoalsBuilder {

    /** Goal - plan modelling creation structure. */
    private final GOProcessDescription desc;

    /** The instance of process. */
    private final ProcessInstance processInstance;

    /** Resulting list of top goals (it can be empty). */
    private final List<Goal> goals;


    /** Creates the goal model for the process instance. */
    public static List<Goal> build(final GOProcessDescription desc, final ProcessInstance processInstance) {
        return new GoalsBuilder(desc, processInstance).build();
    }

    /** Internal creator. */
    private GoalsBuilder(final GOProcessDescription desc, final ProcessInstance processInstance) {
        this.desc = desc;
        this.processInstance = processInstance;
        this.goals = new ArrayList<>();
    }

    /** Building. */
    private List<Goal> build() {
        // A null description yields an empty list rather than an error.
        if (desc != null) {
            for (final com.dratania.lsps.model.Goal goalModel : desc.getTopGoals()) {
                createGoal(goalModel, null);
            }
        }

        return goals;
    }

    /** Recursive goal creation structure. */
    private void createGoal(final com.dratania.lsps.model.Goal goalModel, final Goal parent) {
        final Goal goal = createGoalInstance(goalModel, parent);

        for (final com.dratania.lsps.model.Goal child : goalModel.getSubgoals()) {
            createGoal(child, goal);
        }

        for (final Plan plan : goalModel.getPlans()) {
            createPlanInstance(plan, goal);
        }
    }

    private Goal createGoalInstance(final com.dratania.lsps.model.Goal goal, final Goal parent) {
        Goal result = null;
        // Only achieve and maintain model goals are supported; any other kind of model goal raises
        // AssertionError.
        if (goal instanceof AchieveGoal) {
            result = new Goal(processInstance, goal.getName(), GoalType.ACHIEVE_GOAL, parent);
        } else if (goal instanceof MaintainGoal) {
            result = new Goal(processInstance, goal.getName(), GoalType.MAINTAIN_GOAL, parent);
        } else {
            throw new AssertionError();
        }

        if (parent != null) {
            parent.addChild(result);
        } else {
            goals.add(result);
        }

        return result;
    }

    private com.dratania.lsps.engine.state.xml.Plan createPlanInstance(final Plan plan, final Goal parent) {
        final com.dratania.lsps.engine.state.xml.Plan result = new com.dratania.lsps.engine.state.xml.Plan(
                processInstance, plan.getName(), parent);

        // The parent is always the goal just created in createGoal, so a plan never becomes a
        // top-level element.
        parent.addChild(result);

        return result;
    }

}
