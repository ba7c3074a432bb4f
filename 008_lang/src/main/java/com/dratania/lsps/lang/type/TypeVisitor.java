package com.dratania.lsps.lang.type;

/**
 * Visitor of {@link Type} interface implementations.
 * <p>
 * Visitor accepts a {@link Type} instance via {@link Type#accept(TypeVisitor)},
 * the accepted type dispatches itself to one of the {@code visit} methods.
 *
 * @param <T> return type used by {@code visit} methods
 * @param <E> throwable added to {@link Type#accept(TypeVisitor)} to allow throwing exceptions
 */
public interface TypeVisitor<T, E extends Throwable> {
    /**
     * Visits a {@link BooleanType}.
     *
     * @param type dispatching type
     *
     * @return resulting object or {@code null}
     * @throws E allows throwing any {@link Throwable}
     */
    public T visit(BooleanType type) throws E;

    /**
     * Visits a {@link IntegerType}.
     *
     * @param type dispatching type
     *
     * @return resulting object or {@code null}
     * @throws E allows throwing any {@link Throwable}
     */
    public T visit(IntegerType type) throws E;

    /**
     * Visits a {@link DecimalType}.
     *
     * @param type dispatching type
     *
     * @return resulting object or {@code null}
     * @throws E allows throwing any {@link Throwable}
     */
    public T visit(DecimalType type) throws E;

    /**
     * Visits a {@link DateType}.
     *
     * @param type dispatching type
     *
     * @return resulting object or {@code null}
     * @throws E allows throwing any {@link Throwable}
     */
    public T visit(DateType type) throws E;

    /**
     * Visits a {@link LocalDateType}.
     *
     * @param type dispatching type
     *
     * @return resulting object or {@code null}
     * @throws E allows throwing any {@link Throwable}
     */
    public T visit(LocalDateType type) throws E;

    /**
     * Visits a {@link LocalDateTimeType}.
     *
     * @param type dispatching type
     *
     * @return resulting object or {@code null}
     * @throws E allows throwing any {@link Throwable}
     */
    public T visit(LocalDateTimeType type) throws E;

    /**
     * Visits a {@link StringType}.
     *
     * @param type dispatching type
     *
     * @return resulting object or {@code null}
     * @throws E allows throwing any {@link Throwable}
     */
    public T visit(StringType type) throws E;

    /**
     * Visits a {@link ObjectType}.
     *
     * @param type dispatching type
     *
     * @return resulting object or {@code null}
     * @throws E allows throwing any {@link Throwable}
     */
    public T visit(ObjectType type) throws E;

    /**
     * Visits a {@link NullType}.
     *
     * @param type dispatching type
     *
     * @return resulting object or {@code null}
     * @throws E allows throwing any {@link Throwable}
     */
    public T visit(NullType type) throws E;

    /**
     * Visits a {@link SetType}.
     *
     * @param type dispatching type
     *
     * @return resulting object or {@code null}
     * @throws E allows throwing any {@link Throwable}
     */
    public T visit(SetType type) throws E;

    /**
     * Visits a {@link ListType}.
     *
     * @param type dispatching type
     *
     * @return resulting object or {@code null}
     * @throws E allows throwing any {@link Throwable}
     */
    public T visit(ListType type) throws E;

    /**
     * Visits a {@link MapType}.
     *
     * @param type dispatching type
     *
     * @return resulting object or {@code null}
     * @throws E allows throwing any {@link Throwable}
     */
    public T visit(MapType type) throws E;

    /**
     * Visits a {@link RecordType}.
     *
     * @param type dispatching type
     *
     * @return resulting object or {@code null}
     * @throws E allows throwing any {@link Throwable}
     */
    public T visit(RecordType type) throws E;

    /**
     * Visits a {@link InterfaceType}.
     *
     * @param type dispatching type
     *
     * @return resulting object or {@code null}
     * @throws E allows throwing any {@link Throwable}
     */
    public T visit(InterfaceType type) throws E;

    /**
     * Visits a {@link IntersectionType}.
     *
     * @param type dispatching type
     *
     * @return resulting object or {@code null}
     * @throws E allows throwing any {@link Throwable}
     */
    public T visit(IntersectionType type) throws E;

    /**
     * Visits a {@link ClosureType}.
     *
     * @param type dispatching type
     *
     * @return resulting object or {@code null}
     * @throws E allows throwing any {@link Throwable}
     */
    public T visit(ClosureType type) throws E;

    /**
     * Visits a {@link ReferenceType}.
     *
     * @param type dispatching type
     *
     * @return resulting object or {@code null}
     * @throws E allows throwing any {@link Throwable}
     */
    public T visit(ReferenceType type) throws E;

    /**
     * Visits a {@link TypeType}.
     *
     * @param type dispatching type
     *
     * @return resulting object or {@code null}
     * @throws E allows throwing any {@link Throwable}
     */
    public T visit(TypeType type) throws E;

    /**
     * Visits a {@link FreeType}.
     *
     * @param type dispatching type
     *
     * @return resulting object or {@code null}
     * @throws E allows throwing any {@link Throwable}
     */
    public T visit(FreeType type) throws E;

    /**
     * Visits a {@link CollectionType}.
     *
     * @param type dispatching type
     *
     * @return resulting object or {@code null}
     * @throws E allows throwing any {@link Throwable}
     */
    public T visit(CollectionType type) throws E;

    /**
     * Visits a {@link EnumerationType}.
     *
     * @param type dispatching type
     *
     * @return resulting object or {@code null}
     * @throws E allows throwing any {@link Throwable}
     */
    public T visit(EnumerationType type) throws E;

    /**
     * Visits a {@link EnumerationBaseType}.
     *
     * @param type dispatching type
     *
     * @return resulting object or {@code null}
     * @throws E allows throwing any {@link Throwable}
     */
    public T visit(EnumerationBaseType type) throws E;

    /**
     * Visits a {@link BinaryType}.
     *
     * @param type dispatching type
     *
     * @return resulting object or {@code null}
     * @throws E allows throwing any {@link Throwable}
     */
    public T visit(BinaryType type) throws E;

    /**
     * Visits a {@link RecordBaseType}.
     *
     * @param type dispatching type
     *
     * @return resulting object or {@code null}
     * @throws E allows throwing any {@link Throwable}
     */
    public T visit(RecordBaseType type) throws E;

    /**
     * Visits a {@link PropertyPathType}.
     *
     * @param type dispatching type
     *
     * @return resulting object or {@code null}
     * @throws E allows throwing any {@link Throwable}
     */
    public T visit(PropertyPathType type) throws E;

    /**
     * Visits a {@link PropertyType}.
     *
     * @param type dispatching type
     *
     * @return resulting object or {@code null}
     * @throws E allows throwing any {@link Throwable}
     */
    public T visit(PropertyType type) throws E;

    /**
     * Visits a {@link VoidType}.
     *
     * @param type dispatching type
     *
     * @return resulting object or {@code null}
     * @throws E allows throwing any {@link Throwable}
     */
    public T visit(VoidType type) throws E;
}
