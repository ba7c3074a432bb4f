package com.dratania.lsps.engine.dto.val;

import java.io.Serializable;

/**
 * The result of an expression evaluated in a model instance: the context it was evaluated in, the
 * value, and for testing tools the stored state of the model instance afterwards.
 */
public class EvaluationResultValue implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long contextId;

    private final ObjectValue result;

    /**
     * This stays null unless setModelInstance is called.
     */
    private byte[] modelInstance;

    /**
     * The result is final, while the context id and stored model instance can still be set later.
     */
    public EvaluationResultValue(final Long contextId, final ObjectValue result) {
        this.contextId = contextId;
        this.result = result;
    }

    public Long getContextId() {
        return contextId;
    }

    public void setContextId(final Long contextId) {
        this.contextId = contextId;
    }

    public ObjectValue getResult() {
        return result;
    }

    public byte[] getModelInstance() {
        return modelInstance;
    }

    public void setModelInstance(final byte[] modelInstance) {
        this.modelInstance = modelInstance;
    }
}
