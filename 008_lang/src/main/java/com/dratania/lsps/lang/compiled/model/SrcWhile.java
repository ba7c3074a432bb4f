/*
 * Renders " while(condition)" followed by the body block. When set, the condition passes through
 * convertToboolean and the body through toBlock.
 */
package com.dratania.lsps.lang.compiled.model;

public class SrcWhile extends SrcExpression {

    /**
     * With the no-argument constructor, both fields stay null until their setters are called, and
     * toCodeString needs both.
     */
    private SrcTo_boolean condition;
    private SrcBlock body;

    public SrcWhile() {
        super();
    }

    public SrcWhile(final SrcExpression condition, final SrcExpression body) {
        super();
        setCondition(condition);
        setBody(body);
    }

    public SrcWhile setCondition(final SrcExpression exp) {
        this.condition = convertToboolean(exp);
        return this;
    }

    public SrcWhile setBody(final SrcExpression exp) {
        this.body = exp.toBlock();
        return this;
    }

    @Override
    public String toCodeString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(" while(");
        sb.append(condition.toCodeString());
        sb.append(")");
        sb.append(body.toCodeString());
        return sb.toString();
    }

}
