/*
 * Turns an uploaded model archive into stored, compiled modules. processArchive builds one Module
 * per archive module with its files as blob entries, adds generated descriptors for migration
 * modules, and reads each module's .module descriptor. processModules then resolves imports by
 * name, computes hashes, swaps in already stored modules with equal hashes, stores the rest in
 * dependency order, compiles everything into the shared ModelCache and notifies plugins.
 * compileModule compiles a module after its transitive imports and then rebuilds the shared record
 * configuration. One LSPSGenerator, built in the constructor, is re-initialised for each
 * compilation.
 */
package com.dratania.lsps.modulemanager;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.common.graph.DirectedGraph;
import com.dratania.lsps.common.graph.Edge;
import com.dratania.lsps.common.graph.GraphUtils;
import com.dratania.lsps.common.hash.ModuleHash;
import com.dratania.lsps.engine.ModelCache;
import com.dratania.lsps.engine.ModelProviderImpl;
import com.dratania.lsps.engine.ModelProviderService;
import com.dratania.lsps.engine.dto.DiagnosticResult;
import com.dratania.lsps.engine.ejb.BinaryDataServiceLocal;
import com.dratania.lsps.engine.exception.ModelUploadException;
import com.dratania.lsps.engine.sharedrecord.SharedRecordConfigurationException;
import com.dratania.lsps.engine.sharedrecord.SharedRecordConfigurationService;
import com.dratania.lsps.generation.GenerationException;
import com.dratania.lsps.generation.LSPSGenerator;
import com.dratania.lsps.generation.ModelGenerator;
import com.dratania.lsps.generation.Source;
import com.dratania.lsps.generation.Sources;
import com.dratania.lsps.generation.lang.LanguageGenerationFactoryImpl;
import com.dratania.lsps.generation.migration.ConvertedMigrationConfig;
import com.dratania.lsps.generation.migration.MigrationConfigParser;
import com.dratania.lsps.generation.module.ModuleDescriptionSourceProvider;
import com.dratania.lsps.model.ProcessModel;
import com.dratania.lsps.modeler.module.ModuleDescription;
import com.dratania.lsps.modeler.module.ModuleFactory;
import com.dratania.lsps.modeler.module.ModuleImport;
import com.dratania.lsps.modeler.util.ArchiveHelper;
import com.dratania.lsps.modeler.util.ArchiveModule;
import com.dratania.lsps.modeler.util.ArchiveModuleEntry;
import com.dratania.lsps.modeler.util.ModelerXMIResourceImpl;
import com.dratania.lsps.modulemanager.dao.ModelManagementDao;
import com.dratania.lsps.modulemanager.entity.Module;
import com.dratania.lsps.modulemanager.entity.ModuleEntry;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Blob;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.resource.Resource;

public class ArchiveProcessor {

    static {
        // Adds "wsjar" to EMF's archive URI schemes once, when the class loads; with no prior
        // setting the value becomes "archive jar zip wsjar", otherwise " wsjar" is appended to it.
        String property = System.getProperty("org.eclipse.emf.common.util.URI.archiveSchemes");
        System.setProperty("org.eclipse.emf.common.util.URI.archiveSchemes",
                (property == null ? "archive jar zip wsjar" : property + " wsjar"));
    }

    private final ModelManagementDao modelManagementDao;
    private final ModelProviderService modelProviderService;
    private final BinaryDataServiceLocal binaryDataService;
    private final SharedRecordConfigurationService sharedRecordConfigurationService;
    private final boolean compileModules;

    /**
     * Extended only with the operations of GeneratorPlugin components returned at construction
     * time; components that appear later are not added.
     */
    private LSPSGenerator generator;

    public ArchiveProcessor(
            ModelManagementDao modelManagementDao,
            ModelProviderService modelProviderService,
            BinaryDataServiceLocal binaryDataService,
            SharedRecordConfigurationService sharedRecordConfigurationService,
            boolean compileModules) {
        this.modelManagementDao = Assert.checkNotNull(modelManagementDao, "modelManagementDao");
        this.modelProviderService = Assert.checkNotNull(modelProviderService, "modelProviderService");
        this.binaryDataService = Assert.checkNotNull(binaryDataService, "binaryDataService");
        this.sharedRecordConfigurationService =
                Assert.checkNotNull(sharedRecordConfigurationService, "sharedRecordConfigurationService");
        this.compileModules = compileModules;
        generator = new LSPSGenerator();
        for (GeneratorPlugin plugin : modelProviderService.getComponents(GeneratorPlugin.class)) {
            generator.addOperations(plugin.getOperations());
        }
    }

