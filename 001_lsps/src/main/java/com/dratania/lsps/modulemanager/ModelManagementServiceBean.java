/*
 * Manages modules: uploading module archives, exporting a module and its imports as a zip, looking
 * up modules and their entries, and unloading modules. Upload processes the archive in its own
 * transaction through the bean's business proxy, then may run a schema update and removes the
 * newly added modules if the update reports problems or throws. Unloading collects every module
 * that imports the target, directly or transitively, and orders them topologically. It then
 * terminates their unfinished model instances, notifies the plugins and stamps an unload date on
 * each. Finally it evicts them from the ModelCache singleton, rebuilding the shared record
 * configuration once if any eviction happened.
 */
package com.dratania.lsps.modulemanager;

import com.dratania.lsps.common.ByteData;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.common.RightsAllowed;
import com.dratania.lsps.common.SecureAndLoggingService;
import com.dratania.lsps.common.StringProperties;
import com.dratania.lsps.common.graph.DirectedGraph;
import com.dratania.lsps.common.graph.Edge;
import com.dratania.lsps.common.graph.GraphUtils;
import com.dratania.lsps.common.query.QueryResult;
import com.dratania.lsps.engine.ModelCache;
import com.dratania.lsps.engine.ModelProviderService;
import com.dratania.lsps.engine.ProcessAgentImpl;
import com.dratania.lsps.engine.dao.SettingDao;
import com.dratania.lsps.engine.dto.ModelInstanceCriteria;
import com.dratania.lsps.engine.dto.ModelInstanceInfo;
import com.dratania.lsps.engine.dto.ModelInstanceInfoList;
import com.dratania.lsps.engine.dto.ModelInstanceState;
import com.dratania.lsps.engine.dto.Module;
import com.dratania.lsps.engine.dto.ModuleCriteria;
import com.dratania.lsps.engine.dto.ModuleEntryList;
import com.dratania.lsps.engine.dto.ModuleList;
import com.dratania.lsps.engine.dto.ModulesProcessingResult;
import com.dratania.lsps.engine.dto.ModulesUploadResult;
import com.dratania.lsps.engine.dto.SchemaOperationResult;
import com.dratania.lsps.engine.dto.SchemaUpdateStrategy;
import com.dratania.lsps.engine.ejb.BinaryDataServiceLocal;
import com.dratania.lsps.engine.ejb.ModelManagementServiceLocal;
import com.dratania.lsps.engine.ejb.ModelManagementServiceRemote;
import com.dratania.lsps.engine.ejb.ProcessServiceLocal;
import com.dratania.lsps.engine.exception.InvalidModelInstanceStateException;
import com.dratania.lsps.engine.exception.ModelInstanceNotFoundException;
import com.dratania.lsps.engine.exception.ModelUnloadException;
import com.dratania.lsps.engine.exception.ModelUploadException;
import com.dratania.lsps.engine.exception.ModuleNotFoundException;
import com.dratania.lsps.engine.sharedrecord.SchemaUpdateService;
import com.dratania.lsps.engine.sharedrecord.SharedRecordConfigurationException;
import com.dratania.lsps.engine.sharedrecord.SharedRecordConfigurationService;
import com.dratania.lsps.modulemanager.dao.ModelManagementDao;
import com.dratania.lsps.modulemanager.entity.ModuleEntry;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Deque;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.annotation.Resource;
import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.SessionContext;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.persistence.LockModeType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Stateless
@PermitAll
public class ModelManagementServiceBean extends SecureAndLoggingService implements ModelManagementServiceLocal,
		ModelManagementServiceRemote {

	@EJB
	private ModelManagementDao modelManagementDao;

	@EJB
	private ProcessServiceLocal processService;

	@EJB
	private ModelProviderService modelProviderService;

	@EJB
	private BinaryDataServiceLocal binaryDataService;

	@EJB
	private SchemaUpdateService schemaUpdateService;

	@EJB
	private SharedRecordConfigurationService sharedRecordConfigurationService;

	@EJB
	private SettingDao settingDao;

	@Resource
	private SessionContext sessionContext;

	private final static Logger log = LoggerFactory.getLogger(ProcessAgentImpl.class.getName());

	/**
	 * Handed to every ArchiveProcessor; it is true under container construction, and only the
	 * explicit constructor can set it to false.
	 */
	private boolean compileModules = true;

	public ModelManagementServiceBean() {
	}

	/**
	 * Wires the bean without injection; schemaUpdateService is not among the parameters and keeps
	 * its default null.
	 */
	public ModelManagementServiceBean(ModelManagementDao modelManagementDao,
			SettingDao settingDao,
			ProcessServiceLocal processService,
			ModelProviderService modelProviderService,
			BinaryDataServiceLocal binaryDataService,
			SharedRecordConfigurationService sharedRecordConfigurationService,
			SessionContext sessionContext,
			boolean compileModules) {
		this.modelManagementDao = modelManagementDao;
		this.settingDao = settingDao;
		this.processService = processService;
		this.modelProviderService = modelProviderService;
		this.sharedRecordConfigurationService = sharedRecordConfigurationService;
		this.sessionContext = sessionContext;
		this.compileModules = compileModules;
		this.binaryDataService = binaryDataService;
	}

	@Override
	@RightsAllowed("Model:Manage")
	public ModulesUploadResult uploadModules(ByteData archive, final StringProperties uploadProperties)
			throws ModelUploadException {

		final List<SchemaOperationResult> schemaOperationResult = new ArrayList<>();

		// The upload properties are copied into a mutable map, so a null uploadProperties gives an
		// empty map rather than a failure.
		Map<String, String> properties = new HashMap<>();

		if (uploadProperties != null) {
			properties.putAll(uploadProperties.getMap());
		}

		// Calling through getBusinessObject instead of this makes the container apply
		// REQUIRES_NEW, so the archive is committed before the schema update runs; that is why
		// later failures must delete the new modules explicitly instead of relying on rollback.
		ModulesProcessingResult result =
				((ModelManagementServiceLocal) sessionContext.getBusinessObject(ModelManagementServiceLocal.class))
						.processArchive(archive, properties);

		try {

			final String strategyStr = properties.get("schemaUpdateStrategy");
			final String executeStr = properties.get("execute");

			if (strategyStr != null) {//if strategy is specified, then do the database schema upgrade

				// An unknown strategy name makes valueOf throw IllegalArgumentException, which the
				// RuntimeException branch below handles by removing the new modules.
				final SchemaUpdateStrategy strategy = SchemaUpdateStrategy.valueOf(strategyStr);

				// An absent execute property means true; otherwise parseBoolean accepts only
				// "true" in any case, so "yes" or "1" gives false.
				final boolean execute = (executeStr != null ? Boolean.parseBoolean(executeStr) : true);

				Collection<Long> ids = new LinkedList<>();

				// The ids cover every module in the processed archive, not only the newly added
				// ones.
				for (Module module : result.getModuleList().getData()) {
					ids.add(module.getId());
				}

				schemaOperationResult.addAll(schemaUpdateService.updateModules(ids, strategy, execute));

				// With execute false the results are only reported and no module is removed,
				// whatever problems they list.
				if (execute) {

					boolean hasProblems = false;

					for (SchemaOperationResult res : schemaOperationResult) {
						if (res.getProblems().size() > 0) {
							hasProblems = true;
							break;
						}
					}

					if (hasProblems) {//if there are errors we have to revert uploaded modules
						// Only the modules added by this upload are removed; modules that already
						// existed stay in place.
						removeModules(result.getNewModuleList().getData());
					}
				}
			}
		} catch (ModelUploadException e) {
			removeModules(result.getNewModuleList().getData());
			throw e;
		} catch (RuntimeException e) {//if some runtime exception happens, just remove all the uploaded modules
			removeModules(result.getNewModuleList().getData());
			throw e;
		}

		return new ModulesUploadResult(result.getModuleList(), schemaOperationResult);
	}

	/**
	 * Reading the SERIALIZE_MODEL_UPLOAD setting with a READ lock happens before any archive work,
	 * so the lock is held for the rest of this new transaction. The result carries both all
	 * modules found in the archive and the newly created ones, each transformed with imports and
	 * entries. On ModelUploadException the transaction is marked for rollback, so nothing from the
	 * archive persists, and the exception is rethrown to uploadModules.
	 */
	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public ModulesProcessingResult processArchive(final ByteData archive, final Map<String, String> properties)
			throws ModelUploadException {
		try {
			settingDao.findById("SERIALIZE_MODEL_UPLOAD", LockModeType.READ);
			final ArchiveProcessor compiler =
					new ArchiveProcessor(modelManagementDao, modelProviderService, binaryDataService,
							sharedRecordConfigurationService, compileModules);
			final ArchiveProcessorResult result =
					compiler.processArchive(new ByteArrayInputStream(archive.getData()), properties);

			return
					new ModulesProcessingResult(new ModuleList(EntityTransformer.transformModules(result.getModules(),
							true, true)), new ModuleList(EntityTransformer.transformModules(result.getNewModules(),
							true, true)));
		} catch (ModelUploadException e) {
			sessionContext.setRollbackOnly();
			throw e;
		}
	}

	/**
	 * Runs in its own transaction and never throws for a single module: a missing module is
	 * skipped, and one that cannot be unloaded is collected. The collected ids are logged in one
	 * warning; for modules 5 and 7 the text ends with "5, 7, ".
	 */
	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public void unloadModules(List<Module> modules) {
		List<Module> modelsWithUnloadException = new ArrayList<>();
		for (Module module : modules) {
			try {
				unloadModuleWithDependentModules(module.getId());
			} catch (ModuleNotFoundException modelNotFoundEx) {
				// module is not found..
			} catch (ModelUnloadException modelUnloadEx) {
				modelsWithUnloadException.add(module);
			}
		}

		if (!modelsWithUnloadException.isEmpty()) {
			StringBuilder sb = new StringBuilder();
			for (Module module : modelsWithUnloadException) {
				sb.append(module.getId()).append(", ");
			}
			log.warn("Unload of modules after unsuccessful model update failed. Following modules should be unloaded manualy:"
					+ sb.toString());
		}
	}

	/**
	 * getAndCheck throws ModuleNotFoundException for an unknown id before any bytes are written;
	 * the zip bytes come from an in-memory buffer.
	 */
	@RightsAllowed("Model:Manage")
	public ByteData exportModules(long moduleId) throws ModuleNotFoundException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		createArchive(getAndCheck(moduleId), baos);
		return new ByteData(baos.toByteArray());
	}

	/**
	 * For each module from getAllImports it writes a directory entry "name/" followed by one entry
	 * per file, so a module "orders" with file "main.lsl" yields "orders/" and "orders/main.lsl".
	 * A null module produces an empty archive. Closing the stream flushes the buffered writer and
	 * writes the zip directory, so the caller's bytes are complete only after close. Checked and
	 * unchecked failures are both wrapped in LspsRuntimeException.
	 */
	private void createArchive(com.dratania.lsps.modulemanager.entity.Module module, OutputStream stream) {
		ZipOutputStream out = null;
		try {
			out = new ZipOutputStream(new BufferedOutputStream(stream));

			ZipEntry zipEntry;
			if (module != null) {
				for (com.dratania.lsps.modulemanager.entity.Module importedModule : module.getAllImports().values()) {
					zipEntry = new ZipEntry(importedModule.getName() + "/");
					out.putNextEntry(zipEntry);

					for (ModuleEntry entry : importedModule.getEntries()) {
						zipEntry = new ZipEntry(importedModule.getName() + "/" + entry.getFilename());
						out.putNextEntry(zipEntry);

						out.write(entry.getContent());
					}
				}
			}
			out.closeEntry();
			out.close();
		} catch (IOException e) {
			throw new LspsRuntimeException(" Error during creating archive", e);
		} catch (Exception e) {
			throw new LspsRuntimeException(" Error during creating archive", e);
		}
	}

	@RightsAllowed("Model:Read")
	public ModuleEntryList findModuleEntriesByType(long moduleId, String type) throws ModuleNotFoundException {
		List<com.dratania.lsps.engine.dto.ModuleEntry> result = new ArrayList<>();
		com.dratania.lsps.modulemanager.entity.Module module = getAndCheck(moduleId);

		for (ModuleEntry entry : module.getEntries()) {
			// Calls equals on the entry's type, so a null type argument matches nothing.
			if (entry.getType().equals(type)) {
				result.add(convertEntry(entry));
			}
		}
		return new ModuleEntryList(result);
	}

	/**
	 * Copies an entity entry into a DTO with id, filename, type and content, and passes null
	 * through as null.
	 */
	private com.dratania.lsps.engine.dto.ModuleEntry convertEntry(ModuleEntry entry) {
		return entry == null ? null : new com.dratania.lsps.engine.dto.ModuleEntry(entry.getId(), entry.getFilename(),
				entry.getType(), entry.getContent());
	}

	@Override
	@RightsAllowed("Model:Read")
	public com.dratania.lsps.engine.dto.ModuleEntry findModuleEntryByPath(long moduleId, String path)
			throws ModuleNotFoundException {
		// Validates the module only to throw ModuleNotFoundException; the entry itself is looked
		// up by module id and path in the DAO.
		getAndCheck(moduleId);
		return convertEntry(modelManagementDao.getResourceContent(moduleId, path));
	}

	@RightsAllowed("Model:Read")
	public ModuleList findModules(ModuleCriteria criteria) {
		// A null criteria becomes a default ModuleCriteria; the returned list carries the query's
		// total alongside the page of data.
		if (criteria == null) {
			criteria = new ModuleCriteria();
		}
		QueryResult<com.dratania.lsps.modulemanager.entity.Module> modules = modelManagementDao.getModules(criteria);
		return new ModuleList(
				EntityTransformer.transformModules(modules.getData(), criteria.isIncludeImports(),
						criteria.isIncludeEntries()),
				modules.getTotal());
	}

	@RightsAllowed("Model:Read")
	public Module getModule(long moduleId) {
		com.dratania.lsps.modulemanager.entity.Module module = modelManagementDao.findModuleById(moduleId);
		return EntityTransformer.transform(module, true, true);
	}

	@RightsAllowed("Model:Read")
	public com.dratania.lsps.engine.dto.ModuleEntry getModuleEntry(long entryId) {
		return convertEntry(modelManagementDao.getModuleEntry(entryId));
	}

	/**
	 * Unloads just this one module; if any module imports it, the ModelUnloadException from the
	 * import check stops it, unlike unloadModuleWithDependentModules.
	 */
	@RightsAllowed("Model:Delete")
	public void unloadModule(long moduleId) throws ModuleNotFoundException, ModelUnloadException {
		final com.dratania.lsps.modulemanager.entity.Module module = getAndCheck(moduleId);
		unloadModule(module);
		removeModulesFromCacheAndConfiguration(Collections.singleton(module));
	}

	/**
	 * The configuration is rebuilt once, after all evictions, and only if ModelCache reported that
	 * at least one module was actually removed. A rebuild failure surfaces as
	 * ModelUnloadException.
	 */
	private void removeModulesFromCacheAndConfiguration(
			final Collection<com.dratania.lsps.modulemanager.entity.Module> modules) throws ModelUnloadException {
		try {
			boolean rebuildSharedRecordConfiguration = false;
			for (final com.dratania.lsps.modulemanager.entity.Module module : modules) {
				if (ModelCache.INSTANCE.removeModule(module.getId())) {
					rebuildSharedRecordConfiguration = true;
				}
			}
			if (rebuildSharedRecordConfiguration) {
				sharedRecordConfigurationService.rebuildConfiguration();
			}
		} catch (SharedRecordConfigurationException e) {
			throw new ModelUnloadException("Unable to rebuild hibernate configuration without unloaded module", e);
		}
	}

	/**
	 * The import check comes first, so a refused module has no instances terminated. Every
	 * instance in any state other than FINISHED is terminated; one that is no longer found or
	 * whose state rejects termination is skipped. Plugins then get preRemoveModule, and the unload
	 * date is set last on the entity.
	 */
	private void unloadModule(com.dratania.lsps.modulemanager.entity.Module module) throws ModelUnloadException {
		List<com.dratania.lsps.modulemanager.entity.Module> importing =
				modelManagementDao.findImportingModules(module.getId());
		if (!importing.isEmpty()) {
			throw new ModelUnloadException("Module " + module + " is used by another modules: " + importing);
		}

		ModelInstanceCriteria criteria = new ModelInstanceCriteria();
		criteria.setModelId(module.getId());
		criteria.setStates(EnumSet.complementOf(EnumSet.of(ModelInstanceState.FINISHED)));
		ModelInstanceInfoList searchProcesses = processService.findModelInstances(criteria);

		List<ModelInstanceInfo> data = searchProcesses.getData();
		for (ModelInstanceInfo processInfo : data) {
			try {
				processService.terminateModelInstance(processInfo.getId(), true);
			} catch (ModelInstanceNotFoundException e) {
			} catch (InvalidModelInstanceStateException e) {
			}
		}

		for (ModelManagerPlugin plugin : modelProviderService.getComponents(ModelManagerPlugin.class)) {
			plugin.preRemoveModule(module.getId());
		}

		module.setUnloadDate(new Date());
	}

	/**
	 * Turns DTOs into entities, silently skipping ids no longer found. Cache and configuration
	 * eviction runs before the DAO deletes; if eviction fails, the failure becomes
	 * LspsRuntimeException and no module is deleted.
	 */
	private void removeModules(List<Module> moduleDaos) {
		List<com.dratania.lsps.modulemanager.entity.Module> modules = new ArrayList<>();
		for (Module moduleDao : moduleDaos) {
			try {
				com.dratania.lsps.modulemanager.entity.Module module = getAndCheck(moduleDao.getId());
				modules.add(module);
			} catch (ModuleNotFoundException e) {
				//nothing to do here
			}
		}

		try {
			removeModulesFromCacheAndConfiguration(modules);
		} catch (ModelUnloadException e) {
			throw new LspsRuntimeException("Exception to remove new modules after failed model upload.", e);
		}

		for (com.dratania.lsps.modulemanager.entity.Module module : modules) {
			modelManagementDao.remove(module);
		}
	}

	/**
	 * The set holds the module plus all its transitive importers, each unloaded in topological
	 * order, then evicted from the cache in one pass. If one unload throws, earlier modules
	 * already carry an unload date in this transaction and the cache is left untouched.
	 */
	@RightsAllowed("Model:Delete")
	public void unloadModuleWithDependentModules(long moduleId) throws ModuleNotFoundException, ModelUnloadException {
		com.dratania.lsps.modulemanager.entity.Module module = getAndCheck(moduleId);

		Set<com.dratania.lsps.modulemanager.entity.Module> modulesToUnload = getAllDependentModules(moduleId);
		modulesToUnload.add(module);

		List<com.dratania.lsps.modulemanager.entity.Module> sortedModules = sortModules(modulesToUnload);
		for (com.dratania.lsps.modulemanager.entity.Module m : sortedModules) {
			unloadModule(m);
		}

		removeModulesFromCacheAndConfiguration(sortedModules);
	}

	/**
	 * Breadth-first walk over importers; the set stops revisits, so import cycles end. For
	 * example, if C imports B and B imports A, starting from A yields {B, C}. The start module
	 * itself is included only when a cycle leads back to it.
	 */
	private Set<com.dratania.lsps.modulemanager.entity.Module> getAllDependentModules(long moduleId) {
		Set<com.dratania.lsps.modulemanager.entity.Module> modules = new HashSet<>();
		Deque<Long> queue = new ArrayDeque<>();

		queue.add(moduleId);
		while (!queue.isEmpty()) {
			Long id = queue.poll();
			List<com.dratania.lsps.modulemanager.entity.Module> importingModules =
					modelManagementDao.findImportingModules(id);
			for (com.dratania.lsps.modulemanager.entity.Module module : importingModules) {
				if (!modules.contains(module)) {
					modules.add(module);
					queue.add(module.getId());
				}
			}
		}
		return modules;
	}

	private List<com.dratania.lsps.modulemanager.entity.Module> sortModules(
			Collection<com.dratania.lsps.modulemanager.entity.Module> modules) {
		// Name lookup restricts edges to modules inside the given collection; imports outside the
		// set are ignored.
		Map<String, com.dratania.lsps.modulemanager.entity.Module> modulesByName = getModulesByName(modules);

		//creating the whole graph
		DirectedGraph<com.dratania.lsps.modulemanager.entity.Module> graph = new DirectedGraph();
		for (com.dratania.lsps.modulemanager.entity.Module module : modules) {
			graph.addVertex(module);
		}
		for (com.dratania.lsps.modulemanager.entity.Module module : modules) {
			for (com.dratania.lsps.modulemanager.entity.Module moduleImport : module.getAllImports().values()) {
				// A module's own entry among its imports is skipped, so it gets no self-edge.
				if (!moduleImport.equals(module)) {
					if (modulesByName.containsKey(moduleImport.getName())) {
						graph.addEdge(new Edge<>(module, moduleImport));
					}
				}
			}
		}

		//sorting
		return GraphUtils.topologicalSort(graph);
	}

	private Map<String, com.dratania.lsps.modulemanager.entity.Module> getModulesByName(
			Collection<com.dratania.lsps.modulemanager.entity.Module> modules) {
		// A later module with the same name overwrites an earlier one.
		Map<String, com.dratania.lsps.modulemanager.entity.Module> result = new HashMap<>();
		for (com.dratania.lsps.modulemanager.entity.Module module : modules) {
			result.put(module.getName(), module);
		}
		return result;
	}

	/**
	 * Turns a missing module into ModuleNotFoundException so callers need no null checks.
	 */
	private com.dratania.lsps.modulemanager.entity.Module getAndCheck(long moduleId) throws ModuleNotFoundException {
		com.dratania.lsps.modulemanager.entity.Module module = modelManagementDao.findModuleById(moduleId);
		if (module == null) {
			throw new ModuleNotFoundException(moduleId);
		}
		return module;
	}

	/**
	 * Finds only direct importers of the given ids, not transitive ones. It skips modules that are
	 * themselves in the ids and system modules, and loads every module with imports. Results are
	 * keyed by name, so a module importing several of the ids appears once. For ids {1}, a
	 * non-system module 2 importing module 1 is returned, while module 1 is not.
	 */
	public List<Module> getDependentModules(List<Long> moduleIds) {
		Map<String, Module> imports = new HashMap<>();
		Set<Long> ids = new HashSet<>(moduleIds);
		ModuleCriteria criteria = new ModuleCriteria();
		criteria.setIncludeImports(true);
		criteria.setIncludeSystem(true);
		List<Module> allModules = findModules(criteria).getData();
		for (Module module : allModules) {
			if ((!ids.contains(module.getId())) && (module.isSystem() == false)) {
				for (Module moduleImport : module.getAllImports()) {
					if (ids.contains(moduleImport.getId())) {
						imports.put(module.getName(), module);
					}
				}
			}
		}
		return new ArrayList<>(imports.values());
	}

}
