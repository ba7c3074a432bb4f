package com.dratania.lsps.engine.dto;

import com.dratania.lsps.lang.exec.ValueHolder;

/**
 * Translates value holders of a model instance to handles, which can leave the engine, and back.
 */
public interface HandleResolver {

    /**
     * Gives the handle under which the value holder can be named outside the engine.
     */
    Handle getHandle(ValueHolder valueHolder);

    /**
     * Returns null when the handle names no value of the model instance.
     */
    ValueHolder getValueHolder(Handle handle);
}
