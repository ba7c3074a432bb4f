/*
 * A relationship whose target is always a maintain goal, checked non-null at construction; Goal
 * adds this target to its subgoals.
 */
package com.dratania.lsps.model;

import com.dratania.lsps.common.Assert;

public class MaintainScope extends Relationship {
    private final MaintainGoal target;

    public MaintainScope(String modelId, MaintainGoal target) {
        super(null, modelId);
        this.target = Assert.checkNotNull(target, "target");
    }

    @Override
    public MaintainGoal getTarget() {
        return target;
    }
}
