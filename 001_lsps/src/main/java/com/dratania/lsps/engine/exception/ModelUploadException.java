/*
 * Exception with four constructors. Only the message-and-diagnostic form stores anything beyond
 * what the superclass keeps.
 */
package com.dratania.lsps.engine.exception;

import com.dratania.lsps.common.LspsException;
import com.dratania.lsps.engine.dto.DiagnosticResult;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Thrown when modules cannot be uploaded; a failed validation carries its diagnostic.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ModelUploadException extends LspsException {

    private static final long serialVersionUID = 1L;

    /**
     * Set only by the message-and-diagnostic constructor. The other three constructors leave it
     * null, so getDiagnosticResult can return null.
     */
    private DiagnosticResult diagnosticResult;

    public ModelUploadException(final String message) {
        super(message);
    }

    public ModelUploadException(final Throwable cause) {
        super(cause);
    }

    public ModelUploadException(final String message, final Throwable cause) {
        super(message, cause);
    }

    /**
     * The diagnostic is stored next to the message, with no cause. Callers that hold both a cause
     * and a diagnostic cannot pass them together.
     */
    public ModelUploadException(final String message, final DiagnosticResult diagnosticResult) {
        super(message);
        this.diagnosticResult = diagnosticResult;
    }

    public DiagnosticResult getDiagnosticResult() {
        return diagnosticResult;
    }
}
