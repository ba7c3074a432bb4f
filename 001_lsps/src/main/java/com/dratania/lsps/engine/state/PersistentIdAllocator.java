package com.dratania.lsps.engine.state;

import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.engine.ModelProviderService;
import com.dratania.lsps.engine.dto.AllocatedModelInstanceResources;

/**
 * Allocates ids from the counters of the persisted model instance, through the model provider.
 */
public class PersistentIdAllocator implements ModelInstanceResourceAllocator {

    /**
     * Every block holds 50 ids.
     */
    private static final long ALLOCATION_SIZE = 50;

    private final ModelProviderService modelProviderService;

    /**
     * @param modelProviderService the model provider; it allocates when it is the engine's
     *                             {@link ModelProviderService}.
     */
    public PersistentIdAllocator(final ModelProviderClientService modelProviderService) {
        // Throws ClassCastException here when the service is not a ModelProviderService.
        this.modelProviderService = (ModelProviderService) modelProviderService;
    }

    @Override
    public long getAllocationSize() {
        return ALLOCATION_SIZE;
    }

    @Override
    public AllocatedModelInstanceResources allocateValueIds(final long modelInstanceId, final long lastAllocatedId) {
        // The block comes from the counters the provider keeps for the model instance, not from
        // lastAllocatedId.
        return modelProviderService.allocateValueIds(modelInstanceId, ALLOCATION_SIZE);
    }

    @Override
    public AllocatedModelInstanceResources allocateDetachmentAndValueIds(final long modelInstanceId,
            final long lastAllocatedId) {
        return modelProviderService.allocateDetachmentAndValueIds(modelInstanceId, ALLOCATION_SIZE);
    }
}
