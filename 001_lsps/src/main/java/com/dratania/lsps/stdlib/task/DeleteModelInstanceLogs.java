/*
 * Deletes the stored logs of a set of model instances in one DAO call. Every instance is checked
 * first, and a single running instance aborts the task with ModelInstanceNotFinishedError. Because
 * the delete happens after the loop, no logs are removed in that case. The task finishes in the
 * same call.
 */
package com.dratania.lsps.stdlib.task;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.ExecutableTask;
import com.dratania.lsps.engine.TerminationReason;
import com.dratania.lsps.engine.dao.ProcessLogDao;
import com.dratania.lsps.engine.lang.TaskContext;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.SetHolder;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;

/**
 * Deletes model instance logs.
 */
@Stateless
@PermitAll
public class DeleteModelInstanceLogs implements ExecutableTask {
  public static final String MODEL_INSTANCE_NOT_FINISHED = "ModelInstanceNotFinishedError";

  @EJB
  private ProcessLogDao processLogDao;

  @Override
  public Result start(final TaskContext context) throws ErrorException {
    final SetHolder modelInstances = (SetHolder) context.getParameter("modelInstances");
    Errors.checkParameterNotNull(modelInstances, "modelInstances");
    // Ids are collected in a set, so duplicates are passed only once. An empty input set still
    // results in one delete call with no ids.
    final Set<Long> ids = new HashSet<>();
    for (final Object object : modelInstances) {
      final RecordHolder modelInstance = (RecordHolder) object;
      // The check runs for each instance before the ids are passed on, so one running instance out
      // of many prevents the whole deletion.
      if ((Boolean) modelInstance.getProperty("isRunning")) {
        throw new ErrorException(MODEL_INSTANCE_NOT_FINISHED,
                                 "Could not delete model instance logs, since it is still running");
      }
      final Decimal id = (Decimal) modelInstance.getProperty("id");
      ids.add(id.longValue());
    }
    processLogDao.deleteByModelInstanceId(ids);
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
