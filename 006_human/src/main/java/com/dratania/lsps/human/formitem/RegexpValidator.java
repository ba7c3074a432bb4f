/*
 * Validator that runs the inherited emptiness check, then requires the value, taken as a String,
 * to match a regular expression in full.
 */
package com.dratania.lsps.human.formitem;

import com.dratania.lsps.common.Assert;

import java.io.Serializable;

public class RegexpValidator extends NotEmptyValidator {

    private static final long serialVersionUID = 1L;

    private final String regex;

    public RegexpValidator(String regexp, String message) {
        super(message);
        // A null pattern is rejected at construction.
        this.regex = Assert.checkNotNull(regexp, "RegexpValidator.regexp");
    }

    @Override
    public boolean validate(FormItem formItem, Serializable value) {
        boolean isNotEmpty = super.validate(formItem, value);
        if (!isNotEmpty) {
            return false;
        }
        String strValue = (String) value;
        // String.matches anchors the whole value, so "ab" fails against "a". The pattern is
        // compiled again on each call.
        return strValue.matches(this.regex);
    }

    @Override
    public String getMessage() {
        String message = super.getMessage();
        if (message != null) {
            return message;
        }

        // without an explicit message the pattern itself is reported
        return this.regex;
    }
}
