package com.dratania.lsps.model.sharedrecord;

import com.dratania.lsps.lang.type.RecordType;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Mapping between Hibernate types and corresponding annotation types for a particular Hibernate Session package.
 */
public class SharedRecordModule {
	private final Map<String, SharedRecordConfiguration> configurationsByRecordType = new HashMap<String, SharedRecordConfiguration>();
	private final Map<String, SharedRecordConfiguration> configurationsByEntityName = new HashMap<String, SharedRecordConfiguration>();
	private final Map<String, SharedRecordConfiguration> configurationsByJndi = new HashMap<String, SharedRecordConfiguration>();

	/**
	 * Construct the mapping
	 * @param configurations data source configurations, one for each database used for the Hibernate Session factory
	 * the mapping belongs to. 
	 */
	public SharedRecordModule(Collection<SharedRecordConfiguration> configurations) {
		// In every map a later configuration replaces an earlier one with the same key, so a
		// duplicate JNDI name, type or entity name keeps only the last configuration. A null
		// collection yields an empty module.
		if (configurations != null) {
			for (SharedRecordConfiguration cfg : configurations) {
				configurationsByJndi.put(cfg.getJndiName(), cfg);
				for (SharedRecordType type : cfg.getTypes().getTypes()) {
					configurationsByRecordType.put(type.getRecordType().getFullName(), cfg);
					configurationsByEntityName.put(type.getEntityName(), cfg);
				}
			}
		}
	}

	/**
	 * Retrieve configuration for entity determined by type.
	 * @param recordType type to retrieve configuration for.
	 * @return configuration of entity determined by the argument.
	 */
	public SharedRecordConfiguration getConfigurationByType(RecordType recordType) {
		return getConfigurationByType(recordType.getFullName());
	}

	/**
	 * Retrieve configuration for entity determined by type name.
	 * @param recordType type name to retrieve configuration for.
	 * @return configuration of entity determined by the recordType.
	 */
	public SharedRecordConfiguration getConfigurationByType(String recordType) {
		return configurationsByRecordType.get(recordType);
	}

	/**
	 * Retrieve configuration for entity determined by entity name.
	 * @param entityName name of the external entity to retrieve configuration for.
	 * @return configuration of entity determined by the entityName.
	 */
	public SharedRecordConfiguration getConfigurationByEntityName(String entityName, EntityAncestorLookup ancestorLookup) {
		// Audit entity names are reduced to the base entity name, then resolved to the nearest
		// ancestor that has a configuration; this returns null if none is found.
		String recognizedEntityName = ancestorLookup.searchForNearestRecognizedAncestor(
				SharedRecordType.getNonAuditEntityName(entityName), configurationsByEntityName.keySet());
		return configurationsByEntityName.get(recognizedEntityName);
	}

	/**
	 * Retrieve configuration for entity determined by name of JNDI of the database the external entity stores its data in.
	 * @param jndi name of the JNDI to retrieve configuration for.
	 * @return configuration of entity determined by the jndi.
	 */
	public SharedRecordConfiguration getConfigurationByJndi(String jndi) {
		return configurationsByJndi.get(jndi);
	}

	/**
	 * Retrieve all configurations in the module.
	 * @return the configurations.
	 */
	public Collection<SharedRecordConfiguration> getConfigurations() {
		// Each configuration appears here once for each JNDI name.
		return Collections.unmodifiableCollection(configurationsByJndi.values());
	}

	/**
	 * Retrieve all configurations in the module by types.
	 * @return the configurations.
	 */
	public Collection<SharedRecordConfiguration> getConfigurationTypes() {
		// A configuration appears here once for each of its record types, so duplicates are
		// expected.
		return Collections.unmodifiableCollection(configurationsByRecordType.values());
	}

}
