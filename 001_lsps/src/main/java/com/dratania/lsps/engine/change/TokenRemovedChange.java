package com.dratania.lsps.engine.change;

import com.dratania.lsps.engine.state.xml.Token;

/**
 * A token was removed from its process instance, after finishing or on interruption.
 */
public class TokenRemovedChange extends TokenChange {

    /**
     * True when the token left on interruption, false when it finished normally.
     */
    private final boolean interrupted;

    public TokenRemovedChange(final Token element, final boolean interrupted) {
        super(element);
        this.interrupted = interrupted;
    }

    public boolean isInterrupted() {
        return interrupted;
    }
}
