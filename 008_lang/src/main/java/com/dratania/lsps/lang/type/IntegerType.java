package com.dratania.lsps.lang.type;

/**
 * Integer type: a Decimal of scale 0, so its supertype is Decimal.
 */
public final class IntegerType extends SimpleType {
    /** Name of the type */
    public static final String NAME = "Integer";

    private static final long serialVersionUID = 1L;

    IntegerType() {
        super(NAME, com.dratania.lsps.lang.Decimal.class);
    }

    @Override
    public Type getSupertype() {
        // Declared supertype is Decimal, matching the Decimal class used for Integer values.
        return DECIMAL;
    }

    @Override
    public <T, E extends Throwable> T accept(TypeVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }
}
