package com.dratania.lsps.lang.type;

/**
 * Type of a single record property; a property is a path of length one.
 */
public final class PropertyType extends SimpleType {
    /** Name of the type */
    public static final String NAME = "Property";

    private static final long serialVersionUID = 1L;

    PropertyType() {
        super(NAME, com.dratania.lsps.lang.exec.Property.class);
    }

    @Override
    public Type getSupertype() {
        // Declared supertype is PropertyPath, since a property is a path of length one.
        return PROPERTY_PATH;
    }

    @Override
    public <T, E extends Throwable> T accept(TypeVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }
}
