package com.dratania.lsps.lang.exec;

import com.dratania.lsps.lang.type.ListType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.lang.type.TypeHelper;

import java.util.ArrayList;
import java.util.Collection;

/**
 * List kept in Java memory. Its item type is the common supertype of the types of its items, Null
 * for an empty list.
 */
public class MockListHolder extends ArrayList<Object> implements ListHolder {
    private static final long serialVersionUID = 1L;

    public MockListHolder(Collection<?> data) {
        super(data);
    }

    /**
     * @return common supertype of the runtime types of the values
     */
    static Type commonType(Collection<?> values) {
        // Starting from Null gives an empty collection the item type Null; each value can only
        // widen the result.
        Type result = SimpleType.NULL;
        for (Object value : values) {
            result = result.findCommonSupertype(TypeHelper.typeForRuntimeObject(value));
        }
        return result;
    }

    @Override
    public ListType getType() {
        return new ListType(getItemType());
    }

    @Override
    public Type getItemType() {
        // Recomputed on every call, so it follows later changes to the list, at a cost linear in
        // its size.
        return commonType(this);
    }

    @Override
    public String getId() {
        // Always null for this in-memory list.
        return null;
    }

    @Override
    public ValueHolder getNotCompiledValueHolder() {
        // The list is its own value holder.
        return this;
    }

    @Override
    public String toString() {
        return ToStringBuilder.toString(this, false);
    }
}
