/*
 * Carries two module collections side by side, one for modules and one for new modules; the
 * constructor keeps the given references and each getter returns its reference unchanged.
 */
package com.dratania.lsps.modulemanager;

import com.dratania.lsps.modulemanager.entity.Module;

import java.util.Collection;

public class ArchiveProcessorResult {

    private Collection<Module> modules;

    private Collection<Module> newModules;

    public ArchiveProcessorResult(Collection<Module> modules, Collection<Module> newModules) {
        this.modules = modules;
        this.newModules = newModules;
    }

    public Collection<Module> getModules() {
        return modules;
    }

    public Collection<Module> getNewModules() {
        return newModules;
    }
}
