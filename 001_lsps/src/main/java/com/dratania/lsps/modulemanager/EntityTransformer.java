/*
 * Converts module entities into engine DTOs, recursing through imports when asked. Within one call
 * it caches each converted module by id, so a module imported by several others becomes one shared
 * DTO, and converting a list reuses results across the whole list.
 */
package com.dratania.lsps.modulemanager;

import com.dratania.lsps.modulemanager.entity.Module;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helper class to transform com.dratania.lsps.modulemanager.entity.* objects
 * into com.dratania.lsps.engine.dto.* objects.
 */
public final class EntityTransformer {

    /**
     * The constructor is private because the class is used only through its static methods.
     */
    private EntityTransformer() {
    }

    /**
     * One cache spans the whole loop. If module B is in the list and also imported by module A,
     * both places point to the same DTO.
     */
    public static List<com.dratania.lsps.engine.dto.Module> transformModules(Collection<Module> modules, boolean includeImports, boolean includeEntries) {
        List<com.dratania.lsps.engine.dto.Module> result = new ArrayList<com.dratania.lsps.engine.dto.Module>();
        //Used to 'cache' transformed modules
        Map<Long, com.dratania.lsps.engine.dto.Module> transformedModules = new HashMap<Long, com.dratania.lsps.engine.dto.Module>();
        for(Module module : modules) {
            result.add(transformInternal(module, includeImports, includeEntries, transformedModules));
        }
        return result;
    }

    public static com.dratania.lsps.engine.dto.Module transform(Module module, boolean includeImports, boolean includeEntries) {
        // A fresh cache is made for each call, so separate calls never share DTO instances.
        return transformInternal(module, includeImports, includeEntries, new HashMap<Long, com.dratania.lsps.engine.dto.Module>());
    }

    private static com.dratania.lsps.engine.dto.Module transformInternal(Module module, boolean includeImports, boolean includeEntries, Map<Long, com.dratania.lsps.engine.dto.Module> transformedModules) {
        if (module == null) {
            return null;
        }

        //return previously computed value if any
        com.dratania.lsps.engine.dto.Module transformed = transformedModules.get(module.getId());
        if (transformed != null) {
            return transformed;
        }

        List<com.dratania.lsps.engine.dto.ModuleEntry>  entries  = new ArrayList<com.dratania.lsps.engine.dto.ModuleEntry>(); 

        // When entries are excluded, the DTO still receives an empty list rather than null.
        if (includeEntries) {
            for(com.dratania.lsps.modulemanager.entity.ModuleEntry entry : module.getEntries()) {
                entries.add(transform(entry));
            }
        }

        List<com.dratania.lsps.engine.dto.Module> importedModules = new ArrayList<com.dratania.lsps.engine.dto.Module>();
        if (includeImports) {
            // Imports are converted with the same flags and cache, so a shared import is converted
            // only once. When imports are excluded, the list stays empty.
            for(Module mi : module.getModuleImports()) {
                importedModules.add(transformInternal(mi, includeImports, includeEntries, transformedModules));
            }
        }

        com.dratania.lsps.engine.dto.Module result =  new com.dratania.lsps.engine.dto.Module(module.getId(), module.getName(), module.getVersion(),
                module.getDescription(), module.getHash(), module.getCompatibilityVersion(), module.getUploadDate(), module.getUnloadDate(),
                module.isSystem(), module.isExecutable(), module.isCreateProcessLog(), entries, importedModules);
        //store computed value
        transformedModules.put(module.getId(), result);
        return result;
    }

    public static com.dratania.lsps.engine.dto.ModuleEntry transform(com.dratania.lsps.modulemanager.entity.ModuleEntry entry) {
        // A null entry becomes a null DTO, and the entry loop above would add that null to its
        // list.
        if(entry == null) {
            return null;
        }
        return new com.dratania.lsps.engine.dto.ModuleEntry(entry.getId(), entry.getFilename(), entry.getType());
    }
}
