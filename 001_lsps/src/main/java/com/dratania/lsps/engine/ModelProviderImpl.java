package com.dratania.lsps.engine;

import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.engine.exception.ModelUploadException;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.model.ProcessModel;

/**
 * Access to the compiled process models of modules: from the {@link ModelCache} when they are cached,
 * else loaded by the model provider, which compiles and caches them.
 */
public class ModelProviderImpl {

    private final ModelProviderService modelProviderService;

    public ModelProviderImpl(final ModelProviderService modelProviderService) {
        this.modelProviderService = modelProviderService;
    }

    public static ProcessModel getProcessModel(final long moduleId, final ModelProviderClientService modelProviderService) {
        final ProcessModel cached = ModelCache.INSTANCE.getProcessModelIfCached(moduleId);
        if (cached != null) {
            return cached;
        }
        try {
            return modelProviderService.loadProcessModel(moduleId);
        } catch (final ModelUploadException e) {
            throw new LspsRuntimeException("Module " + moduleId + " cannot be loaded", e);
        }
    }

    public static Type resolveType(final long moduleId, final String type,
            final ModelProviderClientService modelProviderService) {
        return modelProviderService.resolveType(moduleId, type);
    }

    /**
     * Drops the modules that other servers unloaded from the cache.
     */
    public static void synchronizeCache(final ModelProviderService modelProviderService) {
        modelProviderService.synchronizeCache();
    }
}
