/*
 * Stateless EJB that stores and reads Migration entities through the "lsps-engine" persistence
 * unit; AbstractJpaBasicDao supplies the generic operations and reaches the database through
 * getEntityManager.
 */
package com.dratania.lsps.modulemanager.migration.dao.jpa;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.jpa.AbstractJpaBasicDao;
import com.dratania.lsps.modulemanager.migration.dao.MigrationDao;
import com.dratania.lsps.modulemanager.migration.entity.Migration;

import java.util.List;

import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless
@PermitAll
public class JpaMigrationDao extends AbstractJpaBasicDao<Migration, Long> implements MigrationDao {
    /**
     * The container injects this when the bean is built through the no-argument constructor; the
     * other constructor sets it directly.
     */
    @PersistenceContext(unitName = "lsps-engine")
    private EntityManager em;

    public JpaMigrationDao() {
        super(Migration.class);
    }

    /**
     * Constructs a JPA DAO for the migrations with the given entity manager.
     *
     * @param em the entity manager.
     */
    public JpaMigrationDao(final EntityManager em) {
        super(Migration.class);
        this.em = Assert.checkNotNull(em, "em");
    }

    @Override
    protected EntityManager getEntityManager() {
        return em;
    }

    @Override
    public List<Migration> findAll() {
        // Runs the Migration.FIND_ALL named query, which sorts by startedDate ascending so the
        // oldest runs come first; the raw list is cast unchecked.
        @SuppressWarnings("unchecked")
        final List<Migration> resultList = em.createNamedQuery(Migration.FIND_ALL).getResultList();
        return resultList;
    }
}
