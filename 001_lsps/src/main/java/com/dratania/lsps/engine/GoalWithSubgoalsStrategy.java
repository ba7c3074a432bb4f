/*
 * Achieves a goal by running all of its achieve subgoals together. Each achieve call activates any
 * inactive subgoal, fails as soon as one subgoal has failed, and succeeds once every subgoal is in
 * a finished state. deactivate and inactivate pass through to each subgoal.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.dto.GoalState;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Yet another interpreter of goal. A goal achieve strategy is
 * defined as set of achieve subgoals that all have to be finished.
 */
final class GoalWithSubgoalsStrategy implements GoalAchieveStrategy {

    /**
     * The subgoals actions to achieve the goal.
     */
    private final Collection<AchieveGoalHandler> subgoalHandlers;

    /**
     * Constructor.
     */
    public GoalWithSubgoalsStrategy(final Collection<AchieveGoalHandler> subgoalHandlers) {
        this.subgoalHandlers = new ArrayList<>(subgoalHandlers);
    }

    @Override
    public AchieveState achieve() {
        int finished = 0;

        for (final AchieveGoalHandler subgoal : subgoalHandlers) {
            if (subgoal.getGoalState() == GoalState.INACTIVE) {
                subgoal.activate();
            }

            // Returning here leaves the later subgoals unchecked and, if they are inactive, not
            // activated in this pass.
            if (subgoal.getGoalState() == GoalState.FAILED) {
                return AchieveState.FAILED;
            }

            if (GoalState.FINISHED_GOAL_STATES.contains(subgoal.getGoalState())) {
                finished++;
            }
        }

        // An empty list is achieved at once. For example, three subgoals with two finished and one
        // running give 2 of 3, so the result is RUNNING.
        if (finished == subgoalHandlers.size()) {
            return AchieveState.ACHIEVED;
        }

        return AchieveState.RUNNING;
    }


    @Override
    public void deactivate() throws ErrorException {
        for (final GoalHandler subgoal : subgoalHandlers) {
            subgoal.deactivate();
        }
    }


    @Override
    public void inactivate() {
        for (final GoalHandler subgoal : subgoalHandlers) {
            subgoal.inactivate();
        }
    }

}
