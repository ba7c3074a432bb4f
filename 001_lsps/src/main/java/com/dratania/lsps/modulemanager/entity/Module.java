/*
 * JPA entity for one uploaded version of a module: its name, version, hash, flags, and upload and
 * unload dates, plus the entries, imported modules and processes it owns. Named queries declared
 * here back the DAO's lookups, and the latest-module ones skip modules with an unload date. On top
 * of the persistent state, the entity keeps transient lookup caches. getAllImports gathers the
 * module and its transitive imports keyed by name, and the process, process element and
 * relationship lookups index everything found across those imports by element id. Changing imports
 * clears only the import map; the three process-related maps are built once and then kept.
 */
package com.dratania.lsps.modulemanager.entity;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.CompatibilityVersion;
import com.dratania.lsps.common.VersionedAbstractEntity;
import com.dratania.lsps.model.ElementType;
import com.dratania.lsps.model.ElementWithId;
import com.dratania.lsps.model.ProcessModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.QueryHint;
import javax.persistence.Transient;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
import org.hibernate.annotations.Immutable;
import org.hibernate.annotations.Index;
import org.hibernate.annotations.Table;

/**
 * Single version of module.
 *
 * This class contains artefcates (entries) relevant for this version
 * of module only.
 *
 */
@Entity
@NamedQueries({
	// In the latest-module queries, a module counts as latest when it is not unloaded and no other
	// loaded module with the same name has a later upload date; the distinct-versions variants
	// also require the same version. Example: loaded uploads "orders 1.0" on one day and "orders
	// 2.0" the next. The plain query returns only 2.0, and the distinct-versions query returns
	// both. Uploads with equal dates are all kept, since the comparison is strict. The cacheable
	// hint lets Hibernate cache these results.
	@NamedQuery(
		name = Module.FIND_MODULE_BY_HASH,
		query = "select m from Module m where m.hash = :hash"),
	@NamedQuery(
		name = Module.FIND_MODULES,
		query = "select m from Module m"),
	@NamedQuery(
		name = Module.FIND_IMPORTING_MODULES,
		query = "select im from Module im join im.moduleImports m where m.id = :moduleId and im.unloadDate is null"),
	@NamedQuery(
		hints = @QueryHint(name = "org.hibernate.cacheable", value = "true"),
		name = Module.FIND_LATEST_MODULES,
		query =
			"select m from Module m"
				+ " where "
				+ "m.unloadDate is null and  "
				+ "not exists "
				+ "(select m2 from Module m2 "
				+ "where "
				+ "m2.name = m.name "
				+ "and m2.uploadDate > m.uploadDate "
				+ "and m2.unloadDate is null)"),
	@NamedQuery(
		hints = @QueryHint(name = "org.hibernate.cacheable", value = "true"),
		name = Module.FIND_LATEST_MODULE_WITH_NAME,
		query =
			"select m from Module m "
				+ "where  "
				+ "m.unloadDate is null "
				+ "and m.name = :name "
				+ "and  not exists "
				+ "(select m2 from Module m2 "
				+ "where m2.name = m.name "
				+ "and m2.uploadDate > m.uploadDate "
				+ "and m2.unloadDate is null)"),
	@NamedQuery(
		hints = @QueryHint(name = "org.hibernate.cacheable", value = "true"),
		name = Module.FIND_LATEST_MODULES_DISTINCT_VERSIONS,
		query =
			"select m from Module m"
				+ " where m.unloadDate is null and  "
				+ "not exists "
				+ "(select m2 from Module m2 "
				+ "where "
				+ "m2.name = m.name "
				+ "and m2.version = m.version "
				+ "and m2.uploadDate > m.uploadDate "
				+ "and m2.unloadDate is null)"),
	@NamedQuery(
		hints = @QueryHint(name = "org.hibernate.cacheable", value = "true"),
		name = Module.FIND_LATEST_MODULE_WITH_NAME_DISTINCT_VERSIONS,
		query =
			"select m from Module m "
				+ "where  "
				+ "m.unloadDate is null "
				+ "and m.name = :name "
				+ "and  not exists "
				+ "(select m2 from Module m2 "
				+ "where m2.name = m.name "
				+ "and m2.version = m.version "
				+ "and m2.uploadDate > m.uploadDate "
				+ "and m2.unloadDate is null)"),
	@NamedQuery(
		name=Module.FIND_UNLOADED_MODULE_IDS,
		query = "select m.id from Module m where m.unloadDate is not null"),
		@NamedQuery(
		name = Module.SET_COMPATIBILITY_VESRION,
		query = "update Module m set m.compatibilityVersion = :version where m.id in :ids"),
})
@Table(
	appliesTo = "LSPS_MODULES",
	indexes = {
		@Index(
			name = "IDX_MODULES_001",
			columnNames = {"NAME", "VERSION"})})
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE, region = "models")
public class Module extends VersionedAbstractEntity implements ElementWithId {

