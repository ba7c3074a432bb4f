/*
 * Local EJB access to UnprocessedInput records keyed by Long, queried by a numeric receiver value.
 */
package com.dratania.lsps.engine.dao;

import com.dratania.lsps.common.BasicDao;
import com.dratania.lsps.engine.state.UnprocessedInput;

import java.util.List;

import javax.ejb.Local;

@Local
public interface UnprocessedInputDao extends BasicDao<UnprocessedInput, Long> {
    List<UnprocessedInput> findByReceiver(long receiver);
}
