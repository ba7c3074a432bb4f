/*
 * Function types of fixed arity. Every relation, match and common-type operation compares two
 * closures position by position only when both have the same argument count, treating arguments
 * contravariantly and the return type covariantly. Otherwise it defers to the supertype chain,
 * where a closure's supertype is Object. Free-type, intersection and substitution queries fold
 * over the return type and the arguments. The argument array is copied and null-checked once at
 * construction, and nothing changes it afterwards.
 */
package com.dratania.lsps.lang.type;

import com.dratania.lsps.lang.exec.ClosureHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Type of a closure (function), written {@code {A, B : R}}. A closure type is assignable to
 * another one with the same argument count when the other's arguments are assignable to its
 * arguments and its return type is assignable to the other's return type (any type is
 * assignable to void).
 */
public final class ClosureType extends AbstractType {
    private static final long serialVersionUID = 1L;

    private final Type returnType;
    private final Type[] argumentTypes;

    public ClosureType(Type returnType, List<? extends Type> argumentTypes) {
        this(returnType, argumentTypes.toArray(new Type[argumentTypes.size()]));
    }

    public ClosureType(Type returnType, Type... argumentTypes) {
        this.returnType = Objects.requireNonNull(returnType, "returnType must not be null");
        // Copied so that later changes to the caller's array cannot alter this type, which equals
        // and hashCode depend on.
        this.argumentTypes = argumentTypes.clone();
        for (Type t : this.argumentTypes) {
            Objects.requireNonNull(t, "argument type must not be null");
        }
    }

    public Type getReturnType() {
        return returnType;
    }

    public int getArgumentCount() {
        return argumentTypes.length;
    }

    public Type getArgumentType(int index) {
        return argumentTypes[index];
    }

    public List<Type> getArgumentTypes() {
        return Collections.unmodifiableList(Arrays.asList(argumentTypes));
    }

    /**
     * @return argument types for messages, e.g. "(Integer, String)"
     */
    public String getArgumentList() {
        StringBuilder sb = new StringBuilder("(");
        for (int i = 0; i < argumentTypes.length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(argumentTypes[i]);
        }
        return sb.append(')').toString();
    }

    @Override
    public Type getSupertype() {
        return SimpleType.OBJECT;
    }

    @Override
    public Class<?> getJavaClass() {
        return ClosureHolder.class;
    }

    /**
     * Guards every pairwise loop below: it proves the other side is a closure and that each index
     * into its arguments is in range.
     */
    private boolean sameCount(Type other) {
        return (other instanceof ClosureType) && ((ClosureType) other).argumentTypes.length == argumentTypes.length;
    }

    @Override
    public boolean assignableTo(Type target) {
        if (sameCount(target)) {
            ClosureType t = (ClosureType) target;
            for (int i = 0; i < argumentTypes.length; i++) {
                // Argument direction is reversed: a closure accepting B can stand in where one
                // accepting A is expected only if A is assignable to B.
                if (!t.argumentTypes[i].assignableTo(argumentTypes[i])) {
                    return false;
                }
            }
            return returnType.assignableTo(t.returnType);
        }
        // Non-closures and closures of another arity reach only equality, Object, void and
        // intersection targets through the base walk.
        return super.assignableTo(target);
    }

    @Override
    public boolean matchesSubtype(Type other, TypeMapping mapping) {
        if (sameCount(other)) {
            ClosureType o = (ClosureType) other;
            for (int i = 0; i < argumentTypes.length; i++) {
                // When this closure is matched as the subtype, each of its arguments must match as
                // the supertype of the other's argument, mirroring assignableTo.
                if (!argumentTypes[i].matchesSupertype(o.argumentTypes[i], mapping)) {
                    return false;
                }
            }
            // A void return on the expected closure accepts any result, so the return type is not
            // matched against it at all.
            return o.returnType instanceof VoidType || returnType.matchesSubtype(o.returnType, mapping);
        }
        return super.matchesSubtype(other, mapping);
    }

    @Override
    public boolean matchesSupertype(Type other, TypeMapping mapping) {
        if (sameCount(other)) {
            ClosureType o = (ClosureType) other;
            for (int i = 0; i < argumentTypes.length; i++) {
                if (!argumentTypes[i].matchesSubtype(o.argumentTypes[i], mapping)) {
                    return false;
                }
            }
            // The same rule seen from the other side: a void return here accepts whatever the
            // other closure returns.
            return returnType instanceof VoidType || returnType.matchesSupertype(o.returnType, mapping);
        }
        return super.matchesSupertype(other, mapping);
    }

    @Override
    public Type findCommonSupertype(Type other) {
        if (sameCount(other)) {
            ClosureType o = (ClosureType) other;
            Type[] args = new Type[argumentTypes.length];
            for (int i = 0; i < args.length; i++) {
                // Arguments meet at their common subtype, the values both closures accept. With A
                // assignable to B but not back, {A : A} and {B : B} give {A : B}.
                args[i] = argumentTypes[i].findCommonSubtype(o.argumentTypes[i]);
            }
            return new ClosureType(returnType.findCommonSupertype(o.returnType), args);
        }
        return super.findCommonSupertype(other);
    }

    @Override
    public Type findCommonSubtype(Type other) {
        if (sameCount(other)) {
            ClosureType o = (ClosureType) other;
            Type[] args = new Type[argumentTypes.length];
            for (int i = 0; i < args.length; i++) {
                // The dual of the above: arguments widen to their common supertype and the return
                // narrows to the common subtype.
                args[i] = argumentTypes[i].findCommonSupertype(o.argumentTypes[i]);
            }
            return new ClosureType(returnType.findCommonSubtype(o.returnType), args);
        }
        return super.findCommonSubtype(other);
    }

    @Override
    public ClosureType substituteFreeTypes(FreeTypeMapping mapping) {
        // Without free types the same instance is returned, avoiding a copy.
        if (!hasFreeTypes()) {
            return this;
        }
        List<Type> args = new ArrayList<>(argumentTypes.length);
        for (Type t : argumentTypes) {
            args.add(t.substituteFreeTypes(mapping));
        }
        return new ClosureType(returnType.substituteFreeTypes(mapping), args);
    }

    @Override
    public boolean hasFreeTypes() {
        if (returnType.hasFreeTypes()) {
            return true;
        }
        for (Type t : argumentTypes) {
            if (t.hasFreeTypes()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Set<FreeType> getFreeTypes() {
        // Insertion order keeps the return type's free types first, then the arguments' in order,
        // each listed once.
        Set<FreeType> result = new LinkedHashSet<>(returnType.getFreeTypes());
        for (Type t : argumentTypes) {
            result.addAll(t.getFreeTypes());
        }
        return result;
    }

    @Override
    public boolean hasIntersectionType() {
        if (returnType.hasIntersectionType()) {
            return true;
        }
        for (Type t : argumentTypes) {
            if (t.hasIntersectionType()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public <T, E extends Throwable> T accept(TypeVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ClosureType)) {
            return false;
        }
        ClosureType o = (ClosureType) obj;
        // Structural equality: the same return type and the same argument types in the same order;
        // hashCode combines the same parts.
        return returnType.equals(o.returnType) && Arrays.equals(argumentTypes, o.argumentTypes);
    }

    @Override
    public int hashCode() {
        return 31 * returnType.hashCode() + Arrays.hashCode(argumentTypes);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < argumentTypes.length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(argumentTypes[i]);
        }
        // With no arguments this yields "{ : R}", with two "{A, B : R}".
        return sb.append(" : ").append(returnType).append('}').toString();
    }
}
