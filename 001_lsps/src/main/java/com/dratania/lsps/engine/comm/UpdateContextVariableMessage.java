/*
 * A message asking the receiving model instance to set one variable of a context, naming the
 * context by its id and the variable by name, with the new value as an ObjectValue.
 */
package com.dratania.lsps.engine.comm;

import com.dratania.lsps.engine.Identifier;
import com.dratania.lsps.engine.dto.val.ObjectValue;

/**
 * Sets a variable of a context of the model instance.
 */
public class UpdateContextVariableMessage extends Message {

    private static final long serialVersionUID = 1L;

    private final long contextId;

    private final String variable;

    private final ObjectValue value;

    public UpdateContextVariableMessage(final Identifier sender, final Identifier receiver, final long contextId,
            final String variable, final ObjectValue value) {
        // Sender and receiver go to the base message class; the rest is stored as given.
        super(sender, receiver);
        this.contextId = contextId;
        this.variable = variable;
        this.value = value;
    }

    public long getContextId() {
        return contextId;
    }

    public String getVariable() {
        return variable;
    }

    public ObjectValue getValue() {
        return value;
    }
}
