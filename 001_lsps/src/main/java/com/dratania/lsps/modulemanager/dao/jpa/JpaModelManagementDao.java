/*
 * Stateless JPA implementation of module storage, sharing one entity manager across all methods.
 * The add methods pass modules, processes, process elements and relationships straight to persist.
 * Lookups run named queries declared on Module and ModuleEntry, and getModules assembles a dynamic
 * query from a ModuleCriteria through JpaSelectBuilder. Single-row lookups return null instead of
 * throwing when no row matches. The container injects the entity manager for the no-argument
 * constructor, while the second constructor takes it from the caller.
 */
package com.dratania.lsps.modulemanager.dao.jpa;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.jpa.AbstractJpaEntityDao;
import com.dratania.lsps.common.jpa.JpaSelectBuilder;
import com.dratania.lsps.common.jpa.SelectBuilder;
import com.dratania.lsps.common.query.QueryResult;
import com.dratania.lsps.engine.dto.ModuleColumn;
import com.dratania.lsps.engine.dto.ModuleCriteria;
import com.dratania.lsps.modulemanager.dao.ModelManagementDao;
import com.dratania.lsps.modulemanager.entity.Module;
import com.dratania.lsps.modulemanager.entity.ModuleEntry;
import com.dratania.lsps.modulemanager.entity.ProcessElement;
import com.dratania.lsps.modulemanager.entity.ProcessRelationship;

import java.util.Collection;
import java.util.List;

import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

/**
 * Storage of module artefacts.
 *
 * Storage is general storage of all module artefacts like process
 * models, tasks definitions, documents, files etc.
 *
 */
@Stateless
@PermitAll
public class JpaModelManagementDao extends AbstractJpaEntityDao<Module> implements ModelManagementDao {

	/** Entity manager for given persistent entity. */
	@PersistenceContext(unitName = "lsps-engine")
	private EntityManager em;

	/** Creates new instance of {@code JpaModelManagementDao}. */
	public JpaModelManagementDao() {
		super(Module.class);
	}
	/** Creates new instance using the given entity manager. */
	public JpaModelManagementDao(EntityManager em) {
		super(Module.class);
		// Used where no container injection happens; otherwise @PersistenceContext fills the
		// field.
		this.em = em;
	}

	@Override
	public Module findModuleByHash(String hash) {
		javax.persistence.Query query = em.createNamedQuery(Module.FIND_MODULE_BY_HASH);
		query.setParameter("hash", hash);
		List<Module> resultList = query.getResultList();
		// The hash column is unique, so at most one row is expected. An empty list maps to null,
		// avoiding the NoResultException that getSingleResult would raise.
		if (resultList.isEmpty()) {
			return null;
		}
		return resultList.get(0);
	}

	@Override
	public void addModule(Module module) {
		em.persist(module);
	}

	@Override
	public void addProcess(com.dratania.lsps.modulemanager.entity.Process process) {
		em.persist(process);
	}

	@Override
	public void addProcessElement(ProcessElement processElement) {
		em.persist(processElement);

	}

	@Override
	public void addProcessRelationship(ProcessRelationship processRelationship) {
		em.persist(processRelationship);

	}

	@Override
	public Module findModuleById(long id) {
		// em.find returns null when no module has this id.
		return em.find(Module.class, id);
	}

	@Override
	public Long getResourceContentId(long moduleId, String filename) {
		javax.persistence.Query query = em.createNamedQuery("ModuleEntry.getResourceContentIdForModule");
		query.setParameter("moduleId", moduleId);
		query.setParameter("filename", filename);
		List<Long> result = query.getResultList();
		// Exactly one match is required, so zero or several matching entries both yield null.
		return result.size() == 1 ? result.get(0) : null;
	}

	@Override
	public ModuleEntry getResourceContent(long moduleId,String filename) {
		javax.persistence.Query query = em.createNamedQuery("ModuleEntry.getResourceContentForModule");
		query.setParameter("moduleId",moduleId);
		query.setParameter("filename", filename);
		List<ModuleEntry> result = query.getResultList();
		// Same rule as the id lookup above: anything other than one matching entry gives null.
		return result.size() == 1 ? result.get(0) : null;
	}

	@Override
	public ModuleEntry getModuleEntry(Long entryId) {
		return em.find(ModuleEntry.class, entryId);
	}

