package com.dratania.lsps.engine.tester;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.ExecutableTask;
import com.dratania.lsps.engine.TerminationReason;
import com.dratania.lsps.engine.lang.TaskContext;

import javax.annotation.Resource;
import javax.annotation.security.PermitAll;
import javax.ejb.SessionContext;
import javax.ejb.Stateless;

/**
 * Task for tests of the engine's rollback handling: it marks the transaction for rollback and fails,
 * so the error cannot be handled by the model.
 */
@Stateless
@PermitAll
public class TestRollbackExceptionTask implements ExecutableTask {

    @Resource
    private SessionContext sessionContext;

    @Override
    public Result start(final TaskContext taskContext) throws ErrorException {
        // The rollback mark is set before the throw, so the transaction can only roll back, even
        // where a caller catches the error.
        sessionContext.setRollbackOnly();
        throw new ErrorException("TestRollbackError", "The transaction was marked for rollback",
                taskContext.getStackTraceInfo());
    }

    @Override
    public Result processInput(final TaskContext taskContext, final Object input) {
        // Since start always throws, this task never waits for input and has nothing to return
        // here.
        return null;
    }

    @Override
    public void terminate(final TaskContext taskContext, final TerminationReason terminationReason) {
        // nothing runs
    }
}
