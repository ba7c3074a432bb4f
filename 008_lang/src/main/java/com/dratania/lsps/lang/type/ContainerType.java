/*
 * Shared relations for parametrized containers. Each subclass supplies its type arguments, a
 * factory for its own kind and the kinds it is assignable to. The methods here first relate the
 * two kinds and then relate the arguments position by position, each one covariant. Two unrelated
 * collection kinds meet at Collection; any other unrelated pair falls back to the supertype walk,
 * where a container's supertype is Object. Equality and hashing use the exact class and the
 * argument array.
 */
package com.dratania.lsps.lang.type;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Base of the parametrized container types; containers are covariant in their item type.
 */
public abstract class ContainerType extends AbstractType {
    private static final long serialVersionUID = 1L;

    private final Type itemType;

    ContainerType(Type itemType) {
        // Every container has an item type, so null is rejected here rather than failing later
        // inside a comparison.
        this.itemType = Objects.requireNonNull(itemType, "itemType must not be null");
    }

    public Type getItemType() {
        return itemType;
    }

    /**
     * @return the type parameters, the item type last
     */
    abstract Type[] getTypeArguments();

    /**
     * Creates a container of the same kind with the given type arguments.
     */
    abstract ContainerType create(Type[] arguments);

    /**
     * @return true when the other type is a container this kind of container is assignable to
     */
    abstract boolean isSameOrSuperKind(ContainerType other);

    @Override
    public boolean assignableTo(Type target) {
        if (target instanceof ContainerType && isSameOrSuperKind((ContainerType) target)) {
            Type[] mine = getTypeArguments();
            Type[] theirs = ((ContainerType) target).getTypeArguments();
            // Only this side's length bounds the loop, so related kinds must have argument arrays
            // of equal length.
            for (int i = 0; i < mine.length; i++) {
                if (!mine[i].assignableTo(theirs[i])) {
                    return false;
                }
            }
            return true;
        }
        return super.assignableTo(target);
    }

    @Override
    public boolean matchesSupertype(Type other, TypeMapping mapping) {
        // Here this is the candidate supertype, so the kind check is asked of the other container.
        if (other instanceof ContainerType && ((ContainerType) other).isSameOrSuperKind(this)) {
            Type[] mine = getTypeArguments();
            Type[] theirs = ((ContainerType) other).getTypeArguments();
            for (int i = 0; i < mine.length; i++) {
                if (!mine[i].matchesSupertype(theirs[i], mapping)) {
                    return false;
                }
            }
            return true;
        }
        return super.matchesSupertype(other, mapping);
    }

    @Override
    public boolean matchesSubtype(Type other, TypeMapping mapping) {
        // Here this is the candidate subtype, so the kind check runs the same way as in
        // assignableTo.
        if (other instanceof ContainerType && isSameOrSuperKind((ContainerType) other)) {
            Type[] mine = getTypeArguments();
            Type[] theirs = ((ContainerType) other).getTypeArguments();
            for (int i = 0; i < mine.length; i++) {
                if (!mine[i].matchesSubtype(theirs[i], mapping)) {
                    return false;
                }
            }
            return true;
        }
        return super.matchesSubtype(other, mapping);
    }

    @Override
    public Type findCommonSupertype(Type other) {
        if (other instanceof ContainerType) {
            ContainerType o = (ContainerType) other;
            // The wider kind is chosen: the other's kind when this is assignable to it, else this
            // kind when the reverse holds; only its create is used, not its arguments.
            ContainerType kind = isSameOrSuperKind(o) ? o : o.isSameOrSuperKind(this) ? this : null;
            if (kind == null && isCollection() && o.isCollection()) {
                // Two collections whose kinds are not related meet at Collection; its Object item
                // is never used, because create builds the result from the combined arguments.
                kind = new CollectionType(SimpleType.OBJECT);
            }
            if (kind != null) {
                Type[] mine = getTypeArguments();
                Type[] theirs = o.getTypeArguments();
                Type[] args = new Type[mine.length];
                for (int i = 0; i < mine.length; i++) {
                    // For example, Collection<A> and Collection<B>, with A assignable to B but not
                    // back, combine to Collection<B>.
                    args[i] = mine[i].findCommonSupertype(theirs[i]);
                }
                return kind.create(args);
            }
        }
        return super.findCommonSupertype(other);
    }

    @Override
    public Type findCommonSubtype(Type other) {
        if (other instanceof ContainerType) {
            ContainerType o = (ContainerType) other;
            // The narrower kind wins here: this kind when it is assignable to the other's, else
            // the other's.
            ContainerType kind = isSameOrSuperKind(o) ? this : o.isSameOrSuperKind(this) ? o : null;
            if (kind != null) {
                Type[] mine = getTypeArguments();
                Type[] theirs = o.getTypeArguments();
                Type[] args = new Type[mine.length];
                for (int i = 0; i < mine.length; i++) {
                    args[i] = mine[i].findCommonSubtype(theirs[i]);
                }
                return kind.create(args);
            }
        }
        // Unrelated kinds fall to the base, which gives one of the two types when either is
        // assignable to the other and Null otherwise.
        return super.findCommonSubtype(other);
    }

    @Override
    public Type substituteFreeTypes(FreeTypeMapping mapping) {
        if (!hasFreeTypes()) {
            return this;
        }
        // The clone keeps the substitution from writing into an array that a subclass may keep and
        // reuse.
        Type[] args = getTypeArguments().clone();
        for (int i = 0; i < args.length; i++) {
            args[i] = args[i].substituteFreeTypes(mapping);
        }
        return create(args);
    }

    @Override
    public boolean hasFreeTypes() {
        for (Type t : getTypeArguments()) {
            if (t.hasFreeTypes()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Set<FreeType> getFreeTypes() {
        // Free types are listed once each, in the order of the arguments that contain them.
        Set<FreeType> result = new LinkedHashSet<>();
        for (Type t : getTypeArguments()) {
            result.addAll(t.getFreeTypes());
        }
        return result;
    }

    @Override
    public boolean hasIntersectionType() {
        for (Type t : getTypeArguments()) {
            if (t.hasIntersectionType()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Type getSupertype() {
        return SimpleType.OBJECT;
    }

    /**
     * @return the name of the generic type, e.g. "List"
     */
    abstract String getName();

    @Override
    public boolean equals(Object obj) {
        // Kinds with equal arguments still differ, because the exact classes are compared.
        return obj != null && obj.getClass() == getClass()
                && java.util.Arrays.equals(getTypeArguments(), ((ContainerType) obj).getTypeArguments());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getName(), java.util.Arrays.hashCode(getTypeArguments()));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(getName()).append('<');
        Type[] args = getTypeArguments();
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(args[i]);
        }
        return sb.append('>').toString();
    }
}
