/*
 * Exposes a plan of a goal-oriented process instance to scripts as a read-only record. Name and
 * state come from the runtime plan element. The precondition and metadata come from the plan's
 * model description, looked up by the plan's name. getProperty maps the five property names to
 * these accessors.
 */
package com.dratania.lsps.stdlib.type;

import com.dratania.lsps.engine.ModelProviderService;
import com.dratania.lsps.engine.dto.PlanState;
import com.dratania.lsps.engine.state.xml.ExternalValue;
import com.dratania.lsps.engine.state.xml.Plan;
import com.dratania.lsps.lang.exec.ClosureHolder;
import com.dratania.lsps.lang.exec.MapHolder;
import com.dratania.lsps.lang.type.ClosureType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;

public final class PlanHolder extends GoalPlanHolder<Plan> {
    public static final String PRE_CONDITION = "preCondition";

    public PlanHolder(ExternalValue val, ModelProviderService modelProviderService, CoreTypeFactory coreTypeFactory) {
        super(val, modelProviderService, coreTypeFactory);
    }

    /**
     * Finds the plan in the process description by its runtime name, so that name must match a
     * plan declared in the model.
     */
    private com.dratania.lsps.model.Plan getPlanDescription() {
        return getGOProcessDescription().getPlan(getName());
    }

    @Override
    public String getName() {
        return getGOElement().getName();
    }

    @Override
    public String getState() {
        // Returns the string form of the current PlanState, read fresh from the element on each
        // call.
        return getStateObject().toString();
    }

    public PlanState getStateObject() {
        return getGOElement().getState();
    }

    public boolean isAchieved() {
        return PlanState.ACHIEVED == getStateObject();
    }

    /**
     * Active and finished are set memberships, so several states can count as either one; the
     * other checks each compare against a single state.
     */
    public boolean isActive() {
        return PlanState.ACTIVE_PLAN_STATES.contains(getStateObject());
    }

    public boolean isFailed() {
        return PlanState.FAILED == getStateObject();
    }

    public boolean isFinished() {
        return PlanState.FINISHED_PLAN_STATES.contains(getStateObject());
    }

    public boolean isInactive() {
        return PlanState.INACTIVE == getStateObject();
    }

    public boolean isRunning() {
        return PlanState.RUNNING == getStateObject();
    }

    public ClosureHolder preCondition() {
        // Builds a Boolean closure that takes no arguments from the plan's precondition
        // expression, within the process namespace.
        return getNamespace().createClosureFromExpression(new ClosureType(SimpleType.BOOLEAN, new Type[0]), getPlanDescription().getPrecondition());
    }

    @Override
    public MapHolder getMetadata() {
        // Metadata is taken from the process description that owns the plan's model description.
        return createMetadataHolder(getPlanDescription().getProcessDescription().getMetadata());
    }

    @Override
    public Object getProperty(String name) {
        if (NAME.equals(name)) {
            return getName();
        }
        if (STATE.equals(name)) {
            return getState();
        }
        if (METADATA.equals(name)) {
            return getMetadata();
        }
        if (PARENT.equals(name)) {
            return getParent();
        }
        if (PRE_CONDITION.equals(name)) {
            return preCondition();
        }
        // An unrecognized property name yields null rather than an error.
        return null;
    }
}
