package com.dratania.lsps.engine;

import com.dratania.lsps.common.ErrorException;

/**
 * Process interpreter.
 *
 * Provides initialization, processing and termination services for
 * given process instance and interpreter context.
 *
 */
public interface ProcessInterpreter {

    /**
     * Interprets process from initial status.
     */
    void init() throws ErrorException;

    /**
     * Continues interpretation of the process.
     *
     * @param processingType type of process activation
     */
    void proceed(ProcessingType processingType) throws ErrorException;

    /**
     * Terminates process interpretation.
     *
     * @param terminationReason reason of termination
     */
    void terminate(TerminationReason terminationReason) throws ErrorException;
}
