package com.dratania.lsps.engine;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.dto.GoalState;
import com.dratania.lsps.engine.dto.GoalType;
import com.dratania.lsps.engine.state.xml.Goal;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.model.MaintainGoal;

/**
 * Handler for maintain goal.
 */
public final class MaintainGoalHandler extends GoalHandler {

    /**
     * Creates a handler for a maintain goal.
     */
    public MaintainGoalHandler(
            final Goal instance,
            final GoalAchieveStrategy achieveStrategy, final ProcessInterpreterContext pic) {
        super(instance, achieveStrategy, pic);

        // The element is checked after the superclass constructor has run, as Java requires super
        // to be called first.
        Assert.checkArgument(instance.getGoalType() == GoalType.MAINTAIN_GOAL);
    }


    @Override
    protected MaintainGoal getModel() {
        return (MaintainGoal) super.getModel();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void checkState(final ProcessingType processingType) throws ErrorException {
        // Ready goals check scope and the maintain condition, running goals check their strategy,
        // and inactive scoped goals wait for their parent to run.
        if (GoalState.ACTIVE_GOAL_STATES.contains(getGoalState())) {
            if (getGoalState() == GoalState.READY) {
                checkReadyState();
            } else if (getGoalState() == GoalState.RUNNING) {
                checkFinished();
            }
        } else if (getGoalState() == GoalState.INACTIVE) {
            // If maintain goal is inactive
            if (scoped() && inScope()) {
                // and is inScope activate the goal
                activate();
            }
        }
    }

    /**
     * Check ready state for a maintain goal.
     */
    private void checkReadyState() throws ErrorException {
        // Leaving the parent's scope stops the goal and resets its children.
        if (scoped() && !inScope()) {
            // If maintain goal and out of scope then inactivate
            setGoalState(GoalState.INACTIVE);
            getAchieveStrategy().inactivate();
        } else if (!maintainConditionSatisfied()) {
            // If maintain predicate is not satisfied run
            setGoalState(GoalState.RUNNING);
            // The strategy result is not used here; later checks in the running state act on it.
            getAchieveStrategy().achieve();
        }
    }

    /**
     * Checks for maintain condition if it is satisfied.
     *
     * @return true If the maintain condition is satisfied.
     * @throws ErrorException
     */
    private boolean maintainConditionSatisfied() throws ErrorException {
        // The flag stays set only while the condition is evaluated, so shared record reads made
        // here register the goal as waiting for changes; it is cleared even if evaluation fails.
        CurrentState.setRegisterWaitingForSharedRecordChange(true);

        try {
            final MaintainGoal goal = getModel();
            return interpret(goal.getMaintainCondition(), true,
                    InterpreterStackTrace.create("maintainCondition", goal.getName(),
                            goal.getElementClass(), goal.getElementId()));
        } finally {
            CurrentState.setRegisterWaitingForSharedRecordChange(false);
        }
    }

    /**
     * Check if maintain goal is scoped.
     *
     * @return true If the goal is scoped.
     */
    private boolean scoped() {
        return getElement().getParentGoal() != null;
    }

    /**
     * Check if maintain goal is in scope.
     *
     * @return true If the goal is in scope.
     */
    private boolean inScope() {
        assert scoped();

        // The goal is in scope only while its parent goal is running.
        return getElement().getParentGoal().getState() == GoalState.RUNNING;
    }


    /**
     * Check finished state for a maintain goal.
     */
    private void checkFinished() throws ErrorException {
        assert getGoalState() == GoalState.RUNNING;

        // Whether the strategy succeeds or fails, the goal goes back to ready and its children are
        // reset, so the maintain condition is checked again on the next pass.
        switch (getAchieveStrategy().achieve()) {
            case ACHIEVED:
            case FAILED:
                getAchieveStrategy().inactivate();
                activate();
                break;
            default:
                break;
        }
    }

}
