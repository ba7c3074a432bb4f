/*
 * Exception that keeps a model instance id and its state and formats both into its message.
 */
package com.dratania.lsps.engine.exception;

import com.dratania.lsps.common.LspsException;
import com.dratania.lsps.engine.dto.ModelInstanceState;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Thrown when a model instance is in a state that does not allow the requested operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class InvalidModelInstanceStateException extends LspsException {

    private static final long serialVersionUID = 1L;

    /**
     * Both placeholders are %s. For example, id 42 prints as "Model instance 42 is in invalid
     * state …", and a null state prints as "null".
     */
    private static final String MESSAGE = "Model instance %s is in invalid state %s";

    private long modelInstanceId;

    private ModelInstanceState state;

    public InvalidModelInstanceStateException(final long modelInstanceId, final ModelInstanceState state) {
        // The message is formatted from the arguments before the fields are set, since the
        // superclass call must come first.
        super(String.format(MESSAGE, modelInstanceId, state));
        this.modelInstanceId = modelInstanceId;
        this.state = state;
    }

    public long getModelInstanceId() {
        return modelInstanceId;
    }

    public ModelInstanceState getState() {
        return state;
    }
}
