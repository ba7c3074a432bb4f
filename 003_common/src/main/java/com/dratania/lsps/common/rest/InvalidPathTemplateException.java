/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package com.dratania.lsps.common.rest;

public class InvalidPathTemplateException extends RuntimeException {

    public InvalidPathTemplateException(String message) {
        super(message);
    }
}
