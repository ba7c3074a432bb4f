/*
 * Renders a continue statement; the enclosing chain adds the semicolon.
 */
package com.dratania.lsps.lang.compiled.model;

public class SrcContinue extends SrcExpression {

    @Override
    public String toCodeString() {
        return " continue";
    }
}
