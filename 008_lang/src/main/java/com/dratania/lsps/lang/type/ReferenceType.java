/*
 * Models the language's generic Reference type, built around one referenced type that must not be
 * null. When both sides are references, assignability, matching against free types and the search
 * for common super- and subtypes all go to the referenced types; any other pairing falls back to
 * AbstractType. Free-type queries and substitution also pass straight through to the referenced
 * type. Equality and the hash depend only on the referenced type, so two references built
 * separately around equal types are equal.
 */
package com.dratania.lsps.lang.type;

import com.dratania.lsps.lang.exec.ReferenceHolder;

import java.util.Objects;
import java.util.Set;

/**
 * {@code Reference<T>}: reference to a variable, a property or another assignable place of type
 * {@code T}. References are covariant in the referenced type, so any reference is assignable to
 * {@code Reference<Object>}.
 */
public final class ReferenceType extends AbstractType {
    /** Name of the built-in generic type */
    public static final String NAME = "Reference";

    private static final long serialVersionUID = 1L;

    private final Type referencedType;

    public ReferenceType(Type referencedType) {
        // A null referenced type fails here with NullPointerException, so the methods below can
        // call the referenced type without null checks.
        this.referencedType = Objects.requireNonNull(referencedType, "referencedType must not be null");
    }

    public Type getReferencedType() {
        return referencedType;
    }

    @Override
    public Type getSupertype() {
        // The supertype is Object whatever the referenced type is.
        return SimpleType.OBJECT;
    }

    @Override
    public Class<?> getJavaClass() {
        return ReferenceHolder.class;
    }

    @Override
    public boolean assignableTo(Type target) {
        if (target instanceof ReferenceType) {
            // Covariant: Reference<T> is assignable to Reference<U> exactly when T is assignable
            // to U. Other targets, such as Object, use the inherited rule.
            return referencedType.assignableTo(((ReferenceType) target).referencedType);
        }
        return super.assignableTo(target);
    }

    @Override
    public boolean matchesSupertype(Type other, TypeMapping mapping) {
        if (other instanceof ReferenceType) {
            // Two references match when their referenced types match, and the same mapping is
            // passed on to that match.
            return referencedType.matchesSupertype(((ReferenceType) other).referencedType, mapping);
        }
        return super.matchesSupertype(other, mapping);
    }

    @Override
    public boolean matchesSubtype(Type other, TypeMapping mapping) {
        if (other instanceof ReferenceType) {
            return referencedType.matchesSubtype(((ReferenceType) other).referencedType, mapping);
        }
        return super.matchesSubtype(other, mapping);
    }

    @Override
    public Type findCommonSupertype(Type other) {
        if (other instanceof ReferenceType) {
            // Wraps the common supertype of both referenced types, so references to T and U give a
            // reference to T and U's common supertype.
            return new ReferenceType(referencedType.findCommonSupertype(((ReferenceType) other).referencedType));
        }
        return super.findCommonSupertype(other);
    }

    @Override
    public Type findCommonSubtype(Type other) {
        if (other instanceof ReferenceType) {
            return new ReferenceType(referencedType.findCommonSubtype(((ReferenceType) other).referencedType));
        }
        return super.findCommonSubtype(other);
    }

    @Override
    public ReferenceType substituteFreeTypes(FreeTypeMapping mapping) {
        // Without free types, substitution has nothing to change and returns this same instance
        // rather than a new one.
        if (!hasFreeTypes()) {
            return this;
        }
        return new ReferenceType(referencedType.substituteFreeTypes(mapping));
    }

    @Override
    public boolean hasFreeTypes() {
        return referencedType.hasFreeTypes();
    }

    @Override
    public Set<FreeType> getFreeTypes() {
        return referencedType.getFreeTypes();
    }

    @Override
    public boolean hasIntersectionType() {
        return referencedType.hasIntersectionType();
    }

    @Override
    public <T, E extends Throwable> T accept(TypeVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }

    @Override
    public boolean equals(Object obj) {
        // The class is final, so instanceof here is the same as an exact class check.
        return (obj instanceof ReferenceType) && referencedType.equals(((ReferenceType) obj).referencedType);
    }

    @Override
    public int hashCode() {
        // Uses the type name together with the referenced type, which agrees with equals because
        // equals also depends only on the referenced type.
        return Objects.hash(NAME, referencedType);
    }

    @Override
    public String toString() {
        // For example, Reference<Integer> when the referenced type prints as Integer.
        return NAME + "<" + referencedType + ">";
    }
}
