/*
 * Unchecked LspsRuntimeException subtype that carries only a message, with no cause.
 */
package com.dratania.lsps.engine.sharedrecord;

import com.dratania.lsps.common.LspsRuntimeException;

public class LspsNoBaseLevelObject extends LspsRuntimeException {
    private static final long serialVersionUID = 1L;

    public LspsNoBaseLevelObject(final String message) {
        super(message);
    }
}
