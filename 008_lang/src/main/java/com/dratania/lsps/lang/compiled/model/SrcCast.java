/*
 * Renders a cast of an expression to a named type.
 */
package com.dratania.lsps.lang.compiled.model;

public class SrcCast extends SrcExpression {

    private String type;
    private SrcExpression exp;

    public SrcCast(String type, SrcExpression exp) {
        this.type=type;
        this.exp=exp;
    }
   
    public String getType() {
        return type;
    }

    public SrcExpression getExpression() {
        return exp;
    }

    @Override
    public String toCodeString() {
        // The outer parentheses keep the cast as one operand, so type String and x give ((String)
        // x).
        return " (("+type+") "+exp.toCodeString()+")";
    }
}
