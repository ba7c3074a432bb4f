package com.dratania.lsps.engine.comm;

import com.dratania.lsps.engine.Identifier;

/**
 * Escalates the task that receives it, for the given reason.
 */
public class EscalationMessage extends Message {

    private static final long serialVersionUID = 1L;

    /**
     * Text given for the escalation, passed on unchanged.
     */
    private final String reason;

    public EscalationMessage(final Identifier sender, final Identifier receiver, final String reason) {
        super(sender, receiver);
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
