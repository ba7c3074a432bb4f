/*
 * Execution trace element that carries the id of a created model instance. The constructor sets
 * the id once as a final field, and callers find the element through ExecutionTrace lookups by
 * class.
 */
package com.dratania.lsps.engine;

/**
 * Records that a model instance was created.
 */
public class CreateModelInstanceExecutionTraceElement implements ExecutionTraceElement {

    private static final long serialVersionUID = 1L;

    private final long createdModelInstanceId;

    public CreateModelInstanceExecutionTraceElement(final long createdModelInstanceId) {
        this.createdModelInstanceId = createdModelInstanceId;
    }

    public long getCreatedModelInstanceId() {
        return createdModelInstanceId;
    }
}
