/*
 * Achieves a goal by trying its plans in list order, starting at most one per call. Each achieve
 * call checks every plan's state. The first achieved plan wins and stops any plans still running;
 * if every plan has failed, the goal fails; if none is running, the next inactive plan whose
 * precondition holds is started.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.dto.PlanState;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Yet another interpreter of goal. This strategy is more simple. A goal achieve strategy is
 * defined as sequence of plans that are executed.
 */
final class GoalWithPlansStrategy implements GoalAchieveStrategy {

    /**
     * The planned actions to achieve the goal.
     */
    private final Collection<PlanHandler> planHandlers;

    /**
     * Constructor.
     */
    public GoalWithPlansStrategy(final Collection<PlanHandler> planHandlers) {
        // The collection is copied, so later changes to the caller's collection do not alter the
        // plan list.
        this.planHandlers = new ArrayList<>(planHandlers);
    }

    @Override
    public AchieveState achieve() throws ErrorException {
        int failed = 0;
        int running = 0;

        for (final PlanHandler plan : planHandlers) {
            switch (plan.getPlanState()) {
                case RUNNING:
                    running++;
                    break;
                case ACHIEVED:
                    deactivateRunningPlans();
                    return AchieveState.ACHIEVED;
                case FAILED:
                    failed++;
                    break;
                default:
                    // do nothing
            }
        }

        // An empty plan list also counts as failed, since 0 equals size 0. For example, states
        // FAILED and INACTIVE give failed 1 of 2 and running 0, so the second plan is started if
        // its precondition holds.
        if (failed == planHandlers.size()) {
            return AchieveState.FAILED;
        }

        if (running == 0) {
            runNextPlan();
        }

        // RUNNING is reported even when nothing was started, for example with states FAILED and
        // INACTIVE where the inactive plan's precondition is false.
        return AchieveState.RUNNING;
    }


    @Override
    public void deactivate() throws ErrorException {
        for (final PlanHandler plan : planHandlers) {
            plan.deactivate();
        }
    }

    private void deactivateRunningPlans() throws ErrorException {
        for (final PlanHandler plan : planHandlers) {
            if (plan.getPlanState() == PlanState.RUNNING) {
                plan.deactivate();
            }
        }
    }


    @Override
    public void inactivate() {
        for (final PlanHandler plan : planHandlers) {
            plan.inactivate();
        }
    }

    private void runNextPlan() throws ErrorException {
        final PlanHandler nextPlan = nextPlan();
        if (nextPlan != null) {
            nextPlan.run();
        }
    }

    private PlanHandler nextPlan() throws ErrorException {
        for (final PlanHandler plan : planHandlers) {
            if (plan.getPlanState() != PlanState.INACTIVE) {
                continue;
            }

            if (plan.preconditionSatisfied()) {
                return plan;
            }
        }

        return null;
    }

}
