/*
 * Reports that the flow element of a token was interrupted, carrying the token and the reason it
 * ended, stored unchecked as given.
 */
package com.dratania.lsps.engine.change;

import com.dratania.lsps.engine.TerminationReason;
import com.dratania.lsps.engine.state.xml.Token;

/**
 * The flow element of a token was interrupted.
 */
public class TokenInterruptedChange extends TokenChange {

    private final TerminationReason terminationReason;

    public TokenInterruptedChange(final Token element, final TerminationReason terminationReason) {
        super(element);
        this.terminationReason = terminationReason;
    }

    public TerminationReason getTerminationReason() {
        return terminationReason;
    }
}
