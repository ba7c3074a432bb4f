/*
 * DAO for Lock entities keyed by String lock name; it adds nothing to BasicDao.
 */
package com.dratania.lsps.stdlib.dao;

import com.dratania.lsps.common.BasicDao;
import com.dratania.lsps.stdlib.entity.Lock;

import javax.ejb.Local;

@Local
public interface LockDao extends BasicDao<Lock, String> {

}