    /**
     * Register new modules. Available models will be compiled.
     *
     * @param modules
     * @param newModules
     * @param descriptions
     * @throws ModelUploadException
     */
    private void processModules(
            List<Module> modules,
            List<Module> newModules,
            Map<Module, ModuleDescription> descriptions,
            Map<String, String> properties) throws ModelUploadException {

        // Imports are resolved before anything is stored; a name in a descriptor with no matching
        // module in this list makes updateImports throw, so no module is added.
        for (Module module : modules) {
            updateImports(module, descriptions.get(module), modules);
        }

        computeHash(modules);

        // Guards against a null argument; processArchive passes an empty list, which the loop
        // below fills so the caller learns which modules were newly stored.
        if (newModules == null) {
            newModules = new ArrayList<Module>();
        }

        Map<String, Module> oldModules = new HashMap<String, Module>();
        // Iterates a copy because replaceModule overwrites or appends entries of modules during
        // the loop.
        for (Module module : new ArrayList<Module>(modules)) {
            // A module whose hash is already stored is not stored again: an unloaded one is
            // revived by clearing its unload date, and a loaded one gets a fresh upload date
            // unless the properties carry "_migration".
            Module oldModule = modelManagementDao.findModuleByHash(module.getHash());
            if (oldModule != null) {
                if (oldModule.isUnloaded()) {
                    oldModule.setUnloadDate(null);
                    oldModule.setUploadDate(new Date());
                } else if (!isModuleForModelUpdate(properties)) {
                    oldModule.setUploadDate(new Date());
                }

                // replace references to the new module with reference to the old one
                oldModules.put(oldModule.getHash(), oldModule);

                // replace processed module only if was already deployed
                replaceModule(modules, oldModule);
            } else {
                // Only modules with no stored counterpart are persisted below.
                newModules.add(module);
            }
        }

        // Modify imports of new modules to use old modules instead
        // of loading them again, if they already exist
        for (Module newModule : newModules) {
            // Iterates a copy because imports are removed and added inside the loop; an import
            // whose hash matches a stored module is swapped for that stored instance, since the
            // object built from the archive with that hash is never persisted.
            for (Module newImportedModule : new ArrayList<Module>(newModule.getModuleImports())) {
                String runtimeModuleHash = newImportedModule.getHash();
                Module oldImportedModule = oldModules.get(runtimeModuleHash);
                if (oldImportedModule != null) {
                    newModule.removeModuleImport(newImportedModule);
                    newModule.addModuleImport(oldImportedModule);
                }
            }
        }

        // Sorted so each new module is added after the new modules it imports; sortModules draws
        // edges only between modules in the given collection.
        newModules = sortModules(newModules);

        for (Module newModule : newModules) {
            modelManagementDao.addModule(newModule);
        }

        // Flushes before compiling, which keys the model cache by module id.
        modelManagementDao.flush();

        // If any of the modules is not in the model cache yet, the shared record configuration
        // has to be rebuilt once all modules are compiled.
        boolean rebuildSharedRecordConfiguration = false;
        // Checked before compiling, because compileSingleModule registers every module it
        // compiles; after that this test would always find them cached.
        for (Module module : sortModules(modules)) {
            if (ModelCache.INSTANCE.getProcessModelIfCached(module.getId()) == null) {
                rebuildSharedRecordConfiguration = true;
                break;
            }
        }

        //Now, compile the updated module and its transitive dependencies. Already processed models will be skipped
        //when 'compileSingleModule()' is called for them.
        for (Module module : sortModules(modules)) {
            // Passing true makes missing or mismatching Java implementations fail the upload;
            // modules already cached are returned unchanged.
            compileSingleModule(module, true);
        }

        if (rebuildSharedRecordConfiguration) {
            // Rebuilt once for the whole upload; with a null module, a failure evicts only the
            // modules in this list from the cache.
            rebuildSharedRecordConfigurations(null, modules);
        }
        // For each plugin, postUploadModule runs for every newly stored module, then postUpload
        // once with the ids of all modules of the upload, reused stored ones included.
        for (ModelManagerPlugin plugin : modelProviderService.getComponents(ModelManagerPlugin.class)) {
            for (Module newModule : newModules) {
                plugin.postUploadModule(newModule.getId(), properties);
            }
            List<Long> ids = new ArrayList<Long>();
            for (Module module : modules) {
                ids.add(module.getId());
            }
            plugin.postUpload(ids, properties);
        }
    }

