package com.dratania.lsps.engine.change;

import com.dratania.lsps.engine.state.xml.Token;

/**
 * The flow element of a token finished.
 */
public class TokenFinishedChange extends TokenChange {

    /**
     * Unlike an interruption, a finish carries no termination reason.
     */
    public TokenFinishedChange(final Token element) {
        super(element);
    }
}
