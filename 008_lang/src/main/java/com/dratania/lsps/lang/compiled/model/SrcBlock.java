/*
 * Renders a braced Java block around one expression and serves as its own block form.
 */
package com.dratania.lsps.lang.compiled.model;

public class SrcBlock extends SrcExpression {
    private SrcExpression exp;

    public SrcBlock(SrcExpression exp) {
        setExp(exp);
    }

    public SrcExpression getExp() {
        return exp;
    }

    public void setExp(SrcExpression exp) {
        // An expression that needs wrapping goes into a single-item chain so it prints with its
        // trailing semicolon; an assignment becomes a = b; inside the braces.
        this.exp=exp.needsToBeWraped() ? new SrcChainedExpression(exp) : exp;
    }
    
    @Override
    public String toCodeString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append(lineSeparator());
        sb.append(exp.toCodeString());
        sb.append("}");
        return sb.toString();
    }
    
    @Override
    public boolean needsToBeWraped() {
        return false;
    }
    
    @Override
    public SrcBlock toBlock() {
        return this;
    }
}
