/*
 * Keeps test entities in a static in-memory map that goes from class to a map of String id to
 * entity, shared by every provider instance. On first access it is seeded with two EntityA
 * objects. create builds an instance with the no-argument constructor, sets declared fields by
 * name through reflection, then files the instance under String.valueOf of its id. find and delete
 * also convert the id with String.valueOf, so the ids 1L and "1" reach the same entry.
 */
package com.dratania.lsps.engine.tester;

import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.engine.ExternalTypeProvider;
import com.dratania.lsps.engine.tester.entities.EntityA;
import com.dratania.lsps.engine.tester.entities.EntityB;
import com.dratania.lsps.engine.tester.entities.EntityC;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A simple implementation of {@link com.dratania.lsps.engine.ExternalTypeProvider} which supports creating,
 * finding and deleting entities.
 *
 */
public class CustomEntityProvider implements ExternalTypeProvider {

    /**
     * Static, so the data outlives any single provider. It is created lazily by getEntities.
     */
    private static Map<Class, Map> entities;

    /**
     * The first call creates the map and seeds it before returning it, and later calls reuse it.
     */
    private Map<Class, Map> getEntities() {
        if (entities == null) {
            entities = new HashMap<Class, Map>();
            initEntities();
        }

        return entities;
    }

    /**
     * The keys "1" and "2" are what String.valueOf gives for the ids 1L and 2L.
     */
    private void initEntities() {
        Map<Object, EntityA> map = getEntitiesMap(EntityA.class);
        map.put("1", new EntityA(1L, "a"));
        map.put("2", new EntityA(2L, "b"));
    }

    @Override
    public <T> T create(Class<T> entityClass, Map<String, Object> javaValues) {
        try {
            // Needs an accessible no-argument constructor. getDeclaredField sees only fields
            // declared by the class itself, not inherited ones. Any failure is wrapped in
            // LspsRuntimeException.
            T newInstance = entityClass.newInstance();
            for (Map.Entry<String, Object> entry : javaValues.entrySet()) {
                Field field = entityClass.getDeclaredField(entry.getKey());
                field.setAccessible(true);
                field.set(newInstance, entry.getValue());
            }

            Map<Object, T> entitiesMap = getEntitiesMap(entityClass);
            // The id is read after the fields are set. For a class other than EntityA, B or C,
            // getId gives null, so the key becomes "null".
            entitiesMap.put(String.valueOf(getId(newInstance)), newInstance);
            return newInstance;
        } catch (Exception e) {
            throw new LspsRuntimeException(e);
        }
    }

    private <T> Map<Object, T> getEntitiesMap(Class<T> entityClass) {
        Map<Object, T> map = getEntities().get(entityClass);
        if (map == null) {
            map = new HashMap<Object, T>();
            getEntities().put(entityClass, map);
        }

        return map;
    }

    @Override
    public <T> T find(Class<T> entityClass, Object id) {
        Map<Object, T> map = getEntitiesMap(entityClass);
        return map.get(String.valueOf(id));
    }

    /**
     * Keeps the order of ids, and an unknown id yields a null element.
     */
    public <T> List<T> findAll(Class<T> entityClass, List<Object> ids) {
        Map<Object, T> map = getEntitiesMap(entityClass);
        List<T> result = new ArrayList<T>();
        for (Object id : ids) {
            result.add(map.get(String.valueOf(id)));
        }
        return result;
    }

    @Override
    public <T> Collection<T> findAll(Class<T> entityClass) {
        // Returns the live values view of the stored map.
        return getEntitiesMap(entityClass).values();
    }

    /**
     * Entities are held by reference, so there is nothing to write back.
     */
    public <T> T update(T entity) {
        return entity;
    }

    @Override
    public void delete(Object entity) {
        // Looks up the map for the object's runtime class.
        Map<Object, ? extends Object> map = getEntitiesMap(entity.getClass());
        map.remove(String.valueOf(getId(entity)));
    }

    public <T> void delete(Class<T> entityClass, Object id) {
        Map<Object, ? extends Object> map = getEntitiesMap(entityClass);
        map.remove(String.valueOf(id));
    }

    /**
     * Recognizes only EntityA, EntityB and EntityC.
     */
    private Serializable getId(Object entity) {
        if (entity instanceof EntityA) {
            return ((EntityA) entity).getId();
        }
        if (entity instanceof EntityB) {
            return ((EntityB) entity).getId();
        }
        if (entity instanceof EntityC) {
            return ((EntityC) entity).getId();
        }

        return null;
    }
}
