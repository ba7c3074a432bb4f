/*
 * A LinkedHashSet that keeps its items in insertion order and also carries the set's id and type.
 * The item type is taken from the set type on each call.
 */
package com.dratania.lsps.engine.dto.val;

import com.dratania.lsps.lang.exec.SetHolder;
import com.dratania.lsps.lang.exec.ValueHolder;
import com.dratania.lsps.lang.type.SetType;
import com.dratania.lsps.lang.type.Type;

import java.util.LinkedHashSet;

/**
 * Detached copy of a set with its items.
 */
public class SetValue extends LinkedHashSet<Object> implements Value, SetHolder {

    private static final long serialVersionUID = 1L;

    private final String id;

    private final SetType type;

    public SetValue(final String id, final SetType type) {
        this.id = id;
        this.type = type;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public SetType getType() {
        return type;
    }

    @Override
    public Type getItemType() {
        // Throws NullPointerException if the value was built with a null type. Equality stays that
        // of the inherited set, by items only, with id and type ignored.
        return type.getItemType();
    }

    @Override
    public ValueHolder getNotCompiledValueHolder() {
        return this;
    }
}
