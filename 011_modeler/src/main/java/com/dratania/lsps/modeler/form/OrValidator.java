package com.dratania.lsps.modeler.form;


/**
 * Validator passing when one of its children passes.
 */
public interface OrValidator extends CompositeValidator
{
}
