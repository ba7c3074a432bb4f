package com.dratania.lsps.engine;

import com.dratania.lsps.common.LspsRuntimeException;

/**
 * Thrown when modules cannot be loaded (compiled) into process models.
 */
public class ModelLoadException extends LspsRuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * Unchecked, so the loading code need not declare it.
     */
    public ModelLoadException(final String message) {
        super(message);
    }
}
