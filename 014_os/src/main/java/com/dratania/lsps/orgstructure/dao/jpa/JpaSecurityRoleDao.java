/*
 * JPA access to security roles in the lsps-pm unit, adding lookup by name and a listing sorted by
 * name to the basic operations of the base class.
 */
package com.dratania.lsps.orgstructure.dao.jpa;

import com.dratania.lsps.common.jpa.AbstractJpaEntityDao;
import com.dratania.lsps.orgstructure.dao.SecurityRoleDao;
import com.dratania.lsps.orgstructure.entity.SecurityRole;

import java.util.Collection;
import java.util.List;

import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless
@PermitAll
public class JpaSecurityRoleDao extends AbstractJpaEntityDao<SecurityRole> implements SecurityRoleDao {

    @PersistenceContext(unitName = "lsps-pm")
    private EntityManager em;

    /**
     * The container uses this constructor and then injects the entity manager.
     */
    public JpaSecurityRoleDao() {
        super(SecurityRole.class);
    }

    /**
     * Creates a DAO over the given entity manager. This constructor is used mostly for testing.
     */
    public JpaSecurityRoleDao(EntityManager em) {
        this();
        this.em = em;
    }

    @Override
    protected EntityManager getEntityManager() {
        return em;
    }

    @Override
    public SecurityRole find(String name) {
        // A list is read rather than a single result, so a missing name gives null instead of an
        // exception; if several roles share the name, the first row is taken.
        List<SecurityRole> result = em.createQuery("select r from SecurityRole r where r.name = ?1", SecurityRole.class)
            .setParameter(1, name).getResultList();
        return result.isEmpty() ? null : result.get(0);
    }

    @Override
    public Collection<SecurityRole> findAll() {
        // Sorted by name, so listings come back in alphabetical order.
        return em.createQuery("select r from SecurityRole r order by r.name", SecurityRole.class).getResultList();
    }
}
