/*
 * Types the null literal: it is assignable to any non-null target, its common supertype with
 * another type is that type, and its common subtype with anything stays Null.
 */
package com.dratania.lsps.lang.type;

/**
 * Type of the null literal: assignable to every type.
 */
public final class NullType extends SimpleType {
    /** Name of the type */
    public static final String NAME = "Null";

    private static final long serialVersionUID = 1L;

    NullType() {
        super(NAME, Object.class);
    }

    @Override
    public boolean assignableTo(Type target) {
        return target != null;
    }

    @Override
    public Type findCommonSupertype(Type other) {
        // E.g. Null with Integer gives Integer, and with a null argument the result stays Null.
        return other == null ? this : other;
    }

    @Override
    public Type findCommonSubtype(Type other) {
        return this;
    }

    @Override
    public <T, E extends Throwable> T accept(TypeVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }
}
