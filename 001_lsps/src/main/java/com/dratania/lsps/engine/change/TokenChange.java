/*
 * Base of the token changes: it holds the one token concerned, and subclasses add only their kind
 * and any extra data.
 */
package com.dratania.lsps.engine.change;

import com.dratania.lsps.engine.state.xml.Token;

/**
 * A change of a token.
 */
public abstract class TokenChange extends Change {

    private final Token element;

    protected TokenChange(final Token element) {
        this.element = element;
    }

    public Token getElement() {
        return element;
    }
}
