/*
 * Validator that first runs the inherited emptiness check, then tests the value against optional
 * lower and upper bounds, each inclusive or exclusive. When no message is configured, it builds
 * one in interval notation.
 */
package com.dratania.lsps.human.formitem;

import java.io.Serializable;

public class RangeValidator extends NotEmptyValidator {

    private static final long serialVersionUID = 1L;

    private final Comparable<Serializable> valueFrom;
    private final Comparable<Serializable> valueTo;
    private final boolean exclusiveFrom;
    private final boolean exclusiveTo;

    public RangeValidator(
        Comparable<Serializable> valueFrom,
        Comparable<Serializable> valueTo,
        boolean exclusiveFrom,
        boolean exclusiveTo,
        String message) {
        super(message);
        this.valueFrom = valueFrom;
        this.valueTo = valueTo;
        this.exclusiveFrom = exclusiveFrom;
        this.exclusiveTo = exclusiveTo;
    }

    @Override
    public boolean validate(FormItem formItem, Serializable value) {
        // An empty value fails before any bound is compared.
        boolean isNotEmpty = super.validate(formItem, value);
        if (!isNotEmpty) {
            return false;
        }
        // A null bound leaves that side open. The bound is the receiver of compareTo, so the value
        // must be comparable by the bound's type. Example with from 1 exclusive and to 10
        // inclusive: the value 1 gives 0 and fails, while 10 gives 0 on the upper side and passes.
        if (this.valueFrom != null) {
            if (this.exclusiveFrom) {
                if (this.valueFrom.compareTo(value) >= 0) {
                    return false;
                }
            } else if (this.valueFrom.compareTo(value) > 0) {
                return false;
            }
        }
        if (this.valueTo != null) {
            if (this.exclusiveTo) {
                if (this.valueTo.compareTo(value) <= 0) {
                    return false;
                }
            } else if (this.valueTo.compareTo(value) < 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String getMessage() {
        String message = super.getMessage();
        if (message != null) {
            return message;
        }
        StringBuilder buf = new StringBuilder();
        // A missing bound prints as "..." with a round bracket, so from 1 exclusive and no upper
        // bound gives "(1, ...)".
        buf.append(this.exclusiveFrom || this.valueFrom == null ? "(" : "[");
        buf.append(this.valueFrom == null ? "..." : this.valueFrom);
        buf.append(", ");
        buf.append(this.valueTo == null ? "..." : this.valueTo);
        buf.append(this.exclusiveTo || this.valueTo == null ? ")" : "]");
        return buf.toString();
    }
}
