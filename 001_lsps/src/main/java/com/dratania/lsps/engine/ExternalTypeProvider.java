package com.dratania.lsps.engine;

import java.util.Collection;
import java.util.Map;

/**
 * Creates, finds and deletes the Java entities behind external record types; a model names its
 * provider class.
 */
public interface ExternalTypeProvider {

    /**
     * Creates an entity from the values of its fields, by field name.
     */
    <T> T create(Class<T> entityClass, Map<String, Object> javaValues);

    /**
     * Returns null when no entity has the id.
     */
    <T> T find(Class<T> entityClass, Object id);

    <T> Collection<T> findAll(Class<T> entityClass);

    void delete(Object entity);
}
