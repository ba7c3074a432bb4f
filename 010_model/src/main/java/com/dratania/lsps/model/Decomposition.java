/*
 * Relationship from a goal element to a target goal element; the target is checked for non-null at
 * construction.
 */
package com.dratania.lsps.model;

import com.dratania.lsps.common.Assert;

public class Decomposition extends Relationship {
    private final GOElement target;

    public Decomposition(String modelId, GOElement target) {
        super(null, modelId);
        this.target = Assert.checkNotNull(target, "target");
    }
    
    @Override
    public GOElement getTarget() {
        return target;
    }
}
