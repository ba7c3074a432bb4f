/*
 * Built-in simple type named "Binary" whose runtime values are BinaryHolder instances; accept
 * dispatches to the visitor's Binary overload.
 */
package com.dratania.lsps.lang.type;

/**
 * Binary data type.
 */
public final class BinaryType extends SimpleType {
    /** Name of the type */
    public static final String NAME = "Binary";

    private static final long serialVersionUID = 1L;

    BinaryType() {
        super(NAME, com.dratania.lsps.lang.exec.BinaryHolder.class);
    }

    @Override
    public <T, E extends Throwable> T accept(TypeVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }
}
