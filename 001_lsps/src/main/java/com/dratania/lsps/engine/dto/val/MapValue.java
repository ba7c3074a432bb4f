/*
 * Holds a map outside the engine as a LinkedHashMap, together with the id and map type of the
 * original. Entries keep their insertion order, and the value works both as a Java map and as a
 * MapHolder. It starts empty, and entries are put in afterwards.
 */
package com.dratania.lsps.engine.dto.val;

import com.dratania.lsps.lang.exec.MapHolder;
import com.dratania.lsps.lang.exec.ValueHolder;
import com.dratania.lsps.lang.type.MapType;

import java.util.LinkedHashMap;

/**
 * Detached copy of a map with its entries.
 */
public class MapValue extends LinkedHashMap<Object, Object> implements Value, MapHolder {

    private static final long serialVersionUID = 1L;

    private final String id;

    private final MapType type;

    public MapValue(final String id, final MapType type) {
        this.id = id;
        this.type = type;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public MapType getType() {
        return type;
    }

    @Override
    public ValueHolder getNotCompiledValueHolder() {
        return this;
    }
}
