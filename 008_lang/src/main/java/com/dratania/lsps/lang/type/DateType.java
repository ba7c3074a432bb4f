/*
 * Built-in simple type named "Date" whose runtime values are java.util.Date instances; the
 * package-private constructor limits creation to this package.
 */
package com.dratania.lsps.lang.type;

/**
 * Date (timestamp) type.
 */
public final class DateType extends SimpleType {
    /** Name of the type */
    public static final String NAME = "Date";

    private static final long serialVersionUID = 1L;

    DateType() {
        super(NAME, java.util.Date.class);
    }

    @Override
    public <T, E extends Throwable> T accept(TypeVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }
}