    private void computeHash(List<Module> modules) {
        // Results are looked up by module name; a module missing from the returned map gets a null
        // hash.
        Map<String, String> hashMap = ModuleHash.computeHash(modules, new EntityModuleHashDataProvider());

        for (Module module : modules) {
            String hash = hashMap.get(module.getName());
            module.setHash(hash);
        }
    }

    private boolean isModuleForModelUpdate(Map<String, String> properties) {
        // Only the presence of the key counts; its value, even an empty one, is ignored.
        return properties.containsKey("_migration");
    }

    /**
     * Update import references in the module to include all resolved imports from the given module collection.
     * Nothing is done if the module already has imports.
     *
     * @param module           Module whose imports should be resolved
     * @param moduleDescriptor Module descriptor with original imports
     * @param modules          Collection of modules
     * @throws ModelUploadException If a referenced module is missing
     */
    private void updateImports(Module module, ModuleDescription moduleDescriptor, List<Module> modules)
            throws ModelUploadException {
        // Modules that already carry imports, such as stored modules pulled in as migration
        // imports, are left as they are.
        if (!module.getModuleImports().isEmpty()) {
            return;
        }

        // Names are matched exactly and only within this upload's list; the first module with a
        // name wins.
        for (ModuleImport mi : moduleDescriptor.getModuleImports()) {
            String importedModuleName = mi.getModuleName();
            Module importedModule = findModule(modules, importedModuleName);

            if (importedModule == null) {
                throw new ModelUploadException(
                        MessageFormat.format("Missing module ''{0}'' (imported by module ''{1}'').",
                                importedModuleName, module.getName()));
            }

            module.addModuleImport(importedModule);
        }
    }

    private ModuleDescription updateModule(Module module, List<Module> modules) throws ModelUploadException {
        for (ModuleEntry entry : module.getEntries()) {
            // Only an entry named exactly ".module" counts; the first one is parsed and the first
            // model the provider returns is used.
            if (".module".equals(entry.getFilename())) {
                try {
                    ModuleDescriptionSourceProvider provider = new ModuleDescriptionSourceProvider();
                    provider.addResource(provider.loadSource(ModuleConvertor.getSource(entry, module)));
                    ModuleDescription md = provider.getModels().get(0);

                    // A null hash marks a module built from this archive; stored modules added
                    // through migration imports already have a hash, so their metadata is not
                    // overwritten.
                    if (module.getHash() == null) {
                        module.setVersion(md.getVersion());
                        module.setDescription(md.getDescription());
                        module.setExecutable(md.isMain());
                        module.setCreateProcessLog(md.isCreateProcessLog());
                        module.setSystem(isMigrationModule(module));
                        module.setUploadDate(new Date());
                    }
                    return md;
                } catch (GenerationException e) {
                    throw new ModelUploadException("Parsing of module descriptor for module " + module.getName()
                            + " failed: " + e.getMessage(), e);
                }
            }
        }
        // Reached when no entry is named ".module"; migration modules already got one from
        // preprocessModules.
        throw new ModelUploadException(MessageFormat.format(
                "Invalid model archive, module folder {0} does not contain {1} file", module.getName(),
                ".module"));
    }

    /**
     * Create a module descriptor for the migration modules.
     *
     * @param modules Collection of modules of the uploaded model
     * @throws ModelUploadException
     */
    private void preprocessModules(List<Module> modules) throws ModelUploadException {
        // Iterates a copy because createMigrationModuleDescription appends imported modules to the
        // list; those appended modules are not examined here.
        for (Module module : new ArrayList<Module>(modules)) {
            if (isMigrationModule(module)) {
                createMigrationModuleDescription(module, modules);
            }
        }
    }

