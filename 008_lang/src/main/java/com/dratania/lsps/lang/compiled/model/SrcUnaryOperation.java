/*
 * A prefix operation rendered as the operator, one space, then the operand, e.g. "!" with x gives
 * "! x".
 */
package com.dratania.lsps.lang.compiled.model;

public class SrcUnaryOperation extends SrcExpression {

    private String operation;
    private SrcExpression exp;

    public SrcUnaryOperation(final String operation, final SrcExpression exp) {
        super();
        this.operation = operation;
        this.exp = exp;
    }

    @Override
    public String toCodeString() {
        return operation + " " + exp.toCodeString();
    }

}
