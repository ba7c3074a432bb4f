package com.dratania.lsps.lang.type;

import java.io.Serializable;
import java.util.Set;

/**
 * Type of the expression language.
 * <p>
 * Free types (type parameters) are bound while matching: {@code a.matchesSupertype(b, m)} holds
 * when {@code b} is assignable to {@code a}, and {@code a.matchesSubtype(b, m)} when {@code a} is
 * assignable to {@code b}; free types of {@code a} are bound in {@code m}.
 */
public interface Type extends Serializable {

    /**
     * @return direct supertype, {@code null} for types without one (void)
     */
    Type getSupertype();

    /**
     * @return Java class of the runtime values of this type
     */
    Class<?> getJavaClass();

    /**
     * True when a value of this type may be used where target is expected, e.g. Integer to Decimal
     * but not the reverse.
     */
    boolean assignableTo(Type target);

    /**
     * Binds free types of this type in mapping while checking.
     */
    boolean matchesSupertype(Type other, TypeMapping mapping);

    boolean matchesSubtype(Type other, TypeMapping mapping);

    Type findCommonSupertype(Type other);

    Type findCommonSubtype(Type other);

    /**
     * Returns this type with each free type bound in mapping replaced by its bound type.
     */
    Type substituteFreeTypes(FreeTypeMapping mapping);

    <T, E extends Throwable> T accept(TypeVisitor<T, E> visitor) throws E;

    boolean hasFreeTypes();

    /**
     * @return free types in this type, in the order of their appearance
     */
    Set<FreeType> getFreeTypes();

    /**
     * True when an intersection type appears anywhere in this type.
     */
    boolean hasIntersectionType();

    /**
     * @return true for collection types (lists, sets and collections)
     */
    boolean isCollection();

    /**
     * Converts a value assignable to this type to the representation of this type (e.g. the scale
     * of a decimal).
     */
    Object performConversion(Object value);
}
