/*
 * DAO for Log entities with Long ids, adding a criteria query that returns matching logs with a
 * total.
 */
package com.dratania.lsps.stdlib.dao;

import com.dratania.lsps.common.BasicDao;
import com.dratania.lsps.common.query.QueryResult;
import com.dratania.lsps.engine.dto.LogCriteria;
import com.dratania.lsps.stdlib.entity.Log;

import javax.ejb.Local;

@Local
public interface LoggingDao extends BasicDao<Log, Long> {
    QueryResult<Log> getLogs(LogCriteria criteria);
}
