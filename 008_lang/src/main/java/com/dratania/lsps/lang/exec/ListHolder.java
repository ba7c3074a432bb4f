/*
 * Value holder that is also a List, narrowing getType to ListType.
 */
package com.dratania.lsps.lang.exec;

import com.dratania.lsps.lang.type.ListType;

import java.util.List;

public interface ListHolder extends CollectionHolder, List<Object> {
    @Override
    ListType getType();
}
