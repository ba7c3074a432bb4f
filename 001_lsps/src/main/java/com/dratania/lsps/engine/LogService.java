package com.dratania.lsps.engine;

import com.dratania.lsps.engine.dto.LogCriteria;
import com.dratania.lsps.engine.dto.LogList;

/**
 * Reads the application log written by models.
 */
public interface LogService {

    /**
     * Which entries come back is decided entirely by the criteria.
     */
    LogList getLogs(LogCriteria criteria);
}
