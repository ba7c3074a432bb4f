/*
 * Answers log queries read-only: the criteria go to LoggingDao, and each returned Log entity is
 * copied into a DTO. The list is wrapped with the query's total count.
 */
package com.dratania.lsps.stdlib;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.RightsAllowed;
import com.dratania.lsps.common.SecureAndLoggingService;
import com.dratania.lsps.common.query.QueryResult;
import com.dratania.lsps.engine.dto.LogCriteria;
import com.dratania.lsps.engine.dto.LogList;
import com.dratania.lsps.engine.ejb.LogServiceLocal;
import com.dratania.lsps.engine.ejb.LogServiceRemote;
import com.dratania.lsps.stdlib.dao.LoggingDao;
import com.dratania.lsps.stdlib.entity.Log;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;

@Stateless
@PermitAll
public class LogServiceBean extends SecureAndLoggingService implements LogServiceLocal, LogServiceRemote {
    @EJB
    private LoggingDao loggingDao;

    public LogServiceBean() {
    }

    public LogServiceBean(LoggingDao loggingDao) {
        this.loggingDao = Assert.checkNotNull(loggingDao, "dao");
    }

    @RightsAllowed("ModelInstance:Read")
    public LogList getLogs(LogCriteria criteria) {
        // A null criteria becomes a default LogCriteria; JpaLoggingDao calls getters on it and
        // would fail on null.
        if (criteria == null) { criteria = new LogCriteria(); }
        return transform(loggingDao.getLogs(criteria));
    }

    /**
     * Copies id, model instance id, date, level and description per entry. The total comes from
     * the QueryResult, not from the size of the copied list.
     */
    private LogList transform(QueryResult<Log> logs) {
        List<com.dratania.lsps.engine.dto.Log> result = new ArrayList<>();

        for (Log log : logs.getData()) {
            result.add(new com.dratania.lsps.engine.dto.Log(log.getId(), log.getModelInstanceId(), log.getLogDate(), log.getLogLevel(), log.getDescription()));
        }

        return new LogList(result, logs.getTotal());
    }
}
