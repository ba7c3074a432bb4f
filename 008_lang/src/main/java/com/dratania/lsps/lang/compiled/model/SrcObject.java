/*
 * Root of the source model. Subclasses supply toCodeString, and toJavaString falls back to it
 * unless overridden.
 */
package com.dratania.lsps.lang.compiled.model;

public abstract class SrcObject {

    /**
     * Taken from the platform line separator once per instance, when the instance is constructed.
     */
    private String lineSeparator = System.lineSeparator();

    public String lineSeparator() {
        return lineSeparator;
    }

    public SrcObject() {
        super();
    }

    public abstract String toCodeString();

    public String toJavaString() {
        return toCodeString();
    }
}
