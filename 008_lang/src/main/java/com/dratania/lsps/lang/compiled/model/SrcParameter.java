/*
 * Holds a parameter's type and name as text and renders them joined by one space, e.g. "int
 * count"; neither part is checked or escaped.
 */
package com.dratania.lsps.lang.compiled.model;

/**
 * Source model of a method parameter: "type name".
 */
public class SrcParameter extends SrcObject {

    private final String type;
    private final String name;

    public SrcParameter(final String type, final String name) {
        super();
        this.type = type;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toCodeString() {
        return type + " " + name;
    }
}
