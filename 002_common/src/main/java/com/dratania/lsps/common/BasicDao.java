/*
 * Full DAO contract for entities keyed by K, adding the write, refresh, locking, reference and
 * persistence-context operations of a JPA EntityManager to the read methods.
 */
package com.dratania.lsps.common;

import javax.persistence.LockModeType;

public interface BasicDao<T extends EntityWithId<K>, K> extends BasicReadDao<T, K> {

	// persist
	void persist(T entity);

	// update
	T merge(T entity);

	// refresh 2x
	void refresh(T entity);

	void refresh(T entity, LockModeType mode);

	// find
	T findById(K id, LockModeType mode);

	T getReferenceById(K id);

	// remove
	void remove(T entity);

	// helpers
	boolean contains(T entity);

	void flush();

	void clear();

}
