/*
 * Keeps the state of one plan of a goal and drives its body, a process instance that run creates
 * and checkState proceeds. run sets RUNNING; checkState turns a running plan ACHIEVED when its
 * body finishes or FAILED on a failing error code; deactivate turns a running plan, and inactivate
 * a finished one, back to INACTIVE.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.dto.PlanState;
import com.dratania.lsps.engine.dto.ProcessInstanceState;
import com.dratania.lsps.engine.state.xml.Context;
import com.dratania.lsps.engine.state.xml.Plan;
import com.dratania.lsps.engine.state.xml.ProcessInstance;
import com.dratania.lsps.lang.InterpreterStackTrace;

import java.util.Collection;

/**
 * Handler of a plan of a goal: a running plan runs its body, a process instance of the plan, and is
 * achieved when the body finishes; it fails when the body raises one of the plan's failing error
 * codes.
 */
final class PlanHandler extends BaseHandler<com.dratania.lsps.model.Plan> {

    PlanHandler(final Plan plan, final ProcessInterpreterContext pic) {
        super(plan, pic);
    }

    @Override
    protected Plan getElement() {
        return (Plan) super.getElement();
    }

    PlanState getPlanState() {
        return getElement().getState();
    }

    void setPlanState(final PlanState state) {
        getElement().setState(state);
    }

    /**
     * A plan without a precondition can always run.
     */
    boolean preconditionSatisfied() throws ErrorException {
        // The CurrentState flag is on only while the precondition is interpreted; the finally
        // clears it also when interpretation throws, so later interpretation does not run with it
        // set.
        CurrentState.setRegisterWaitingForSharedRecordChange(true);
        try {
            final com.dratania.lsps.model.Plan plan = getModel();
            return interpret(plan.getPrecondition(), true,
                    InterpreterStackTrace.create("preCondition", plan.getName(), plan.getElementClass(), plan.getElementId()));
        } finally {
            CurrentState.setRegisterWaitingForSharedRecordChange(false);
        }
    }

    /**
     * Starts a new process instance of the plan's body in a context of the goal's process instance.
     */
    void run() throws ErrorException {
        final ProcessInstance goProcessInstance = getElement().getProcessInstance();
        // The body is built from the goal's process instance and a new child context made for the
        // plan's process description.
        final Context context = goProcessInstance.getContext().addNewChildContext(getModel().getProcessDescription());
        final ProcessInstance body = new ProcessInstance(goProcessInstance, context);
        // The body and the RUNNING state are recorded before init, so they stay set even if init
        // throws an ErrorException.
        getElement().setPlanProcessInstance(body);
        setPlanState(PlanState.RUNNING);
        ProcessInterpreters.init(body, pic);
    }

    /**
     * A running plan's body is terminated and the plan can run again.
     */
    @Override
    public void deactivate() throws ErrorException {
        if (getPlanState() == PlanState.RUNNING) {
            final ProcessInstance body = getElement().getPlanProcessInstance();
            // A body that is missing or already finished is not terminated, but the plan still
            // becomes INACTIVE.
            if (body != null && body.getState() != ProcessInstanceState.FINISHED) {
                ProcessInterpreters.terminate(body, pic, SimpleTerminationReason.PROCESS_DEACTIVATED);
            }
            setPlanState(PlanState.INACTIVE);
        }
    }

    /**
     * A finished plan can run again.
     */
    @Override
    public void inactivate() {
        if (isFinished()) {
            setPlanState(PlanState.INACTIVE);
        }
    }

    @Override
    public void checkState(final ProcessingType processingType) throws ErrorException {
        if (getPlanState() != PlanState.RUNNING) {
            return;
        }
        final ProcessInstance body = getElement().getPlanProcessInstance();
        try {
            // A finished body is not proceeded again; the check below still marks the plan
            // ACHIEVED.
            if (body.getState() != ProcessInstanceState.FINISHED) {
                ProcessInterpreters.proceed(body, pic, processingType);
            }
        } catch (final ErrorException e) {
            // Only an error whose code the plan lists as failing is absorbed and marks the plan
            // FAILED; any other ErrorException propagates with the plan still RUNNING.
            if (isFailingErrorCode(e.getErrorCode())) {
                setPlanState(PlanState.FAILED);
                return;
            }
            throw e;
        }
        if (body.getState() == ProcessInstanceState.FINISHED) {
            setPlanState(PlanState.ACHIEVED);
        }
    }

    private boolean isFailingErrorCode(final String errorCode) throws ErrorException {
        final com.dratania.lsps.model.Plan plan = getModel();
        final Object codes = interpret(plan.getFailingErrorCodes(), InterpreterStackTrace.create("failingErrorCodes",
                plan.getName(), plan.getElementClass(), plan.getElementId()));
        // The failing error codes expression may yield a collection, tested with contains, or one
        // value compared by equals: codes timeout and denied with error code denied give true,
        // while a single value with a null error code gives false.
        return codes instanceof Collection ? ((Collection<?>) codes).contains(errorCode) : errorCode != null && errorCode.equals(codes);
    }

    @Override
    public boolean isActive() {
        // Active and finished states come from the fixed sets in PlanState, not from the state of
        // the body.
        return PlanState.ACTIVE_PLAN_STATES.contains(getPlanState());
    }

    @Override
    public boolean isFinished() {
        return PlanState.FINISHED_PLAN_STATES.contains(getPlanState());
    }

    @Override
    public String toString() {
        return "Handler of plan " + getElement().getName();
    }
}
