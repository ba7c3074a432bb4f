/*
 * Renders a Java annotation from a name and optional named parameters.
 */
package com.dratania.lsps.lang.compiled.model;

public class SrcAnnotation extends SrcObject {

    private String name;
    private SrcNameStringValue[] parameters;
    
    public SrcAnnotation(String name, SrcNameStringValue ...parameters) {
        this.name = name;
        this.parameters = parameters;
    }

    @Override
    public String toCodeString() {
        StringBuilder sb = new StringBuilder();
        sb.append("@");
        sb.append(name);
        // With no parameters, or a null array, only @Name is emitted; otherwise each parameter's
        // own rendering is joined by a comma and space inside parentheses, so two parameters give
        // @Name(a, b).
        if(parameters != null && parameters.length > 0) {
            sb.append("(");
            boolean addComma=false;
            for(SrcNameStringValue srcNameStringValue: parameters) {
                if(addComma) sb.append(", ");
                sb.append(srcNameStringValue.toCodeString());
                addComma=true;
            }
            sb.append(")");
        }
        return sb.toString();
    }
}
