package com.dratania.lsps.modeler.form;


/**
 * <pre>
 * RangeValidator
 * *********************************************************************************************
 * Validator of a value between a minimum and a maximum.
 *
 * RangeValidator extends Validator
 * + minimum : String (expression of type Object)
 * + minExclusive : String (expression of type Boolean)
 * + maximum : String (expression of type Object)
 * + maxExclusive : String (expression of type Boolean)
 * </pre>
 */
public interface RangeValidator extends Validator
{
    String getMinimum();
    void setMinimum(String minimum);

    /**
     * Both exclusive flags are expression strings, not booleans. Each decides whether its own
     * bound is itself outside the range.
     */
    String getMinExclusive();
    void setMinExclusive(String minExclusive);

    String getMaximum();
    void setMaximum(String maximum);

    String getMaxExclusive();
    void setMaxExclusive(String maxExclusive);
}
