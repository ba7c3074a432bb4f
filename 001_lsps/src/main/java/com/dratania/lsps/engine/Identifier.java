/*
 * Immutable key made of a model instance id and an optional task id. The two static factories are
 * the only way to build one. Equals and hashCode compare both parts, so identifiers can serve as
 * hash map keys, and toString names whichever form this is.
 */
package com.dratania.lsps.engine;

import java.io.Serializable;

/**
 * Address of a communication unit: a model instance, or a task of a model instance.
 */
public final class Identifier implements Serializable {

    private static final long serialVersionUID = 1L;

    private final long modelInstanceId;

    private final Long taskId;

    private Identifier(final long modelInstanceId, final Long taskId) {
        this.modelInstanceId = modelInstanceId;
        this.taskId = taskId;
    }

    public static Identifier ofModelInstance(final long modelInstanceId) {
        return new Identifier(modelInstanceId, null);
    }

    public static Identifier ofTask(final long modelInstanceId, final long taskId) {
        return new Identifier(modelInstanceId, taskId);
    }

    public long getModelInstanceId() {
        return modelInstanceId;
    }

    /**
     * Null when the identifier addresses the model instance itself.
     */
    public Long getTaskId() {
        return taskId;
    }

    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof Identifier)) {
            return false;
        }
        final Identifier other = (Identifier) obj;
        // A null task id equals only another null, so the identifier of a model instance never
        // equals a task identifier of the same instance.
        return modelInstanceId == other.modelInstanceId
                && (taskId == null ? other.taskId == null : taskId.equals(other.taskId));
    }

    @Override
    public int hashCode() {
        // Folds the long id into an int the way Long.hashCode does, multiplies by 31 and adds the
        // task hash; for example, instance 5 with no task gives 155, and with task 2 gives 157.
        return (int) (modelInstanceId ^ (modelInstanceId >>> 32)) * 31 + (taskId == null ? 0 : taskId.hashCode());
    }

    @Override
    public String toString() {
        return taskId == null ? "model instance " + modelInstanceId : "task " + taskId + " of model instance " + modelInstanceId;
    }
}
