/*
 * Collects modifiers in the order they are added, plus an optional initial value, and renders
 * everything as one declaration string. addModifier and setValue return this so that calls can be
 * chained.
 */
package com.dratania.lsps.lang.compiled.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Source model of a variable or field definition: modifiers, type, name and an optional initial
 * value, e.g. "private static String name = value".
 */
public class SrcVariableDef extends SrcExpression {

    private final List<SrcModifier> modifiers = new ArrayList<>();
    private final String type;
    private final String name;
    private SrcExpression value;

    public SrcVariableDef(final String type, final String name) {
        super();
        this.type = type;
        this.name = name;
    }

    /**
     * Modifiers print in the order they were added; a duplicate is kept and printed twice.
     */
    public SrcVariableDef addModifier(final SrcModifier modifier) {
        modifiers.add(modifier);
        return this;
    }

    public SrcVariableDef setValue(final SrcExpression value) {
        this.value = value;
        return this;
    }

    @Override
    public String toCodeString() {
        final StringBuilder sb = new StringBuilder();
        for (final SrcModifier modifier : modifiers) {
            sb.append(modifier.toCodeString());
            sb.append(" ");
        }
        sb.append(type);
        sb.append(" ");
        sb.append(name);
        // Without a value nothing follows the name, e.g. "int x"; with a value the result reads
        // e.g. "int x = 1".
        if (value != null) {
            sb.append(" = ");
            sb.append(value.toCodeString());
        }
        return sb.toString();
    }
}
