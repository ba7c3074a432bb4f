package com.dratania.lsps.orgstructure.dao;

import com.dratania.lsps.common.BasicDao;
import com.dratania.lsps.orgstructure.entity.SecurityRole;

import java.util.Collection;

import javax.ejb.Local;

/**
 * Security roles are keyed by Long and can also be found by name.
 */
@Local
public interface SecurityRoleDao extends BasicDao<SecurityRole, Long> {

    /**
     * @return the security role with the name, or null
     */
    SecurityRole find(String name);

    Collection<SecurityRole> findAll();
}
