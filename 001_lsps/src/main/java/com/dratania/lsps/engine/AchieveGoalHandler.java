/*
 * Moves an achieve goal through its states each time checkState runs. If a goal that is not
 * finished meets its deactivate condition, it is deactivated first. Otherwise a READY goal whose
 * precondition holds becomes RUNNING and starts its strategy, and a RUNNING goal polls the
 * strategy and records ACHIEVED or FAILED. Both conditions are evaluated with the
 * shared-record-change registration flag switched on, and the flag is cleared afterwards.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.dto.GoalState;
import com.dratania.lsps.engine.dto.GoalType;
import com.dratania.lsps.engine.state.xml.Goal;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.model.AchieveGoal;

public final class AchieveGoalHandler extends GoalHandler {

    public AchieveGoalHandler(Goal instance, GoalAchieveStrategy achieveStrategy, ProcessInterpreterContext pic) {
        super(instance, achieveStrategy, pic);
        // Goals of any other type are rejected at construction, which makes the cast in getModel
        // safe to rely on.
        Assert.checkArgument(instance.getGoalType() == GoalType.ACHIEVE_GOAL);

    }

    @Override
    protected AchieveGoal getModel() {
        return (AchieveGoal) super.getModel();
    }

    private boolean preconditionSatisfied() throws ErrorException {
        // The flag is only on while the condition is evaluated, and finally clears it even if
        // interpretation throws.
        CurrentState.setRegisterWaitingForSharedRecordChange(true);

        try {
            final AchieveGoal goal = getModel();
            // A missing precondition counts as true, so a READY goal starts on its first check.
            return interpret(goal.getPrecondition(), true,
                    InterpreterStackTrace
                            .create("preCondition", goal.getName(), goal.getElementClass(), goal.getElementId()));
        } finally {
            CurrentState.setRegisterWaitingForSharedRecordChange(false);
        }
    }

    private boolean deactivateConditionSatisfied() throws ErrorException {
        CurrentState.setRegisterWaitingForSharedRecordChange(true);
        try {
        final AchieveGoal goal = getModel();
        // A missing deactivate condition counts as false, so such a goal is never deactivated by a
        // condition.
        return interpret(goal.getDeactivateCondition(), false,
                InterpreterStackTrace.create("deactiveCondition", goal.getName(), goal.getElementClass(),
                        goal.getElementId()));
        } finally {
            CurrentState.setRegisterWaitingForSharedRecordChange(false);
        }
    }

    @Override
    public void checkState(ProcessingType processingType) throws ErrorException {
        // Any other processing type leaves the goal untouched.
        if (processingType == ProcessingType.ALL || processingType == ProcessingType.WITHOUT_TOKENS) {
            // Deactivation takes precedence over the READY and RUNNING handling on the same pass.
            if (!isFinished() && deactivateConditionSatisfied()) {
                deactivate();
            } else if (getGoalState() == GoalState.READY) {
                if (preconditionSatisfied()) {
                    setGoalState(GoalState.RUNNING);
                    // The outcome of this first achieve call is not examined; it is read on the
                    // next RUNNING pass through checkFinished.
                    getAchieveStrategy().achieve();
                }
            } else if (getGoalState() == GoalState.RUNNING) {
                checkFinished();
            }
        }
    }

    private void checkFinished() throws ErrorException {
        Assert.checkState(getGoalState() == GoalState.RUNNING);
        // Any outcome other than ACHIEVED or FAILED keeps the goal RUNNING, so it is polled again
        // on the next pass.
        switch (getAchieveStrategy().achieve()) {
            case ACHIEVED:
                setGoalState(GoalState.ACHIEVED);
                break;
            case FAILED:
                setGoalState(GoalState.FAILED);
                // A failed goal also has its strategy deactivated after its state is set.
                getAchieveStrategy().deactivate();
                break;
            default:
                break;
        }
    }

}
