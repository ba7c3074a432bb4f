package com.dratania.lsps.engine.change;

import com.dratania.lsps.engine.state.xml.Token;

/**
 * A token was added to its process instance.
 */
public class TokenAddedChange extends TokenChange {

    /**
     * Carries only the token; the class itself names the change.
     */
    public TokenAddedChange(final Token element) {
        super(element);
    }
}
