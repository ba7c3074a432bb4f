/*
 * Declares the module management operations: uploading or processing a module archive given as
 * byte data with properties, exporting a module as byte data, looking modules and their entries up
 * by criteria, id, type or path, and unloading modules. Upload and processing declare
 * ModelUploadException; the lookups and unloads that take a module id declare
 * ModuleNotFoundException, except getModule.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.common.ByteData;
import com.dratania.lsps.common.StringProperties;
import com.dratania.lsps.engine.dto.Module;
import com.dratania.lsps.engine.dto.ModuleCriteria;
import com.dratania.lsps.engine.dto.ModuleEntryList;
import com.dratania.lsps.engine.dto.ModuleList;
import com.dratania.lsps.engine.dto.ModulesProcessingResult;
import com.dratania.lsps.engine.dto.ModulesUploadResult;
import com.dratania.lsps.engine.exception.ModelUnloadException;
import com.dratania.lsps.engine.exception.ModelUploadException;
import com.dratania.lsps.engine.exception.ModuleNotFoundException;

import java.util.List;
import java.util.Map;

/**
 * Uploads, exports, lists and unloads modules.
 */
public interface ModelManagementService {

    ModulesUploadResult uploadModules(ByteData archive, StringProperties uploadProperties) throws ModelUploadException;

    ModulesProcessingResult processArchive(ByteData archive, Map<String, String> properties) throws ModelUploadException;

    void unloadModules(List<Module> modules);

    ByteData exportModules(long moduleId) throws ModuleNotFoundException;

    ModuleEntryList findModuleEntriesByType(long moduleId, String type) throws ModuleNotFoundException;

    com.dratania.lsps.engine.dto.ModuleEntry findModuleEntryByPath(long moduleId, String path) throws ModuleNotFoundException;

    ModuleList findModules(ModuleCriteria criteria);

    Module getModule(long moduleId);

    com.dratania.lsps.engine.dto.ModuleEntry getModuleEntry(long entryId);

    /**
     * Unloading declares ModelUnloadException besides ModuleNotFoundException; unloadModules,
     * which takes a list of module DTOs, declares neither.
     */
    void unloadModule(long moduleId) throws ModuleNotFoundException, ModelUnloadException;

    void unloadModuleWithDependentModules(long moduleId) throws ModuleNotFoundException, ModelUnloadException;

    List<Module> getDependentModules(List<Long> moduleIds);
}
