package com.dratania.lsps.engine;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Provides the Java entities behind the record types that a model maps to an external data source;
 * the class name of a provider is given in the model.
 */
public interface ExternalTypeProvider {

    /**
     * Creates an entity of the class with the given property values.
     */
    <T> T create(Class<T> entityClass, Map<String, Object> javaValues);

    /**
     * @return the entity of the class with the id; null when there is none.
     */
    <T> T find(Class<T> entityClass, Object id);

    <T> List<T> findAll(Class<T> entityClass, List<Object> ids);

    <T> Collection<T> findAll(Class<T> entityClass);

    <T> T update(T entity);

    /**
     * Removes the given entity. The other overload removes by class and id without having the
     * entity.
     */
    void delete(Object entity);

    <T> void delete(Class<T> entityClass, Object id);
}