    /**
     * Create a module entry containing a module descriptor for the migration and its imports.
     *
     * @param module  Migration module
     * @param modules Collection of all modules of the new model
     * @throws ModelUploadException
     */
    private void createMigrationModuleDescription(Module module, List<Module> modules) throws ModelUploadException {
        // Migration descriptors are never marked as main modules.
        ModuleDescription moduleDescription = ModuleFactory.eINSTANCE.createModuleDescription();
        moduleDescription.setMain(false);

        // Uses the first entry whose type is one of MIGRATION_ENTRY_TYPES.
        ModuleEntry entry = findMigrationEntry(module);
        if (entry == null) {
            throw new ModelUploadException("Missing migration entry for module " + module.getId());
        }

        Source source = ModuleConvertor.getSource(entry, module);
        ConvertedMigrationConfig config;
        try {
            config = new MigrationConfigParser().parseMigrationConfig(source);
        } catch (GenerationException e) {
            throw new ModelUploadException(e.getMessage(), e);
        }

        // LinkedHashSet keeps the model hash first and drops repeated hashes, so each referenced
        // module is imported once.
        Set<String> importHashes = new LinkedHashSet<String>();
        // A pre-migration module imports the source model and its pre-processing imports, a
        // post-migration module the destination model and its post-processing imports, and a
        // config module gets version "1.0" and no imports; a module with both pre and post entries
        // is treated as pre.
        if (isPreMigrationModule(module)) {
            moduleDescription.setVersion(config.getSourceModelVersion());
            importHashes.add(config.getSourceModelHash());
            importHashes.addAll(config.getPreProcessingImports());
        } else if (isPostMigrationModule(module)) {
            moduleDescription.setVersion(config.getDestinationModelVersion());
            importHashes.add(config.getDestinationModelHash());
            importHashes.addAll(config.getPostProcessingImports());
        } else if (isMigrationConfigModule(module)) {
            moduleDescription.setVersion("1.0");
        }

        for (String importHash : importHashes) {
            // Every referenced hash must already be stored, so a migration can only refer to
            // models uploaded earlier.
            Module importedModule = modelManagementDao.findModuleByHash(importHash);
            if (importedModule == null) {
                throw new ModelUploadException("No module found for hash " + importHash);
            }

            // Appends the imported module's whole import map, which includes the module itself
            // (compileModule removes it by name), so updateImports can resolve the import by name
            // within this list.
            modules.addAll(importedModule.getAllImports().values());

            ModuleImport moduleImport = ModuleFactory.eINSTANCE.createModuleImport();
            moduleImport.setModuleName(importedModule.getName());
            moduleDescription.getModuleImports().add(moduleImport);
        }

        // Stored under the name ".module" so updateModule finds the generated descriptor like any
        // uploaded one.
        module.addEntry(new ModuleEntry(".module", createMigrationModuleDescriptionXML(moduleDescription)));
    }

    /**
     * Entry types that mark the migration source; findMigrationEntry returns the first entry of
     * any of them.
     */
    private static final List<String> MIGRATION_ENTRY_TYPES = Arrays.asList("muc", "_pre", "_post");

