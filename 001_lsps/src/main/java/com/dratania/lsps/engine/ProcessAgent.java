package com.dratania.lsps.engine;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.comm.CommunicationUnit;
import com.dratania.lsps.engine.exception.InvalidModelInstanceStateException;
import com.dratania.lsps.engine.exception.ModelInstanceNotFoundException;

import javax.ejb.Local;

/**
 * Encapsulated API for processing communication units.
 *
 * Defines various strategies for processing units,
 * encapsulating proper transaction handling.
 *
 */
@Local
public interface ProcessAgent {

    /**
     * Property name used for selecting messages by this class.
     * For processAgent MDB.
     */
    String MESSAGE_SELECTOR_PROPERTY = "ProcessAgentMessage";

    /**
     * Default method for handling communication unit.
     *
     * Uses current transaction.
     *
     * @param unit communication unit to process
     * @return execution trace
     * @throws ModelInstanceNotFoundException
     * @throws InvalidModelInstanceStateException
     * @throws ErrorException
     */
    ExecutionTrace handleCommUnit(CommunicationUnit unit) throws ModelInstanceNotFoundException,
            InvalidModelInstanceStateException, ErrorException;

    /**
     * Same as {@link #handleCommUnit(CommunicationUnit)} but uses
     * separate transaction.
     *
     * @throws ModelInstanceNotFoundException
     * @throws InvalidModelInstanceStateException
     * @throws ErrorException
     */
    ExecutionTrace handleCommUnitInNewTransaction(CommunicationUnit unit) throws
            ModelInstanceNotFoundException, InvalidModelInstanceStateException,
            ErrorException;

    /**
     * Same as {@link #handleCommUnit(CommunicationUnit)} retrying on deadlocks.
     *
     * @throws Exception
     */
    ExecutionTrace handleCommUnitWithDeadlockRetry(CommunicationUnit unit) throws Exception;

    /**
     * Same as {@link #handleCommUnit(CommunicationUnit)} providing complete
     * exception handling.
     */
    ExecutionTrace handleCommUnitWithErrorHandling(CommunicationUnit unit);
}
