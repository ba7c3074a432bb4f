/*
 * Stores the state of a model instance after an error, together with its process logs, and reads
 * such stored bytes back. filterState builds a new ModelInstance from the source's header fields.
 * It then adds every context, value, module instance and signal, and finally the process logs that
 * the DAO returns for the instance id. storeState passes that result to a StateMarshaller of the
 * type given at construction, and getState decodes with the same type. Bytes should therefore be
 * read back by a marshaller built with the type they were written in.
 */
package com.dratania.lsps.engine.state;

import com.dratania.lsps.engine.dao.ProcessLogDao;
import com.dratania.lsps.engine.state.xml.ComplexValue;
import com.dratania.lsps.engine.state.xml.Context;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.engine.state.xml.ModuleInstance;
import com.dratania.lsps.engine.state.xml.Signal;

import java.io.IOException;
import java.util.Collection;

import javax.xml.bind.JAXBException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ErrorModelInstanceMarshaller {
  
  private static final Logger log = LoggerFactory.getLogger(ErrorModelInstanceMarshaller.class.getName());

  /**
   * State format used both to write and to read bytes, chosen by the caller for each marshaller.
   */
  private StateType type;

  private final ProcessLogDao processLogDao;
  
  public ErrorModelInstanceMarshaller(StateType type, ProcessLogDao processLogDao) {
    this.type = type;
    this.processLogDao = processLogDao;
  }
  
  /**
   * Unlike ModelInstanceDumper, no section is filtered out here: all contexts, values, module
   * instances and signals are always added.
   */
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
    for (ComplexValue value:modelInstance.getValues()) {
      result.addValue(value);
    }
    for (ModuleInstance moduleInstance:modelInstance.getModuleInstances()) {
      result.addModuleInstance(moduleInstance);
    }
    for (Signal signal:modelInstance.getSignals()) {
      result.addSignal(signal);
    }
    // A failure while loading or converting logs is only logged, so the state is still returned.
    // Logs added before the failure stay in the result, so the log list can be partial or empty.
    try {
      Collection<ProcessLog> processLogs = processLogDao.findByModelInstanceId(modelInstance.getId());
      // The loop variable shadows the logger field, so the logger is reachable again only in the
      // catch block.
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
    } catch (Exception e) {
      log.warn("Loading of process logs failed.", e);
    }
    return result;
  }

  /**
   * Filtering runs before marshalling, so the stored bytes include the process logs read through
   * the DAO.
   */
  public byte[] storeState(ModelInstance modelInstance) throws JAXBException, IOException {
    ModelInstance mi = filterState(modelInstance);
    return new StateMarshaller(type).marshall(mi, new MarshallerConfig(false));
  }
  
  public ModelInstance getState(byte[] storedState) throws JAXBException, IOException {
    return new StateMarshaller(type).unmarshall(storedState);
  }

}
