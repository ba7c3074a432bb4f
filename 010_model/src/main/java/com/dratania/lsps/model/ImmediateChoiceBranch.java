/*
 * A choice branch that never waits and is decided by a boolean condition expression.
 */
package com.dratania.lsps.model;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.type.SimpleType;

public final class ImmediateChoiceBranch extends ChoiceBranch {
    private final Expression booleanValue;

    public ImmediateChoiceBranch(Expression booleanValue, Flow flow) {
        super(flow);
        // The condition may be null; otherwise its type must equal BOOLEAN exactly, not merely be
        // assignable to it.
        Assert.checkArgument(booleanValue == null || booleanValue.getType().equals(SimpleType.BOOLEAN));
        this.booleanValue = booleanValue;
    }

    @Override
    public boolean isWaiting() {
        return false;
    }

    public Expression getCondition() {
        return booleanValue;
    }
}
