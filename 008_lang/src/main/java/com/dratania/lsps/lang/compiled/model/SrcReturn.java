/*
 * Renders " return " followed by the wrapped expression, with a leading space and no trailing
 * semicolon.
 */
package com.dratania.lsps.lang.compiled.model;

public class SrcReturn extends SrcExpression {

    private SrcExpression exp;

    public SrcReturn(final SrcExpression exp) {
        super();
        this.exp = exp;
    }

    @Override
    public String toCodeString() {
        return " return " + exp.toCodeString();
    }

}
