/*
 * Base for addressed messages: Assert.checkNotNull rejects a null receiver before sender and
 * receiver go to CommunicationUnit.
 */
package com.dratania.lsps.engine.comm;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.engine.Identifier;

/**
 * Base message class.
 *
 */
public class Message extends CommunicationUnit {
    private static final long serialVersionUID = 1L;

    public Message(Identifier sender, Identifier receiver) {
        super(sender, Assert.checkNotNull(receiver, "receiver"));
    }
}
