/*
 * Declares a grid cell holding one form item at position x, y with spanX and spanY. The cell can
 * build its expression node in a form compilation context and can be tested against a row and
 * column index pair or against another cell.
 */
package com.dratania.lsps.modeler.form;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.modeler.expr.AbstractNode;
import com.dratania.lsps.modeler.form.impl.FormCompilationContext;

import org.eclipse.emf.ecore.EObject;

/**
 * <pre>
 * FdGridCell
 * ******************************************************************************************
 *
 * FdGridCell extends EObject
 * + item : <em>FdAbstractFormItem (abstract)</em>
 * + x : int
 * + y : int
 * + spanX : int
 * + spanY : int
 * </pre>
 */

public interface FdGridCell extends EObject
{
    FdAbstractFormItem getItem();
    void setItem(FdAbstractFormItem item);

    int getX();
    void setX(int x);

    int getY();
    void setY(int y);

    int getSpanX();
    void setSpanX(int spanX);

    int getSpanY();
    void setSpanY(int spanY);

    /**
     * May throw ValidationException, so any caller that builds the form's expression tree must
     * handle it.
     */
    AbstractNode createExpressionNode(FormCompilationContext context) throws ValidationException;

    /**
     * Takes the row index before the column index.
     */
    boolean contains(int cellRowIndex, int cellColIndex);

    boolean intersects(FdGridCell cell);
}
