/*
 * A goal that carries a maintain condition expression in addition to its goal structure.
 */
package com.dratania.lsps.model;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.type.SimpleType;

import java.util.Collection;
import java.util.Map;

public final class MaintainGoal extends Goal {
    private final Expression maintainCondition;

    public MaintainGoal(boolean isTop, String goalName, Expression condition,
                        Collection<? extends Decomposition> decompositions, Collection<? extends MaintainScope> maintainScopes,
                        Map<String, String> metadata, String modelId) {
        super(isTop, goalName, decompositions, maintainScopes, metadata, modelId);
        // The condition may be null; otherwise its type need only be assignable to BOOLEAN, which
        // is looser than the exact match ImmediateChoiceBranch requires.
        Assert.checkArgument(condition == null || condition.getType().assignableTo(SimpleType.BOOLEAN));
        maintainCondition = condition;
    }

    public Expression getMaintainCondition() {
        return maintainCondition;
    }
}
