/*
 * Renders " throw " followed by the wrapped expression, with a leading space and no trailing
 * semicolon.
 */
package com.dratania.lsps.lang.compiled.model;

public class SrcThrow extends SrcExpression {

    private SrcExpression exp;

    public SrcThrow(final SrcExpression exp) {
        super();
        this.exp = exp;
    }

    @Override
    public String toCodeString() {
        return " throw " + exp.toCodeString();
    }

}
