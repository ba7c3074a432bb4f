/*
 * A name reference expression; toCodeString returns the stored name verbatim.
 */
package com.dratania.lsps.lang.compiled.model;

public class SrcVariable extends SrcExpression {

    private String name;

    public SrcVariable(final String name) {
        super();
        this.name = name;
    }

    @Override
    public String toCodeString() {
        return name;
    }

}
