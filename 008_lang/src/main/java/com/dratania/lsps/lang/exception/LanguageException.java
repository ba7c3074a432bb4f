package com.dratania.lsps.lang.exception;

/**
 * Base of the checked exceptions of the expression language.
 */
public class LanguageException extends Exception {
    /**
     * A fixed serial version keeps serialized exceptions readable across compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 1L;

    public LanguageException(String message) {
        super(message);
    }

    public LanguageException(String message, Throwable cause) {
        super(message, cause);
    }

    public LanguageException(Throwable cause) {
        super(cause);
    }
}
