/*
 * JPA DAO for Lock entities keyed by String on the lsps-engine persistence unit. All operations
 * are inherited; it only supplies the entity class and the EntityManager.
 */
package com.dratania.lsps.stdlib.dao.jpa;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.jpa.AbstractJpaBasicDao;
import com.dratania.lsps.stdlib.dao.LockDao;
import com.dratania.lsps.stdlib.entity.Lock;

import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless @PermitAll
public class JpaLockDao extends AbstractJpaBasicDao<Lock, String> implements LockDao {
    @PersistenceContext(unitName = "lsps-engine")
    private EntityManager em;

    public JpaLockDao() {
        super(Lock.class);
    }

    /**
     * Used for wiring without container injection; the EntityManager must be non-null.
     */
    public JpaLockDao(EntityManager em) {
        super(Lock.class);
        this.em = Assert.checkNotNull(em, "em");
    }

    protected EntityManager getEntityManager() {
        return em;
    }
}
