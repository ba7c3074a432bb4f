/*
 * Hibernate lazy initializer for shared record proxies, which have no backing Java class.
 * getSharedRecordEntity loads the target and then asks every plugin registered on the session's
 * interceptor to load its proxies. getPrimaryKey answers from the identifier without loading
 * anything.
 */
package com.dratania.lsps.engine.sharedrecord;

import com.dratania.lsps.model.sharedrecord.ExternalRecordEntity;
import com.dratania.lsps.model.sharedrecord.MapSharedRecordEntity;
import com.dratania.lsps.model.sharedrecord.SharedRecordPlugin;

import java.io.Serializable;
import java.util.Collection;

import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.proxy.AbstractLazyInitializer;

/**
 * Lazy initializer for entity of SharedRecordType.
 */
public class SharedRecordEntityLazyInitializer extends AbstractLazyInitializer
		implements Serializable {
	private static final long serialVersionUID = 1L;

	public SharedRecordEntityLazyInitializer(String entityName,
			Serializable id, SessionImplementor session) {
		super(entityName, id, session);
	}

	public ExternalRecordEntity getSharedRecordEntity() {
		// The target is resolved first, then the plugins load their proxies.
		ExternalRecordEntity entity = (ExternalRecordEntity) getImplementation();
		loadPluginProxies();
		return entity;
	}

	private void loadPluginProxies() {
		SessionImplementor session = getSession();
		if (session != null) {
			// The cast fails for any interceptor that is not a DelegatingSharedRecordInterceptor.
			DelegatingSharedRecordInterceptor interceptor = (DelegatingSharedRecordInterceptor) session
					.getInterceptor();
			if (interceptor != null) {
				Collection<SharedRecordPlugin> plugins = interceptor
						.getPlugins();
				for (SharedRecordPlugin plugin : plugins) {
					plugin.loadProxies();
				}
			}
		}
	}

	@Override
	public Class<?> getPersistentClass() {
		throw new UnsupportedOperationException(
				"shared record entity representation");
	}

	/**
	 * A composite identifier stored as a MapSharedRecordEntity yields its component by name; a
	 * simple identifier is returned for any name.
	 */
	public Object getPrimaryKey(String name) {
		Serializable id = getIdentifier();
		if (id instanceof MapSharedRecordEntity) {
			return ((MapSharedRecordEntity) id).get(name);
		} else {
			return id;
		}
	}

}
