/*
 * Hibernate proxy for an ExternalRecordEntity. getPrimaryKey is answered from the identifier
 * without loading, while get, set and getEntityName reach the loaded entity through the lazy
 * initializer. get and set go through getSharedRecordEntity, which also has session plugins load
 * their proxies.
 */
package com.dratania.lsps.engine.sharedrecord;

import com.dratania.lsps.model.sharedrecord.ExternalRecordEntity;

import java.io.Serializable;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;

/**
 * Proxy for ExternalRecordEntity.
 */
public class SharedRecordEntityProxy implements HibernateProxy,
		ExternalRecordEntity, Serializable {
	private static final long serialVersionUID = 1L;
	private SharedRecordEntityLazyInitializer li;

	public SharedRecordEntityProxy(SharedRecordEntityLazyInitializer li) {
		this.li = li;
	}

	@Override
	public String getEntityName() {
		return ((ExternalRecordEntity) li.getImplementation()).getEntityName();
	}

	@Override
	public Object getPrimaryKey(String name) {
		return li.getPrimaryKey(name);
	}

	@Override
	public Object get(String name) {
		return li.getSharedRecordEntity().get(name);
	}

	@Override
	public void set(String name, Object value) {
		li.getSharedRecordEntity().set(name, value);
	}

	@Override
	public Object writeReplace() {
		return this;
	}

	@Override
	public LazyInitializer getHibernateLazyInitializer() {
		return li;
	}

}
