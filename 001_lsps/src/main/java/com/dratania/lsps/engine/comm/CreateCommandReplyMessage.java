/*
 * Reply sent back to the sender of a CreateCommand. It carries no data of its own and, like every
 * Message, needs a non-null receiver.
 */
package com.dratania.lsps.engine.comm;

import com.dratania.lsps.engine.Identifier;

/**
 * Represents a response for {@link com.dratania.lsps.engine.comm.CreateCommand}.
 *
 */
public final class CreateCommandReplyMessage extends Message {
    private static final long serialVersionUID = 1L;

    public CreateCommandReplyMessage(Identifier sender, Identifier receiver) {
        super(sender, receiver);
    }
}
