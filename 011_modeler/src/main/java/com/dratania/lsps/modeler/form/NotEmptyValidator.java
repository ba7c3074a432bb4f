package com.dratania.lsps.modeler.form;


/**
 * Validator requiring a value.
 */
public interface NotEmptyValidator extends Validator
{
}
