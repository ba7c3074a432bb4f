/*
 * A name/value pair rendered as name="value", e.g. name a and value b give a="b". The value is
 * inserted unchanged between the quotes.
 */
package com.dratania.lsps.lang.compiled.model;

public class SrcNameStringValue extends SrcObject {

    private String name;
    private String value;

    public SrcNameStringValue(final String name, final String value) {
        super();
        this.name = name;
        this.value = value;
    }

    @Override
    public String toCodeString() {
        return this.name + "=\"" + this.value + "\"";
    }

}
