package com.dratania.lsps.engine.comm;

import com.dratania.lsps.engine.Identifier;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Message for a command of a model instance creation.
 * 
 * @see com.dratania.lsps.engine.ModelInstance
 *
 */
public final class CreateCommand extends CommunicationUnit {
    private static final long serialVersionUID = 1L;

    private final long modelId;
    private final Long parentModelInstanceId;
    private final Map<String, String> properties = new HashMap<String, String>();
    private final boolean startInterpret;
    private final boolean reply;

    /**
     * Constructs message with data necessary for creation of a new model instance.
     * @param sender identifier of a message sender
     * @param modelId identifier of the model executed by creating instance
     * @param properties custom properties of the instance
     * @param parentModelInstanceId identifier of the parent instance - can be {@code null}
     * @param startInterpret if {@code true}, the created process will start to be interpreted immediately
     *  after its creation
     * @param reply {@code true} if message recipient is supposed to send a reply back to the sender
     */
    public CreateCommand(Identifier sender, long modelId, Map<String, String> properties,
            Long parentModelInstanceId, boolean startInterpret, boolean reply) {

        // No receiver is given: creation targets an instance that does not exist yet.
        super(sender, null);
        this.modelId = modelId;

        // A null map leaves the properties empty rather than failing. The entries are copied, so
        // later changes to the caller's map do not reach this message.
        if (properties != null) {
            this.properties.putAll(properties);
        }

        this.parentModelInstanceId = parentModelInstanceId;
        this.startInterpret = startInterpret;
        this.reply = reply;
    }

    public long getModelId() {
        return modelId;
    }

    public Long getParentModelInstanceId() {
        return parentModelInstanceId;
    }

    /**
     * Returns a read-only view. Callers cannot alter the properties, but the view reflects the
     * internal map.
     */
    public Map<String, String> getProperties() {
        return Collections.unmodifiableMap(properties);
    }

    public boolean isStartInterpret() {
        return startInterpret;
    }

    public boolean isReply() {
        return reply;
    }

    /**
     * Equality includes the superclass state plus every field. This keeps it consistent with
     * hashCode.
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

        CreateCommand that = (CreateCommand) o;

        if (modelId != that.modelId) {
            return false;
        }

        if (reply != that.reply) {
            return false;
        }

        if (startInterpret != that.startInterpret) {
            return false;
        }

        if (parentModelInstanceId != null
                ? !parentModelInstanceId.equals(that.parentModelInstanceId)
                : that.parentModelInstanceId != null) {
            return false;
        }

        // The properties field is never null, because it is initialised at declaration, so this
        // null branch never applies.
        if (properties != null ? !properties.equals(that.properties) : that.properties != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The long is folded into an int by XOR of its high and low halves. For example, 1L<<32 |
        // 5 hashes to 1 ^ 5 = 4.
        result = 31 * result + (int) (modelId ^ (modelId >>> 32));
        result = 31 * result + (parentModelInstanceId != null ? parentModelInstanceId.hashCode() : 0);
        result = 31 * result + (properties != null ? properties.hashCode() : 0);
        result = 31 * result + (startInterpret ? 1 : 0);
        result = 31 * result + (reply ? 1 : 0);
        return result;
    }
}
