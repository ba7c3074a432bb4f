/*
 * Read-only DAO contract loading entities of type T by one key or by a collection of keys.
 */
package com.dratania.lsps.common;

import java.util.Collection;

public interface BasicReadDao<T extends EntityWithId<K>, K> {

	T findById(K id);

	Collection<T> findByIds(Collection<K> ids);

}
