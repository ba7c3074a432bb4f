/*
 * Validator that reverses another validator's verdict and reports client-side status from the
 * wrapped one. It keeps its own message and failed flag. Clone also copies the wrapped validator,
 * so the copies share no validator.
 */
package com.dratania.lsps.human.formitem;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.ErrorException;

import java.io.Serializable;

public class NegationValidator implements FormItemValidator {

    private static final long serialVersionUID = 1L;

    private FormItemValidator validator;
    private final String message;

    private boolean failed;

    public NegationValidator(FormItemValidator validator, String message) {
        this.message = message;
        // A null inner validator is rejected here, so the other methods can call it without a
        // check.
        this.validator = Assert.checkNotNull(validator, "validator");
    }

    @Override
    public FormItemValidator clone() {
        try {
            NegationValidator clone = (NegationValidator) super.clone();
            clone.validator = this.validator.clone();
            return clone;
        } catch (CloneNotSupportedException e) {
            // The checked exception is rethrown as an unchecked one, so the override can drop the
            // throws clause.
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    @Override
    public boolean isClientSide() {
        return this.validator.isClientSide();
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
    public boolean validate(FormItem formItem, Serializable value) throws ErrorException {
        // Example: around a RegexpValidator, a matching string fails here and a non-matching one
        // passes.
        return !this.validator.validate(formItem, value);
    }

    public FormItemValidator getChild() {
        return this.validator;
    }
}
