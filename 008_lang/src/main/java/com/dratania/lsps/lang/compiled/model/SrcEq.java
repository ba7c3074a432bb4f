/*
 * Renders an equality comparison, left == right, through SrcBinaryOperation.
 */
package com.dratania.lsps.lang.compiled.model;

public class SrcEq extends SrcBinaryOperation {

    public SrcEq(SrcExpression left, SrcExpression right) {
        super("==", left, right);
    }
}
