/*
 * Models Map<K, V>: the key type is stored here and the value type in the container base.
 * getTypeArguments lists them key first, the same order in which create reads them back.
 */
package com.dratania.lsps.lang.type;

import com.dratania.lsps.lang.exec.MapHolder;

import java.util.Objects;

/**
 * {@code Map<K, V>}: the index (key) type and the item (value) type.
 */
public final class MapType extends ContainerType {
    /** Name of the built-in generic type */
    public static final String NAME = "Map";

    private static final long serialVersionUID = 1L;

    private final Type indexType;

    public MapType(Type indexType, Type itemType) {
        super(itemType);
        // The item type goes to the base first; a null key type then fails here with a
        // NullPointerException.
        this.indexType = Objects.requireNonNull(indexType, "indexType must not be null");
    }

    public Type getIndexType() {
        return indexType;
    }

    @Override
    Type[] getTypeArguments() {
        // The order matters, because create takes arguments[0] as the key and arguments[1] as the
        // value, so Map<String, Integer> yields {String, Integer}.
        return new Type[] {indexType, getItemType()};
    }

    @Override
    ContainerType create(Type[] arguments) {
        return new MapType(arguments[0], arguments[1]);
    }

    @Override
    boolean isSameOrSuperKind(ContainerType other) {
        // Any MapType counts as the same kind, while lists and collections do not.
        return other instanceof MapType;
    }

    @Override
    String getName() {
        return NAME;
    }

    @Override
    public Class<?> getJavaClass() {
        return MapHolder.class;
    }

    @Override
    public MapType substituteFreeTypes(FreeTypeMapping mapping) {
        return (MapType) super.substituteFreeTypes(mapping);
    }

    @Override
    public <T, E extends Throwable> T accept(TypeVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }
}
