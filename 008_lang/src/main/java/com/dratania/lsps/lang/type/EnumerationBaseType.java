package com.dratania.lsps.lang.type;

/**
 * Common supertype of all enumeration types.
 */
public final class EnumerationBaseType extends SimpleType {
    /** Name of the type */
    public static final String NAME = "Enumeration";

    private static final long serialVersionUID = 1L;

    EnumerationBaseType() {
        // Values of every enumeration are EnumerationImpl at run time, the same class
        // EnumerationType reports.
        super(NAME, com.dratania.lsps.lang.exec.EnumerationImpl.class);
    }

    @Override
    public <T, E extends Throwable> T accept(TypeVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }
}
