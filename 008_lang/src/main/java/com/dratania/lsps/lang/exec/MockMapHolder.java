package com.dratania.lsps.lang.exec;

import com.dratania.lsps.lang.type.MapType;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Map kept in Java memory, in insertion order. Its key and value types are the common supertypes
 * of the types of its keys and values.
 */
public class MockMapHolder extends LinkedHashMap<Object, Object> implements MapHolder {
    private static final long serialVersionUID = 1L;

    /**
     * @param keys keys, paired with the values at the same index
     */
    public MockMapHolder(List<?> keys, List<?> values) {
        // Keys and values are paired by index, so the lists must be the same length.
        if (keys.size() != values.size()) {
            throw new IllegalArgumentException("Key count " + keys.size() + " differs from value count " + values.size());
        }
        for (int i = 0; i < keys.size(); i++) {
            // A repeated key keeps its first position but takes the later value.
            put(keys.get(i), values.get(i));
        }
    }

    public MockMapHolder(Map<?, ?> map) {
        super(map);
    }

    @Override
    public MapType getType() {
        // Recomputed from the current entries on each call; an empty map gives Null for both the
        // key type and the value type.
        return new MapType(MockListHolder.commonType(keySet()), MockListHolder.commonType(values()));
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
