package com.dratania.lsps.engine.comm;

import com.dratania.lsps.engine.Identifier;

/**
 * Message for a start interpretation command of a model instance.
 * 
 * @see com.dratania.lsps.engine.ModelInstance
 *
 */
public final class StartInterpretMessage extends Message {
    private static final long serialVersionUID = 1L;

    /**
     * Sent to an existing instance to begin interpretation. The receiver must be non-null.
     */
    public StartInterpretMessage(Identifier sender, Identifier receiver) {
        super(sender, receiver);
    }
}
