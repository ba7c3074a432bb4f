package com.dratania.lsps.engine.comm;

import com.dratania.lsps.engine.Identifier;

import java.io.Serializable;

/**
 * The result of an asynchronously executed task, sent back to the task.
 */
public class AsynchronousExecutionReply extends Message {

    private static final long serialVersionUID = 1L;

    private final Serializable data;

    public AsynchronousExecutionReply(final Identifier receiver, final Serializable data) {
        // No sender is set; the reply is addressed only to the waiting task.
        super(null, receiver);
        this.data = data;
    }

    public Serializable getData() {
        return data;
    }
}
