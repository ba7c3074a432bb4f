/*
 * Lists plan states and two fixed groupings of them.
 */
package com.dratania.lsps.engine.dto;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * State of a plan of a goal.
 */
public enum PlanState {

    INACTIVE, RUNNING, ACHIEVED, FAILED;

    /**
     * Only RUNNING counts as active, and INACTIVE belongs to neither set; both sets are
     * unmodifiable, so adding to them throws an exception.
     */
    public static final Set<PlanState> ACTIVE_PLAN_STATES = Collections.unmodifiableSet(EnumSet.of(RUNNING));

    public static final Set<PlanState> FINISHED_PLAN_STATES = Collections.unmodifiableSet(EnumSet.of(ACHIEVED, FAILED));
}
