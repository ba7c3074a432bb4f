/*
 * Holds names for types of the core standard-library module as plain strings and as QIDs built
 * with module "core". It also groups the goal and plan type names into one list.
 */
package com.dratania.lsps.modeler.util;

import com.dratania.lsps.lang.type.QID;

import java.util.Arrays;
import java.util.List;

/**
 * String and QID constants for data stored in STDLIB.core.
 */
public class StdlibCoreConstants {

    public static final String CORE = "core";
    public static final String HUMAN = "human";
    public static final String UI = "ui";

    public static final String GOAL_PLAN_TYPE = "GoalPlan";
    public static final String GOAL_TYPE = "Goal";

    /** Type name */
    public static final String ACHIEVE_GOAL_TYPE = "AchieveGoal";
    public static final QID ACHIEVE_GOAL_TYPE_QNAME = QID.create(CORE, ACHIEVE_GOAL_TYPE);

    public static final String MAINTAIN_GOAL_TYPE = "MaintainGoal";
    public static final QID MAINTAIN_GOAL_TYPE_QNAME = QID.create(CORE, MAINTAIN_GOAL_TYPE);

    public static final String PLAN_TYPE = "Plan";
    public static final QID PLAN_TYPE_QNAME = QID.create(CORE, PLAN_TYPE);

    public static final String DURATION = QID.create(CORE, "Duration").getFullName();

    /**
     * The five simple names, not qualified ones. Arrays.asList gives a fixed-size list that cannot
     * grow or shrink.
     */
    public static final List<String> GOAL_PLAN_TYPES = Arrays.asList(GOAL_PLAN_TYPE, GOAL_TYPE,
        ACHIEVE_GOAL_TYPE, MAINTAIN_GOAL_TYPE, PLAN_TYPE);

    /**
     * The type written as text, with its item type qualified by the core module.
     */
    public static final String THROW_SIGNAL__PROCESSES = "Set<core::ModelInstance>";

    /**
     * Private so that only the static constants are used and no instance is created.
     */
    private StdlibCoreConstants() {
    }
    
}