	/** Default id for finding module based on its hash. */
	public static final String FIND_MODULE_BY_HASH = "Module.findModuleByHash";

	/** Default id for finding modules. */
	public static final String FIND_MODULES = "Module.findModules";

	/** Default id for finding modules that are importing given module. */
	public static final String FIND_IMPORTING_MODULES = "Module.findImportingModules";

	/** Default id for finding latest modules. */
	public static final String FIND_LATEST_MODULES = "Module.findLatestModules";

	// Query name for the latest loaded upload with a given name, compared across all its versions.
	public static final String FIND_LATEST_MODULE_WITH_NAME = "Module.findLatestModuleWithName";

	// Query name for the latest loaded upload of each name and version pair.
	public static final String FIND_LATEST_MODULES_DISTINCT_VERSIONS = "Module.findLatestModulesDistinctVersions";

	// Query name for the latest loaded upload of each version of one given name.
	public static final String FIND_LATEST_MODULE_WITH_NAME_DISTINCT_VERSIONS =
		"Module.findLatestModuleWithNameDistinctVersions";
	public static final String FIND_UNLOADED_MODULE_IDS = "Module.findUnloadedModuleIds";
	public static final String SET_COMPATIBILITY_VESRION = "Module.setCompatibilityVersion";


	/** Serial version UID for {@link Module}. */
	private static final long serialVersionUID = 1L;


	/** Name of the model as known from the content itself. */
	@Column(nullable = false)
	private String name;

	/** Version of the model. */
	@Column(nullable = false)
	private String version;

	/** Description of the model. */
	@Column(length = 1000)
	private String description;

	/** Flag indicating whether module is system or not. */
	@Column(nullable = false)
	private boolean system;

	/** Flag indicating if a module is executable or not. */
	@Column(nullable = false)
	private boolean executable;

	/** Flag indicating whether process log will be created for process belonging to this module. */
	@Column(nullable = false)
	private boolean createProcessLog;

	/** Hash of the source content. */
	@Column(nullable = false, unique = true)
	private String hash;

	/** Creation date of the model (same as module creation date). */
	@Column(nullable = false)
	private Date uploadDate;

	/** Date when module was unloaded. */
	@Column
	private Date unloadDate;

