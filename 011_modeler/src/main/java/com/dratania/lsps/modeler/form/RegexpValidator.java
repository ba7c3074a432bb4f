package com.dratania.lsps.modeler.form;


/**
 * Validator of a value against a regular expression.
 */
public interface RegexpValidator extends Validator
{
    /**
     * Kept as plain text; nothing in this interface compiles or checks the pattern.
     */
    String getRegexp();
    void setRegexp(String regexp);
}
