/*
 * Signals an ambiguous type as a LanguageException; each constructor passes its message, cause or
 * both straight to the superclass.
 */
package com.dratania.lsps.lang.exception;

public class AmbiguousTypeException extends LanguageException {
    private static final long serialVersionUID = 1L;

    public AmbiguousTypeException(String message, Throwable cause) {
        super(message, cause);
    }

    public AmbiguousTypeException(String message) {
        super(message);
    }

    public AmbiguousTypeException(Throwable cause) {
        super(cause);
    }
}
