/*
 * Renders a binary operator between two operand expressions, separated by single spaces, as in a +
 * b. No parentheses are added, so any grouping must come from the operands themselves.
 */
package com.dratania.lsps.lang.compiled.model;

public class SrcBinaryOperation extends SrcExpression {
    
    private String operation;
    private SrcExpression left;
    private SrcExpression right;

    public SrcBinaryOperation(String operation, SrcExpression left, SrcExpression right) {
        this.operation = operation;
        this.left = left;
        this.right = right;
    }

    @Override
    public String toCodeString() {
        return left.toCodeString()+" "+operation+" "+right.toCodeString();
    }
}
