/*
 * Represents void, using Java's Void as its value class; it has no supertype, and it is assignable
 * only to a type equal to itself.
 */
package com.dratania.lsps.lang.type;

/**
 * Void type.
 *
 */
public final class VoidType extends SimpleType {
    /** Name of the type */
    public static final String NAME = "void";

    private static final long serialVersionUID = 1L;

    /**
     * Constructor.
     */
    VoidType() {
        super(NAME, Void.class);
    }

    @Override
    public boolean assignableTo(Type target) {
        return equals(target);
    }

    @Override
    public Type getSupertype() {
        return null;
    }

    @Override
    public <T, E extends Throwable> T accept(TypeVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }

    @Override
    public Type findCommonSupertype(Type other) {
        // Void absorbs the other type: the common supertype is always void.
        return this;
    }

    @Override
    public Type findCommonSubtype(Type other) {
        // The other type is returned unchanged as the common subtype.
        return other;
    }

}
