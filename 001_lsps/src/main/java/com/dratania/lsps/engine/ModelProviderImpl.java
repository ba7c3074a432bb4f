package com.dratania.lsps.engine;

import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.engine.exception.ModelUploadException;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.model.ProcessModel;
import com.dratania.lsps.modulemanager.entity.Module;

import java.util.LinkedHashMap;
import java.util.Map;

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
        // Checked first, so the provider is only called when the model is not cached yet.
        final ProcessModel cached = ModelCache.INSTANCE.getProcessModelIfCached(moduleId);
        if (cached != null) {
            return cached;
        }
        try {
            return modelProviderService.loadProcessModel(moduleId);
        } catch (final ModelUploadException e) {
            // The checked upload exception becomes unchecked, so callers of this static helper
            // need not handle it.
            throw new LspsRuntimeException("Module " + moduleId + " cannot be loaded", e);
        }
    }

    /**
     * @return the compiled process model of the module with the given hash; null when no such
     *         module was uploaded.
     */
    public ProcessModel getProcessModel(final String moduleHash) {
        final ProcessModel cached = ModelCache.INSTANCE.getProcessModelIfCached(moduleHash);
        if (cached != null) {
            return cached;
        }
        // On a cache miss the module is looked up by hash and then loaded by its id.
        final Module module = modelProviderService.getModule(moduleHash);
        // The engine provider extends the client service, so it can be passed to the static
        // loader.
        return module == null ? null : getProcessModel(module.getId(), modelProviderService);
    }

    /**
     * @param moduleName the module, null for all modules
     * @return the id of the latest upload (the highest id) of each module, by its name
     */
    public static Map<String, Long> getLatestModuleIds(final String moduleName,
            final ModelProviderClientService modelProviderService) {
        final Map<String, Long> latest = new LinkedHashMap<String, Long>();
        // Modules are fetched by name with no version given. The name is compared again below, so
        // only modules with exactly that name count.
        for (final Module module : modelProviderService.getModules(moduleName, null)) {
            if ((moduleName == null || moduleName.equals(module.getName()))
                    && (!latest.containsKey(module.getName()) || latest.get(module.getName()) < module.getId())) {
                latest.put(module.getName(), module.getId());
            }
        }
        return latest;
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
