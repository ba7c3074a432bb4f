/*
 * Checks that a form item's value is present: null, a zero-length string and an empty collection
 * or map fail, and any other value passes. It holds a fixed message and a failed flag that callers
 * set and read.
 */
package com.dratania.lsps.human.formitem;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;

/**
 * Checks that a value is given: null, an empty string and an empty collection or map fail.
 */
public class NotEmptyValidator implements FormItemValidator {

    private static final long serialVersionUID = 1L;

    private final String message;
    private boolean failed;

    public NotEmptyValidator(String message) {
        this.message = message;
    }

    @Override
    public boolean isClientSide() {
        // the check needs only the value itself
        return true;
    }

    @Override
    public boolean isFailed() {
        return this.failed;
    }

    @Override
    public void setFailed(boolean failed) {
        this.failed = failed;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public boolean validate(FormItem formItem, Serializable value) {
        if (value == null) {
            return false;
        }
        if (value instanceof String) {
            // Only the length counts, so a blank string such as " " (length 1) passes.
            return ((String) value).length() > 0;
        }
        if (value instanceof Collection) {
            return !((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return !((Map<?, ?>) value).isEmpty();
        }
        // Values of other types pass whatever they hold, so the number 0 or false pass too.
        return true;
    }

    @Override
    public FormItemValidator clone() {
        try {
            // Object.clone gives a field-by-field copy, so the clone shares the message and starts
            // with the original's failed flag.
            return (FormItemValidator) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
