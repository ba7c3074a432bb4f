/*
 * Set type over one item type; its supertype is a Collection of the same item type, and its
 * runtime values are SetHolder objects.
 */
package com.dratania.lsps.lang.type;

import com.dratania.lsps.lang.exec.SetHolder;

/**
 * {@code Set<T>}, a subtype of {@code Collection<T>}.
 */
public final class SetType extends CollectionType {
    /** Name of the built-in generic type */
    public static final String NAME = "Set";

    private static final long serialVersionUID = 1L;

    public SetType(Type itemType) {
        super(itemType);
    }

    @Override
    ContainerType create(Type[] arguments) {
        // Only the first argument is used, and it becomes the item type.
        return new SetType(arguments[0]);
    }

    @Override
    boolean isSameOrSuperKind(ContainerType other) {
        // An exact class comparison: another Set counts as the same kind, and every other case
        // uses CollectionType's rule.
        return other.getClass() == SetType.class || super.isSameOrSuperKind(other);
    }

    @Override
    String getName() {
        return NAME;
    }

    @Override
    public Type getSupertype() {
        return new CollectionType(getItemType());
    }

    @Override
    public Class<?> getJavaClass() {
        return SetHolder.class;
    }

    @Override
    public SetType substituteFreeTypes(FreeTypeMapping mapping) {
        return (SetType) super.substituteFreeTypes(mapping);
    }

    @Override
    public <T, E extends Throwable> T accept(TypeVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }
}
