package com.dratania.lsps.modeler.form;

/**
 * <pre>
 * ClosureValidator
 * **************************************************************
 * A ClosureValidator is a Validator which performs the check of the user's input
 * via a closure expression.
 *
 * ClosureValidator extends Validator
 *  + closure : String
 * </pre>
 */

public interface ClosureValidator extends Validator
{
    /**
     * The closure is held as expression source text, not as a compiled closure.
     */
    String getClosure();
    void setClosure(String closure);
}
