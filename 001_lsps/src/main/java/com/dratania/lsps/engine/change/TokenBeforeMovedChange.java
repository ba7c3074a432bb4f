package com.dratania.lsps.engine.change;

import com.dratania.lsps.engine.state.xml.Token;

/**
 * A token is about to move to another flow element.
 */
public class TokenBeforeMovedChange extends TokenChange {

    /**
     * Counterpart of TokenAfterMovedChange; only the class tells the moment apart.
     */
    public TokenBeforeMovedChange(final Token element) {
        super(element);
    }
}
