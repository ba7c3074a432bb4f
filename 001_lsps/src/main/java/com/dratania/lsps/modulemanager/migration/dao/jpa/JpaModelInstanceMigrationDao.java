/*
 * Stateless EJB that queries ModelUpdate rows, each recording how one model instance went through
 * a migration run. Each finder binds a long id as a Long parameter of a named query declared on
 * ModelUpdate. The generic operations come from AbstractJpaBasicDao through getEntityManager.
 */
package com.dratania.lsps.modulemanager.migration.dao.jpa;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.jpa.AbstractJpaBasicDao;
import com.dratania.lsps.modulemanager.migration.dao.ModelInstanceMigrationDao;
import com.dratania.lsps.modulemanager.migration.entity.ModelUpdate;

import java.util.List;

import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless
@PermitAll
public class JpaModelInstanceMigrationDao extends AbstractJpaBasicDao<ModelUpdate, Long> implements ModelInstanceMigrationDao {

    /**
     * Filled by container injection when the no-argument constructor is used, or set from the
     * constructor argument otherwise.
     */
    @PersistenceContext(unitName = "lsps-engine")
    private EntityManager em;

    public JpaModelInstanceMigrationDao() {
        super(ModelUpdate.class);
    }

    /**
     * Constructs a JPA DAO for the model updates with the given entity manager.
     * 
     * @param em -
     *            the entity manager.
     */
    public JpaModelInstanceMigrationDao(final EntityManager em) {
        super(ModelUpdate.class);
        this.em = Assert.checkNotNull(em, "em");
    }

    @Override
    protected EntityManager getEntityManager() {
        return em;
    }

    @Override
    public List<ModelUpdate> findByModelInstanceId(final long modelInstanceId) {
        // The named query sorts by the started timestamp ascending, so the oldest update comes
        // first; an unknown id gives an empty list.
        @SuppressWarnings("unchecked")
        final List<ModelUpdate> result = em.createNamedQuery(ModelUpdate.FIND_BY_MODEL_INSTANCE_ID)
                .setParameter("modelInstanceId", Long.valueOf(modelInstanceId)).getResultList();
        return result;
    }

    @Override
    public List<ModelUpdate> findByMigrationId(final long migrationId) {
        // Matches on the id of the associated Migration with no ordering, so list order is not
        // defined.
        @SuppressWarnings("unchecked")
        final List<ModelUpdate> result = em.createNamedQuery(ModelUpdate.FIND_BY_MIGRATION_ID)
                .setParameter("migrationId", Long.valueOf(migrationId)).getResultList();
        return result;
    }

    @Override
    public ModelUpdate findCurrentByModelInstanceId(final long modelInstanceId) {
        // The constant's name mentions a migration, but its query filters by model instance id and
        // a null finished date, which selects updates not yet marked finished.
        @SuppressWarnings("unchecked")
        final List<ModelUpdate> result = em.createNamedQuery(ModelUpdate.FIND_CURRENT_BY_MIGRATION_ID)
                .setParameter("modelInstanceId", Long.valueOf(modelInstanceId)).getResultList();
        // An empty result becomes null. If one instance has several open updates, the query has no
        // order, so the database decides which one comes first.
        return result.isEmpty() ? null : result.get(0);
    }

}
