/*
 * Exposes an achieve goal of a running model instance as a record holder whose precondition and
 * deactivate condition can be read as Boolean closures with no parameters. Property lookup first
 * asks the goal holder base class and only then resolves these two extra names.
 */
package com.dratania.lsps.stdlib.type;

import com.dratania.lsps.engine.ModelProviderService;
import com.dratania.lsps.engine.state.xml.ExternalValue;
import com.dratania.lsps.lang.exec.ClosureHolder;
import com.dratania.lsps.lang.type.ClosureType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.model.AchieveGoal;

public final class AchieveGoalHolder extends GoalHolder {

    public static final String PRE_CONDITION = "preCondition";
    public static final String DEACTIVATE_CONDITION = "deactivateCondition";

    public AchieveGoalHolder(ExternalValue val, ModelProviderService modelProviderService, CoreTypeFactory coreTypeFactory) {
        super(val, modelProviderService, coreTypeFactory);
    }

    @Override
    public AchieveGoal getGoal() {
        return (AchieveGoal) super.getGoal();
    }

    public ClosureHolder preCondition() {
        // Asks the namespace on every call for a closure over the goal definition's precondition
        // expression, typed as returning Boolean and taking no arguments; nothing is cached here.
        return getNamespace().createClosureFromExpression(new ClosureType(SimpleType.BOOLEAN, new Type[0]), getGoal().getPrecondition());
    }

    public ClosureHolder deactivateCondition() {
        return getNamespace().createClosureFromExpression(new ClosureType(SimpleType.BOOLEAN, new Type[0]), getGoal().getDeactivateCondition());
    }

    @Override
    public Object getProperty(String name) {
        // A non-null base result wins, so a base property with the same name would shadow the two
        // conditions.
        Object result = super.getProperty(name);
        if (result != null) {
            return result;
        }

        if (PRE_CONDITION.equals(name)) {
            return preCondition();
        } else if (DEACTIVATE_CONDITION.equals(name)) {
            return deactivateCondition();
        }

        return null;
    }
}
