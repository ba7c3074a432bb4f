/*
 * A binary subtraction, rendered through SrcBinaryOperation with the "-" operator.
 */
package com.dratania.lsps.lang.compiled.model;

public class SrcSubstract extends SrcBinaryOperation {

    public SrcSubstract(final SrcExpression left, final SrcExpression right) {
        super("-", left, right);
    }

}
