/*
 * Releases a named lock through the lock service: start takes the lockName parameter, rejects a
 * null name, passes it to releaseLock and finishes in one step. The service is either injected or
 * given to the second constructor.
 */
package com.dratania.lsps.stdlib.task;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.ExecutableTask;
import com.dratania.lsps.engine.TerminationReason;
import com.dratania.lsps.engine.ejb.LockServiceLocal;
import com.dratania.lsps.engine.lang.TaskContext;
import com.dratania.lsps.lang.exception.Errors;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;

/**
 * Task for unlocking a resource lock.
 */
@Stateless
@PermitAll
public class Unlock implements ExecutableTask {

    //===========================================
    // Properties

    @EJB
    private LockServiceLocal lockService;

    //===========================================
    // Constructors

    public Unlock() { }

    /**
     * Supports creating the task outside the container; a null service fails here rather than when
     * start runs.
     */
    public Unlock(LockServiceLocal lockService) {
        this.lockService = Assert.checkNotNull(lockService, "lockService");
    }

    //-----------------------------------------------------------------------------------------


    @Override
    public Result start(TaskContext context) throws ErrorException {
        String lockName = (String) context.getParameter("lockName");
        Errors.checkParameterNotNull(lockName, "lockName");
        // If releaseLock throws, start does not reach FINISHED.
        lockService.releaseLock(lockName);
        return Result.FINISHED;
    }

    @Override
    public Result processInput(TaskContext context, Object input) {
        // Returns null because start finishes the task immediately and no input is expected.
        return null;
    }

    @Override
    public void terminate(TaskContext context, TerminationReason reason) {
        // empty - no open resources
    }

}
