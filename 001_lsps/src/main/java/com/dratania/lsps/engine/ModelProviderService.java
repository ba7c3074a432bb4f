package com.dratania.lsps.engine;

import com.dratania.lsps.engine.dto.AllocatedModelInstanceResources;

import javax.ejb.Local;

/**
 * The model provider as the engine sees it: adds id allocation and cache control.
 */
@Local
public interface ModelProviderService extends ModelProviderClientService {

    AllocatedModelInstanceResources allocateValueIds(long modelInstanceId, long allocatedSize);

    AllocatedModelInstanceResources allocateDetachmentAndValueIds(long modelInstanceId, long allocatedSize);

    /**
     * Removes the modules that other servers unloaded from the local cache.
     */
    void synchronizeCache();

    void flushModelSessions(long moduleId);

    void flushAll();
}
