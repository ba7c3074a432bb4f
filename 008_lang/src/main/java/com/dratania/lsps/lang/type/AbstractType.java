/*
 * Default type relations built on a one-step supertype chain that each subclass supplies through
 * getSupertype. assignableTo accepts equal, Object, void and intersection targets directly and
 * otherwise recurses up the chain. The common supertype and subtype searches are derived from
 * assignableTo in both directions. Free-type, intersection and collection queries answer none or
 * false, and conversion passes values through, so only types that carry such parts override them.
 */
package com.dratania.lsps.lang.type;

import java.util.Collections;
import java.util.Set;

/**
 * Base of the types: assignability follows the supertype chain up to Object.
 */
public abstract class AbstractType implements Type {
    private static final long serialVersionUID = 1L;

    @Override
    public boolean assignableTo(Type target) {
        // A null target is never satisfied, so callers need no null check of their own.
        if (target == null) {
            return false;
        }
        // void as the target discards the value, so every type is assignable to it
        if (equals(target) || target instanceof ObjectType || target instanceof VoidType) {
            return true;
        }
        // An intersection is not on any supertype chain, so it decides for itself whether this
        // type is one of its subtypes.
        if (target instanceof IntersectionType) {
            return ((IntersectionType) target).isSupertypeOf(this);
        }
        Type supertype = getSupertype();
        return supertype != null && supertype.assignableTo(target);
    }

    @Override
    public boolean matchesSupertype(Type other, TypeMapping mapping) {
        return other.assignableTo(this);
    }

    @Override
    public boolean matchesSubtype(Type other, TypeMapping mapping) {
        // A free type on the other side gets the chance to match itself through the mapping; any
        // other type falls back to plain assignability.
        if (other instanceof FreeType) {
            return other.matchesSupertype(this, mapping);
        }
        return assignableTo(other);
    }

    /**
     * The nearest type on this type's supertype chain that the other type is assignable to.
     */
    @Override
    public Type findCommonSupertype(Type other) {
        if (other == null || other.assignableTo(this)) {
            return this;
        }
        if (assignableTo(other)) {
            return other;
        }
        // Given the chain A, B, Object and another type whose chain passes through B but not A,
        // the first step tried, B, is returned.
        for (Type t = getSupertype(); t != null; t = t.getSupertype()) {
            if (other.assignableTo(t)) {
                return t;
            }
        }
        return SimpleType.OBJECT;
    }

    @Override
    public Type findCommonSubtype(Type other) {
        if (other == null || assignableTo(other)) {
            return this;
        }
        if (other.assignableTo(this)) {
            return other;
        }
        // Unrelated types, neither assignable to the other, share only Null as a subtype.
        return SimpleType.NULL;
    }

    @Override
    public Type substituteFreeTypes(FreeTypeMapping mapping) {
        return this;
    }

    @Override
    public boolean hasFreeTypes() {
        return false;
    }

    @Override
    public Set<FreeType> getFreeTypes() {
        return Collections.emptySet();
    }

    @Override
    public boolean hasIntersectionType() {
        return false;
    }

    @Override
    public boolean isCollection() {
        return false;
    }

    @Override
    public Object performConversion(Object value) {
        return value;
    }
}
