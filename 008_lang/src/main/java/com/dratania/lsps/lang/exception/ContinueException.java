/*
 * Final unchecked exception that declares no fields or constructors, so it carries no data.
 */
package com.dratania.lsps.lang.exception;

/**
 * Continue exception.
 */
public final class ContinueException extends RuntimeException {
    private static final long serialVersionUID = 1L;

}
