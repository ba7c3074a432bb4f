package com.dratania.lsps.modulemanager.migration.dao;

import com.dratania.lsps.common.BasicDao;
import com.dratania.lsps.modulemanager.migration.entity.Migration;

import java.util.List;

import javax.ejb.Local;

/**
 * Local DAO for migration records. Ordering of the result comes from the Migration.FIND_ALL named
 * query.
 */
@Local
public interface MigrationDao extends BasicDao<Migration, Long> {
    /**
     * Finds all migrations ordered by started date.
     * 
     * @return the list of all migrations ordered by started date.
     */
    public List<Migration> findAll();
}
