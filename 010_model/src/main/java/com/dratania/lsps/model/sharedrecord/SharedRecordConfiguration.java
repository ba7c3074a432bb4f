package com.dratania.lsps.model.sharedrecord;

import static com.dratania.lsps.common.Assert.checkNotNull;

import java.util.Collection;

/**
 * Configuration of Hibernate annotation entities for particular database (identified via JNDI). Provides the
 * mapping of entity types types to corresponding Hibernate annotation record type. 
 */
public class SharedRecordConfiguration {

	/**
	 * These public constants are names used as keys or markers elsewhere, and their values must
	 * not change.
	 */
	public static final String CURRENT_TIMESTAMP_FUNCTION = "_LSPS_CURRENT_TIMESTAMP_FUNCTION";
	public static final String SHARED_ENTITY_FIELD_PROPERTY_ACCESSOR = "field";


	private final String jndiName;
	private final SharedRecordTypes sharedRecordTypes;
	private final Collection<SharedRecordPlugin> plugins;
	private final SharedRecordType auditRevisionEntity; 

	/**
	 * Construct the configuration for entities located at particular database or other data source.
	 *
	 * @param jndiName JNDI name if the data source JNDI configuration (identifies particular database or other data source)
	 * @param sharedRecordTypes the shared record types for a database 
	 * @param plugins list of all data source plugins that served sharedRecordTypes parameter
	 */
	public SharedRecordConfiguration(String jndiName, SharedRecordTypes sharedRecordTypes, 
			Collection<SharedRecordPlugin> plugins) {
		super();
		// jndiName may be null, unlike the types and plugins, which are checked here.
		this.jndiName = jndiName;
		this.sharedRecordTypes = checkNotNull(sharedRecordTypes, "sharedRecordTypes");
		this.plugins = checkNotNull(plugins, "plugins");
		// The first type marked as the revision entity is cached here, or null if there is none;
		// the types are scanned only once, when the configuration is built.
		this.auditRevisionEntity = findAuditRevisionEntity(sharedRecordTypes);
	}

	private static SharedRecordType findAuditRevisionEntity(SharedRecordTypes sharedRecordTypes) {
		for (SharedRecordType sharedRecordType : sharedRecordTypes) {
			if (sharedRecordType.isRevisionEntity()) {
				return sharedRecordType;
			}
		}
		return null;
	}

	/**
	 * Obtain JNDI name if the data source JNDI configuration (identifies particular database or other data source)
	 *
	 * @return jndiName data source
	 */
	public String getJndiName() {
		return jndiName;
	}

	public SharedRecordTypes getTypes() {
		return sharedRecordTypes;
	}

	/**
	 * List of all data source plugins that served sharedRecordTypes parameter
	 */
	public Collection<SharedRecordPlugin> getPlugins() {
		return plugins;
	}

	public SharedRecordType getAuditRevisionEntity() {
		return auditRevisionEntity;
	}

}