	@Override
	public QueryResult<Module> getModules(ModuleCriteria criteria) {
		// Rejects a null criteria before any query is built.
		Assert.checkNotNull(criteria, "criteria");
		SelectBuilder<Module> builder = new JpaSelectBuilder<Module>(em, criteria);
		builder.select("m");
		builder.from("Module m");
		// Each criterion that is set adds one more where condition. Criteria left null put no
		// restriction on that column.
		if (criteria.getId() != null) {
			builder.where("m.id").eq().param(criteria.getId());
		}
		if (criteria.getNamePattern() != null) {
			// For a case-insensitive match, both the column and the pattern are lowercased. For
			// example, pattern "Order%" becomes "order%" and is compared against lower(m.name).
			if (criteria.isNamePatternCaseInsensitive()) {
				builder.where("lower(m.name)").like(criteria.getNamePattern().toLowerCase());
			} else {
				builder.where("m.name").like(criteria.getNamePattern());
			}
		}
		if (criteria.getVersionPattern() != null) {
			if (criteria.isVersionPatternCaseInsensitive()) {
				builder.where("lower(m.version)").like(criteria.getVersionPattern().toLowerCase());
			} else {
				builder.where("m.version").like(criteria.getVersionPattern());
			}
		}
		if (criteria.getDescriptionPattern() != null) {
			// The description is always matched case-insensitively; no flag switches this.
			builder.where("lower(m.description)").like(criteria.getDescriptionPattern().toLowerCase());
		}
		if (criteria.getUploadedFrom() != null) {
			builder.where("m.uploadDate").gte().param(criteria.getUploadedFrom());
		}
		if (criteria.getUploadedTo() != null) {
			builder.where("m.uploadDate").lte().param(criteria.getUploadedTo());
		}
		// System modules and unloaded modules are left out unless the criteria explicitly includes
		// them.
		if (!criteria.isIncludeSystem()) {
			builder.where("m.system = false");
		}
		if (criteria.getHash() != null) {
			builder.where("m.hash").eq().param(criteria.getHash());
		}
		if (!criteria.isIncludeUnloaded()) {
			builder.where("m.unloadDate is null");
		}
		// Keeps a module only if no other row with the same name and version has a later upload
		// date. The subquery repeats the system, unloaded and executable filters, so a newer row
		// hidden by those filters does not hide an older visible one. Example: two uploads of
		// "orders 1.0" exist, the newer one unloaded, and unloaded modules are excluded; the older
		// upload is still returned.
		if (criteria.isIncludeLatestOnly()) {
			builder
				.where("not exists (select m2 from Module m2 where m2.name = m.name and m2.version = m.version and m2.uploadDate > m.uploadDate"
					+ ((!criteria.isIncludeSystem()) ? " and m2.system = false" : "")
					+ ((!criteria.isIncludeUnloaded()) ? " and m2.unloadDate is null" : "")
					+ ((criteria.isIncludeExecutableOnly()) ? " and m2.executable = true" : "") + ")");
		}
		if (criteria.isIncludeExecutableOnly()) {
			builder.where("m.executable = true");
		}
		// This is separate from isIncludeExecutableOnly. It compares against an explicit true or
		// false value, so it can also select only non-executable modules.
		if (criteria.getExecatubale() != null) {
			builder.where("m.executable").eq().param(criteria.getExecatubale());
		}
		// Without an ordering, results are sorted by upload date in the builder's default
		// direction.
		if (criteria.getOrdering() == null) {
			builder.orderBy("m.uploadDate");
		} else {
			String colName = getColName(criteria.getOrdering().getColumn());
			builder.orderBy(colName, criteria.getOrdering().getDirection());
		}
		return builder.getQueryResult();
	}

	private String getColName(ModuleColumn moduleColumn) {
		// A null column falls back to upload time, matching the default ordering above.
		moduleColumn = (moduleColumn == null) ? ModuleColumn.UPLOAD_TIME : moduleColumn;
		switch (moduleColumn) {
		case ID:
			return "id";
		case DESCRIPTION:
			return "description";
		case EXECUTABLE:
			return "executable";
		case NAME:
			return "name";
		case UPLOAD_TIME:
			return "uploadDate";
		case VERSION:
			return "version";
		}
		// Reached only if ModuleColumn gains a constant that has no case in this switch.
		throw new AssertionError();
	}
	@Override
	public List<Module> findImportingModules(long moduleId) {
		// Returns only direct importers that are still loaded; transitive importers are not
		// followed.
		return em
			.createNamedQuery(Module.FIND_IMPORTING_MODULES)
			.setParameter("moduleId", moduleId)
			.getResultList();
	}

	@Override
	public List<Module> getLatestModules(boolean distinctBasedOnName) {
		// true picks the newest loaded upload per name, ignoring version. false picks the newest
		// loaded upload per name and version pair.
		if (distinctBasedOnName) {
			return em.createNamedQuery(Module.FIND_LATEST_MODULES).getResultList();
		} else {
			return em.createNamedQuery(Module.FIND_LATEST_MODULES_DISTINCT_VERSIONS).getResultList();
		}
	}

	@Override
	public List<Module> getLatestModulesWithName(boolean distinctBasedOnName, String moduleName) {
		if (distinctBasedOnName) {
			return em
				.createNamedQuery(Module.FIND_LATEST_MODULE_WITH_NAME)
				.setParameter("name", moduleName)
				.getResultList();
		} else {
			return em
				.createNamedQuery(Module.FIND_LATEST_MODULE_WITH_NAME_DISTINCT_VERSIONS)
				.setParameter("name", moduleName)
				.getResultList();
		}
	}

	protected EntityManager getEntityManager() {
		return em;
	}

	@Override
	public List<Long> getUnloadedModuleIds() {
		// Ids of every module whose unload date is set.
		return em.createNamedQuery(Module.FIND_UNLOADED_MODULE_IDS).getResultList();
	}

	@Override
	public void setCompatibilityVersion(Collection<Long> ids, String compatibilityVersion) {
		// This bulk update goes straight to the database. Module instances already loaded in the
		// persistence context keep their old compatibilityVersion until they are refreshed.
		em
				.createNamedQuery(Module.SET_COMPATIBILITY_VESRION)
				.setParameter("version", compatibilityVersion)
				.setParameter("ids", ids)
				.executeUpdate();
	}
}
