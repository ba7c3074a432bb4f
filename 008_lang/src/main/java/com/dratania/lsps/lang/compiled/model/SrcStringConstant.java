/*
 * A string literal constant. Text that already starts with a double quote is returned as is;
 * otherwise it is wrapped in quotes, so abc becomes "abc".
 */
package com.dratania.lsps.lang.compiled.model;

public class SrcStringConstant extends SrcConstant {

    public SrcStringConstant(final String value) {
        super(value);
    }

    @Override
    public String toCodeString() {
        final String codeString = super.toCodeString();
        if (codeString.startsWith("\"")) {
            return codeString;
        }
        return "\"" + super.toCodeString() + "\"";
    }

}
