/*
 * Adapter for TypeVisitor in which every visit overload passes its argument to the one abstract
 * method, visitType. A subclass therefore gives a single default for all types and overrides visit
 * only for the types that need their own handling. Overriding works because each type's accept
 * calls visitor.visit(this), which picks the overload for that type's class, as RecordType.accept
 * and SetType.accept do. Use RuntimeException for E when no checked exception is thrown.
 */
package com.dratania.lsps.lang.type;

/**
 * Visitor that handles every type in {@link #visitType(Type)} unless a {@code visit} method is
 * overridden.
 *
 * @param <T> return type of the visit methods
 * @param <E> throwable the visit methods may throw
 */
public abstract class SimpleTypeVisitor<T, E extends Throwable> implements TypeVisitor<T, E> {

    /**
     * Visits a type whose {@code visit} method is not overridden.
     */
    public abstract T visitType(Type type) throws E;

    /**
     * Each overload below forwards unchanged, so inside visitType the static type is only Type and
     * must be checked with instanceof if the kind matters.
     */
    @Override
    public T visit(BooleanType type) throws E {
        return visitType(type);
    }

    @Override
    public T visit(IntegerType type) throws E {
        return visitType(type);
    }

    @Override
    public T visit(DecimalType type) throws E {
        return visitType(type);
    }

    @Override
    public T visit(DateType type) throws E {
        return visitType(type);
    }

    @Override
    public T visit(LocalDateType type) throws E {
        return visitType(type);
    }

    @Override
    public T visit(LocalDateTimeType type) throws E {
        return visitType(type);
    }

    @Override
    public T visit(StringType type) throws E {
        return visitType(type);
    }

    @Override
    public T visit(ObjectType type) throws E {
        return visitType(type);
    }

    @Override
    public T visit(NullType type) throws E {
        return visitType(type);
    }

    /**
     * SetType.accept calls this overload and not visit(CollectionType), so overriding only the
     * collection overload does not catch sets.
     */
    @Override
    public T visit(SetType type) throws E {
        return visitType(type);
    }

    @Override
    public T visit(ListType type) throws E {
        return visitType(type);
    }

    @Override
    public T visit(MapType type) throws E {
        return visitType(type);
    }

    /**
     * Separate from visit(RecordBaseType), which handles the common Record supertype; overriding
     * one of them does not affect the other.
     */
    @Override
    public T visit(RecordType type) throws E {
        return visitType(type);
    }

    @Override
    public T visit(InterfaceType type) throws E {
        return visitType(type);
    }

    @Override
    public T visit(IntersectionType type) throws E {
        return visitType(type);
    }

    @Override
    public T visit(ClosureType type) throws E {
        return visitType(type);
    }

    @Override
    public T visit(ReferenceType type) throws E {
        return visitType(type);
    }

    @Override
    public T visit(TypeType type) throws E {
        return visitType(type);
    }

    @Override
    public T visit(FreeType type) throws E {
        return visitType(type);
    }

    @Override
    public T visit(CollectionType type) throws E {
        return visitType(type);
    }

    @Override
    public T visit(EnumerationType type) throws E {
        return visitType(type);
    }

    @Override
    public T visit(EnumerationBaseType type) throws E {
        return visitType(type);
    }

    @Override
    public T visit(BinaryType type) throws E {
        return visitType(type);
    }

    @Override
    public T visit(RecordBaseType type) throws E {
        return visitType(type);
    }

    @Override
    public T visit(PropertyPathType type) throws E {
        return visitType(type);
    }

    @Override
    public T visit(PropertyType type) throws E {
        return visitType(type);
    }

    /**
     * Void has its own overload, although SimpleType.forName does not return it.
     */
    @Override
    public T visit(VoidType type) throws E {
        return visitType(type);
    }
}
