package com.dratania.lsps.lang.exec;

import com.dratania.lsps.lang.type.Type;

/**
 * A value together with its type and identification.
 */
public interface ValueHolder {
    /**
     * The runtime type of this value, used for example to choose how it is printed.
     */
    Type getType();

    /**
     * @return identification of this value
     */
    String getId();

    /**
     * Returns Not Compiled ValueHolder that represents the same value as current.
     * @return not compiled ValueHolder
     */
    ValueHolder getNotCompiledValueHolder();
}
