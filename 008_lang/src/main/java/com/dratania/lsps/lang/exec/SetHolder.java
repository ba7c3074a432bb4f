package com.dratania.lsps.lang.exec;

import com.dratania.lsps.lang.type.SetType;

import java.util.Set;

/**
 * An interface for a holder of the set.
 */
public interface SetHolder extends CollectionHolder, Set<Object> {

    /**
     * Narrows the return type so that set holders always report a set type.
     */
    @Override
    SetType getType();
}
