package com.dratania.lsps.engine.comm;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.engine.Identifier;

/**
 * Message sent by system to specify stage of model updating procedure. It allows interpreter
 * to take specific actions during the procedure.
 *
 * @see com.dratania.lsps.engine.ModelInstance
 */
public final class UpdateModelMessage extends Message {
    private static final long serialVersionUID = 1L;

    private final Command command;

    /**
     * Creates model update message specifying {@code command} stage of the procedure.
     * @param command stage of model updating procedure
     */
    public UpdateModelMessage(Identifier sender, Identifier receiver, Command command) {
        super(sender, receiver);

        // A command is mandatory, because the interpreter acts on the named update stage.
        this.command = Assert.checkNotNull(command, "command");
    }

    public Command getCommand() {
        return command;
    }

    /**
     * The stages of the model update procedure. ABORT cancels an update in progress.
     */
    public enum Command {
        PRE_UPDATE, TRANSFORM, POST_UPDATE, ABORT
    }
}
