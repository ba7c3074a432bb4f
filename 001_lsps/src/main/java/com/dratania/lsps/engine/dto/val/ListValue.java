/*
 * Holds a list outside the engine as an ArrayList of item values, together with the id and list
 * type of the original. This lets it serve both as a plain Java list and as a ListHolder. It
 * starts empty, and items are added through ordinary list calls after construction.
 */
package com.dratania.lsps.engine.dto.val;

import com.dratania.lsps.lang.exec.ListHolder;
import com.dratania.lsps.lang.exec.ValueHolder;
import com.dratania.lsps.lang.type.ListType;
import com.dratania.lsps.lang.type.Type;

import java.util.ArrayList;

/**
 * Detached copy of a list with its items.
 */
public class ListValue extends ArrayList<Object> implements Value, ListHolder {

    private static final long serialVersionUID = 1L;

    private final String id;

    private final ListType type;

    public ListValue(final String id, final ListType type) {
        this.id = id;
        this.type = type;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public ListType getType() {
        return type;
    }

    @Override
    public Type getItemType() {
        // Reads the item type from the stored list type, so a null type makes this throw a
        // NullPointerException.
        return type.getItemType();
    }

    @Override
    public ValueHolder getNotCompiledValueHolder() {
        return this;
    }
}
