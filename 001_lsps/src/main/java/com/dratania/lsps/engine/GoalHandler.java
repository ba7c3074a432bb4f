/*
 * Shared logic for goal handlers: it reads and writes the state of the runtime goal element and
 * delegates work on child plans and subgoals to the GoalAchieveStrategy chosen by GOInterpreter.
 * activate, deactivate and inactivate change the goal's own state and then, where needed, cascade
 * to the strategy; subclasses supply checkState.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.dto.GoalState;
import com.dratania.lsps.model.Goal;

/**
 * Abstract handler for Goal interpretation.
 */
abstract class GoalHandler extends BaseHandler<Goal> {

    /**
     * The strategy to achieve this goal.
     */
    private final GoalAchieveStrategy achieveStrategy;

    /**
     * Constructor.
     */
    public GoalHandler(
            final com.dratania.lsps.engine.state.xml.Goal instance,
            final GoalAchieveStrategy achieveStrategy,
            final ProcessInterpreterContext pic) {
        super(instance, pic);
        this.achieveStrategy = achieveStrategy;
    }

    @Override
    protected com.dratania.lsps.engine.state.xml.Goal getElement() {
        return (com.dratania.lsps.engine.state.xml.Goal) super.getElement();
    }

    protected final GoalAchieveStrategy getAchieveStrategy() {
        return achieveStrategy;
    }

    protected final GoalState getGoalState() {
        return getElement().getState();
    }

    public final void setGoalState(GoalState newState) {
        this.getElement().setState(newState);
    }

    public final void activate() {
        setGoalState(GoalState.READY);
    }

    @Override
    public final void deactivate() throws ErrorException {
        // A finished goal keeps its final state, but the children of its strategy are deactivated
        // in every case.
        if (!isFinished()) {
            setGoalState(GoalState.DEACTIVATED);
        }

        getAchieveStrategy().deactivate();
    }


    @Override
    public final void inactivate() {
        // A finished goal returns to INACTIVE. Its children are reset only when the goal is not in
        // an active state, so the plans of a running goal are left untouched.
        if (this.isFinished()) {
            setGoalState(GoalState.INACTIVE);
        }

        if (!this.isActive()) {
            getAchieveStrategy().inactivate();
        }
    }

    @Override
    public boolean isActive() {
        return GoalState.ACTIVE_GOAL_STATES.contains(getGoalState());
    }

    @Override
    public boolean isFinished() {
        return GoalState.FINISHED_GOAL_STATES.contains(getGoalState());
    }

    @Override
    public String toString() {
        return "Handler of goal " + this.getElement().getName();
    }

}
