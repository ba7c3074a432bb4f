package com.dratania.lsps.engine.dto;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * State of a goal in a goal hierarchy.
 */
public enum GoalState {

    INACTIVE, READY, RUNNING, ACHIEVED, FAILED, DEACTIVATED;

    /** A ready goal waits for its condition, a running one for its plans or subgoals. */
    public static final Set<GoalState> ACTIVE_GOAL_STATES = Collections.unmodifiableSet(EnumSet.of(READY, RUNNING));

    /** A finished goal keeps its state until it is inactivated or reactivated. */
    public static final Set<GoalState> FINISHED_GOAL_STATES =
            Collections.unmodifiableSet(EnumSet.of(ACHIEVED, FAILED, DEACTIVATED));

    /**
     * Only a goal that is not active can be (re)activated.
     */
    public boolean canBeActivated() {
        // For example INACTIVE and every finished state can be activated; READY and RUNNING
        // cannot.
        return !ACTIVE_GOAL_STATES.contains(this);
    }

    /**
     * A finished goal keeps its final state, so only an unfinished one can be deactivated.
     */
    public boolean canBeDeactivated() {
        // INACTIVE, READY and RUNNING can be deactivated; DEACTIVATED cannot be deactivated again.
        return !FINISHED_GOAL_STATES.contains(this);
    }
}
