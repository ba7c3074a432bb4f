/*
 * Renders a constructor call " new Type(a,b)" with a leading space. Arguments appear in order,
 * first those given at construction and then those from addParameter, separated by commas without
 * spaces.
 */
package com.dratania.lsps.lang.compiled.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SrcNewInstance extends SrcExpression {

    private String type;
    private List<SrcExpression> parameters;

    public SrcNewInstance(final String type, final SrcExpression... params) {
        super();
        this.type = type;
        this.parameters = new ArrayList<>(Arrays.asList(params));
    }

    /**
     * Unlike SrcMethodCall.addParameter, a null argument is kept in the list here.
     */
    public SrcNewInstance addParameter(final SrcExpression param) {
        this.parameters.add(param);
        return this;
    }

    @Override
    public String toCodeString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(" new ");
        sb.append(type);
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
