package com.dratania.lsps.modeler.form;

import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.expr.AbstractNode;

/**
 * <pre>
 * Validator
 * *********************************************************************************************
 * Validator of the value of an edit form item.
 *
 * Validator extends DisablingAware
 * + errorMessage : String
 * </pre>
 */
public interface Validator extends DisablingAware
{
    /**
     * Every validator kind carries its own error message, composite and negating validators
     * included, since they all extend this interface.
     */
    String getErrorMessage();
    void setErrorMessage(String errorMessage);

    /**
     * Creates the record of the validator, named after its model class in the human module.
     */
    AbstractNode createExpressionNode(NamespaceModel namespace);
}
