/*
 * Models a single "if (condition) block" and renders it as source text. The condition goes through
 * convertToboolean from SrcExpression when it is set, and the branch is stored in block form
 * through toBlock, so toCodeString only joins the two.
 */
package com.dratania.lsps.lang.compiled.model;

public class SrcIfThen extends SrcExpression {

    private SrcExpression ifExpression;
    private SrcBlock thenExpression;

    public SrcIfThen() {
        super();
    }

    public SrcIfThen(final SrcExpression ifExpression, final SrcBlock thenExpression) {
        super();
        setIfExpression(ifExpression);
        setThenExpression(thenExpression);
    }

    public SrcIfThen setIfExpression(final SrcExpression ifExpression) {
        this.ifExpression = convertToboolean(ifExpression);
        return this;
    }

    /**
     * Any expression is accepted here; toBlock supplies the SrcBlock that toCodeString appends
     * right after the closing parenthesis.
     */
    public SrcIfThen setThenExpression(final SrcExpression thenExpression) {
        this.thenExpression = thenExpression.toBlock();
        return this;
    }

    @Override
    public String toCodeString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(" if ");
        sb.append("(");
        sb.append(ifExpression.toCodeString());
        sb.append(")");
        sb.append(thenExpression.toCodeString());
        return sb.toString();
    }

}
