package com.dratania.lsps.engine.change;

import com.dratania.lsps.engine.state.xml.Token;

/**
 * A token moved to another flow element.
 */
public class TokenAfterMovedChange extends TokenChange {

    /**
     * Whether this is before or after the move is told by the class alone.
     */
    public TokenAfterMovedChange(final Token element) {
        super(element);
    }
}
