package com.dratania.lsps.engine;

/**
 * Records that a todo was created.
 */
public class TodoExecutionTraceElement implements ExecutionTraceElement {

    /**
     * Changing this breaks reading elements serialized with the old value.
     */
    private static final long serialVersionUID = 1L;

    private final long todoId;

    public TodoExecutionTraceElement(final long todoId) {
        this.todoId = todoId;
    }

    public long getTodoId() {
        return todoId;
    }
}
