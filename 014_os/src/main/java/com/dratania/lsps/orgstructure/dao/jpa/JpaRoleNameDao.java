/*
 * JPA access to role names keyed by String in the lsps-pm unit. It adds nothing to the base
 * class's basic operations, which reach the database through getEntityManager.
 */
package com.dratania.lsps.orgstructure.dao.jpa;

import com.dratania.lsps.common.jpa.AbstractJpaBasicDao;
import com.dratania.lsps.orgstructure.dao.RoleNameDao;
import com.dratania.lsps.orgstructure.entity.RoleName;

import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless
@PermitAll
public class JpaRoleNameDao extends AbstractJpaBasicDao<RoleName, String> implements RoleNameDao {

    @PersistenceContext(unitName = "lsps-pm")
    private EntityManager em;

    public JpaRoleNameDao() {
        super(RoleName.class);
    }

    /**
     * Creates a DAO over the given entity manager. This constructor is used mostly for testing.
     */
    public JpaRoleNameDao(EntityManager em) {
        this();
        this.em = em;
    }

    @Override
    protected EntityManager getEntityManager() {
        // Null until injection when the object is built with the no-argument constructor.
        return em;
    }
}
