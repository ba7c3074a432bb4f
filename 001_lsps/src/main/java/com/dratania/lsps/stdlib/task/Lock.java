/*
 * Tries to take a named lock and reports the outcome through two reference parameters instead of
 * failing. lockName, result and existingMessage are required, and message may be null. The lock
 * service returns the existing lock when the name is already held, or null when the lock was
 * acquired. The task finishes in the same call.
 */
package com.dratania.lsps.stdlib.task;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.ExecutableTask;
import com.dratania.lsps.engine.TerminationReason;
import com.dratania.lsps.engine.ejb.LockServiceLocal;
import com.dratania.lsps.engine.lang.TaskContext;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exec.ReferenceHolder;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;

@Stateless
@PermitAll
public class Lock implements ExecutableTask {
  @EJB
  private LockServiceLocal lockService;
  
  public Lock() {
  }
  
  public Lock(final LockServiceLocal lockService) {
    this.lockService = Assert.checkNotNull(lockService, "lockService");
  }
  
  @Override
  public Result start(final TaskContext context) throws ErrorException {
    final String lockName = (String) context.getParameter("lockName");
    final String message = (String) context.getParameter("message");
    final ReferenceHolder result = (ReferenceHolder) context.getParameter("result");
    final ReferenceHolder existingMessage = (ReferenceHolder) context.getParameter("existingMessage");

    Errors.checkParameterNotNull(lockName, "lockName");
    Errors.checkParameterNotNull(result, "result");
    Errors.checkParameterNotNull(existingMessage, "existingMessage");
    
    final com.dratania.lsps.engine.dto.Lock aquiredLock = lockService.acquireLock(lockName, message);
    // A non-null return means another holder has the lock. In that case result becomes false and
    // existingMessage receives the holder's message. On success, existingMessage is left
    // unchanged.
    if (aquiredLock != null) {
      result.setValue(false);
      existingMessage.setValue(aquiredLock.getMessage());
    } else {
      result.setValue(true);
    }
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
