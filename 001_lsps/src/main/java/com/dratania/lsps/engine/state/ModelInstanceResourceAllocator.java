package com.dratania.lsps.engine.state;

import com.dratania.lsps.engine.dto.AllocatedModelInstanceResources;

/**
 * Allocates blocks of value ids, and detachment ids, to a model instance.
 */
public interface ModelInstanceResourceAllocator {

    /**
     * @return the number of ids in a block.
     */
    long getAllocationSize();

    /**
     * @param modelInstanceId the model instance.
     * @param lastAllocatedId the last id the model instance holds.
     * @return the next block of ids.
     */
    AllocatedModelInstanceResources allocateValueIds(long modelInstanceId, long lastAllocatedId);

    /**
     * Like {@link #allocateValueIds(long, long)}, with a new detachment id.
     */
    AllocatedModelInstanceResources allocateDetachmentAndValueIds(long modelInstanceId, long lastAllocatedId);
}
