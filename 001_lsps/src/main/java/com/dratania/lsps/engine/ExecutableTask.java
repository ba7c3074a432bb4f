package com.dratania.lsps.engine;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.lang.TaskContext;

import javax.ejb.Local;

/**
 * Represents task that is executable. <i>Process Engine</i> after task activation communicates with executable tasks
 * through this interface.
 */
@Local
public interface ExecutableTask {

    /**
     * Outcome of start and processInput. FINISHED means the task's processing is done.
     * WAITING_FOR_INPUT means the task expects more input, which arrives through processInput.
     */
    enum Result {

        /**
         * Task processing is finished.
         */
        FINISHED,
        /**
         * Task needs/expects input.
         */
        WAITING_FOR_INPUT;
    }

    /**
     * Invoked after task activation.
     *
     * @param taskContext {@link TaskContext}.
     * @return Result of task processing.
     * @throws ErrorException
     */
    Result start(TaskContext taskContext) throws ErrorException;

    /**
     * Invoked when input was add to the task.
     *
     * @param taskContext {@link TaskContext}.
     * @param input Input for task.
     * @return Result of task processing.
     * @throws ErrorException
     */
    Result processInput(TaskContext taskContext, Object input) throws ErrorException;

    /**
     * Invoked when task is terminated for a given reason.
     *
     * @param taskContext {@link TaskContext}.
     * @param terminationReason Reason for termination.
     * @throws ErrorException
     */
    void terminate(TaskContext taskContext, TerminationReason terminationReason) throws ErrorException;

}
