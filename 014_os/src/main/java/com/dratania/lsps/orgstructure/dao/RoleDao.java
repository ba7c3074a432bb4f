/*
 * Local data access for role entities keyed by Long, adding a query for every stored role.
 */
package com.dratania.lsps.orgstructure.dao;

import com.dratania.lsps.common.BasicDao;
import com.dratania.lsps.orgstructure.entity.Role;

import java.util.Collection;

import javax.ejb.Local;

@Local
public interface RoleDao extends BasicDao<Role, Long> {

    /**
     * @return the roles of all persons
     */
    Collection<Role> findAll();
}
