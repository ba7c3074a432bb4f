package com.dratania.lsps.engine;

import com.dratania.lsps.common.LspsException;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.engine.state.xml.RecordValue;

import java.util.List;
import java.util.Set;

import javax.ejb.Local;

/**
 * Operations on an attached model instance that need their own transaction.
 */
@Local
public interface ModelInstanceUtilsService {

    /**
     * Returns the records of the given evaluation levels whose stored version differs from the one
     * the model instance holds.
     */
    Set<RecordValue> getOptimisticLockConflicts(ModelInstance modelInstance, List<String> evaluationLevels,
            Boolean resetVersionForUnchanged);

    /**
     * Merges the data of the evaluation level into the model instance's base data.
     */
    void attachAndMergeLevel(ModelInstance modelInstance, String level) throws LspsException;

    /**
     * Stores the state of a model instance changed outside the engine (e.g. a form preview).
     */
    void saveModelInstance(ModelInstance modelInstance);
}
