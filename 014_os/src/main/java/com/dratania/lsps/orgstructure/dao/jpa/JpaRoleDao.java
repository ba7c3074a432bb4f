/*
 * JPA access to role entities in the lsps-pm unit. The base class supplies the basic operations
 * over the injected entity manager, and findAll reads every stored role with no filter.
 */
package com.dratania.lsps.orgstructure.dao.jpa;

import com.dratania.lsps.common.jpa.AbstractJpaEntityDao;
import com.dratania.lsps.orgstructure.dao.RoleDao;
import com.dratania.lsps.orgstructure.entity.Role;

import java.util.Collection;

import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless
@PermitAll
public class JpaRoleDao extends AbstractJpaEntityDao<Role> implements RoleDao {

    @PersistenceContext(unitName = "lsps-pm")
    private EntityManager em;

    /**
     * The container uses this constructor and then injects the entity manager.
     */
    public JpaRoleDao() {
        super(Role.class);
    }

    /**
     * Creates a DAO over the given entity manager. This constructor is used mostly for testing.
     */
    public JpaRoleDao(EntityManager em) {
        this();
        this.em = em;
    }

    @Override
    protected EntityManager getEntityManager() {
        return em;
    }

    @Override
    public Collection<Role> findAll() {
        // No ordering is requested, so the order of the result is left to the database.
        return em.createQuery("select r from Role r", Role.class).getResultList();
    }
}
