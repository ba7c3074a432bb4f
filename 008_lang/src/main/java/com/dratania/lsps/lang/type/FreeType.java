package com.dratania.lsps.lang.type;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

/**
 * Type parameter of a generic function or constraint, identified by its name. Matching binds it
 * in a {@link TypeMapping}: against several types it is bound to their common supertype, which
 * must stay within the bound of the free type.
 */
public final class FreeType extends AbstractType {
    private static final long serialVersionUID = 1L;

    private final String name;

    public FreeType(String name) {
        this.name = Objects.requireNonNull(name, "name must not be null");
    }

    public String getName() {
        return name;
    }

    @Override
    public Type getSupertype() {
        return SimpleType.OBJECT;
    }

    @Override
    public Class<?> getJavaClass() {
        return Object.class;
    }

    /**
     * Binds this free type so that the other type is assignable to it.
     */
    @Override
    public boolean matchesSupertype(Type other, TypeMapping mapping) {
        // The free type itself always matches and binds nothing.
        if (equals(other)) {
            return true;
        }
        Type current = mapping.getFreeTypeMapping(this);
        // A later match widens the binding: a type bound earlier is rebound to its common
        // supertype with the new type.
        Type type = current == null ? other : current.findCommonSupertype(other);
        Type bound = mapping.getBound(this);
        // When the widened type leaves the bound, matching fails and the earlier binding stays
        // unchanged.
        if (bound != null && !type.assignableTo(bound)) {
            return false;
        }
        mapping.setFreeTypeMapping(this, type);
        return true;
    }

    /**
     * Checks that the type bound to this free type is assignable to the other type; an unbound
     * free type is bound to the other type.
     */
    @Override
    public boolean matchesSubtype(Type other, TypeMapping mapping) {
        // Void is accepted as a target for any free type.
        if (equals(other) || other instanceof VoidType) {
            return true;
        }
        Type current = mapping.getFreeTypeMapping(this);
        if (current != null) {
            // Once bound, only the binding is checked against the target; it is never narrowed.
            return current.assignableTo(other);
        }
        Type bound = mapping.getBound(this);
        if (bound != null && !other.assignableTo(bound)) {
            // Outside the bound, the match succeeds only when the bound itself fits the target,
            // and nothing is bound.
            return bound.assignableTo(other);
        }
        mapping.setFreeTypeMapping(this, other);
        return true;
    }

    @Override
    public Type substituteFreeTypes(FreeTypeMapping mapping) {
        Type type = mapping.getFreeTypeMapping(this);
        return type != null ? type : this;
    }

    @Override
    public boolean hasFreeTypes() {
        return true;
    }

    @Override
    public Set<FreeType> getFreeTypes() {
        return Collections.singleton(this);
    }

    @Override
    public <T, E extends Throwable> T accept(TypeVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof FreeType) && name.equals(((FreeType) obj).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
