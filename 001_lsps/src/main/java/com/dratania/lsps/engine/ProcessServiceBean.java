/*
 * Implements the local and remote process service as a stateless bean: it reads, searches and
 * dumps model instances and turns change requests into engine messages. Read calls go to the model
 * instance DAO and convert entities to info objects, DTOs or XML. Calls that message an existing
 * instance first check that it exists and is not finished. They then build a message addressed to
 * it and pass it to the private send. send either runs the unit synchronously through
 * CommunicationService, marking the transaction rollback-only on ErrorException, or queues it with
 * a priority and returns a new, unfilled trace.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.common.RightsAllowed;
import com.dratania.lsps.common.SecureAndLoggingService;
import com.dratania.lsps.common.StringProperties;
import com.dratania.lsps.common.query.QueryResult;
import com.dratania.lsps.engine.comm.CommunicationUnit;
import com.dratania.lsps.engine.comm.CreateCommand;
import com.dratania.lsps.engine.comm.DeleteCommand;
import com.dratania.lsps.engine.comm.Message;
import com.dratania.lsps.engine.comm.NotificationMessage;
import com.dratania.lsps.engine.comm.RemoveSignalMessage;
import com.dratania.lsps.engine.comm.ResumeMessage;
import com.dratania.lsps.engine.comm.SignalMessage;
import com.dratania.lsps.engine.comm.StartInterpretMessage;
import com.dratania.lsps.engine.comm.SuspendMessage;
import com.dratania.lsps.engine.comm.UpdateContextVariableMessage;
import com.dratania.lsps.engine.comm.UpdateGoalStateMessage;
import com.dratania.lsps.engine.comm.UpdateRecordFieldMessage;
import com.dratania.lsps.engine.dao.ModelInstanceDao;
import com.dratania.lsps.engine.dao.ProcessLogDao;
import com.dratania.lsps.engine.dto.ModelInstance;
import com.dratania.lsps.engine.dto.ModelInstanceCriteria;
import com.dratania.lsps.engine.dto.ModelInstanceData;
import com.dratania.lsps.engine.dto.ModelInstanceInfo;
import com.dratania.lsps.engine.dto.ModelInstanceInfoList;
import com.dratania.lsps.engine.dto.val.ExternalRecordValue;
import com.dratania.lsps.engine.dto.val.ObjectValue;
import com.dratania.lsps.engine.ejb.ProcessServiceLocal;
import com.dratania.lsps.engine.ejb.ProcessServiceRemote;
import com.dratania.lsps.engine.exception.InvalidModelInstanceStateException;
import com.dratania.lsps.engine.exception.ModelInstanceNotFoundException;
import com.dratania.lsps.engine.exception.ModuleNotFoundException;
import com.dratania.lsps.engine.state.ModelInstanceDumper;
import com.dratania.lsps.engine.state.ModelInstanceEntity;
import com.dratania.lsps.engine.state.xml.ExternalValue;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.modulemanager.entity.Module;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;
import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.SessionContext;
import javax.ejb.Stateless;
import javax.xml.bind.JAXBException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Stateless
@PermitAll
public class ProcessServiceBean extends SecureAndLoggingService
        implements ProcessServiceLocal, ProcessServiceRemote {

    private static final Logger log = LoggerFactory.getLogger(ProcessServiceBean.class
            .getName());

    @EJB
    private CommunicationService communicationService;
    @EJB
    private ModelProviderService modelProviderService;
    @EJB
    private ModelInstanceDao modelInstanceDao;
    @EJB
    private ProcessLogDao processLogDao;
    /**
     * Used only to mark the current container transaction rollback-only when a synchronous send
     * fails with ErrorException.
     */
    @Resource
    private SessionContext sessionContext;

    /**
     * No-argument constructor for creation by the EJB container, which then fills the fields by
     * injection.
     */
    public ProcessServiceBean() {
    }

    /**
     * Sets collaborators directly instead of by injection; Assert.checkNotNull rejects a null for
     * any of the four.
     */
    public ProcessServiceBean(ModelInstanceDao modelInstanceDao, ProcessLogDao processLogDao,
                              ModelProviderService modelProviderService, CommunicationService
                                      communicationService) {
        this.modelInstanceDao = Assert.checkNotNull(modelInstanceDao, "modelInstanceDao");
        this.processLogDao = Assert.checkNotNull(processLogDao, "elementLogDao");
        this.modelProviderService = Assert.checkNotNull(modelProviderService, "modelProviderService");
        this.communicationService = Assert.checkNotNull(communicationService, "communicationService");
    }

    @Override
    @RightsAllowed("ModelInstance:Read")
    public ModelInstanceInfo getModelInstanceInfo(long modelInstanceId) {
        ModelInstanceEntity entity = modelInstanceDao.findById(modelInstanceId);
        // Returns null instead of throwing for an unknown id. getInfo(true) uses the same flag
        // that search takes from isIncludeProperties, so a single lookup always asks for
        // properties.
        if (entity == null) return null;
        return entity.getInfo(true);
    }

    @Override
    @RightsAllowed("ModelInstance:Read")
    public ModelInstanceInfoList findModelInstances(ModelInstanceCriteria criteria) {
        // A null criteria is replaced by a new one, so callers may pass null for an unrestricted
        // search.
        if (criteria == null) {
            criteria = new ModelInstanceCriteria();
        }
        if (criteria.getFilterExpression() == null) {
            return searchModelInstancesNoExpression(criteria);
        } else {
            // With a filter expression, page positions must count only instances that pass the
            // expression, so paging cannot be done in the query. The copy has index and count set
            // to 0 so the query does not apply the caller's page. The caller's original criteria
            // then drive paging in the filter step.
            ModelInstanceCriteria critNoPaging = new ModelInstanceCriteria(criteria);
            critNoPaging.setIndex(0);
            critNoPaging.setCount(0);
            return filterAndPageModelInstancesByExpression(
                    searchModelInstancesNoExpression(critNoPaging).getData(),
                    criteria);
        }
    }

    private ModelInstanceInfoList searchModelInstancesNoExpression(ModelInstanceCriteria criteria) {
        // The total is taken from the DAO result rather than from data.size(), so the list reports
        // whatever total the query computed, independent of how many rows this page holds.
        QueryResult<ModelInstanceEntity> entities = modelInstanceDao.findByCriteria(criteria);
        List<ModelInstanceInfo> data = new ArrayList<>();
        for (ModelInstanceEntity entity : entities.getData()) {
            // Whether properties are loaded follows the criteria flag, unlike the single-instance
            // lookups, which always pass true.
            data.add(entity.getInfo(criteria.isIncludeProperties()));
        }
        return new ModelInstanceInfoList(data, entities.getTotal());
    }

    /**
     * Receives the unpaged candidate list but the caller's criteria, whose index and count define
     * the page over matching instances only.
     */
    private ModelInstanceInfoList filterAndPageModelInstancesByExpression(
            Collection<? extends ModelInstanceInfo> infos, ModelInstanceCriteria criteria) {
        // flush session and clear it, since we will be loading instances one by one
        modelInstanceDao.flush();
        modelInstanceDao.clear();
        int count = 0;
        List<ModelInstanceInfo> result = new ArrayList<>();
        for (ModelInstanceInfo info : infos) {
            boolean include = false;
            // evaluate expression if it evaluates to true, include this instance
            try {
                // Each instance is evaluated by id through the model provider. Only a runtime
                // value equal to Boolean.TRUE selects it, so null, FALSE or any non-Boolean result
                // excludes it.
                if (Boolean.TRUE.equals(modelProviderService.evaluateExpression(info.getId(),
                        criteria.getFilterExpression(), false).getRuntimeObject())) {
                    include = true;
                }
            } catch (Exception e) {
                // a failing evaluation excludes the instance, the same as false
            }
            // if to be included and either there is no paging or within page, add to output list
            if (include) {
                // The page window is [index, index + count) over matches. For example, index 10
                // and count 5 keep the eleventh to fifteenth matching instances; every other match
                // is only counted.
                if (!criteria.isPaged() || (criteria.isPaged()
                        && count >= criteria.getIndex()
                        && count < criteria.getIndex() + criteria.getCount())) {
                    result.add(info);
                }
                //! note that count is only incremented if included
                count++;
            }
            // clean the context
            modelInstanceDao.clear();
        }
        // The total is the number of matches across all candidates, not the size of the returned
        // page, so callers can work out further pages.
        return new ModelInstanceInfoList(result, count);
    }

    @Override
    @RightsAllowed("ModelInstance:Read")
    public ModelInstance getModelInstance(long modelInstanceId) {
        // Returns null for an unknown id; otherwise the stored state is loaded through the model
        // provider and converted, together with the full info, into the ModelInstance DTO.
        ModelInstanceEntity entity = modelInstanceDao.findById(modelInstanceId);
        if (entity == null) {
            return null;
        }
        com.dratania.lsps.engine.state.xml.ModelInstance modelInstance;
        modelInstance = entity.getModelInstance(modelProviderService);
        return new ModelInstanceDtoConverter(modelProviderService, processLogDao)
                .convertModelInstance(entity.getInfo(true), modelInstance);
    }


    /**
     * Central dispatch for every message this bean sends. In synchronous mode the unit is sent now
     * and its trace returned, and priority is not used. In asynchronous mode the unit is queued
     * with the given priority and a new ExecutionTrace, not filled by this method, is returned.
     */
    private ExecutionTrace send(CommunicationUnit unit, boolean synchronously,
                                int priority) throws ErrorException,
            ModelInstanceNotFoundException, InvalidModelInstanceStateException {
        if (synchronously) {
            try {
                return communicationService.sendSync(unit);
            } catch (WrappingErrorException e) {
                // unwrap exception and rethrow the wrapped runtime exception
                throw (RuntimeException) e.getCause();
            } catch (ErrorException e) {
                // mark the transaction for rollback and rethrow
                sessionContext.setRollbackOnly();
                // ErrorException is a checked application exception, which under EJB rules does
                // not on its own roll back the container transaction. setRollbackOnly is therefore
                // called before rethrowing, so work done during the synchronous send is discarded.
                throw e;
            }
        } else {
            communicationService.sendAsync(unit, priority);
            return new ExecutionTrace();
        }
    }

    private ExecutionTrace send(CommunicationUnit unit, boolean synchronously)
            throws ErrorException, ModelInstanceNotFoundException,
            InvalidModelInstanceStateException {
        // Default priority 4; terminate, resume and suspend call the three-argument form with 7
        // instead.
        return send(unit, synchronously, 4);
    }

    @RightsAllowed("Signal:Send")
    public ExecutionTrace sendSignalToModelInstance(long modelInstanceId, ObjectValue signal,
                                                    boolean synchronously)
            throws ModelInstanceNotFoundException, InvalidModelInstanceStateException,
            ErrorException {
        if (log.isTraceEnabled()) {
            log.trace(String.format("Sending signal %s to model instance %d.",
                    signal, modelInstanceId));
        }

        // Checked before the message is built, so a missing or finished instance is reported to
        // the caller even when the send is asynchronous.
        checkExistsAndNotFinished(modelInstanceId);

        Message msg = new SignalMessage(null, Identifier.ofModelInstance(modelInstanceId),
                signal);
        return send(msg, synchronously);
    }

    @RightsAllowed("Signal:Remove")
    public void removeSignalFromModelInstance(long modelInstanceId, long id, boolean synchronously)
            throws ModelInstanceNotFoundException, InvalidModelInstanceStateException,
            ErrorException {
        if (log.isTraceEnabled()) {
            log.trace(String.format("Removing signal on index %s from process %d.",
                    id, modelInstanceId));
        }

        checkExistsAndNotFinished(modelInstanceId);
        Message msg = new RemoveSignalMessage(null, Identifier.ofModelInstance(modelInstanceId), id);
        // The trace returned by send is discarded, so callers get none even for a synchronous
        // removal.
        send(msg, synchronously);
    }

    @Override
    @RightsAllowed("ModelInstance:Create")
    public ExecutionTrace createModelInstance(long modelId, StringProperties properties,
                                              boolean synchronously)
            throws ModuleNotFoundException {
        // Delegates with startInterpretation false; starting interpretation is left to a later
        // startInterpretModelInstance call, which sends its own message.
        return createAndStartModelInstance(modelId, properties, synchronously, false);
    }

    @RightsAllowed("ModelInstance:Create")
    public ExecutionTrace createAndStartModelInstance(long modelId, StringProperties properties,
                                                      boolean synchronously, boolean startInterpretation)
            throws ModuleNotFoundException {
        Module module = modelProviderService.getModule(modelId);
        // An unknown model id raises ModuleNotFoundException, while a known but non-executable
        // module fails with a runtime exception before any command is built.
        if (module == null) {
            throw new ModuleNotFoundException(modelId);
        }
        if (!module.isExecutable()) {
            throw new LspsRuntimeException("Unable to instantiate non-executable model " + modelId);
        }

        // Null properties become an empty set so that getMap below always has a source.
        if (properties == null) {
            properties = new StringProperties();
        }

        // create unit for communication
        CreateCommand cmd = new CreateCommand(null, modelId, properties.getMap(), null, startInterpretation, false);
        try {
            // This method declares only ModuleNotFoundException, so every checked exception send
            // can throw is rethrown wrapped in LspsRuntimeException. A synchronous ErrorException
            // has already marked the transaction rollback-only by then.
            return send(cmd, synchronously);
        } catch (InvalidModelInstanceStateException e) {
            throw new LspsRuntimeException(e);
        } catch (ModelInstanceNotFoundException e) {
            throw new LspsRuntimeException(e);
        } catch (ErrorException e) {
            throw new LspsRuntimeException(e);
        }
    }

    @Override
    @RightsAllowed("ModelInstance:Terminate")
    public ExecutionTrace terminateModelInstance(long modelInstanceId, boolean synchronously)
            throws ModelInstanceNotFoundException,
            InvalidModelInstanceStateException {
        checkExistsAndNotFinished(modelInstanceId);
        DeleteCommand cmd = new DeleteCommand(null, Identifier.ofModelInstance(modelInstanceId));
        try {
            // Termination passes priority 7 for asynchronous sends, and its ErrorException is
            // wrapped in a runtime exception because this method does not declare it.
            return send(cmd, synchronously, 7);
        } catch (ErrorException e) {
            throw new LspsRuntimeException(e);
        }
    }


    @Override
    @RightsAllowed("ModelInstance:Create")
    public ExecutionTrace startInterpretModelInstance(long modelInstanceId,
                                                      boolean synchronously)
            throws ModelInstanceNotFoundException, InvalidModelInstanceStateException, ErrorException {
        // Guarded by the same Create right as creating an instance.
        checkExistsAndNotFinished(modelInstanceId);
        Message msg = new StartInterpretMessage(null, Identifier.ofModelInstance(modelInstanceId));
        return send(msg, synchronously);
    }

    @RightsAllowed("Variables:Update")
    public void updateContextVariable(long modelInstanceId, long contextId,
                                      String variable, ObjectValue value, boolean synchronously)
            throws ModelInstanceNotFoundException, InvalidModelInstanceStateException,
            ErrorException {
        // The variable name is checked before the DAO lookup, so a null name fails without
        // querying the instance; a null value is not rejected here.
        Assert.checkNotNull(variable, "variable");
        checkExistsAndNotFinished(modelInstanceId);
        UpdateContextVariableMessage msg = new UpdateContextVariableMessage(null,
                Identifier.ofModelInstance(modelInstanceId), contextId, variable, value);
        send(msg, synchronously);
    }

    @RightsAllowed("Variables:Update")
    public void updateRecordField(long modelInstanceId, String recordType, String recordId,
                                  String field, ObjectValue value, boolean synchronously)
            throws ModelInstanceNotFoundException, InvalidModelInstanceStateException,
            ErrorException {
        // Only the field name is checked for null; recordType, recordId and value go into the
        // message as given.
        Assert.checkNotNull(field, "field");
        checkExistsAndNotFinished(modelInstanceId);
        Message msg = new UpdateRecordFieldMessage(null, Identifier.ofModelInstance(modelInstanceId),
                recordType, recordId, field, value);
        send(msg, synchronously);
    }

    /**
     * Precondition for every message sent to an existing instance. A missing id raises
     * ModelInstanceNotFoundException, and a finished instance raises
     * InvalidModelInstanceStateException with its current lifecycle state. The check reads the
     * state only at call time.
     */
    private void checkExistsAndNotFinished(long modelInstanceId)
            throws ModelInstanceNotFoundException, InvalidModelInstanceStateException {
        ModelInstanceEntity entity = modelInstanceDao.findById(modelInstanceId);
        if (entity == null) {
            throw new ModelInstanceNotFoundException(modelInstanceId);
        }
        if (entity.isFinished()) {
            throw new InvalidModelInstanceStateException(modelInstanceId,
                    entity.getLifecycleState());
        }
    }

    @RightsAllowed("GoalState:Update")
    public void updateGoalState(long modelInstanceId, long processInstanceId, String goalName,
                                boolean reactivate, boolean synchronously)
            throws ModelInstanceNotFoundException, InvalidModelInstanceStateException,
            ErrorException {
        checkExistsAndNotFinished(modelInstanceId);

        UpdateGoalStateMessage msg = new UpdateGoalStateMessage(null,
                Identifier.ofModelInstance(modelInstanceId), processInstanceId, goalName, reactivate);
        send(msg, synchronously);
    }

    /**
     * Returns the stored state model, or null when no entity has the id.
     */
    private com.dratania.lsps.engine.state.xml.ModelInstance getModelInstanceInternal(long modelInstanceId) {
        ModelInstanceEntity entity = modelInstanceDao.findById(modelInstanceId);
        if (entity == null) {
            return null;
        }
        return entity.getModelInstance(modelProviderService);
    }

    @RightsAllowed("ModelInstance:Read")
    public String getModelInstanceXml(long modelInstanceId, List<ModelInstanceData> data) {
        com.dratania.lsps.engine.state.xml.ModelInstance modelInstance;
        modelInstance = getModelInstanceInternal(modelInstanceId);
        try {
            // The dumper receives the requested data sections and the log DAO. JAXB and IO
            // failures are both rethrown unchecked, with the instance id in the message text.
            return new ModelInstanceDumper(data, processLogDao).dumpState(modelInstance);
        } catch (JAXBException e) {
            throw new LspsRuntimeException(
                    String.format("Error dumping model instance %d", modelInstanceId), e);
        } catch (IOException e) {
            throw new LspsRuntimeException(
                    String.format("Error dumping model instance %d", modelInstanceId), e);
        }
    }

    /**
     * Resume is guarded by the same Suspend right as suspend, and both send with priority 7.
     */
    @RightsAllowed("ModelInstance:Suspend")
    public void resumeModelInstance(long modelInstanceId, boolean synchronously)
            throws ModelInstanceNotFoundException,
            InvalidModelInstanceStateException, ErrorException {
        checkExistsAndNotFinished(modelInstanceId);
        Message msg = new ResumeMessage(null, Identifier.ofModelInstance(modelInstanceId));
        send(msg, synchronously, 7);
    }

    @RightsAllowed("ModelInstance:Suspend")
    public void suspendModelInstance(long modelInstanceId, boolean synchronously)
            throws ModelInstanceNotFoundException,
            InvalidModelInstanceStateException, ErrorException {
        checkExistsAndNotFinished(modelInstanceId);
        Message msg = new SuspendMessage(null, Identifier.ofModelInstance(modelInstanceId));
        send(msg, synchronously, 7);
    }

    @Override
    @RightsAllowed("ModelInstance:Notify")
    public void notifyModelInstance(long modelInstanceId, boolean synchronously)
            throws ModelInstanceNotFoundException, InvalidModelInstanceStateException,
            ErrorException {
        checkExistsAndNotFinished(modelInstanceId);
        Message msg = new NotificationMessage(null, Identifier.ofModelInstance(modelInstanceId));
        // Notification uses the default priority 4 when sent asynchronously.
        send(msg, synchronously);
    }

    @RightsAllowed("ModelInstance:Read")
    public void removeAllFormPreviewModelInstances() {
        // Ids are collected into a set so the process logs of every form preview instance are
        // deleted in one DAO call, before the instances themselves are removed one by one.
        List<ModelInstanceEntity> formPreviewModelInstances = modelInstanceDao.findFormPreviewModelInstances();
        Set<Long> modelInstanceIds = new HashSet<>();
        for (ModelInstanceEntity modelInstanceEntity : formPreviewModelInstances) {
            modelInstanceIds.add(modelInstanceEntity.getId());
        }
        processLogDao.deleteByModelInstanceId(modelInstanceIds);
        for (ModelInstanceEntity modelInstanceEntity : formPreviewModelInstances) {
            this.modelInstanceDao.remove(modelInstanceEntity);
        }
    }

    /**
     * Resolves an external record reference against the instance's stored state. It obtains an
     * external value by the record type's name and identification string and converts it to a
     * RecordHolder with the model's runtime converter. ObjectValue then turns that holder back
     * into an ExternalRecordValue DTO.
     */
    public ExternalRecordValue resolveReference(long modelInstanceId, ExternalRecordValue value) {
        com.dratania.lsps.engine.state.xml.ModelInstance modelInstance = getModelInstanceInternal(modelInstanceId);
        ExternalValue externalValue = modelInstance.findCreateExternalValue(
                value.getType().toString(),
                value.getIdentificationString(),
                null);
        RecordHolder holder = (RecordHolder) modelInstance.getConverter(modelProviderService).convertToRuntime(externalValue);
        return (ExternalRecordValue) new ObjectValue(holder).toObject();
    }

}
