/*
 * Java modifiers rendered as their lower-cased constant names, e.g. STATIC gives "static".
 */
package com.dratania.lsps.lang.compiled.model;

public enum SrcModifier {
    PUBLIC, PROTECTED, PRIVATE, STATIC, ABSTRACT;

    public String toCodeString() {
        return name().toLowerCase();
    }
}
