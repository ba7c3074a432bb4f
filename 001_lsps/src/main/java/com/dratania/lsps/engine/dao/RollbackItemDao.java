/*
 * Extends BasicDao for RollbackItem, keyed by Long, with an unfiltered listing and a
 * RollbackInfoCriteria search. The criteria search returns a QueryResult rather than a plain List.
 */
package com.dratania.lsps.engine.dao;

import com.dratania.lsps.common.BasicDao;
import com.dratania.lsps.common.query.QueryResult;
import com.dratania.lsps.engine.dto.RollbackInfoCriteria;
import com.dratania.lsps.engine.state.RollbackItem;

import java.util.List;

import javax.ejb.Local;

/**
 * DAO interface used for work with instances of {@link com.dratania.lsps.engine.state.RollbackItem}.
 *
 */
@Local
public interface RollbackItemDao extends BasicDao<RollbackItem, Long> {
    List<RollbackItem> findAll();
    QueryResult<RollbackItem> findByCriteria(RollbackInfoCriteria criteria);
}
