/*
 * Pairs an enumeration type with a constant name. Equality and hashing use both fields, so the
 * same constant name in two different enumeration types gives distinct values, while toString
 * shows only the constant name.
 */
package com.dratania.lsps.lang.exec;

import com.dratania.lsps.lang.type.EnumerationType;

import java.io.Serializable;
import java.util.Objects;

/**
 * Runtime value of an enumeration: a constant of an enumeration type.
 */
public final class EnumerationImpl implements Serializable {
    private static final long serialVersionUID = 1L;

    private final EnumerationType type;
    private final String constant;

    public EnumerationImpl(EnumerationType type, String constant) {
        this.type = Objects.requireNonNull(type, "type must not be null");
        this.constant = Objects.requireNonNull(constant, "constant must not be null");
    }

    public EnumerationType getType() {
        return type;
    }

    public String getConstant() {
        return constant;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof EnumerationImpl)) {
            return false;
        }
        EnumerationImpl other = (EnumerationImpl) obj;
        // The constructor makes both fields non-null, so neither equals call can fail on null.
        return constant.equals(other.constant) && type.equals(other.type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, constant);
    }

    @Override
    public String toString() {
        return constant;
    }
}
