package com.dratania.lsps.engine;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.comm.CommunicationUnit;
import com.dratania.lsps.engine.exception.CommunicationException;
import com.dratania.lsps.engine.exception.InvalidModelInstanceStateException;
import com.dratania.lsps.engine.exception.ModelInstanceNotFoundException;

import javax.ejb.Local;

/**
 * Provides submission of CommunicationUnit messages.
 *
 */
@Local
public interface CommunicationService {
    /**
     * Sends a communication unit (with default priority).
     * <p>
     * Given communication unit will be delivered asynchronously.
     *
     * @param communicationUnit communication unit
     * @throws CommunicationException when communication unit wasn't processed correctly
     */
    void sendAsync(CommunicationUnit communicationUnit) throws CommunicationException;

    /**
     * Sends a communication unit (with given priority).
     * <p>
     * Given communication unit will be delivered asynchronously with given priority.
     *
     * @param communicationUnit communication unit
     * @param priority          messages priority
     * @throws CommunicationException when communication unit wasn't processed correctly
     */
    void sendAsync(CommunicationUnit communicationUnit, Integer priority) throws CommunicationException;

    /**
     * Sends a communication unit and blocks till it is processed.
     * <p>
     * Given communication unit will be delivered <b>synchronously</b>.
     *
     * @param communicationUnit communication unit
     * @return execution trace of the unit
     * @throws ModelInstanceNotFoundException when the model instance was not found
     * @throws InvalidModelInstanceStateException when the model instance is in an invalid state
     * @throws ErrorException when communication unit wasn't processed correctly
     */
    ExecutionTrace sendSync(CommunicationUnit communicationUnit) throws ModelInstanceNotFoundException, InvalidModelInstanceStateException, ErrorException;
}
