/*
 * Renders a break statement; the enclosing chain adds the semicolon.
 */
package com.dratania.lsps.lang.compiled.model;

public class SrcBreak extends SrcExpression {

    @Override
    public String toCodeString() {
        return " break";
    }
}
