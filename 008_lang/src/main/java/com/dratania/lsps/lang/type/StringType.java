/*
 * Single String type, available as SimpleType.STRING; the constructor is package-private, and
 * values are Java String objects.
 */
package com.dratania.lsps.lang.type;

/**
 * String type.
 */
public final class StringType extends SimpleType {
    /** Name of the type */
    public static final String NAME = "String";

    private static final long serialVersionUID = 1L;

    StringType() {
        super(NAME, String.class);
    }

    @Override
    public <T, E extends Throwable> T accept(TypeVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }
}
