/*
 * Exposes a maintain goal to scripts, adding a maintainCondition property on top of the inherited
 * goal properties.
 */
package com.dratania.lsps.stdlib.type;

import com.dratania.lsps.engine.ModelProviderService;
import com.dratania.lsps.engine.state.xml.ExternalValue;
import com.dratania.lsps.lang.exec.ClosureHolder;
import com.dratania.lsps.lang.type.ClosureType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.model.MaintainGoal;

public final class MaintainGoalHolder extends GoalHolder {
    public static final String MAINTAIN_CONDITION = "maintainCondition";

    public MaintainGoalHolder(ExternalValue val, ModelProviderService modelProviderService, CoreTypeFactory coreTypeFactory) {
        super(val, modelProviderService, coreTypeFactory);
    }

    @Override
    public MaintainGoal getGoal() {
        return (MaintainGoal)super.getGoal();
    }

    public ClosureHolder maintainCondition() {
        // Wraps the goal's maintain condition expression as a closure in the process namespace,
        // typed to take no arguments and return Boolean, so scripts can evaluate it later.
        return getNamespace().createClosureFromExpression(new ClosureType(SimpleType.BOOLEAN, new Type[0]), getGoal().getMaintainCondition());
    }

    @Override
    public Object getProperty(String name) {
        // Inherited properties take precedence, so maintainCondition is reached only when the
        // parent lookup returns null.
        Object property = super.getProperty(name);
        if (property != null) {
            return property;
        }
        if (MAINTAIN_CONDITION.equals(name)) {
            return maintainCondition();
        }
        return null;
    }
}
