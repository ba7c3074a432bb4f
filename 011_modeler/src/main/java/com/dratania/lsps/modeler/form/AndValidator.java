package com.dratania.lsps.modeler.form;

/**
 * <pre>
 * AndValidator
 * ********************************************************************************************
 * An AndValidator represents a logical 'and' relationship between the Validators it is aggregating.
 *
 * AndValidator extends CompositeValidator
 *  + list of children : Validator (abstract)
 * </pre>
 */

public interface AndValidator extends CompositeValidator
{
}
