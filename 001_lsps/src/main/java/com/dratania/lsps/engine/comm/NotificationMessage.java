package com.dratania.lsps.engine.comm;

import com.dratania.lsps.engine.Identifier;

/**
 * Message carrying notification instance to be processed.
 * 
 */
public final class NotificationMessage extends Message {
    private static final long serialVersionUID = 1L;

    /**
     * Carries no payload of its own. Only sender and receiver are set.
     */
    public NotificationMessage(Identifier sender, Identifier receiver) {
        super(sender, receiver);
    }
}
