/*
 * Models List<T> on top of CollectionType: the item type lives in the base, create rebuilds a list
 * from the type arguments, and the supertype is a Collection with the same item type.
 */
package com.dratania.lsps.lang.type;

import com.dratania.lsps.lang.exec.ListHolder;

/**
 * {@code List<T>}, a subtype of {@code Collection<T>}.
 */
public final class ListType extends CollectionType {
    /** Name of the built-in generic type */
    public static final String NAME = "List";

    private static final long serialVersionUID = 1L;

    public ListType(Type itemType) {
        super(itemType);
    }

    @Override
    ContainerType create(Type[] arguments) {
        return new ListType(arguments[0]);
    }

    @Override
    boolean isSameOrSuperKind(ContainerType other) {
        // Only the exact class ListType counts as the same kind here; any other container defers
        // to the rule of the Collection base.
        return other.getClass() == ListType.class || super.isSameOrSuperKind(other);
    }

    @Override
    String getName() {
        return NAME;
    }

    @Override
    public Type getSupertype() {
        // A new object is made on each call, e.g. List<Integer> gives Collection<Integer>.
        return new CollectionType(getItemType());
    }

    @Override
    public Class<?> getJavaClass() {
        return ListHolder.class;
    }

    @Override
    public ListType substituteFreeTypes(FreeTypeMapping mapping) {
        return (ListType) super.substituteFreeTypes(mapping);
    }

    @Override
    public <T, E extends Throwable> T accept(TypeVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }
}
