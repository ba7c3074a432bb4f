/*
 * Local EJB access to ProcessLog rows keyed by Long. Rows are read per model instance id and
 * deleted in bulk for a set of ids.
 */
package com.dratania.lsps.engine.dao;

import com.dratania.lsps.common.BasicDao;
import com.dratania.lsps.engine.state.ProcessLog;

import java.util.List;
import java.util.Set;

import javax.ejb.Local;

@Local
public interface ProcessLogDao extends BasicDao<ProcessLog, Long> {
    List<ProcessLog> findByModelInstanceId(long modelInstanceId);
    int deleteByModelInstanceId(Set<Long> ids);
}
