/*
 * Addresses a serializable unit from a sender to a receiver identifier, either of which may be
 * null. Two units are equal only when they have the same concrete class and equal senders and
 * receivers, so fields a subclass adds play no part unless it overrides equals.
 */
package com.dratania.lsps.engine.comm;

import com.dratania.lsps.engine.Identifier;

import java.io.Serializable;

/**
 * A unit sent to a model instance or one of its parts, from a sender that may be unknown.
 */
public class CommunicationUnit implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Identifier sender;

    private final Identifier receiver;

    public CommunicationUnit(final Identifier sender, final Identifier receiver) {
        this.sender = sender;
        this.receiver = receiver;
    }

    public Identifier getSender() {
        return sender;
    }

    public Identifier getReceiver() {
        return receiver;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final CommunicationUnit that = (CommunicationUnit) o;
        // Two null senders, or two null receivers, count as equal.
        return (sender == null ? that.sender == null : sender.equals(that.sender))
                && (receiver == null ? that.receiver == null : receiver.equals(that.receiver));
    }

    @Override
    public int hashCode() {
        // A null side counts as 0; for example, sender hash 2 and receiver hash 5 give 31 * 2 + 5
        // = 67.
        return 31 * (sender == null ? 0 : sender.hashCode()) + (receiver == null ? 0 : receiver.hashCode());
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + sender + " -> " + receiver + "]";
    }
}
