/*
 * Local data access for role names keyed by String, with only the basic operations.
 */
package com.dratania.lsps.orgstructure.dao;

import com.dratania.lsps.common.BasicDao;
import com.dratania.lsps.orgstructure.entity.RoleName;

import javax.ejb.Local;

@Local
public interface RoleNameDao extends BasicDao<RoleName, String> {
}
