/*
 * Reactivates a named goal of a given process instance and finishes immediately, delegating the
 * work to ActivationUtil with the goal's process instance id and name.
 */
package com.dratania.lsps.stdlib.task;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.ActivationUtil;
import com.dratania.lsps.engine.ExecutableTask;
import com.dratania.lsps.engine.TerminationReason;
import com.dratania.lsps.engine.lang.TaskContext;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.stdlib.type.GoalHolder;

public final class ReactivateGoal implements ExecutableTask {

  @Override
  public Result start(final TaskContext context) throws ErrorException {
    // A missing goal parameter fails before any reactivation is attempted.
    final GoalHolder goal = (GoalHolder) Errors.checkParameterNotNull(context.getParameter("goal"), "goal");
    ActivationUtil.reactivateGoal(goal.getProcessInstanceId(), goal.getName(), context, false);
    return Result.FINISHED;
  }

  @Override
  public Result processInput(final TaskContext context, final Object input) {
    return null;
  }

  @Override
  public void terminate(final TaskContext context, final TerminationReason reason) {
  }

}
