package com.dratania.lsps.engine;

import com.dratania.lsps.engine.dto.val.EvaluationResultValue;
import com.dratania.lsps.engine.dto.val.ObjectValue;
import com.dratania.lsps.lang.exec.ToStringBuilder;

/**
 * The result of an expression evaluated in a model instance, as a runtime value, with the context
 * it was evaluated in and, for testing tools, the stored state of the model instance afterwards.
 */
public class EvaluationResult {

    /**
     * This may be null, since a result need not have a context, and setContextId can replace it
     * later.
     */
    private Long contextId;

    private final Object result;

    /**
     * The stored state of the model instance after evaluation. It stays null unless set, and
     * getDtObject passes it on unchanged.
     */
    private byte[] modelInstance;

    public EvaluationResult(final Long contextId, final Object result) {
        this.contextId = contextId;
        this.result = result;
    }

    public Long getContextId() {
        return contextId;
    }

    public void setContextId(final Long contextId) {
        this.contextId = contextId;
    }

    public Object getRuntimeObject() {
        return result;
    }

    public void setModelInstance(final byte[] modelInstance) {
        this.modelInstance = modelInstance;
    }

    /**
     * The result as text, with records expanded; "null" for no result.
     */
    public String getResultString() {
        return result == null ? "null" : ToStringBuilder.toString(result, true);
    }

    /**
     * The result in a form that can leave the engine.
     */
    public EvaluationResultValue getDtObject() {
        // The model instance bytes are set after construction, so the value carries null when none
        // were set.
        final EvaluationResultValue value = new EvaluationResultValue(contextId, new ObjectValue(result));
        value.setModelInstance(modelInstance);
        return value;
    }
}
