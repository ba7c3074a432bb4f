/*
 * Queues a reactivation or deactivation command for a named goal of a process instance, rather
 * than changing the goal directly. Both public methods look up the goal and log a warning when it
 * is absent or its state rules out the change. Otherwise they add an ActivationCommand to the
 * goal's process instance. A finished process instance makes a reactivation throw, while for a
 * deactivation it only leads to a warning.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.ErrorRuntimeException;
import com.dratania.lsps.engine.dto.ProcessInstanceState;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.engine.state.xml.ActivationCommand;
import com.dratania.lsps.engine.state.xml.Goal;
import com.dratania.lsps.engine.state.xml.ProcessInstance;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ActivationUtil {
    /**
     * This is the error code of the exception thrown for a goal in a finished process instance.
     */
    private static final String FINISHED_PROCESS_INSTANCE_ERROR = "FinishedProcessInstanceError";
    private static final Logger log = LoggerFactory.getLogger(ActivationUtil.class.getName());

    private ActivationUtil() {
    }

    /**
     * 
     * @param processInstanceId type of {@code long}
     * @param name type of {@link String}
     * @param agent
     * @param force {@code true} to reactivate regardless of the goal's current state
     */
    public static void reactivateGoal(long processInstanceId, String name, ExecutionContext agent, boolean force) {
        // A null goal means the process instance has no element with this name.
        final Goal goal = getGoal(processInstanceId, name, agent);
        if (goal == null) {
            log.warn("Goal can't be reactivated because it does not exist in the model.");
        } else if (!(force | canActivate(goal))) {
            // canActivate is always evaluated so that a finished process instance fails even when forced
            log.warn(String.format("Goal %s can't be reactivated because its current state does not support reactivation.", goal.getName()));
        } else {
            // The command carries the model instance, the goal name and the REACTIVATE type for
            // the process instance to carry out.
            goal.getProcessInstance().addCommand(new ActivationCommand(goal.getModelInstance(), goal.getName(), ActivationCommand.ActivationCommandType.REACTIVATE));
        }
    }

    private static boolean canActivate(Goal goal) {
        if (goal.getProcessInstance().getState() == ProcessInstanceState.FINISHED) {
            // Throwing here, rather than returning false, is what makes a forced reactivation fail
            // for a finished instance.
            throw new ErrorRuntimeException(FINISHED_PROCESS_INSTANCE_ERROR, "Goal in a terminated process instance can not be activated.");
        }
        // For a live instance, the goal's own state decides whether reactivation is allowed.
        return goal.getState().canBeActivated();
    }

    public static void deactivateGoal(long processInstanceId, String name, ExecutionContext agent, boolean force) {
        final Goal goal = getGoal(processInstanceId, name, agent);
        if (goal == null) {
            log.warn(String.format("Goal %s can't be deactivated because it does not exist in the model.", name));
        } else if (!force && !canDeactivate(goal)) {
            log.warn(String.format("Goal %s can't be deactivated because its current state does not support deactivation.", goal.getName()));
        } else {
            goal.getProcessInstance().addCommand(new ActivationCommand(goal.getModelInstance(), goal.getName(), ActivationCommand.ActivationCommandType.DEACTIVATE));
        }
    }

    private static boolean canDeactivate(Goal goal) {
        // Both parts must hold: the goal state allows deactivation and the instance is not
        // finished.
        return goal.getState().canBeDeactivated() && goal.getProcessInstance().getState() != ProcessInstanceState.FINISHED;
    }

    private static Goal getGoal(long processInstanceId, String name, ExecutionContext agent) {
        // The id is a primitive long, so it is boxed here and is never null.
        Assert.checkNotNull(processInstanceId, "process instance id");
        final ProcessInstance processInstance = agent.getModelInstance().getProcessInstance(processInstanceId);
        Assert.checkNotNull(processInstance, "process instance");
        // The cast assumes the named element is a Goal; an element of any other type fails with
        // ClassCastException.
        return (Goal) processInstance.getGOElement(name);
    }
}
