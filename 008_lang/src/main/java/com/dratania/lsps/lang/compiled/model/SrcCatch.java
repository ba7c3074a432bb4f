/*
 * Renders a catch clause from an exception type, a variable name and a handler block; setExp must
 * be called before rendering.
 */
package com.dratania.lsps.lang.compiled.model;

public class SrcCatch extends SrcObject {

    private String exceptionType;
    private String exception;
    private SrcBlock exp;
    
    public SrcCatch(String exceptionType, String exception) {
        this.exceptionType=exceptionType;
        this.exception=exception;
    }
    
    public SrcCatch setExp(SrcExpression handleExp) {
        // toBlock leaves a block unchanged and wraps anything else, so the handler prints with
        // braces.
        exp = handleExp.toBlock();
        return this;
    }

    @Override
    public String toCodeString() {
        StringBuilder sb = new StringBuilder();
        sb.append("catch (");
        sb.append(exceptionType);
        sb.append(" ");
        sb.append(exception);
        sb.append(")");
        sb.append(exp.toCodeString());
        return sb.toString();
    }
}
