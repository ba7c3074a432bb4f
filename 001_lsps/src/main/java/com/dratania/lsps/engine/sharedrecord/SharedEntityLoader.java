package com.dratania.lsps.engine.sharedrecord;

import com.dratania.lsps.common.hibernate.SharedRecordUtils;
import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.lang.type.RecordField;
import com.dratania.lsps.model.sharedrecord.ExternalRecordEntity;
import com.dratania.lsps.model.sharedrecord.MapSharedRecordEntityKey;
import com.dratania.lsps.model.sharedrecord.SharedRecordField;
import com.dratania.lsps.model.sharedrecord.SharedRecordPlugin;
import com.dratania.lsps.model.sharedrecord.SharedRecordType;

import java.io.Serializable;
import java.util.Map;

import org.hibernate.Criteria;
import org.hibernate.LockMode;
import org.hibernate.Session;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.criterion.Subqueries;
import org.hibernate.engine.spi.EntityKey;
import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.engine.spi.Status;
import org.hibernate.envers.RevisionType;
import org.hibernate.persister.entity.EntityPersister;

/**
 * This provides stateless methods to load an Entity. Upon first access the entity will be loaded
 * using the {@link SharedRecordPlugin} who supports the entity (if any) or the normal hibernate
 * session.get method.
 * 
 */
public class SharedEntityLoader {

    private SharedEntityLoader() {
        // Nothing to do, this is a static helper class
    }

    /**
     * Returns null for a null id. With no revision id the current entity is loaded, from the
     * session cache, a plugin or the session; otherwise the audited state at that revision is
     * queried.
     */
    public static Object getEntity(ModelProviderClientService modelProviderService, SharedRecordType sharedRecordType, Serializable id, Long auditRevisionId) {
        if (null == id) {
            return null;
        }
        if (auditRevisionId == null) {
            // Checked first so repeated loads of a plugin entity within one session return the
            // same instance.
            ExternalRecordEntity entity = getFromSessionIfCached(sharedRecordType, id);
            if (entity != null) {
                return entity;
            }
            SharedRecordPlugin plugin = getPluginForEntityName(modelProviderService, sharedRecordType.getEntityName());
            if (plugin != null) {
                entity = plugin.getEntity(sharedRecordType.getEntityName(), id);
                if (entity != null) {
                    // Registering the plugin-loaded entity makes the next call hit
                    // getFromSessionIfCached instead of calling the plugin again.
                    putInSession(sharedRecordType, entity, id);
                }
                return entity;
            } else {
                return getFromSession(sharedRecordType, id);
            }
        } else {
            String auditEntityName = sharedRecordType.getAuditEntityName();
            Session session = SharedRecordUtils.getSessionFactory(sharedRecordType.getJndi()).getCurrentSession();
            String revIdPath = "originalId.REV.ID";
            String revTypePath = "REVTYPE";
            // latest revision up to the requested one
            DetachedCriteria dc = DetachedCriteria.forEntityName(auditEntityName).setProjection(Projections.max(revIdPath)).add(Restrictions.le(revIdPath, auditRevisionId));
            // Composite keys restrict every key column; a simple key uses the first identification
            // field only.
            if (id instanceof MapSharedRecordEntityKey) {
                for (Map.Entry<String, Object> entry : ((MapSharedRecordEntityKey) id).getMap().entrySet()) {
                    dc.add(Restrictions.eq(SharedRecordEntityNames.getAuditEntityPrimaryKeyPropertyName(entry.getKey()), entry.getValue()));
                }
            } else {
                dc.add(Restrictions.eq(SharedRecordEntityNames.getAuditEntityPrimaryKeyPropertyName(sharedRecordType.getIdentificationFields().get(0).getExtension(SharedRecordField.class).getEntityFieldName()), id));
            }
            // The outer query repeats the key restriction because the revision number alone can
            // match rows of other entities changed in the same revision; a deletion there is no record.
            Criteria c = session.createCriteria(auditEntityName).add(Subqueries.propertyEq(revIdPath, dc)).add(Restrictions.ne(revTypePath, RevisionType.DEL));
            if (id instanceof MapSharedRecordEntityKey) {
                for (Map.Entry<String, Object> entry : ((MapSharedRecordEntityKey) id).getMap().entrySet()) {
                    c.add(Restrictions.eq(SharedRecordEntityNames.getAuditEntityPrimaryKeyPropertyName(entry.getKey()), entry.getValue()));
                }
            } else {
                c.add(Restrictions.eq(SharedRecordEntityNames.getAuditEntityPrimaryKeyPropertyName(sharedRecordType.getIdentificationFields().get(0).getExtension(SharedRecordField.class).getEntityFieldName()), id));
            }
            // Throws if more than one row matches; returns null if the record did not exist at the
            // requested revision.
            return c.uniqueResult();
        }
    }

    /**
     * Puts an un-managed entity in the current hibernate session. (STATUS: MANAGED)
     */
    private static void putInSession(SharedRecordType type, ExternalRecordEntity entity, Serializable id) {
        EntityPersister persister = SharedRecordUtils.getSessionFactory(type.getJndi()).getEntityPersister(type.getEntityName());
        SessionImplementor sessionImpl = (SessionImplementor) (SharedRecordUtils.getSessionFactory(type.getJndi()).getCurrentSession());
        EntityKey key = getEntityKey(type, id, sessionImpl);
        Object[] values = persister.getPropertyValues(entity);

        // Adds the entity as already loaded, with its current values as the snapshot, so Hibernate
        // treats it as managed without a database read.
        sessionImpl.getPersistenceContext().addEntity(entity, Status.MANAGED, values, key, null, LockMode.NONE, true, persister, true, false);
    }

    /**
     * Creates the EntityKey for the given type with the id
     */
    private static EntityKey getEntityKey(SharedRecordType type, Serializable id, SessionImplementor sessionImpl) {
        EntityPersister persister = SharedRecordUtils.getSessionFactory(type.getJndi()).getEntityPersister(type.getEntityName());
        return sessionImpl.generateEntityKey(id, persister);
    }

    /**
     * Tries to get the entity from the hibernate session by transforming the type to a EntityKey
     * with the id.
     */
    private static ExternalRecordEntity getFromSessionIfCached(SharedRecordType type, Serializable id) {
        SessionImplementor sessionImpl = (SessionImplementor) (SharedRecordUtils.getSessionFactory(type.getJndi()).getCurrentSession());
        EntityKey entityKey = getEntityKey(type, id, sessionImpl);
        // Returns null when the key is not yet in the persistence context.
        return (ExternalRecordEntity) sessionImpl.getPersistenceContext().getEntity(entityKey);
    }

    /**
     * Gets the entity from the session
     */
    private static Object getFromSession(SharedRecordType type, Serializable id) {
        return SharedRecordUtils.getSessionFactory(type.getJndi()).getCurrentSession().get(type.getEntityName(), id);
    }

    /**
     * Lookup a plugin which supports the given external entity name.
     * 
     * @param modelProviderService
     *            - provider of the registered plugins
     * @param entityName
     *            - searched entity name
     * @return - shared record plugin or null if no plugin support it
     */
    private static SharedRecordPlugin getPluginForEntityName(ModelProviderClientService modelProviderService, String entityName) {
        // The first plugin listing the entity name wins, so registration order decides between
        // overlapping plugins.
        for (SharedRecordPlugin plugin : modelProviderService.getComponents(SharedRecordPlugin.class)) {
            if (plugin.getSupportedEntityNames().contains(entityName)) {
                return plugin;
            }
        }
        return null;
    }

}
