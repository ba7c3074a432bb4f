/*
 * Value holder that is also a Map, narrowing getType to MapType.
 */
package com.dratania.lsps.lang.exec;

import com.dratania.lsps.lang.type.MapType;

import java.util.Map;

public interface MapHolder extends ValueHolder, Map<Object, Object> {

    @Override
    MapType getType();

}
