package com.dratania.lsps.lang.exec;

import com.dratania.lsps.lang.type.SetType;
import com.dratania.lsps.lang.type.Type;

import java.util.Collection;
import java.util.LinkedHashSet;

/**
 * Set kept in Java memory, in insertion order. Its item type is the common supertype of the types
 * of its items, Null for an empty set.
 */
public class MockSetHolder extends LinkedHashSet<Object> implements SetHolder {
    private static final long serialVersionUID = 1L;

    public MockSetHolder(Collection<?> data) {
        // Duplicates in data are dropped; the first occurrence fixes the iteration order.
        super(data);
    }

    @Override
    public SetType getType() {
        return new SetType(getItemType());
    }

    @Override
    public Type getItemType() {
        // Same rule as for lists, recomputed from the current items on each call.
        return MockListHolder.commonType(this);
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public ValueHolder getNotCompiledValueHolder() {
        return this;
    }

    @Override
    public String toString() {
        return ToStringBuilder.toString(this, false);
    }
}
