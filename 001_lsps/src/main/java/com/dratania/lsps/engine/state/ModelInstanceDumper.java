/*
 * Produces a readable dump of a model instance that keeps only the sections a caller asks for. The
 * constructor fixes the selection. filterState always copies the header fields and top contexts,
 * then adds values, module instances, signals and process logs only when their flag or ALL is
 * selected. The dump methods marshal the filtered state with the PLAIN state type, and getState
 * reads such bytes back with the same type.
 */
package com.dratania.lsps.engine.state;

import com.dratania.lsps.engine.dao.ProcessLogDao;
import com.dratania.lsps.engine.dto.ModelInstanceData;
import com.dratania.lsps.engine.state.xml.ComplexValue;
import com.dratania.lsps.engine.state.xml.Context;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.engine.state.xml.ModuleInstance;
import com.dratania.lsps.engine.state.xml.Signal;

import java.io.IOException;
import java.util.Collection;
import java.util.EnumSet;
import java.util.Set;

import javax.xml.bind.JAXBException;

public final class ModelInstanceDumper {
  /**
   * An EnumSet copy of the caller's selection, so duplicates collapse and later changes to the
   * caller's collection do not affect this dumper.
   */
  private final Set<ModelInstanceData> dataFilter;
  private final ProcessLogDao processLogDao;
  
  public ModelInstanceDumper(Collection<ModelInstanceData> dataFilter, ProcessLogDao processLogDao) {
    this.dataFilter = EnumSet.noneOf(ModelInstanceData.class);
    this.processLogDao = processLogDao;
    // A null selection leaves the set empty, so dumps hold only the header fields and top
    // contexts. A null element inside the collection makes addAll throw NullPointerException.
    if (dataFilter != null) {
      this.dataFilter.addAll(dataFilter);
    }
  }
  
  public ModelInstance filterState(ModelInstance modelInstance) {
    ModelInstance result = new ModelInstance(
        modelInstance.getId(),
        modelInstance.getModelId(),
        modelInstance.getModelInstanceMigrationId(),
        modelInstance.getModelName(),
        modelInstance.getModelVersion(),
        modelInstance.getModelHash(),
        null,
        modelInstance.isCreateProcessLog(),
        modelInstance.getProperties(),
        modelInstance.getParentId(),
        modelInstance.getState(),
        modelInstance.getType(),
        modelInstance.getStartedDate(),
        modelInstance.getFinishedDate(),
        modelInstance.getIdAllocator(),
        modelInstance.getMaxAllocatedId(),
        modelInstance.getCurrentId(),
        modelInstance.getCurrentInternalVersion(),
        modelInstance.getTopNoBaseLevelContexts(),
        modelInstance.getDetachmentId(),
        modelInstance.getEvaluationLevelsOnDetach()
    );
    
    for (Context context:modelInstance.getTopNoBaseLevelContexts()) {
      result.addTopNoBaseLevelContext(context);
    }
    // Example: with a selection of VALUES and SIGNALS, values and signals are added, while module
    // instances and process logs are skipped and the DAO is never queried.
    if (dataFilter.contains(ModelInstanceData.ALL) || dataFilter.contains(ModelInstanceData.VALUES)) {
      for (ComplexValue value:modelInstance.getValues()) {
        result.addValue(value);
      }
    }
    if (dataFilter.contains(ModelInstanceData.ALL) || dataFilter.contains(ModelInstanceData.PROCESS_INSTANCES)) {
      for (ModuleInstance moduleInstance:modelInstance.getModuleInstances()) {
        result.addModuleInstance(moduleInstance);
      }
    }
    if (dataFilter.contains(ModelInstanceData.ALL) || dataFilter.contains(ModelInstanceData.SIGNALS)) {
      for (Signal signal:modelInstance.getSignals()) {
        result.addSignal(signal);
      }
    }
    // Logs are fetched only when requested, and any exception from the DAO propagates to the
    // caller instead of being logged.
    if (dataFilter.contains(ModelInstanceData.ALL) || dataFilter.contains(ModelInstanceData.PROCESS_LOGS)) {
      Collection<ProcessLog> processLogs = processLogDao.findByModelInstanceId(modelInstance.getId());
      for (ProcessLog log:processLogs) {
        com.dratania.lsps.engine.state.xml.ProcessLog xmlLog =
              new com.dratania.lsps.engine.state.xml.ProcessLog(
                  modelInstance,
                  log.getModuleInstanceId(),
                  log.getProcessInstanceId(),
                  log.getParentProcessInstanceId(),
                  log.getElementClass(),
                  log.getElementName(),
                  log.getEvent(),
                  log.getLogIndex(),
                  log.getLogDate(),
                  log.getModelId(),
                  log.getElementId(),
                  log.getTerminationReason(),
                  log.getTokenId(),
                  log.getExecutionId(),
                  log.getOldState(),
                  log.getNewState(),
                  log.getParentModelElementId(),
                  log.getIteratorValue(),
                  log.getMessage());
        result.addProcessLog(xmlLog);
      }
    }
    return result;
  }
  
  public String dumpState(ModelInstance modelInstance) throws JAXBException, IOException {
    ModelInstance logState = filterState(modelInstance);
    // The marshalled bytes are decoded as UTF-8 to form the returned text.
    return new String(new StateMarshaller(StateType.PLAIN).marshall(logState, true, new MarshallerConfig(false)), "UTF-8");
  }

  /**
   * Returns the same bytes as dumpState before decoding, for callers that store or send them
   * unchanged.
   */
  public byte[] dumpStateAsBytes(ModelInstance modelInstance) throws JAXBException, IOException {
    ModelInstance logState = filterState(modelInstance);
    return new StateMarshaller(StateType.PLAIN).marshall(logState, true, new MarshallerConfig(false));
  }

  /**
   * Expects bytes written with the PLAIN type, such as those from dumpStateAsBytes.
   */
  public ModelInstance getState(byte[] dumpedState) throws JAXBException, IOException {
    return new StateMarshaller(StateType.PLAIN).unmarshall(dumpedState);
  }

}
