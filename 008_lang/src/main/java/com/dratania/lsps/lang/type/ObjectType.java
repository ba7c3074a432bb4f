package com.dratania.lsps.lang.type;

/**
 * Top type: every type except void is assignable to it.
 */
public final class ObjectType extends SimpleType {
    /** Name of the type */
    public static final String NAME = "Object";

    private static final long serialVersionUID = 1L;

    ObjectType() {
        super(NAME, Object.class);
    }

    @Override
    public Type getSupertype() {
        // No supertype: Object is where supertype chains end.
        return null;
    }

    @Override
    public <T, E extends Throwable> T accept(TypeVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }
}
