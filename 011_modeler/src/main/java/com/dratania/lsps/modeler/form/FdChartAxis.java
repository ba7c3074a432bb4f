package com.dratania.lsps.modeler.form;

import com.dratania.lsps.modeler.expr.AbstractNode;

import org.eclipse.emf.ecore.EObject;

/**
 * <pre>
 * FdChartAxis
 * **********************************************************************************************
 * A helper object used to define the chart axis.
 *
 * FdChartAxis extends EObject
 * + minExpression : String
 * + maxExpression : String
 * </pre>
 */

public interface FdChartAxis extends EObject
{
    /**
     * Min and max are expression texts that bound the axis.
     */
    String getMinExpression();
    void setMinExpression(String minExpression);

    String getMaxExpression();
    void setMaxExpression(String maxExpression);

    /**
     * Builds the expression tree from the min and max expressions.
     */
    AbstractNode createExpressionNode();
}
