package com.dratania.lsps.lang.type;

/**
 * Date without time and zone.
 */
public final class LocalDateType extends SimpleType {
    /** Name of the type */
    public static final String NAME = "LocalDate";

    private static final long serialVersionUID = 1L;

    LocalDateType() {
        // Run-time values are java.time.LocalDate: year, month and day only.
        super(NAME, java.time.LocalDate.class);
    }

    @Override
    public <T, E extends Throwable> T accept(TypeVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }
}
