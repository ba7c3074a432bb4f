package com.dratania.lsps.engine.lang;

import com.dratania.lsps.engine.Identifier;
import com.dratania.lsps.model.Task;

/**
 * The context of a running task: the execution context with the task and its parameters.
 */
public interface TaskContext extends ExecutionContext {

    Task getTask();

    long getTaskId();

    /**
     * A parameter is read as a variable of the task's context.
     */
    Object getParameter(String name);

    Identifier getIdentifier();
}
