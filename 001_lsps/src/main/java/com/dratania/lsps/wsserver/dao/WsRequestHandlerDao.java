/*
 * Declares the local EJB contract for querying stored web service request handlers, loading one
 * handler's response and finding the open handler of a task.
 */
package com.dratania.lsps.wsserver.dao;

import com.dratania.lsps.common.BasicDao;
import com.dratania.lsps.common.query.QueryResult;
import com.dratania.lsps.engine.dto.WsRequestHandlerCriteria;
import com.dratania.lsps.wsserver.entity.WsRequestHandler;

import javax.ejb.Local;

@Local
public interface WsRequestHandlerDao extends BasicDao<WsRequestHandler, Long> {

	QueryResult<Object[]> findRequestHandlers(WsRequestHandlerCriteria criteria);

	Object[] getResponse(Long id);

	Long findIdByTask(long modelInstanceId, long taskId);

}
