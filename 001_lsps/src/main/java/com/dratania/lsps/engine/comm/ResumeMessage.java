package com.dratania.lsps.engine.comm;

import com.dratania.lsps.engine.Identifier;

/**
 * Message for a model instance activation from suspended state.
 */
public final class ResumeMessage extends Message {
    private static final long serialVersionUID = 1L;

    /**
     * Only sender and receiver are set. A null receiver is rejected by Message.
     */
    public ResumeMessage(Identifier sender, Identifier receiver) {
        super(sender, receiver);
    }
}
