/*
 * Runtime exception for settings problems; as an EJB application exception it reaches callers
 * unwrapped and marks the current container transaction for rollback.
 */
package com.dratania.lsps.common;

import javax.ejb.ApplicationException;

@ApplicationException(rollback = true)
public class LspsSettingsException extends LspsRuntimeException {

    private static final long serialVersionUID = 1L;

    public LspsSettingsException(String message, Throwable cause) {
        super(message, cause);
    }

    public LspsSettingsException(String message) {
        super(message);
    }

    public LspsSettingsException(Throwable cause) {
        super(cause);
    }

}
