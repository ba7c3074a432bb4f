/*
 * Holds the input for an asynchronous task: a serializable payload together with the
 * AbstractAsynchronousExecutionTask subclass meant to handle it. Unlike Message, it names a sender
 * but no receiver. Both fields stay writable through setters after construction.
 */
package com.dratania.lsps.engine.comm;

import com.dratania.lsps.engine.AbstractAsynchronousExecutionTask;
import com.dratania.lsps.engine.Identifier;

import java.io.Serializable;

/**
 * Internal message containing data for asynchronous task execution.
 *
 */
public class AsynchronousExecutionMessage extends CommunicationUnit {

    private static final long serialVersionUID = 1L;

    private Serializable executionData;
    private Class<? extends AbstractAsynchronousExecutionTask> taskClass;

    public AsynchronousExecutionMessage(Identifier sender, Serializable executionData,
            Class<? extends AbstractAsynchronousExecutionTask> taskClass) {
        // The receiver is null here. Extending CommunicationUnit directly avoids the not-null
        // receiver check that Message applies.
        super(sender, null);
        this.executionData = executionData;
        this.taskClass = taskClass;
    }

    public Serializable getExecutionData() {
        return executionData;
    }

    public void setExecutionData(Serializable executionData) {
        this.executionData = executionData;
    }

    public Class<? extends AbstractAsynchronousExecutionTask> getTaskClass() {
        return taskClass;
    }

    public void setTaskClass(Class<? extends AbstractAsynchronousExecutionTask> taskClass) {
        this.taskClass = taskClass;
    }
}
