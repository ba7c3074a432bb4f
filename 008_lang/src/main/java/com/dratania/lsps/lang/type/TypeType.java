/*
 * Wraps one contained type as the built-in generic meta-type "Type", whose Java value class is the
 * Type interface itself. When both sides are meta-types, assignability, supertype and subtype
 * matching and common super- or subtypes are passed down to the contained types, and any type
 * result is wrapped again. Against any other type the meta-type falls back to its supertype OBJECT
 * or to the superclass logic. The free-type flag is computed once in the constructor, and
 * substitution uses it to skip work.
 */
package com.dratania.lsps.lang.type;

import java.util.Objects;

/**
 * Meta-type of a type. This is a built-in generic type that contains type as its parameter.
 * <p><i>BUILT-IN TYPE META</i>
 *
 */
public final class TypeType extends AbstractType {
    /** Name of the built-in generic type */
    public static final String NAME = "Type";

    private static final long serialVersionUID = 1L;
   /** Type contained in the meta-type */
    private final Type type;
    /** True if this type has free types in it */
    private final boolean hasFreeTypes;

    /**
     * Constructor.
     *
     * @param type contained/parametrizing type
     */
    public TypeType(Type type) {
        this.type = Objects.requireNonNull(type, "type must not be null");
        // The contained type is final, so this cached flag stays valid and lets
        // substituteFreeTypes return this unchanged.
        this.hasFreeTypes = type.hasFreeTypes();
    }

    /**
     * Returns the contained type.
     *
     * @return contained type
     */
    public Type getType() {
        return type;
    }

    /* (non-Javadoc)
     * @see com.dratania.lsps.lang.type.Type#getSupertype()
     */
    @Override
    public Type getSupertype() {
        return SimpleType.OBJECT;
    }

    @Override
    public Class<?> getJavaClass() {
        return Type.class;
    }

    /* (non-Javadoc)
     * @see com.dratania.lsps.lang.type.Type#assignableTo(com.dratania.lsps.lang.type.Type)
     */
    @Override
    public boolean assignableTo(Type target) {
        if (target instanceof TypeType) {
            // Covariant in the parameter: Type<A> is assignable to Type<B> exactly when A is
            // assignable to B.
            return getType().assignableTo(((TypeType)target).getType());
        }
        // For a target that is not a meta-type, the answer is whatever OBJECT gives, so a
        // meta-type fits wherever OBJECT does.
        return getSupertype().assignableTo(target);
    }

    /* (non-Javadoc)
     * @see com.dratania.lsps.lang.type.AbstractType#matchesSupertype(com.dratania.lsps.lang.type.Type, com.dratania.lsps.lang.type.TypeMapping)
     */
    @Override
    public boolean matchesSupertype(Type other, TypeMapping mapping) {
        if (other instanceof TypeType) {
            return getType().matchesSupertype(((TypeType)other).getType(), mapping);
        }
        // When the other type is not a meta-type, it matches only if it can itself be assigned to
        // this meta-type.
        return other.assignableTo(this);
    }

    /* (non-Javadoc)
     * @see com.dratania.lsps.lang.type.AbstractType#matchesSubtype(com.dratania.lsps.lang.type.Type, com.dratania.lsps.lang.type.TypeMapping)
     */
    @Override
    public boolean matchesSubtype(Type other, TypeMapping mapping) {
        if (other instanceof TypeType) {
            return getType().matchesSubtype(((TypeType)other).getType(), mapping);
        }
        // When the other type is not a meta-type, this reduces to assignableTo, which in turn goes
        // through OBJECT.
        return assignableTo(other);
    }

    /* (non-Javadoc)
     * @see com.dratania.lsps.lang.type.AbstractType#findCommonSupertype(com.dratania.lsps.lang.type.Type)
     */
    @Override
    public Type findCommonSupertype(Type other) {
        if (other instanceof TypeType) {
            // For example, Type<A> and Type<B> give Type<X>, where X is the common supertype that
            // A reports for B.
            return new TypeType(getType().findCommonSupertype(((TypeType)other).getType()));
        }
        return super.findCommonSupertype(other);
    }

    /* (non-Javadoc)
     * @see com.dratania.lsps.lang.type.Type#findCommonSubtype(com.dratania.lsps.lang.type.Type)
     */
    @Override
    public Type findCommonSubtype(Type other) {
        if (other instanceof TypeType) {
            return new TypeType(getType().findCommonSubtype(((TypeType)other).getType()));
        }
        return super.findCommonSubtype(other);
    }

    @Override
    public TypeType substituteFreeTypes(FreeTypeMapping mapping) {
        if (!hasFreeTypes()) {
            // Without free types, substitution cannot change the contained type, so no new
            // instance is built.
            return this;
        }
        return new TypeType(getType().substituteFreeTypes(mapping));
    }

    @Override
    public <T, E extends Throwable> T accept(TypeVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }

    @Override
    public boolean equals(Object target) {
        if (!(target instanceof TypeType)) {
            return false;
        }
        // Only the contained type decides equality; hashCode mixes in the constant NAME, so it
        // stays consistent with this.
        return this.type.equals(((TypeType)target).type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(NAME, type);
    }

    @Override
    public String toString() {
        // Renders as the name followed by the contained type in angle brackets, for example
        // "Type<" + type + ">".
        return NAME + "<" + type + ">";
    }

    @Override
    public boolean hasFreeTypes() {
        return hasFreeTypes;
    }

    @Override
    public boolean hasIntersectionType() {
        // Unlike the free-type flag, this is not cached and asks the contained type on each call.
        return type.hasIntersectionType();
    }

}
