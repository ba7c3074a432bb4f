/*
 * Local EJB contract for tasks split into collecting data, processing it and applying the result;
 * executeAsynchronously chooses whether processing happens asynchronously.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.lang.TaskContext;

import java.io.Serializable;

import javax.ejb.Local;

@Local
public interface AsynchronousExecutionTask extends ExecutableTask {

    Serializable collectDataForExecution(TaskContext context) throws ErrorException;

    void processExecutionResult(TaskContext context, Serializable result) throws ErrorException;

    /**
     * This takes only serializable data and no TaskContext, so it can run apart from the task.
     */
    Serializable processDataAsynchronously(Serializable data);

    boolean executeAsynchronously(TaskContext context) throws ErrorException;
}
