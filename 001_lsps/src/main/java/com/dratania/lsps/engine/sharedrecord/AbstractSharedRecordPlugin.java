/*
 * Base for shared-record plugins that serve entities through DAOs keyed by entity name. The map
 * returned by the subclass's getDaoMap is captured once after construction and then backs lookups,
 * supported names and flushing. getEntity loads a row eagerly and wraps it in a proxy built by the
 * subclass. getEntityProxy instead returns an empty proxy and records it in a per-transaction map
 * keyed by plugin class name plus entity name. loadProxies later fills every recorded proxy,
 * querying at most 1000 ids per DAO call, and then empties those maps.
 */
package com.dratania.lsps.engine.sharedrecord;

import com.dratania.lsps.common.AbstractEntity;
import com.dratania.lsps.common.BasicDao;
import com.dratania.lsps.common.BasicReadDao;
import com.dratania.lsps.common.EntityWithId;
import com.dratania.lsps.common.jta.QualifiedKey;
import com.dratania.lsps.common.jta.TransactionSynchronizationUtil;
import com.dratania.lsps.model.sharedrecord.ExternalRecordEntity;
import com.dratania.lsps.model.sharedrecord.SharedRecordPlugin;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.PostConstruct;
import javax.annotation.security.PermitAll;

@PermitAll
public abstract class AbstractSharedRecordPlugin implements SharedRecordPlugin
{
    /**
     * Assigned only by initializeDaoMap. Every method below dereferences it, so none may run
     * before the post-construct phase.
     */
    private Map<String, BasicDao<? extends AbstractEntity, Long>> daoMap;

    protected abstract Map<String, BasicDao<? extends AbstractEntity, Long>> getDaoMap();

    @PostConstruct
    private void initializeDaoMap()
    {
        daoMap = getDaoMap();
    }

    public ExternalRecordEntity getEntity(String entityName, Serializable id)
    {
        // An unknown entity name skips this block and reaches the UnsupportedOperationException. A
        // known name whose row is missing returns null instead.
        BasicDao<? extends AbstractEntity, Long> dao = daoMap.get(entityName);
        if (dao != null) {
            // Pending changes held by this DAO are pushed before the lookup.
            dao.flush();
            // The id must be a Long. Any other Serializable fails with a ClassCastException, and a
            // null id fails on unboxing.
            long l = (Long)id;
            AbstractEntity entity = dao.findById(l);
            if (entity != null)
                return getSharedRecordPluginEntityProxy(entityName, l, entity);
            else
                return null;

        }
        throw new UnsupportedOperationException("Unsupported type " + entityName);
    }

    public ExternalRecordEntity getEntityProxy(String entityName, Serializable id)
    {
        long l = (Long)id;
        // The proxy starts with a null entity and stays empty until loadProxies runs for the
        // current transaction.
        SharedRecordPluginEntityProxy<? extends EntityWithId<Long>> entity = getSharedRecordPluginEntityProxy(entityName, l, null);
        // The key must match the one loadProxies builds from the class name and entity name, or
        // this proxy will never be filled.
        registerProxyForLazyLoad(new QualifiedKey(getClass().getName(), entityName), l, entity);
        return entity;
    }

    protected abstract SharedRecordPluginEntityProxy<? extends EntityWithId<Long>> getSharedRecordPluginEntityProxy(
        String entityName, long id, AbstractEntity entity);

    /**
     * The supported names are exactly the keys of the subclass's DAO map.
     */
    public Collection<String> getSupportedEntityNames()
    {
        return daoMap.keySet();
    }

    public void flush()
    {
        for (BasicDao<? extends AbstractEntity, Long> dao : daoMap.values()) {
            dao.flush();
            break;
        }
    }

    public void flush(Set<String> entityNames)
    {
        for (Map.Entry<String, BasicDao<? extends AbstractEntity, Long>> entry : daoMap.entrySet())
            if (entityNames.contains(entry.getKey())) {
                entry.getValue().flush();
                break;
            }
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void loadProxies()
    {
        // A single synchronization object is fetched once and shared by every DAO in the loop.
        TransactionSynchronizationUtil txSynchronization = TransactionSynchronizationUtil.getTransactionSynchronization();
        for (Map.Entry<String, BasicDao<? extends AbstractEntity, Long>> entry : daoMap.entrySet()) {
            // The raw cast lets each DAO's own entity type bind T in the generic helper below.
            loadProxies(new QualifiedKey(getClass().getName(), entry.getKey()), (BasicReadDao)entry.getValue(), txSynchronization);
        }
    }

    @SuppressWarnings("unchecked") // The cache is not type safe, but the values that come from the DAOs are.
    private static <T extends EntityWithId<Long>> void loadProxies(QualifiedKey key, BasicReadDao<T, Long> dao, TransactionSynchronizationUtil txSynchronization)
    {
        // The resource is the id-to-proxy map that registerProxyForLazyLoad created under the same
        // key. Null or empty means nothing is pending for this entity name.
        Map<Long, SharedRecordPluginEntityProxy<T>> entities = (Map<Long, SharedRecordPluginEntityProxy<T>>)txSynchronization.getResource(key);
        if (entities != null && entities.size() > 0) {
            List<Long> ids = new ArrayList<>(entities.keySet());
            // Ids are fetched in slices of 1000. For 2500 ids there are 2500/1000+1 = 3 rounds,
            // covering 0–1000, 1000–2000 and 2000–2500. The end index is capped at the list size.
            for (int i = 0; i < ids.size() / 1000 + 1; ++i) {
                Collection<T> result = dao.findByIds(ids.subList(i * 1000, (i + 1) * 1000 > ids.size() ? ids.size() : (i + 1) * 1000));
                // Each loaded entity is attached to the proxy registered for its id. An id with no
                // matching row leaves its proxy empty.
                for (T entity : result)
                    entities.get(entity.getId()).setEntity(entity);
            }
            // Clearing keeps the same map registered as the transaction resource, so proxies
            // registered afterwards are picked up by the next call.
            entities.clear(); // All entities loaded and applied to the proxy.
        }
    }

    public static <K> void registerProxyForLazyLoad(QualifiedKey key, K id,
        SharedRecordPluginEntityProxy<? extends EntityWithId<K>> object)
    {
        TransactionSynchronizationUtil txSynchro = TransactionSynchronizationUtil.getTransactionSynchronization();
        // The map is created on the first registration for this key in the transaction.
        // Registering the same id again replaces the earlier proxy.
        Map<K, ExternalRecordEntity> entities = (Map<K, ExternalRecordEntity>)txSynchro.getResource(key);
        if (entities == null) {
            entities = new HashMap<>();
            txSynchro.putResource(key, entities);
        }
        entities.put(id, object);
    }
}
