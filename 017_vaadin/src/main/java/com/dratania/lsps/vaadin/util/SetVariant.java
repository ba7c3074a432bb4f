/*
 * Variant holding a Set of items; its copying and defaulting methods return SetVariant, so callers
 * keep the set type. toValue builds a new variant with the same definition type, origin, item
 * class and context, and toNull is toValue(null).
 */
package com.dratania.lsps.vaadin.util;

import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.vaadin.LspsContextHolder;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class SetVariant<V> extends Variant.CollectionVariant<Set<V>, V> {
    public SetVariant(Set<V> data, Type definitionType, Variant.Origin origin, Class<V> itemType, LspsContextHolder context) {
        super(data, definitionType, origin, itemType, context);
    }

    @Override
    public SetVariant<V> toNull() {
        return toValue(null);
    }

    @Override
    public SetVariant<V> toValue(Set<V> newValue) {
        return new SetVariant<V>(newValue, definitionType, origin, itemClass, context);
    }

	@Override
	public SetVariant<V> checkPresent() {
		return (SetVariant<V>) super.checkPresent();
	}

	@Override
	public SetVariant<V> orVariant(Set<V> defaultValue) {
		return (SetVariant<V>) super.orVariant(defaultValue);
	}

	public SetVariant<V> orEmptySet() {
		// Returns this when a value is present, otherwise a variant over Collections.emptySet().
		return isPresent() ? this : orVariant(Collections.<V> emptySet());
	}

    /**
     * Copies each element variant from iteration into a new HashSet sized by size(); elements that
     * are equal to each other collapse into one.
     */
    public Set<Variant<V>> toVariantSet() {
		Set<Variant<V>> list = new HashSet<Variant<V>>(size());
        for (Variant<V> v : this) {
            list.add(v);
        }
        return list;
    }

}
