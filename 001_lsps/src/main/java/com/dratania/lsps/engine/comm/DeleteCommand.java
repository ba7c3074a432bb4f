package com.dratania.lsps.engine.comm;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.engine.Identifier;

/**
 * Message for a command of a model instance deletion.
 * 
 * @see com.dratania.lsps.engine.ModelInstance
 *
 */
public final class DeleteCommand extends CommunicationUnit {

    private static final long serialVersionUID = 1L;

    /**
     * Creates model instance deletion command message.
     * @param sender identifier of a message sender
     * @param receiver identifier of instance to be deleted
     */
    public DeleteCommand(Identifier sender, Identifier receiver) {
        // A deletion must name its target instance, so a null receiver is rejected here.
        super(sender, Assert.checkNotNull(receiver, "receiver"));
    }
}
