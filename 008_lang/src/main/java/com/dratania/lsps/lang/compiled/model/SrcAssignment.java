/*
 * Renders an assignment as left = right, with both sides set through chained setters before
 * rendering.
 */
package com.dratania.lsps.lang.compiled.model;

public class SrcAssignment extends SrcExpression {
    
    private SrcExpression left;
    private SrcExpression right;

    public SrcAssignment() {
    }
    
    public SrcAssignment setLeft(SrcExpression left) {
        this.left = left;
        return this;
    }
    public SrcAssignment setRight(SrcExpression right) {
        this.right = right;
        return this;
    }

    @Override
    public String toCodeString() {
        // No semicolon is added here; an enclosing chain supplies it.
        return left.toCodeString()+" = "+right.toCodeString();
    }

}
