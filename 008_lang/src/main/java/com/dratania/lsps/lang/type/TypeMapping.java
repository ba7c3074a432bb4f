package com.dratania.lsps.lang.type;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Free types bound while matching types, together with the upper bounds the bound types must
 * respect.
 */
public class TypeMapping implements FreeTypeMapping {
    /**
     * Bounds need no order. Bindings keep insertion order, which asMap, getMappedFreeTypes and
     * toString expose.
     */
    private final Map<FreeType, Type> bounds = new HashMap<>();
    private final Map<FreeType, Type> mapping = new LinkedHashMap<>();

    /**
     * Adds upper bounds of free types; a null bound means no bound.
     */
    public void initBounds(Map<FreeType, Type> freeTypeBounds) {
        for (Map.Entry<FreeType, Type> entry : freeTypeBounds.entrySet()) {
            // Null bounds are skipped, so getBound returns null both for an unbounded and for an
            // unknown free type.
            if (entry.getValue() != null) {
                bounds.put(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * @return upper bound of the free type, {@code null} when it has none
     */
    public Type getBound(FreeType freeType) {
        return bounds.get(freeType);
    }

    @Override
    public Type getFreeTypeMapping(FreeType freeType) {
        return mapping.get(freeType);
    }

    /**
     * Overwrites any earlier binding and does not check the bound.
     */
    public void setFreeTypeMapping(FreeType freeType, Type type) {
        mapping.put(freeType, type);
    }

    /**
     * Binds the free type so that the type is assignable to it, within its bound.
     *
     * @return false when the type is not within the bound of the free type
     */
    public boolean superType(FreeType freeType, Type type) {
        // With bound Decimal, String is refused and Integer is accepted and bound.
        return freeType.matchesSupertype(type, this);
    }

    /**
     * @return copy of the bound free types with their types
     */
    public Map<FreeType, Type> asMap() {
        return new LinkedHashMap<>(mapping);
    }

    public Set<FreeType> getMappedFreeTypes() {
        // A read-only view, so later bindings show up in it.
        return Collections.unmodifiableSet(mapping.keySet());
    }

    public boolean isEmpty() {
        return mapping.isEmpty();
    }

    /**
     * Forgets the bound free types and the bounds.
     */
    public void reset() {
        // Clears the bounds too, so initBounds must be called again before reuse.
        mapping.clear();
        bounds.clear();
    }

    @Override
    public String toString() {
        return mapping.toString();
    }
}
