package com.dratania.lsps.lang.type;

/**
 * Type of a path of record properties.
 */
public final class PropertyPathType extends SimpleType {
    /** Name of the type */
    public static final String NAME = "PropertyPath";

    private static final long serialVersionUID = 1L;

    PropertyPathType() {
        // Run-time values are PropertyPath; PropertyType is declared a subtype of this type.
        super(NAME, com.dratania.lsps.lang.exec.PropertyPath.class);
    }

    @Override
    public <T, E extends Throwable> T accept(TypeVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }
}
