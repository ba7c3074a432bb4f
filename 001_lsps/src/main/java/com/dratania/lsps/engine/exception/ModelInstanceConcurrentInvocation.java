package com.dratania.lsps.engine.exception;

import com.dratania.lsps.common.LspsRuntimeException;

import javax.ejb.ApplicationException;

/**
 * Thrown when a model instance is entered again while it is already being handled in the same
 * transaction; the transaction is rolled back.
 */
@ApplicationException(rollback = true)
public class ModelInstanceConcurrentInvocation extends LspsRuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * This exception is unchecked. As an EJB application exception it reaches the caller
     * unwrapped, and the container rolls back the transaction.
     */
    public ModelInstanceConcurrentInvocation(final String message) {
        super(message);
    }
}
