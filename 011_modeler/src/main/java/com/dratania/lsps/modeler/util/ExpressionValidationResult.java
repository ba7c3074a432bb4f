package com.dratania.lsps.modeler.util;

/**
 * Result of validation of expressions.
 */
public enum ExpressionValidationResult {
    /**
     * EMPTY is kept separate from VALID so that callers can tell a blank expression from one that
     * parsed.
     */
    EMPTY, VALID, INVALID
}
