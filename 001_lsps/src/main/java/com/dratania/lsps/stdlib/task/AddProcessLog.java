/*
 * Records one log entry for the model instance that runs the task and finishes in the same call.
 * start requires a message, defaults a missing level to 200, and persists a Log stamped with the
 * current time through the injected LoggingDao. The task never waits, so processInput returns null
 * and terminate does nothing.
 */
package com.dratania.lsps.stdlib.task;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.ExecutableTask;
import com.dratania.lsps.engine.TerminationReason;
import com.dratania.lsps.engine.lang.TaskContext;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.stdlib.dao.LoggingDao;
import com.dratania.lsps.stdlib.entity.Log;

import java.util.Date;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;

/**
 * Writes a process instance log entry.
 */
@Stateless
@PermitAll
public class AddProcessLog implements ExecutableTask {
  @EJB
  private LoggingDao loggingDao;
  
  public AddProcessLog() {
  }
  
  /**
   * Lets callers supply the DAO directly instead of through container injection; a null DAO is
   * rejected here rather than at the first persist.
   */
  public AddProcessLog(final LoggingDao loggingDao) {
    this.loggingDao = Assert.checkNotNull(loggingDao, "loggingDao");
  }

  @Override
  public Result start(final TaskContext context) throws ErrorException {
    final String message = (String) context.getParameter("message");
    Decimal level = (Decimal) context.getParameter("level");
    Errors.checkParameterNotNull(message, "message");
    // An omitted level is stored as 200, and any level is reduced to an int before persisting.
    if (level == null) {
      level = Decimal.valueOf(200L);
    }
    loggingDao.persist(new Log(context.getModelInstance().getId(), new Date(), level.intValue(), message));
    return Result.FINISHED;
  }

  @Override
  public Result processInput(final TaskContext context, final Object input) {
    return null;
  }

  @Override
  public void terminate(final TaskContext context, final TerminationReason reason) {
    // not implemented
  }

}
