/*
 * Declares the engine's operations on model instances: looking them up and finding them by
 * criteria, creating and starting them from a model id, sending and removing signals, terminating,
 * suspending, resuming and notifying them, changing context variables, record fields and goal
 * states, reading their XML and resolving external record references. Most operations that change
 * an instance take a synchronously flag.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.StringProperties;
import com.dratania.lsps.engine.dto.ModelInstance;
import com.dratania.lsps.engine.dto.ModelInstanceCriteria;
import com.dratania.lsps.engine.dto.ModelInstanceData;
import com.dratania.lsps.engine.dto.ModelInstanceInfo;
import com.dratania.lsps.engine.dto.ModelInstanceInfoList;
import com.dratania.lsps.engine.dto.val.ExternalRecordValue;
import com.dratania.lsps.engine.dto.val.ObjectValue;
import com.dratania.lsps.engine.exception.InvalidModelInstanceStateException;
import com.dratania.lsps.engine.exception.ModelInstanceNotFoundException;
import com.dratania.lsps.engine.exception.ModuleNotFoundException;

import java.util.List;

/**
 * Creates, drives and inspects model instances.
 */
public interface ProcessService {

    ModelInstanceInfo getModelInstanceInfo(long modelInstanceId);

    ModelInstanceInfoList findModelInstances(ModelInstanceCriteria criteria);

    ModelInstance getModelInstance(long modelInstanceId);

    /**
     * Operations on an existing instance declare ModelInstanceNotFoundException and
     * InvalidModelInstanceStateException; all of them except terminateModelInstance also declare
     * ErrorException.
     */
    ExecutionTrace sendSignalToModelInstance(long modelInstanceId, ObjectValue signal, boolean synchronously) throws ModelInstanceNotFoundException, InvalidModelInstanceStateException, ErrorException;

    void removeSignalFromModelInstance(long modelInstanceId, long id, boolean synchronously) throws ModelInstanceNotFoundException, InvalidModelInstanceStateException, ErrorException;

    /**
     * Creation takes a model id and declares ModuleNotFoundException; createAndStartModelInstance
     * adds a startInterpretation flag, and both return an ExecutionTrace.
     */
    ExecutionTrace createModelInstance(long modelId, StringProperties properties, boolean synchronously) throws ModuleNotFoundException;

    ExecutionTrace createAndStartModelInstance(long modelId, StringProperties properties, boolean synchronously, boolean startInterpretation) throws ModuleNotFoundException;

    ExecutionTrace terminateModelInstance(long modelInstanceId, boolean synchronously) throws ModelInstanceNotFoundException, InvalidModelInstanceStateException;

    ExecutionTrace startInterpretModelInstance(long modelInstanceId, boolean synchronously) throws ModelInstanceNotFoundException, InvalidModelInstanceStateException, ErrorException;

    void updateContextVariable(long modelInstanceId, long contextId, String variable, ObjectValue value, boolean synchronously) throws ModelInstanceNotFoundException, InvalidModelInstanceStateException, ErrorException;

    /**
     * The record is named by its type and its id as strings, and the new value is given as an
     * ObjectValue DTO.
     */
    void updateRecordField(long modelInstanceId, String recordType, String recordId, String field, ObjectValue value, boolean synchronously) throws ModelInstanceNotFoundException, InvalidModelInstanceStateException, ErrorException;

    /**
     * The goal is named within the process instance of the given id; reactivate is a separate
     * flag.
     */
    void updateGoalState(long modelInstanceId, long processInstanceId, String goalName, boolean reactivate, boolean synchronously) throws ModelInstanceNotFoundException, InvalidModelInstanceStateException, ErrorException;

    String getModelInstanceXml(long modelInstanceId, List<ModelInstanceData> data);

    void resumeModelInstance(long modelInstanceId, boolean synchronously) throws ModelInstanceNotFoundException, InvalidModelInstanceStateException, ErrorException;

    void suspendModelInstance(long modelInstanceId, boolean synchronously) throws ModelInstanceNotFoundException, InvalidModelInstanceStateException, ErrorException;

    void notifyModelInstance(long modelInstanceId, boolean synchronously) throws ModelInstanceNotFoundException, InvalidModelInstanceStateException, ErrorException;

    void removeAllFormPreviewModelInstances();

    ExternalRecordValue resolveReference(long modelInstanceId, ExternalRecordValue value);
}
