package com.dratania.lsps.engine.comm;

import com.dratania.lsps.engine.Identifier;
import com.dratania.lsps.engine.dto.val.ObjectValue;

/**
 * Message carrying signal instance to be processed.
 * 
 * @see com.dratania.lsps.engine.ModelInstance
 *
 */
public final class SignalMessage extends Message {
    private static final long serialVersionUID = 1L;

    private final ObjectValue objectValue;
    private final String sourceDescription;

    /**
     * Creates message carrying signal event.
     * @param sender identifier of a message sender
     * @param receiver identifier of a signal recipient
     * @param objectValue event data represented by {@link ObjectValue}
     */
    public SignalMessage(Identifier sender, Identifier receiver, ObjectValue objectValue) {
        // The default source description is the sender's toString, or null when there is no
        // sender.
        this(sender == null ? null : sender.toString(), sender, receiver, objectValue);
    }

    /**
     * Special-purpose signal message.
     * @param sourceDescription optional description of the signal sender in case of special messages,
     *  e.g. messages for timer updates. If specified, this description will be shown e.g. in ProcessLog
     * @param sender identifier of a message sender
     * @param receiver identifier of a signal recipient
     * @param objectValue event data represented by {@link ObjectValue}
     */
    public SignalMessage(String sourceDescription, Identifier sender,
            Identifier receiver, ObjectValue objectValue) {

        // Message rejects a null receiver. The object value and description may be null.
        super(sender, receiver);
        this.sourceDescription = sourceDescription;
        this.objectValue = objectValue;
    }

    public ObjectValue getObjectValue() {
        return objectValue;
    }

    public String getSourceDescription() {
        return sourceDescription;
    }

    /**
     * The source description is deliberately left out of equality. Two signals differing only in
     * description compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        SignalMessage that = (SignalMessage) o;

        if (objectValue != null ? !objectValue.equals(that.objectValue) : that.objectValue != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The hash uses the same fields as equals, with sourceDescription excluded, so equal
        // messages hash alike.
        int result = super.hashCode();
        result = 31 * result + (objectValue != null ? objectValue.hashCode() : 0);
        return result;
    }
}
