/*
 * Adapts the module entity to IHashDataProvider. Hashing code can then read a module's name,
 * version, entries and imports, and each entry's content and file name, through untyped Object
 * parameters.
 */
package com.dratania.lsps.modulemanager;

import com.dratania.lsps.common.hash.IHashDataProvider;
import com.dratania.lsps.modulemanager.entity.Module;
import com.dratania.lsps.modulemanager.entity.ModuleEntry;

import java.util.Collection;

public class EntityModuleHashDataProvider implements IHashDataProvider {

    /**
     * Every method casts its argument directly, so passing anything other than a Module, or a
     * ModuleEntry for the resource methods, throws ClassCastException.
     */
    @Override
    public String getModuleName(Object module) {
        return ((Module) module).getName();
    }

    @Override
    public String getModuleVersion(Object module) {
        return ((Module) module).getVersion();
    }

    @Override
    public Collection<?> getModuleResources(Object module) {
        return ((Module) module).getEntries();
    }

    @Override
    public Collection<?> getImportedModules(Object module) {
        return ((Module) module).getModuleImports();
    }

    @Override
    public byte[] getResourceContent(Object resource) {
        return ((ModuleEntry) resource).getContent();
    }

    @Override
    public String getResourcePath(Object resource) {
        return ((ModuleEntry) resource).getFilename();
    }
}
