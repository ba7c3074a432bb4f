package com.dratania.lsps.engine.comm;

import com.dratania.lsps.engine.Identifier;

/**
 * Removes a signal from the queue of the model instance.
 */
public class RemoveSignalMessage extends Message {

    private static final long serialVersionUID = 1L;

    /**
     * Id of the signal to remove from the queue, not of a model element.
     */
    private final long signalId;

    public RemoveSignalMessage(final Identifier sender, final Identifier receiver, final long signalId) {
        super(sender, receiver);
        this.signalId = signalId;
    }

    public long getSignalId() {
        return signalId;
    }
}
