/*
 * Keeps a map from module hash to its LocalizationModule, held by the single enum instance so that
 * all callers share it. Lookup only reads the map, and it returns null for a hash that has not
 * been loaded. loadLocalizationModule builds the module from the module's localization sources and
 * stores it under the module's hash. Callers therefore look up first and load on a miss.
 */
package com.dratania.lsps.modulemanager.localization;

import com.dratania.lsps.generation.GenerationException;
import com.dratania.lsps.generation.Source;
import com.dratania.lsps.generation.Sources;
import com.dratania.lsps.generation.loc.LocalizationHelper;
import com.dratania.lsps.generation.loc.LocalizationSourceProvider;
import com.dratania.lsps.model.localization.LocalizationModule;
import com.dratania.lsps.modulemanager.ModuleConvertor;
import com.dratania.lsps.modulemanager.entity.Module;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.emf.ecore.resource.Resource;

enum LocModuleCache {
    INSTANCE;

    /**
     * ConcurrentHashMap lets lookups and stores from several threads proceed without extra
     * locking; nothing in this class removes entries.
     */
    private final Map<String, LocalizationModule> locModuleByModuleHash = new ConcurrentHashMap<>();

    /**
     * Returns the cached module for the hash, or null when none has been stored; it never loads on
     * a miss.
     */
    public LocalizationModule getLocalizationModule(String moduleHash) throws GenerationException {
        LocalizationModule locModule = locModuleByModuleHash.get(moduleHash);
        if (locModule == null) {
            synchronized (this) {
                locModule = locModuleByModuleHash.get(moduleHash);
            }
        } else {
            return locModule;
        }
        return locModule;
    }

    public LocalizationModule loadLocalizationModule(Module module) throws GenerationException {
        // Converts the module into sources; each source of every accepted type is loaded as an EMF
        // Resource and added to the provider before the helper builds the localization module.
        Sources sources = ModuleConvertor.getSources(module);
        LocalizationSourceProvider sourceProvider = new LocalizationSourceProvider();

        for (String type : sourceProvider.acceptedTypes()) {
            for (Source source : sources.getSources(type)) {
                Resource resource = sourceProvider.loadSource(source);
                sourceProvider.addResource(resource);
            }
        }

        LocalizationHelper helper = new LocalizationHelper(sourceProvider);
        LocalizationModule locModule = helper.createLocalizationModule();
        // Keyed by module.getHash(), the same value callers later pass as moduleHash to
        // getLocalizationModule.
        locModuleByModuleHash.put(module.getHash(), locModule);
        return locModule;
    }


}
