/*
 * Represents a method call, either "target.name(args)" or, when the target is null, the
 * unqualified "name(args)". It collects argument expressions in order and renders them separated
 * by commas without spaces.
 */
package com.dratania.lsps.lang.compiled.model;

import java.util.ArrayList;
import java.util.List;

public class SrcMethodCall extends SrcExpression {

    private SrcExpression object;
    private String methodName;
    private List<SrcExpression> parameters;

    public SrcMethodCall() {
        this(null, null);
        this.parameters = new ArrayList<>();
    }

    public SrcMethodCall(final String methodName) {
        this(null, methodName);
    }

    public SrcMethodCall(final SrcExpression object, final String methodName) {
        super();
        this.object = object;
        this.methodName = methodName;
        this.parameters = new ArrayList<>();
    }

    public void setObject(final SrcExpression object) {
        this.object = object;
    }

    public void setMethodName(final String methodName) {
        this.methodName = methodName;
    }

    /**
     * Null arguments are dropped, so SrcToBoolean built with null renders "toBoolean()".
     */
    public SrcMethodCall addParameter(final SrcExpression exp) {
        if (exp != null) {
            this.parameters.add(exp);
        }
        return this;
    }

    /**
     * Unlike addParameter, list entries are added as given, without null filtering.
     */
    public SrcMethodCall addAllParameters(final List<SrcExpression> list) {
        this.parameters.addAll(list);
        return this;
    }

    @Override
    public String toCodeString() {
        final StringBuilder sb = new StringBuilder();
        // For example, target this, name foo and arguments x and y give "this.foo(x,y)".
        if (object != null) {
            sb.append(object.toCodeString());
            sb.append(".");
        }
        sb.append(methodName);
        sb.append("(");
        boolean addComma = false;
        for (final SrcExpression param : parameters) {
            if (addComma) {
                sb.append(",");
            }
            sb.append(param.toCodeString());
            addComma = true;
        }

        sb.append(")");

        return sb.toString();
    }

}
