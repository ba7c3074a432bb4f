package com.dratania.lsps.engine.comm;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.engine.Identifier;

/**
 * Message for updating goal state of model instance.
 * 
 * @see com.dratania.lsps.engine.ModelInstance
 *
 */
public final class UpdateGoalStateMessage extends Message {
    private static final long serialVersionUID = 1L;

    private final long processInstanceId;
    private final String goalName;
    /**
     * If set to <code>true</code> goal goalName will be reactivated. If set to <code>false</code>
     * goal goalName will be deactivated.
     */
    private final boolean reactivate;

    /**
     * Message for updating goal state of model instance.
     * @param goalName name of worklist item which corresponds to the goal
     * @param reactivate determines target state of the {@code goalName}. {@code true} value indicates
     *  activation and {@code false} deactivation of the goal
     */
    public UpdateGoalStateMessage(Identifier sender, Identifier receiver, long processInstanceId,
            String goalName, boolean reactivate) {

        super(sender, receiver);

        this.processInstanceId = processInstanceId;
        // Null goal names are rejected, so the null check in equals and hashCode never finds a
        // null.
        this.goalName = Assert.checkNotNull(goalName, "goalName");
        this.reactivate = reactivate;
    }

    public long getProcessInstanceId() {
        return processInstanceId;
    }

    public String getGoalName() {
        return goalName;
    }

    public boolean isReactivate() {
        return reactivate;
    }

    /**
     * Equality covers the superclass state, the process instance id, the reactivate flag and the
     * goal name.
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

        UpdateGoalStateMessage that = (UpdateGoalStateMessage) o;

        if (processInstanceId != that.processInstanceId) {
            return false;
        }

        if (reactivate != that.reactivate) {
            return false;
        }

        if (goalName != null ? !goalName.equals(that.goalName) : that.goalName != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The long id is folded to an int by XOR of its halves, in the same way as CreateCommand.
        result = 31 * result + (int) (processInstanceId ^ (processInstanceId >>> 32));
        result = 31 * result + (goalName != null ? goalName.hashCode() : 0);
        result = 31 * result + (reactivate ? 1 : 0);
        return result;
    }
}
