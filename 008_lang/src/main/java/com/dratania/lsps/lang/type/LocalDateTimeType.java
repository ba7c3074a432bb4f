package com.dratania.lsps.lang.type;

/**
 * Date and time without zone.
 */
public final class LocalDateTimeType extends SimpleType {
    /** Name of the type */
    public static final String NAME = "LocalDateTime";

    private static final long serialVersionUID = 1L;

    LocalDateTimeType() {
        // Run-time values are java.time.LocalDateTime, which carries no zone or offset.
        super(NAME, java.time.LocalDateTime.class);
    }

    @Override
    public <T, E extends Throwable> T accept(TypeVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }
}
