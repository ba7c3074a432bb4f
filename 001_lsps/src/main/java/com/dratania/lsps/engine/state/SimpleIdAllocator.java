/*
 * Gives out blocks of 50 value ids that follow directly after the caller's last id, without
 * storing anything, and numbers detachments with a counter kept in the allocator instance.
 */
package com.dratania.lsps.engine.state;

import com.dratania.lsps.engine.dto.AllocatedModelInstanceResources;

/**
 * Allocates ids in memory, following the last id the model instance holds; for model instances that
 * are not persisted.
 */
public class SimpleIdAllocator implements ModelInstanceResourceAllocator {

    private static final long ALLOCATION_SIZE = 50;

    /**
     * Starts at 0 and lives only as long as this allocator, so each new allocator numbers
     * detachments from 1 again.
     */
    private long lastDetachmentId;

    @Override
    public long getAllocationSize() {
        return ALLOCATION_SIZE;
    }

    @Override
    public AllocatedModelInstanceResources allocateValueIds(final long modelInstanceId, final long lastAllocatedId) {
        // For example, lastAllocatedId 100 yields ids 101 to 150; the model instance id plays no
        // part and no detachment id is given.
        return new AllocatedModelInstanceResources(lastAllocatedId + 1, lastAllocatedId + ALLOCATION_SIZE, null);
    }

    @Override
    public AllocatedModelInstanceResources allocateDetachmentAndValueIds(final long modelInstanceId,
            final long lastAllocatedId) {
        // The pre-increment makes the first call return detachment id 1, the second 2, alongside
        // the same value id block as allocateValueIds.
        return new AllocatedModelInstanceResources(lastAllocatedId + 1, lastAllocatedId + ALLOCATION_SIZE,
                ++lastDetachmentId);
    }
}
