/*
 * Runs a task either in place or by sending its collected data as a message and waiting for a
 * reply. start always collects the data first. On the asynchronous path it sends the sender
 * identifier, the data and the implementation class, with an optional priority read from task
 * metadata, and leaves the task WAITING_FOR_INPUT. On the synchronous path it processes the data
 * in the calling thread and finishes at once. processInput later receives the reply and passes its
 * data to the same result hook, so both paths end in processExecutionResult.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.comm.AsynchronousExecutionMessage;
import com.dratania.lsps.engine.comm.AsynchronousExecutionReply;
import com.dratania.lsps.engine.lang.TaskContext;

import java.io.Serializable;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;

@PermitAll
public abstract class AbstractAsynchronousExecutionTask implements AsynchronousExecutionTask {

    @EJB private CommunicationService communicationService;

    @Override
    public Result start(final TaskContext context) throws ErrorException {
        // The path is chosen before collecting data, and both paths then use the same collected
        // data.
        final boolean asyncExecution = executeAsynchronously(context);
        final Serializable collectedData = collectDataForExecution(context);
        if (asyncExecution) {
            final Identifier sender = context.getIdentifier();
            final String priorityString = context.getTask().getMetadata().get("AsyncMessagePriority");
            Integer priority = null;
            // Missing or empty metadata leaves the priority null, so the service default applies;
            // for example "5" gives 5, while "high" fails to parse and also stays null.
            if (priorityString != null && !priorityString.isEmpty()) {
                try {
                    priority = Integer.parseInt(priorityString);
                } catch (final NumberFormatException nfe) {
                    // an invalid priority falls back to the default one
                }
            }
            communicationService.sendAsync(new AsynchronousExecutionMessage(sender, collectedData,
                    getImplementationClass()), priority);
            // The task stays open until processInput receives the reply.
            return Result.WAITING_FOR_INPUT;
        } else {
            // Despite its name, the processing hook runs here in the current thread when
            // asynchronous execution is off.
            final Serializable result = processDataAsynchronously(collectedData);
            processExecutionResult(context, result);
            return Result.FINISHED;
        }
    }

    /**
     * This class object is carried in the outgoing message together with the data.
     */
    public abstract Class<? extends AbstractAsynchronousExecutionTask> getImplementationClass();

    @Override
    public Result processInput(final TaskContext context, final Object input) throws ErrorException {
        // Only reply objects are accepted; any other input type ends in an
        // IllegalArgumentException naming its class.
        if (!(input instanceof AsynchronousExecutionReply)) {
            throw new IllegalArgumentException("Unsupported type of input: " + input.getClass());
        }
        final AsynchronousExecutionReply reply = (AsynchronousExecutionReply) input;
        processExecutionResult(context, reply.getData());
        return Result.FINISHED;
    }

    @Override
    public void terminate(final TaskContext context, final TerminationReason reason) {

    }

    @Override
    public abstract Serializable collectDataForExecution(TaskContext context) throws ErrorException;

    @Override
    public abstract void processExecutionResult(TaskContext context, Serializable result) throws ErrorException;

    @Override
    public abstract Serializable processDataAsynchronously(Serializable data);

    @Override
    public abstract boolean executeAsynchronously(TaskContext context) throws ErrorException;
}
