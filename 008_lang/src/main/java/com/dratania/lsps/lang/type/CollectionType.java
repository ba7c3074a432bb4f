/*
 * Collection type with the item as its only type argument. It is the kind that ContainerType falls
 * back to when two different collection kinds meet in a common supertype. isCollection returning
 * true is what lets it take part in that fallback.
 */
package com.dratania.lsps.lang.type;

import com.dratania.lsps.lang.exec.CollectionHolder;

/**
 * {@code Collection<T>}: common supertype of lists and sets.
 */
public class CollectionType extends ContainerType {
    /** Name of the built-in generic type */
    public static final String NAME = "Collection";

    private static final long serialVersionUID = 1L;

    public CollectionType(Type itemType) {
        super(itemType);
    }

    @Override
    Type[] getTypeArguments() {
        return new Type[] {getItemType()};
    }

    @Override
    ContainerType create(Type[] arguments) {
        return new CollectionType(arguments[0]);
    }

    @Override
    boolean isSameOrSuperKind(ContainerType other) {
        // Exact class comparison: only a CollectionType itself, not a subclass, is accepted as the
        // same or wider kind.
        return other.getClass() == CollectionType.class;
    }

    @Override
    String getName() {
        return NAME;
    }

    @Override
    public Type getSupertype() {
        return SimpleType.OBJECT;
    }

    @Override
    public Class<?> getJavaClass() {
        return CollectionHolder.class;
    }

    @Override
    public boolean isCollection() {
        return true;
    }

    @Override
    public CollectionType substituteFreeTypes(FreeTypeMapping mapping) {
        // The cast holds because the base either returns this or calls create, which builds a
        // CollectionType.
        return (CollectionType) super.substituteFreeTypes(mapping);
    }

    @Override
    public <T, E extends Throwable> T accept(TypeVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }
}
