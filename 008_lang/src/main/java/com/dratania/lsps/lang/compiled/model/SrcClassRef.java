/*
 * Renders a class reference as the name it was given, unchanged.
 */
package com.dratania.lsps.lang.compiled.model;

public class SrcClassRef extends SrcExpression {
    private String name;

    public SrcClassRef(String name) {
        this.name = name;
    }

    @Override
    public String toCodeString() {
        return name;
    }
}
