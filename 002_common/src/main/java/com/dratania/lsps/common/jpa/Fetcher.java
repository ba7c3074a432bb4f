/*
 * Loads entities by a collection of ids in batches, eagerly fetching the chosen associations, and
 * returns them in the order the ids were given. Configure it with entity() and collection() before
 * calling fetch(). Each batch runs a main query that join-fetches every entity path and the first
 * collection path. Each further collection gets its own query built on the same base, whose rows
 * are discarded; those queries run only so the collections are loaded into the shared persistence
 * context. sort then puts the loaded entities in id order.
 */
package com.dratania.lsps.common.jpa;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.EntityWithId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;

public final class Fetcher<T extends EntityWithId<K>, K> {
    /**
     * Number of ids placed in one IN list per query.
     */
    private static final int DEFAULT_BATCH_SIZE = 160;

    private final EntityManager em;
    private final int batchSize;
    private final String select;
    private final String from;
    private final String id;
    /**
     * Association paths join-fetched in the main query of every batch.
     */
    private final List<String> entities = new ArrayList<String>();
    /**
     * Collection paths: the first is join-fetched in the main query, each later one in its own
     * query.
     */
    private final List<String> collections = new ArrayList<String>();

    public Fetcher(EntityManager em, String select, String from, String id) {
        this(em, select, from, id, DEFAULT_BATCH_SIZE);
    }

    /**
     * batchSize must be greater than zero, because the loop in fetch advances by batchSize.
     */
    public Fetcher(EntityManager em, String select, String from, String id, int batchSize) {
        this.em = em;
        this.batchSize = batchSize;
        this.select = Assert.checkNotNull(select, "select");
        this.from = Assert.checkNotNull(from, "from");
        this.id = Assert.checkNotNull(id, "id");
    }

    public Fetcher<T, K> entity(String entity) {
        this.entities.add(Assert.checkNotNull(entity, "entity"));
        return this;
    }

    public Fetcher<T, K> collection(String collection) {
        this.collections.add(collection);
        return this;
    }

    public List<T> fetch(Collection<K> ids) {
        List<K> idsList = new ArrayList<K>(ids);
        List<T> result = new ArrayList<T>();
        int size = idsList.size();
        for (int i = 0; i < size; i += batchSize) {
            // With 350 ids and a batch size of 160, the batches are 160, 160 and 30 ids.
            int curBatchSize = Math.min(size - i, batchSize);

            JpaSelectBuilder<T> base = new JpaSelectBuilder<T>(em);
            base.select(select).from(from);
            base.where(id).inParams(idsList.subList(i, i + curBatchSize));

            // A copy, so the join fetches added here stay out of base, which is copied again for
            // each extra collection query.
            SelectBuilder<T> builder = new JpaSelectBuilder<T>(base);
            List<SelectBuilder<T>> others = new ArrayList<SelectBuilder<T>>();

            for (String entity : entities) {
                builder.leftJoinFetch(entity);
            }

            // the first collection is fetched with the main query, the others by separate queries
            boolean first = true;
            for (String col : collections) {
                if (first) {
                    builder.leftJoinFetch(collections.get(0));
                    first = false;
                } else {
                    others.add(new JpaSelectBuilder(base).leftJoinFetch(col));
                }
            }

            // A join fetch on a collection can return the same parent once per child row; the map
            // in sort collapses such repeats.
            result.addAll(builder.getResultList());

            for (SelectBuilder<T> other : others) {
                // The result is ignored; the query runs only to fill those collections on entities
                // already in the persistence context.
                other.getResultList();
            }   
        }

        return sort(idsList, result);
    }

    /**
     * Indexes the loaded objects by id, then emits one per requested id. An id with no entity
     * yields null in its place, and a repeated id yields the same entity again.
     */
    private List<T> sort(List<K> ids, List<T> objects) {
        Map<K, T> todoMap = new HashMap<K, T>();
        for (T obj : objects) {
            todoMap.put(obj.getId(), obj);
        }

        List<T> result = new ArrayList<T>();
        for (K id : ids) {
            result.add(todoMap.get(id));
        }

        return result;
    }
}
