/*
 * Requests termination of a model instance passed in as a record. start reads its isRunning and id
 * properties and, when the instance is running, sends a DeleteCommand addressed from the current
 * task's identifier to that instance through the communication service. A stopped instance or a
 * failed send is only logged, so the task finishes without an error in either case. The service
 * comes from EJB injection or from the second constructor.
 */
package com.dratania.lsps.stdlib.task;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.CommunicationService;
import com.dratania.lsps.engine.ExecutableTask;
import com.dratania.lsps.engine.Identifier;
import com.dratania.lsps.engine.TerminationReason;
import com.dratania.lsps.engine.comm.DeleteCommand;
import com.dratania.lsps.engine.exception.CommunicationException;
import com.dratania.lsps.engine.lang.TaskContext;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exec.RecordHolder;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Stateless
@PermitAll
public class TerminateModelInstance implements ExecutableTask {

    //===========================================
    // Class attributes
    private static Logger log = LoggerFactory.getLogger(TerminateModelInstance.class.getName());

    //===========================================
    // Properties
    @EJB
    private CommunicationService communicationService;

    //===========================================
    // Constructors
    public TerminateModelInstance() { }

    /**
     * Lets callers supply the service without injection; a null service is rejected here rather
     * than at first use.
     */
    public TerminateModelInstance(CommunicationService communicationService) {
        this.communicationService = Assert.checkNotNull(communicationService, "communicationService");
    }

    //-----------------------------------------------------------------------------------------

    @Override
    public Result start(TaskContext context) throws ErrorException {

        RecordHolder modelInstance = (RecordHolder) context.getParameter("modelInstance");
        // A null record is reported as a parameter error before any property is read.
        Errors.checkParameterNotNull(modelInstance, "modelInstance");

        //Get properties of the given model instance.
        boolean running = (Boolean) modelInstance.getProperty("isRunning");
        // The id is held as a Decimal and converted to the long that Identifier.ofModelInstance
        // takes.
        long id = ((Decimal) modelInstance.getProperty("id")).longValueExact();

        // Asking to terminate an instance that is not running is not an error; it is logged at
        // debug level and the task still finishes.
        if (!running) { 
            log.debug("Can't terminate model instance that is not currently running.");
        } else {
            DeleteCommand deleteCommand = new DeleteCommand(context.getIdentifier(), Identifier.ofModelInstance(id));     
            try {
            	// The task does not check the instance afterwards; FINISHED is returned as soon as
            	// this send call returns.
            	communicationService.sendAsync(deleteCommand, Integer.valueOf(7));
            } catch(CommunicationException e) {
                // Send failures are logged with the instance id and swallowed, so the calling
                // process continues as if the request had been sent.
                log.warn("Error terminating model instance " + id, e);
            }
        }
        return Result.FINISHED;
    }

    //-----------------------------------------------------------------------------------------


    @Override
    public void terminate(TaskContext context, TerminationReason reason) { }

    //-----------------------------------------------------------------------------------------

    @Override
    public Result processInput(TaskContext context, Object input) {
        return null;
    }
}
