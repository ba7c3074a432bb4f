package com.dratania.lsps.modeler.form;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.SearchableElement;
import com.dratania.lsps.modeler.common.StatusAware;
import com.dratania.lsps.modeler.diagram.Node;
import com.dratania.lsps.modeler.expr.AbstractNode;
import com.dratania.lsps.modeler.form.impl.FormCompilationContext;

/**
 * <pre>
 * FdAbstractFormItem
 * ***********************************************************
 * FdAbstractFormItem is superclass of all objects which can be placed in the form diagram.
 *
 * FdAbstractFormItem extends Node, StatusAware, DisablingAware, SearchableElement
 * </pre>
 */

public interface FdAbstractFormItem extends Node, StatusAware, DisablingAware, SearchableElement
{
    /**
     * Builds the expression tree for this item; throws ValidationException when the item cannot be
     * compiled in the given context.
     */
    AbstractNode createExpressionNode(FormCompilationContext context) throws ValidationException;
}
