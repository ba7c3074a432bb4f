package com.dratania.lsps.model.sharedrecord;

import java.io.Serializable;

/**
 * Proxies the target external entity using the external entity name and its plugin; the actual
 * target entity is loaded lazily through the plugin on first access, e.g. on method
 * {@linkplain ExternalRecordEntity#get(String) get(String)}.
 */
public class ReflectionEntityProxy implements ExternalRecordEntity {
	private static final long serialVersionUID = 1L;
	private final String entityName;
	private final SharedRecordPlugin plugin;
	private final Serializable id;
	private ExternalRecordEntity entity;

	/**
	 * Construct the proxy.
	 * @param entityName the name of the proxied external entity.
	 * @param plugin the plugin of the external entity.
	 * @param id the identifier of the proxied external entity.
	 */
	public ReflectionEntityProxy(String entityName, SharedRecordPlugin plugin, Serializable id) {
		this.entityName = entityName;
		this.plugin = plugin;
		this.id = id;
	}

	public Serializable getId() {
		return id;
	}

	@Override
	public String getEntityName() {
		return entityName;
	}

	/**
	 * The proxy has a single identifier, so the same id is returned whichever field is asked for.
	 */
	@Override
	public Object getPrimaryKey(String field) {
		return id;
	}
	
	public ExternalRecordEntity getEntity() {
		// The target entity is loaded through the plugin only on first access and then cached, so
		// later get and set calls work on the same instance. The cache is not synchronized.
		if (entity == null) {
			entity = plugin.getEntity(entityName, id);
		}
		return entity;
	}

	@Override
	public Object get(String field) {
		return getEntity().get(field);
	}

	@Override
	public void set(String field, Object value) {
		getEntity().set(field, value);
	}
}