	/** Document content. */
	@OneToMany(cascade = CascadeType.PERSIST)
	@JoinColumn(name = "module_id", nullable = true)
	@Index(name = "FK_MOEN_MODU")
	@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE, region = "models")
	@Immutable
	private Set<ModuleEntry> entries = new HashSet<ModuleEntry>();

	/** Modules imported by this module. */
	@ManyToMany(cascade = CascadeType.PERSIST)
	@JoinTable(
		name = "module_imports",
		joinColumns = @JoinColumn(name = "importing_module_id", nullable = false),
		inverseJoinColumns = @JoinColumn(name = "imported_module_id", nullable = false))
	@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE, region = "models")
	@Immutable
	private Set<Module> moduleImports = new HashSet<Module>();

	/** Processes of the module. */
	@OneToMany(cascade = CascadeType.PERSIST, mappedBy = "module")
	@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE, region = "models")
	private Collection<Process> processes = new ArrayList<Process>();

	// metadata
	/** Compatibility version. */
	@Column(nullable = true)
	private String compatibilityVersion;

	/**
	 * Create empty instance of {@link Module}.
	 * Instance of modele created in this way has name set to {@code null}.
	 */
	protected Module() {
	}

	/**
	 * Creates new instance of {@link Module}.
	 *
	 * @param name name of the module
	 */
	public Module(String name) {
		// Name-only constructor: no version, hash or upload date, not executable, creates a
		// process log, not system.
		this(name, null, null, null, null,false,true,false);
	}

	public Module(String name, String version, String hash, Date uploadDate) {
		// Creates an executable, non-system module that writes a process log, with no description.
		this(name, version, null, hash, uploadDate,true,true,false);
	}

	public Module(String name, String version, String description,
			String hash, Date uploadDate, boolean executable, boolean createProcessLog, boolean system) {
		// Only name is checked for null. Version, hash and upload date may still be null here even
		// though their columns are non-nullable, so they must be set before persisting. The upload
		// date is copied, so later changes to the caller's Date do not reach this module.
		this.name = Assert.checkNotNull(name, "name");
		this.version = version;
		this.description = description;
		this.executable = executable;
		this.createProcessLog = createProcessLog;
		this.system = system;
		this.hash = hash;
		this.uploadDate = uploadDate == null ? null : new Date(uploadDate.getTime());
	}

	/** Content and additional resources of module. */
	public Set<ModuleEntry> getEntries() {
		// Read-only view; new entries go through addEntry.
		return Collections.unmodifiableSet(entries);
	}

	/** Add entry to module. */
	public void addEntry(ModuleEntry entry) {
		entries.add(entry);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getElementId() {
		// A module has no element id, so this is always null.
		return null;
	}

	public ElementType getElementType() {
		return ElementType.CONTEXT_MODEL_ELEMENT;
	}

	@Override
	public String getElementClass() {
		// Reports the element class as ProcessModel's simple name.
		return ProcessModel.class.getSimpleName();
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/** Hash of the source. */
	public String getHash() {
		return hash;
	}

	public void setHash(String hash) {
		this.hash = hash;
	}

	/** Compatibility version. */
	public String getCompatibilityVersion() {
		return compatibilityVersion;
	}

	/** Compatibility version typed enum. */
	public CompatibilityVersion getCompatibilityVersionEnum() {
		return CompatibilityVersion.fromValue(compatibilityVersion);
	}

	public void setCompatibilityVersion(String compatibilityVersion) {
		this.compatibilityVersion = compatibilityVersion;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Date getUploadDate() {
		// Returns a copy so callers cannot alter the stored date. It dereferences uploadDate, so
		// it throws NullPointerException while no upload date is set.
		return new Date(uploadDate.getTime());
	}

	public void setUploadDate(Date uploadDate) {
		// Unlike the constructor and setUnloadDate, this keeps the caller's Date object itself, so
		// later changes to that object change this module.
		this.uploadDate = uploadDate;
	}

	public void setUnloadDate(Date unloadDate) {
		this.unloadDate = unloadDate == null ? null : new Date(unloadDate.getTime());
	}

	public Date getUnloadDate() {
		return unloadDate == null ? null : new Date(unloadDate.getTime());
	}

	public boolean isSystem() {
		return system;
	}

	public void setSystem(boolean system) {
		this.system = system;
	}

	public boolean isExecutable() {
		return executable;
	}

	/**
	 * Sets executability of this module.
	 * @see Module#executable
	 */
	public void setExecutable(boolean executable) {
		this.executable = executable;
	}

	public boolean isCreateProcessLog() {
		return createProcessLog;
	}

	public void setCreateProcessLog(boolean createProcessLog) {
		this.createProcessLog = createProcessLog;
	}

	public void addModuleImport(Module importedModule) {
		// Clears the cached transitive import map so the next getAllImports call rebuilds it.
		allImports = null;
		moduleImports.add(importedModule);
	}

	public Set<Module> getModuleImports() {
		return Collections.unmodifiableSet(moduleImports);
	}

	public void removeModuleImport(Module module) {
		allImports = null;
		moduleImports.remove(module);
	}

	@Transient
	private Map<String, Module> allImports;
	/** Returns module imported directly and indirectly. */
	public Map<String, Module> getAllImports() {
		// Built once and then returned as the live map without a copy, so every caller shares the
		// same instance.
		if (allImports == null) {
		allImports = new HashMap<>();
		addImports(this, allImports);
		}
		return allImports;
	}

	// Depth-first walk keyed by module name. The first module seen with a given name wins, which
	// also stops cycles and repeats. Example: A imports B and C, and both import D; D is added
	// once, and A maps to itself because it is added first.
	private void addImports(Module module, Map<String, Module> result) {
		String name = module.getName();
		if (!result.containsKey(name)) {
			result.put(name, module);
			for (Module moduleImport : module.getModuleImports()) {
				addImports(moduleImport, result);
			}
		}
	}

	public void addProcess(Process process) {
		// Process is the owning side of the relationship (mappedBy "module"). Setting the
		// back-reference is what makes the link persist; adding to the collection alone would not.
		process.setModule(this);
		processes.add(process);
	}

	public Collection<Process> getProcesses() {
		return Collections.unmodifiableCollection(processes);
	}

	@Override
	public String toString() {
		// For example "orders 1.0"; a missing version prints as "null".
		return name + " " + version;
	}


	public Collection<? extends ElementWithId> getChildren() {
		// The children are only this module's own processes, not those of imported modules.
		return getProcesses();
	}

	@Transient
	private Map<String, ProcessElement> processElementMap = null;
	public ProcessElement getProcessElement(String elementId) {
		// Built once from this module and every transitive import. If two modules share an element
		// id, the later put wins in HashMap iteration order. The map is not rebuilt when imports
		// or processes change later.
		if (processElementMap == null) {
			processElementMap = new HashMap<>();
			for (Module module : getAllImports().values()) {
				for (Process process : module.getProcesses()) {
					for (ProcessElement processElement : process.getProcessElements()) {
						processElementMap.put(processElement.getElementId(), processElement);
					}
				}
			}
		}
		return processElementMap.get(elementId);
	}

	@Transient
	private Map<String, ProcessRelationship> processRelationshipMap = null;
	public ProcessRelationship getProcessRelationship(String elementId) {
		// Same lazy, build-once indexing as the element map, over the process relationships of all
		// transitive imports.
		if (processRelationshipMap == null) {
			processRelationshipMap = new HashMap<>();
			for (Module module : getAllImports().values()) {
				for (Process process : module.getProcesses()) {
					for (ProcessRelationship processRelationship : process.getProcessRelationships()) {
						processRelationshipMap.put(processRelationship.getElementId(), processRelationship);
					}
				}
			}
		}
		return processRelationshipMap.get(elementId);
	}

	@Transient
	private Map<String, Process> processMap = null;
	public Process getProcess(String elementId) {
		// Indexes every process of this module and its transitive imports by element id, built on
		// first use and then kept.
		if (processMap == null) {
			processMap = new HashMap<>();
			for (Module module : getAllImports().values()) {
				for (Process process : module.getProcesses()) {
					processMap.put(process.getElementId(), process);
				}
			}
		}
		return processMap.get(elementId);
	}

	/** @return {@code true} if module is unloaded. */
	public boolean isUnloaded() {
		// Any unload date set counts as unloaded, whatever its value.
		return unloadDate != null;
	}
}
