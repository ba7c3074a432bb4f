/*
 * Renders a value's String.valueOf text verbatim, so null becomes null and strings are not quoted.
 */
package com.dratania.lsps.lang.compiled.model;

public class SrcConstant extends SrcExpression {
    private String value;

    public SrcConstant(Object value) {
        this.value = String.valueOf(value);
    }

    @Override
    public String toCodeString() {
        return value;
    }
}
