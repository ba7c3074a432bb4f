/*
 * Built-in simple type named "Boolean" backed by java.lang.Boolean values, created only from
 * within this package.
 */
package com.dratania.lsps.lang.type;

/**
 * Boolean type.
 */
public final class BooleanType extends SimpleType {
    /** Name of the type */
    public static final String NAME = "Boolean";

    private static final long serialVersionUID = 1L;

    BooleanType() {
        super(NAME, Boolean.class);
    }

    @Override
    public <T, E extends Throwable> T accept(TypeVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }
}