    private ModuleEntry findMigrationEntry(Module module) {
        for (ModuleEntry entry : module.getEntries()) {
            if (MIGRATION_ENTRY_TYPES.contains(entry.getType())) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Serialises the descriptor through an EMF XMI resource into memory and wraps the bytes in a
     * blob; an IOException is rethrown as an unchecked LspsRuntimeException.
     */
    private Blob createMigrationModuleDescriptionXML(ModuleDescription md) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        Resource moduleDescriptionResource = new ModelerXMIResourceImpl();
        moduleDescriptionResource.getContents().add(md);
        try {
            moduleDescriptionResource.save(baos, Collections.emptyMap());
            baos.close();
        } catch (IOException e) {
            throw new LspsRuntimeException("Error creating migration model description", e);
        }
        return binaryDataService.createBlob(baos.toByteArray());
    }

    public ArchiveProcessorResult processArchive(InputStream is, Map<String, String> properties)
            throws ModelUploadException {
        List<Module> modules = new ArrayList<Module>();
        ArchiveHelper helper = new ArchiveHelper();
        Map<String, ArchiveModule> m;
        try {
            // The whole archive is read first; an I/O failure becomes a ModelUploadException
            // before any module is built.
            m = helper.processArchive(is);
        } catch (IOException e) {
            throw new ModelUploadException(e);
        }

        // One Module per archive module, each file copied into a blob entry; the archive names
        // become the module names used to resolve imports.
        for (ArchiveModule arch : m.values()) {
            Module module = new Module(arch.getName());
            modules.add(module);
            for (ArchiveModuleEntry entry : arch.getEntries()) {
                String fileName = entry.getFileName();
                Blob fileContent = binaryDataService.createBlob(entry.getFileContent());
                ModuleEntry moduleEntry = new ModuleEntry(fileName, fileContent);
                module.addEntry(moduleEntry);
            }
        }

        // Must run before updateDescriptions, because migration modules have no .module entry
        // until this adds one, and it also adds the stored modules they import.
        preprocessModules(modules);

        Map<Module, ModuleDescription> descriptions = updateDescriptions(modules);

        List<Module> newModules = new ArrayList<Module>();
        // Resolve imports, compute hashes, register new modules and compile them
        processModules(modules, newModules, descriptions, properties);

        // modules now holds stored instances wherever a module was already present, while
        // newModules holds only those persisted in this call.
        return new ArchiveProcessorResult(modules, newModules);
    }

    /**
     * Find the first module with a name equal to the given name.
     *
     * @param modules Collection of modules
     * @param name    Name of the requested module (case sensitive)
     * @return Module with the given name or <code>null</code> if not found
     */
    private Module findModule(Collection<Module> modules, String name) {
        // Linear search in list order returning the first match.
        for (Module module : modules) {
            if (name.equals(module.getName())) {
                return module;
            }
        }

        return null;
    }

    private void replaceModule(List<Module> modules, Module module) {
        for (int i = 0; i < modules.size(); ++i) {
            // Replaces by name, not hash, at the first match; if no module of that name is present
            // the stored module is appended instead.
            if (module.getName().equals(modules.get(i).getName())) {
                modules.set(i, module);
                return;
            }
        }

        modules.add(module);
    }

    private Map<Module, ModuleDescription> updateDescriptions(List<Module> modules) throws ModelUploadException {
        Map<Module, ModuleDescription> descriptions = new HashMap<Module, ModuleDescription>();
        for (Module module : modules) {
            ModuleDescription md = updateModule(module, modules);
            descriptions.put(module, md);
        }
        return descriptions;
    }

    /**
     * Compile the specified module.
     *
     * @param module                  Module descriptor
     * @param checkJavaImplementations whether the compilation should fail if any java implementations are missing or
     *                                 don't match
     * @return ProcessModel representation for the specified module descriptor
     * @throws ModelUploadException if the compilation of the module or of its imports fails
     */
    ProcessModel compileModule(Module module, boolean checkJavaImplementations) throws ModelUploadException {
        // getAllImports includes the module itself, so its name is removed and the module is
        // compiled last, after its imports in dependency order.
        Map<String, Module> imports = module.getAllImports();
        imports.remove(module.getName());
        List<Module> sortedModules = sortModules(imports.values());
        for (Module each : sortedModules) {
            compileSingleModule(each, checkJavaImplementations);
        }
        ProcessModel model = compileSingleModule(module, checkJavaImplementations);

        // Passing the module and its direct imports means a configuration failure evicts them from
        // the cache; transitive imports compiled above stay cached.
        rebuildSharedRecordConfigurations(module, module.getModuleImports());

        return model;
    }

    private void rebuildSharedRecordConfigurations(Module module, Collection<Module> importedModules)
            throws ModelUploadException {
        try {
            // On failure, cache entries are removed before the exception is thrown, so a later
            // attempt compiles those modules again instead of taking them from the cache.
            sharedRecordConfigurationService.rebuildConfiguration();
        } catch (SharedRecordConfigurationException e) {
            // failed to build up shared record configuration, remove all the added models from cache
            if (importedModules != null) {
                for (Module each : importedModules) {
                    ModelCache.INSTANCE.removeModule(each.getId());
                }
            }
            if (module != null) {
                ModelCache.INSTANCE.removeModule(module.getId());
            }
            throw new ModelUploadException("Unable to update hibernate configuration: " + e.getMessage(), e);
        }
    }

    private ProcessModel compileSingleModule(Module module, boolean checkJavaImplementations)
            throws ModelUploadException {
        // With compilation off, nothing is generated or cached and every caller receives null.
        if (compileModules) {
            List<ProcessModel> referencedModules = new ArrayList<ProcessModel>();
            Set<Module> moduleImports = module.getModuleImports();
            for (Module moduleImport : moduleImports) {
                // Direct imports are fetched by id as process models, so they must be compiled
                // first; callers do this by compiling in topological order.
                referencedModules.add(ModelProviderImpl.getProcessModel(moduleImport.getId(), modelProviderService));
            }

            Sources sources = ModuleConvertor.getSources(module);
            ModelGenerator mg = new ModelGenerator(
                    module.getName(),
                    module.getHash(),
                    module.getId(),
                    LanguageGenerationFactoryImpl.instance(),
                    referencedModules,
                    sources);

            ProcessModel processModel = null;
            try {
                // Re-initialises the shared generator with this module's sources each time.
                generator.init(mg, mg, mg, mg, new ModelProviderImpl(modelProviderService), sources);
                // to check if module was already loaded
                processModel = ModelCache.INSTANCE.getProcessModelIfCached(module.getId());
                if (processModel != null) {
                    generator.getValidator().createContext(module.getName());
                    return processModel;
                }

                // Migration modules skip validation; other modules fail only on error severity,
                // with the diagnostic tree attached, while warnings pass.
                if (!isMigrationModule(module)) {
                    Diagnostic d = generator.getValidator().validate(module.getName());
                    if (d.getSeverity() == Diagnostic.ERROR) {
                        throw new ModelUploadException("Validation of module failed", createDiagnosticResult(d));
                    }
                }
                processModel = generator.generateProcessModel(checkJavaImplementations);
            } catch (GenerationException e) {
                throw new ModelUploadException("Compilation of module " + module.getName() + " failed: "
                        + e.getMessage(), e);
            }
            // Registered by id and hash only after generation succeeds, so a failed compile leaves
            // no cache entry.
            ModelCache.INSTANCE.registerModule(module.getId(), module.getHash(), processModel);
            return processModel;
        }

        return null;
    }

    private boolean isMigrationModule(Module module) {
        return isMigrationConfigModule(module) || isPreMigrationModule(module) || isPostMigrationModule(module);
    }

    private boolean isMigrationConfigModule(Module module) {
        return containsEntry(module, "system.muc");
    }

    private boolean isPreMigrationModule(Module module) {
        return containsEntry(module, "system._pre");
    }

    private boolean isPostMigrationModule(Module module) {
        return containsEntry(module, "system._post");
    }

    private boolean containsEntry(Module module, String suffix) {
        for (ModuleEntry entry : module.getEntries()) {
            // Matches any file name ending with the suffix, so "a/system._pre" counts as well as
            // "system._pre".
            if (entry.getFilename().endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    private DiagnosticResult createDiagnosticResult(Diagnostic d) {
        List<DiagnosticResult> children = null;
        // Children are converted recursively only for a DiagnosticChain; otherwise children stays
        // null rather than empty.
        if (d instanceof DiagnosticChain) {
            children = new ArrayList<DiagnosticResult>();
            for (Diagnostic dd : d.getChildren()) {
                children.add(createDiagnosticResult(dd));
            }
        }
        List<String> data = new ArrayList<String>();
        if (d.getData() != null) {
            for (Object o : d.getData()) {
                // Each data item is kept only as its toString text.
                data.add(o.toString());
            }
        }
        return new DiagnosticResult(d.getSeverity(), d.getMessage(), data, children);
    }

    private List<Module> sortModules(Collection<Module> modules) {
        Map<String, Module> modulesByName = getModulesByName(modules);
        DirectedGraph<Module> graph = new DirectedGraph<Module>();
        for (Module module : modules) {
            graph.addVertex(module);
        }

        for (Module module : modules) {
            for (Module moduleImport : module.getModuleImports()) {
                if (modulesByName.containsKey(moduleImport.getName())) {
                    // The edge runs from the imported module to the importer, so imports sort
                    // first; if A imports B and both are present, the edge B to A yields B then A,
                    // and imports outside the collection add no edge.
                    graph.addEdge(new Edge<Module>(moduleImport, module));
                }
            }
        }
        return GraphUtils.topologicalSort(graph);
    }

    private Map<String, Module> getModulesByName(Collection<Module> modules) {
        Map<String, Module> result = new HashMap<String, Module>();
        for (Module module : modules) {
            // A later module with the same name overwrites an earlier one; sortModules uses only
            // the key set.
            result.put(module.getName(), module);
        }
        return result;
    }
}
