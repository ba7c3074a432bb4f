package com.dratania.lsps.lang.exec;

import com.dratania.lsps.lang.type.Type;

import java.util.Collection;

/**
 * A collection value that also knows its declared item type.
 */
public interface CollectionHolder extends ValueHolder, Collection<Object> {
    /**
     * Gets the type of item.
     *
     * @return the type of item
     */
    Type getItemType();
}
