package com.dratania.lsps.engine.change;

import com.dratania.lsps.engine.state.xml.Token;

/**
 * The flow element of a token was started.
 */
public class TokenStartedChange extends TokenChange {

    /**
     * Carries only the token; starting has no extra data.
     */
    public TokenStartedChange(final Token element) {
        super(element);
    }
}
