/*
 * Qualified type names of the core records, kept as string constants and not instantiable. The
 * core type factory dispatches on these names and looks records up by them, so changing a value
 * changes which records it accepts.
 */
package com.dratania.lsps.stdlib.type;

/**
 * @see GoalHolder
 * @see GoalPlanHolder
 * @see PlanHolder
 * @see ProcessInstanceHolder
 */
public class CoreTypes {

    // shared records
    public static final String MODEL = "core::Model";
    public static final String MODEL_INSTANCE = "core::ModelInstance";

    // management records
    public static final String PROCESS_INSTANCE = "core::ProcessInstance";
    public static final String GOAL_PLAN = "core::GoalPlan";
    public static final String GOAL = "core::Goal";
    public static final String PLAN = "core::Plan";
    public static final String ACHIEVE_GOAL = "core::AchieveGoal";
    public static final String MAINTAIN_GOAL = "core::MaintainGoal";

    public static final String BINARY_HANDLE = "core::BinaryHandle";

    private CoreTypes() {
        // private constructor
    }
}
