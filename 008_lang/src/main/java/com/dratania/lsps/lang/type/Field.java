/*
 * Holds the name, the type and the read-only flag of a named slot, all fixed at construction; the
 * name must not be null, but the type may be.
 */
package com.dratania.lsps.lang.type;

import java.io.Serializable;
import java.util.Objects;

/**
 * Named and typed slot: a variable, a parameter or a record field.
 */
public class Field implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String name;
    private final Type type;
    private final boolean readonly;

    public Field(String name, Type type) {
        // A field made through this constructor is writable.
        this(name, type, false);
    }

    public Field(String name, Type type, boolean readonly) {
        this.name = Objects.requireNonNull(name, "name must not be null");
        this.type = type;
        this.readonly = readonly;
    }

    public String getName() {
        return name;
    }

    public Type getType() {
        return type;
    }

    public boolean isReadonly() {
        return readonly;
    }

    @Override
    public String toString() {
        // A null type prints as the word null, e.g. x : null.
        return name + " : " + type;
    }
}
