package com.dratania.lsps.engine.exception;

import com.dratania.lsps.common.LspsRuntimeException;

/**
 * Thrown when the database schema of shared records cannot be validated or updated.
 */
public class SchemaException extends LspsRuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * Unchecked, so schema failures pass up without throws clauses.
     */
    public SchemaException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
