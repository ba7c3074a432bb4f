package com.dratania.lsps.modulemanager.dao;

import com.dratania.lsps.common.BasicDao;
import com.dratania.lsps.common.query.QueryResult;
import com.dratania.lsps.engine.dto.ModuleCriteria;
import com.dratania.lsps.modulemanager.entity.Module;
import com.dratania.lsps.modulemanager.entity.ModuleEntry;
import com.dratania.lsps.modulemanager.entity.ProcessElement;
import com.dratania.lsps.modulemanager.entity.ProcessRelationship;

import java.util.Collection;
import java.util.List;

import javax.ejb.Local;

/**
 * Local EJB view of module storage; the base DAO fixes Module as the entity and Long as its id
 * type.
 */
@Local
public interface ModelManagementDao extends BasicDao<Module, Long> {

	/**
	 * Returns collection of modules matching criteria.
	 *
	 * @param criteria selection criteria to be matched
	 * @return queryResult of selected modules
	 */
	QueryResult<Module> getModules(ModuleCriteria criteria);

	/** Finds module by id. */
	Module findModuleById(long id);

	/**
	 * Adds (persists) new module to storage.
	 *
	 * @param module module to be presisted
	 */
	void addModule(Module module);

	/**
	 * Adds (persists) new process.
	 *
	 * @param process ot be persisted
	 */
	void addProcess(com.dratania.lsps.modulemanager.entity.Process process);

	/**
	 * Adds (persists) new process element.
	 *
	 * @param processElement ot be persisted
	 */
	void addProcessElement(ProcessElement processElement);

	/**
	 * Adds (persists) new process relationship.
	 *
	 * @param processRelationship ot be persisted
	 */
	void addProcessRelationship(ProcessRelationship processRelationship);

	/** Finds module by its hash */
	Module findModuleByHash(String hash);

	/**
	 * Finds all modules (directly) importing given module.
	 *
	 * @param id id of imported module
	 * @return list of modules importing give module with given id
	 */
	List<Module> findImportingModules(long id);

	/**
	 * Finds latest versions of modules.
	 *
	 * @param distinctBasedOnName whether to search the latest module per name only, regardless of version
	 *
	 * @return collection of latest version modules
	 */
	List<Module> getLatestModules(boolean distinctBasedOnName);

	/**
	 * Finds latest versions of modules.
	 *
	 * @param moduleName name to which matching modules will be searched
	 * @param distinctBasedOnName whether to search the latest module per name only, regardless of version
	 *
	 * @return latest version module list
	 */
	List<Module> getLatestModulesWithName(boolean distinctBasedOnName, String moduleName);

	/**
	 * Fetches {@code Id} of resource content.
	 *
	 * @param moduleId id of resource module
	 * @param filename name of resource (inside module) to return
	 *
	 * @return content id of resource or {@code null} if no content found
	 */
	Long getResourceContentId(long moduleId, String filename);

	/**
	 * Fetches {@code ModuleEntry} resource content.
	 *
	 * @param moduleId id of resource module
	 * @param filename name of resource (inside module) to return
	 *
	 * @return {@code ModuleEntry} of resource or {@code null} if no content found
	 */
	ModuleEntry getResourceContent(long moduleId, String filename);

	/**
	 * Fetches {@code ModuleEntry} resource content.
	 *
	 * @param entryId persistent id of module entry to fetch
	 *
	 * @return {@code ModuleEntry} of resource or {@code null} if no content found
	 */
	ModuleEntry getModuleEntry(Long entryId);

	/**
	 * Searches for and returns IDs of all unloaded modules.
	 * @return IDs of all unlaoded modules
	 */
	List<Long> getUnloadedModuleIds();

	/**
	 * Sets compatibility version to all modules with given IDs in collection.
	 * @param ids IDs of modules to be marked as compatible
	 * @param compatibilityVersion compatibility version
	 */
	void setCompatibilityVersion(Collection<Long> ids, String compatibilityVersion);
}
