/*
 * Checked exception thrown by rebuildConfiguration; its constructors only pass the message and
 * cause on to Exception.
 */
package com.dratania.lsps.engine.sharedrecord;

public class SharedRecordConfigurationException extends Exception {

    private static final long serialVersionUID = 1L;

    public SharedRecordConfigurationException() {
        super();
    }

    public SharedRecordConfigurationException(String message, Throwable cause) {
        super(message, cause);
    }

    public SharedRecordConfigurationException(String message) {
        super(message);
    }

    public SharedRecordConfigurationException(Throwable cause) {
        super(cause);
    }

}
