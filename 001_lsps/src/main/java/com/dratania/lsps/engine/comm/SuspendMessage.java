package com.dratania.lsps.engine.comm;

import com.dratania.lsps.engine.Identifier;

/**
 * Message for a model instance suspension command. Execution of suspended model instance stops and it is
 * stored to DB until reactivation.
 */
public final class SuspendMessage extends Message {
    private static final long serialVersionUID = 1L;

    /**
     * Only sender and receiver are set. A null receiver is rejected by Message.
     */
    public SuspendMessage(Identifier sender, Identifier receiver) {
        super(sender, receiver);
    }
}
