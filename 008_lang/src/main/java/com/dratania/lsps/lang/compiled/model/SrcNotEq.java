/*
 * A binary inequality comparison, rendered through SrcBinaryOperation with the "!=" operator.
 */
package com.dratania.lsps.lang.compiled.model;

public class SrcNotEq extends SrcBinaryOperation {

    public SrcNotEq(final SrcExpression left, final SrcExpression right) {
        super("!=", left, right);
    }

}
