/*
 * Declares operations on RollbackInfo entries addressed by long ids: reading one, searching with
 * criteria, removing, retrying with a boolean result, and reading a model instance for an entry.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.engine.dto.ModelInstance;
import com.dratania.lsps.engine.dto.RollbackInfo;
import com.dratania.lsps.engine.dto.RollbackInfoCriteria;
import com.dratania.lsps.engine.dto.RollbackInfoList;
import com.dratania.lsps.engine.exception.ModelInstanceStateException;
import com.dratania.lsps.engine.exception.RollbackInfoNotFoundException;

/**
 * Lists, retries and removes the failed operations kept for resending.
 */
public interface ErrorHandlingService {

    RollbackInfo getRollbackInfo(long id);

    RollbackInfoList findRollbackInfos(RollbackInfoCriteria criteria);

    void removeRollbackInfo(long id) throws RollbackInfoNotFoundException;

    boolean retryOperation(long id) throws RollbackInfoNotFoundException;

    /**
     * Takes both the rollback info id and the model instance id, and besides the not-found case it
     * also declares ModelInstanceStateException.
     */
    ModelInstance getErrorModelInstance(long rollbackInfoId, long errorModelInstanceId) throws RollbackInfoNotFoundException, ModelInstanceStateException;

}
