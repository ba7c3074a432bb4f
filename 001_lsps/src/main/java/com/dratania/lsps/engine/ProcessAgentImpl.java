/*
 * Stateless EJB that applies one communication unit (a create command, a delete command or a
 * message) to a single model instance and returns the execution trace it produced. Callers enter
 * through a chain of layers: handleCommUnitWithErrorHandling calls
 * handleCommUnitWithDeadlockRetry, which calls handleCommUnitInNewTransaction, which calls
 * handleCommUnit, each going through the container proxy so that the transaction, retry and
 * interceptor annotations apply. handleCommUnit loads and locks the entity, marks it used,
 * registers change listeners and dispatches; message handling then runs the interpretation loop
 * until no listener reports a relevant change, and finally marshals the state. Per-call state
 * lives in instance fields (entity, engines, change flags, current message), which clean resets
 * before and after each call; ContextImpl exposes part of it to the interpreters and turns timer
 * requests into EJB timers whose callbacks come back through ejbTimeout.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.Base64;
import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.ErrorLoggerService;
import com.dratania.lsps.common.ExecutionTransactionData;
import com.dratania.lsps.common.ILspsException;
import com.dratania.lsps.common.LspsException;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.common.RetryDeadLock;
import com.dratania.lsps.common.RetryInterceptor;
import com.dratania.lsps.common.RetryOptimisticLockException;
import com.dratania.lsps.common.SecureAndLoggingService;
import com.dratania.lsps.common.SettingsCache;
import com.dratania.lsps.common.log.ComponentLogHeader;
import com.dratania.lsps.engine.change.Change;
import com.dratania.lsps.engine.change.ChangeListener;
import com.dratania.lsps.engine.change.TokenChange;
import com.dratania.lsps.engine.change.TrackerListener;
import com.dratania.lsps.engine.comm.CommunicationUnit;
import com.dratania.lsps.engine.comm.CreateCommand;
import com.dratania.lsps.engine.comm.CreateCommandReplyMessage;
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
import com.dratania.lsps.engine.comm.UpdateModelMessage;
import com.dratania.lsps.engine.comm.UpdateRecordFieldMessage;
import com.dratania.lsps.engine.dao.ModelInstanceDao;
import com.dratania.lsps.engine.dao.ProcessLogDao;
import com.dratania.lsps.engine.dao.SettingDao;
import com.dratania.lsps.engine.dao.TimerNotificationDao;
import com.dratania.lsps.engine.debug.DebugEngine;
import com.dratania.lsps.engine.dto.Handle;
import com.dratania.lsps.engine.dto.ModelInstanceState;
import com.dratania.lsps.engine.dto.ModelInstanceType;
import com.dratania.lsps.engine.dto.val.ObjectValue;
import com.dratania.lsps.engine.ejb.DebugServiceLocal;
import com.dratania.lsps.engine.exception.CommunicationException;
import com.dratania.lsps.engine.exception.InvalidModelInstanceStateException;
import com.dratania.lsps.engine.exception.ModelInstanceConcurrentInvocation;
import com.dratania.lsps.engine.exception.ModelInstanceNotFoundException;
import com.dratania.lsps.engine.lang.DtoConverter;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.engine.lang.ExecutionContextImpl;
import com.dratania.lsps.engine.sharedrecord.SharedRecordNotifierInterceptor;
import com.dratania.lsps.engine.state.ErrorModelInstanceMarshaller;
import com.dratania.lsps.engine.state.ModelInstanceEntity;
import com.dratania.lsps.engine.state.PersistentIdAllocator;
import com.dratania.lsps.engine.state.TimerNotification;
import com.dratania.lsps.engine.state.xml.Context;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.engine.state.xml.ModuleInstance;
import com.dratania.lsps.engine.state.xml.ProcessInstance;
import com.dratania.lsps.engine.state.xml.Signal;
import com.dratania.lsps.engine.state.xml.Value;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.model.ProcessModel;
import com.dratania.lsps.modulemanager.entity.Module;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;
import javax.annotation.security.DeclareRoles;
import javax.annotation.security.PermitAll;
import javax.annotation.security.RunAs;
import javax.ejb.EJB;
import javax.ejb.NoSuchObjectLocalException;
import javax.ejb.SessionContext;
import javax.ejb.Stateless;
import javax.ejb.TimedObject;
import javax.ejb.Timer;
import javax.ejb.TimerService;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.interceptor.Interceptors;
import javax.persistence.LockModeType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Stateless
@RunAs("processAgent")
@PermitAll
@DeclareRoles("processAgent")
public class ProcessAgentImpl extends SecureAndLoggingService implements ProcessAgent, TimedObject {
    /**
     * Assigned in the static block only after Settings has been touched, so the logger is created
     * once that class is initialized.
     */
    private static final Logger log;

    static {
        // This ensures that Settings class is fully initialized.
        Settings.class.getName();
        log = LoggerFactory.getLogger(ProcessAgentImpl.class.getName());
    }

    @EJB
    private ModelInstanceDao modelInstanceDao;

    @EJB
    private TimerNotificationDao timerNotificationDao;

    @EJB
    private ModelProviderService modelProviderService;

    @EJB
    private CommunicationService communicationService;

    @EJB
    private UnprocessedInputsService unprocessedInputsService;

    @EJB
    private DebugServiceLocal debugService;

    @EJB
    private ProcessLogDao processLogDao;

    @EJB
    private ErrorLoggerService errorLoggerService;

    @EJB
    private SettingDao settingDao;

    @Resource
    private SessionContext sessionContext;

    /**
     * Built in init from modelProviderService; used to suspend and resume the entity.
     */
    private ProcessUtils processUtils;

    /**
     * Single ContextImpl shared by every ModuleInterpreter this bean creates; it reads and clears
     * the message field and registers timers for the current entity.
     */
    private ProcessInterpreterContext pic;

    @Resource
    private TimerService timerService;
    /**
     * Engine plugins looked up once in init and called around each message, loop and iteration, in
     * list order.
     */
    private List<EnginePlugin> plugins;
    /**
     * Created per call in handleCommUnit from the instance and the current debug state;
     * DebuggerListener asks it whether a change must suspend the instance.
     */
    private DebugEngine debugEngine;
    /**
     * Created per call in handleCommUnit; only model-update messages and model-update iterations
     * use it.
     */
    private MigrationEngine migrationEngine;

    /**
     * Entity being processed by the current call, or null between calls and for a create command
     * until initialize sets it; almost every helper reads the instance through it.
     */
    private ModelInstanceEntity modelInstanceEntity;

    /**
     * Set by ChangeNotifier when a model-instance-relevant change fires; loop keeps calling
     * proceed while a pass leaves it true.
     */
    private boolean changed;
    /**
     * Set by ChangeNotifier for token changes; under BPMN_FIRST proceed repeats the token-only
     * pass while a pass leaves it true.
     */
    private boolean tokenChanged;
    /**
     * Message being handled, stored by loop and handed to interpreters through ContextImpl, which
     * can clear it.
     */
    private Message message;

    public ProcessAgentImpl() {
    }

    /**
     * Builds the agent with its collaborators passed in rather than injected, checking each for
     * null, and runs init directly since no container calls the PostConstruct method for such an
     * instance.
     */
    public ProcessAgentImpl(ModelInstanceDao modelInstanceDao, ModelProviderService modelProviderService,
            CommunicationService communicationService, ProcessLogDao processLogDao,
            UnprocessedInputsService unprocessedInputsService, SessionContext sessionContext, TimerService timerService) {
        this.modelInstanceDao = Assert.checkNotNull(modelInstanceDao, "modelInstanceDao");
        this.modelProviderService = Assert.checkNotNull(modelProviderService, "modelProviderService");
        this.communicationService = Assert.checkNotNull(communicationService, "communicationService");
        this.processLogDao = Assert.checkNotNull(processLogDao, "processLogDao");
        this.unprocessedInputsService = Assert.checkNotNull(unprocessedInputsService, "unprocessedInputsService");
        this.sessionContext = Assert.checkNotNull(sessionContext, "sessionContext");
        this.timerService = Assert.checkNotNull(timerService, "timerService");
        init();
    }

    @PostConstruct
    private void init() {
        // Creates the helpers that depend on injected services; the container calls this after
        // injection, the explicit constructor calls it itself.
        processUtils = new ProcessUtils(modelProviderService);
        pic = new ContextImpl();
        plugins = modelProviderService.getComponents(EnginePlugin.class);
    }

    @Override
    @TransactionAttribute(TransactionAttributeType.REQUIRED)
    @Interceptors(SharedRecordNotifierInterceptor.class)
    public ExecutionTrace handleCommUnit(CommunicationUnit communicationUnit)
        throws ModelInstanceNotFoundException, InvalidModelInstanceStateException, ErrorException
    {
        // Drops listeners from any instance still referenced by this bean before the fields are
        // reset, so listeners from an earlier call cannot fire during this one.
        removeListeners();

        final ComponentLogHeader oldHeader = ComponentLogHeader.getLogHeader();
        clean();
        try {
            Identifier recv = communicationUnit.getReceiver();
            if (recv != null) {
                // A create command has no receiver, so this lookup is skipped and initialize later
                // supplies the entity.
                modelInstanceEntity = modelInstanceDao.findById(recv.getModelInstanceId(), LockModeType.READ);
                if (modelInstanceEntity == null) {
                    throw new ModelInstanceNotFoundException(recv.getModelInstanceId());
                }
                // Pushed onto the per-transaction stack before the used check so that the finally
                // block, which pops it, always finds it there.
                getModelInstanceStack().add(modelInstanceEntity);
                // The used flag guards against the same entity being processed re-entrantly within
                // this transaction.
                if (modelInstanceEntity.isUsed()) {
                    throw new ModelInstanceConcurrentInvocation(
                            "Concurrent invocation of model instance entity: " + modelInstanceEntity.getId());
                }
                modelInstanceEntity.setUsed(true);
                // Log lines written during the call carry the instance id, model name and version;
                // the previous header is restored in finally.
                ComponentLogHeader.setLogHeader(createHeader(oldHeader, getModelInstance()));
            }

            migrationEngine = new MigrationEngine(modelInstanceEntity, modelProviderService, communicationService,
                    unprocessedInputsService, processLogDao, pic);

            // For a create command getModelInstance is still null here, so the debug engine is
            // built without an instance.
            debugEngine = new DebugEngine(getModelInstance(), debugService.getDebugState(), modelProviderService);

            // Create commands run without listeners, delete commands get the reduced listener set
            // without the debugger listener, and messages get the full set.
            if (communicationUnit instanceof CreateCommand) {
                return onCreateCommand((CreateCommand) communicationUnit);
            } else if (communicationUnit instanceof DeleteCommand) {
                addListenersOnDelete();
                return onDeleteCommand();
            } else if (communicationUnit instanceof Message) {
                addListeners();
                return onMessage((Message) communicationUnit);
            } else {
                // Reached only by a communication unit that is none of the three handled kinds.
                throw new java.lang.AssertionError();
            }
        } catch (ErrorException e) {
            if (SettingsCache.getSettings(EngineSettings.class).isDumpModelInstanceOnException()) {
                addThisToErrorModelInstanceStates(e, e);
            }
            if (getModelInstance() != null) {
                e.addModelInstanceContext(getModelInstance().getId());
                e.addModelContext(getModelInstance().getModelId());
            }

            throw e;
        } catch (RuntimeException e) {
            final WrappingErrorException wrappingException = new WrappingErrorException("", e);
            if (SettingsCache.getSettings(EngineSettings.class).isDumpModelInstanceOnException()) {
                addThisToErrorModelInstanceStates(wrappingException, e);
            }
            if (getModelInstance() != null) {
                wrappingException.addModelInstanceContext(getModelInstance().getId());
                wrappingException.addModelContext(getModelInstance().getModelId());
            }

            throw wrappingException;
        } finally {
            if (modelInstanceEntity != null) {
                modelInstanceEntity.setUsed(false);
                getModelInstanceStack().remove(modelInstanceEntity);
            }

            removeListeners();

            ComponentLogHeader.setLogHeader(oldHeader);

            clean();

            // A flush failure is only logged, so it does not replace an exception already
            // propagating from the try block.
            try {
                modelInstanceDao.flush();
            } catch (final Exception e) {
                log.warn("Exception in model instance flush.", e);
            }
        }
    }

    /**
     * Returns the instance stack kept in the current transaction data, creating and registering it
     * on first use so later calls in the same transaction share it.
     */
    private ModelInstanceTransactionStack getModelInstanceStack() {
        final ExecutionTransactionData currentStack = getCurrentTransactionData();
        ModelInstanceTransactionStack miStack = currentStack.getComponent(ModelInstanceTransactionStack.class);
        if (miStack == null) {
            miStack = new ModelInstanceTransactionStack(currentStack);
            currentStack.addComponent(miStack);
        }
        return miStack;
    }

    /**
     * Walks the cause chain and returns a copy of the first non-null state map found on an
     * ILspsException, or null when the chain ends or a throwable is its own cause.
     */
    private Map<Long, String> findErrorStates(Throwable e) {
        if (e instanceof ILspsException) {
            final Map<Long, String> modelInstanceStates = ((ILspsException) e).getModelInstanceStates();
            if (modelInstanceStates != null) {
                return new HashMap<Long, String>(modelInstanceStates);
            }
        }

        if (e.getCause() == null || e.getCause() == e) {
            return null;
        }

        return findErrorStates(e.getCause());
    }

    /**
     * Adds the Base64 of this instance's stored state under its id to the states already collected
     * on nested exceptions, then sets the merged map on e; if marshalling fails the map is still
     * set, just without this instance.
     */
    private void addThisToErrorModelInstanceStates(ILspsException e, Throwable t) {
        final ModelInstance modelInstance = getModelInstance();
        if (modelInstance == null) {
            return;
        }

        Map<Long, String> nestedErrorStates = findErrorStates(t);

        if (nestedErrorStates == null) {
            nestedErrorStates = new HashMap<Long, String>();
        }

        try {
            final ErrorModelInstanceMarshaller modelInstanceMarshaller =
                    new ErrorModelInstanceMarshaller(Settings.getStateType(), processLogDao);

            nestedErrorStates.put(modelInstance.getId(),
                    Base64.encodeBytes(modelInstanceMarshaller.storeState(modelInstance)));
        } catch (final Exception e1) {
            log.warn("Dump of model instance '" + getIdentifier() + "' on exception failed.", e1);
        }

        e.setModelInstanceStates(nestedErrorStates);
    }

    /**
     * Runs the core handler in its own transaction; entering through the business proxy is what
     * gives this attribute effect.
     */
    @Override
    @TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
    @Interceptors(SharedRecordNotifierInterceptor.class)
    public ExecutionTrace handleCommUnitInNewTransaction(CommunicationUnit communicationUnit)
            throws ModelInstanceNotFoundException, InvalidModelInstanceStateException, ErrorException {
        try {
            return handleCommUnit(communicationUnit);
        } catch (final WrappingErrorException e) {
            // Unwraps to the original runtime exception, which the container treats as a system
            // exception and rolls the transaction back for.
            throw (RuntimeException) e.getCause();
        } catch (final ErrorException e) {
            // If this is not already runtime exception, we have to set roll back only, for being
            // able to rollback transaction.
            sessionContext.setRollbackOnly();
            throw e;
        }
    }

    /**
     * Gets the new-transaction variant through the business object so each retry attempt starts a
     * fresh transaction; runtime failures are converted to LspsException, a checked exception,
     * before leaving this method.
     */
    @Override
    @RetryOptimisticLockException
    @RetryDeadLock
    @Interceptors(RetryInterceptor.class)
    public ExecutionTrace handleCommUnitWithDeadlockRetry(CommunicationUnit communicationUnit)
            throws Exception {
        try {
            return sessionContext.getBusinessObject(ProcessAgent.class)
                    .handleCommUnitInNewTransaction(communicationUnit);
        } catch (RuntimeException e) {
            throw new LspsException(e.getMessage(), e);
        }
    }

    /**
     * Outermost entry point that never throws: every failure is logged and an empty trace is
     * returned.
     */
    @Override
    public ExecutionTrace handleCommUnitWithErrorHandling(CommunicationUnit communicationUnit) {
        try {
            return sessionContext.getBusinessObject(ProcessAgent.class)
                    .handleCommUnitWithDeadlockRetry(communicationUnit);
        } catch (InvalidModelInstanceStateException e) {

            // Input that reaches a suspended instance is queued, unless it is a suspend or
            // model-update message; resumeMessage resends the queue for that instance.
            if (e.getState().isSuspended()
                    && !(communicationUnit instanceof SuspendMessage)
                    && !(communicationUnit instanceof UpdateModelMessage)) {
                unprocessedInputsService.addInput(communicationUnit);
            }

            log.warn("Error handling message because model instance is in state " + e.getState());
        } catch (ModelInstanceNotFoundException e) {
            log.warn("Error handling message", e);
        } catch (Exception e) {
            log.error("Error handling message", e);

            // A CreateCommand may have no receiver, so the error service is called only when a
            // receiver is known.
            final Identifier recv = communicationUnit.getReceiver();
            if (recv != null) {
                final long modelInstanceId = recv.getModelInstanceId();
                errorLoggerService.logAgentInvocation(modelInstanceId, communicationUnit, e);
            }
        }

        return new ExecutionTrace();
    }

    /**
     * Creates a new instance from the command's model, optionally under an existing parent, then
     * asynchronously sends a start-interpret message addressed to the new instance itself and, if
     * asked and a sender exists, a reply to the sender.
     */
    private ExecutionTrace onCreateCommand(CreateCommand cmd) throws ErrorException {
        long sharedModelId = cmd.getModelId();
        Long parentModelInstanceId = cmd.getParentModelInstanceId();
        Map<String, String> properties = cmd.getProperties();

        ModelInstanceEntity parent = null;
        if (parentModelInstanceId != null) {
            parent = modelInstanceDao.findById(parentModelInstanceId);
            if (parent == null) {
                // An unknown parent id aborts the creation before anything is persisted.
                throw new LspsRuntimeException("Parent model instance " + parentModelInstanceId + " not found");
            }
        }
        initialize(sharedModelId, properties, parent);

        try {
            if (cmd.isStartInterpret()) {
                communicationService.sendAsync(new StartInterpretMessage(getIdentifier(), getIdentifier()));
            }
            if (cmd.isReply() && (cmd.getSender() != null)) {
                final Message message = new CreateCommandReplyMessage(getIdentifier(), cmd.getSender());
                communicationService.sendAsync(message);
            }
        } catch (CommunicationException e) {
            throw new ErrorException("SendingError", e);
        }

        // The trace is collected before saving, from the execution-trace element that initialize
        // added to the first module context.
        ExecutionTrace et = getExecutionTrace();
        saveModelInstance();

        return et;
    }

    /**
     * Identifier of the current entity, or null when no entity is set.
     */
    private Identifier getIdentifier() {
        if (modelInstanceEntity != null) {
            return Identifier.ofModelInstance(modelInstanceEntity.getId());
        }
        return null;
    }

    /**
     * Collects garbage in the runtime instance before the entity marshals its state.
     */
    private void saveModelInstance() {
        ModelInstanceEntity entity = modelInstanceEntity;
        entity.getModelInstance(modelProviderService).collectGarbage();
        modelInstanceEntity.marshallState();
    }

    /**
     * Dispatches on lifecycle state and message type, then always runs the interpretation loop and
     * saves the state. A CREATED instance accepts only a start-interpret message, a FINISHED one
     * rejects all messages, resume, suspend and model-update messages are allowed while suspended,
     * and the remaining kinds are rejected while suspended.
     */
    private ExecutionTrace onMessage(Message msg)
            throws InvalidModelInstanceStateException, ErrorException {
        for (EnginePlugin plugin : plugins) {
            plugin.beforeMessage(msg, modelInstanceEntity);
        }

        if (getModelInstanceState() == ModelInstanceState.CREATED) {
            if (!(msg instanceof StartInterpretMessage)) {
                throw new InvalidModelInstanceStateException(getModelInstance().getId(), ModelInstanceState.CREATED);
            }
            startInterpretMessage();
        } else if (getModelInstanceState() == ModelInstanceState.FINISHED) {
            throw new InvalidModelInstanceStateException(getModelInstance().getId(), ModelInstanceState.FINISHED);
        } else if (msg instanceof ResumeMessage) {
            resumeMessage();
        } else if (msg instanceof SuspendMessage) {
            suspendMessage();
        } else if (msg instanceof UpdateModelMessage) {
            modelUpdateMessage((UpdateModelMessage) msg);
        } else {
            if (isSuspended()) {
                throw new InvalidModelInstanceStateException(modelInstanceEntity.getId(), ModelInstanceState.SUSPENDED);
            }

            if (msg instanceof SignalMessage) {
                signalMessage((SignalMessage) msg);
            } else if (msg instanceof RemoveSignalMessage) {
                removeSignalMessage((RemoveSignalMessage) msg);
            } else if (msg instanceof UpdateContextVariableMessage) {
                updateContextVariableMessage((UpdateContextVariableMessage) msg);
            } else if (msg instanceof UpdateRecordFieldMessage) {
                updateRecordFieldMessage((UpdateRecordFieldMessage) msg);
            } else if (msg instanceof UpdateGoalStateMessage) {
                updateGoalStateMessage((UpdateGoalStateMessage) msg);
            }
        }

        for (EnginePlugin plugin : plugins) {
            plugin.beforeLoop(modelInstanceEntity);
        }
        // Runs even after a suspend; proceed then returns at once because the state is no longer
        // running.
        loop(msg);
        for (EnginePlugin plugin : plugins) {
            plugin.afterLoop(modelInstanceEntity);
        }

        ExecutionTrace et = getExecutionTrace();

        saveModelInstance();

        return et;
    }

    /**
     * Merges the execution traces of all module contexts into one new trace; contexts without a
     * trace are skipped.
     */
    private ExecutionTrace getExecutionTrace() {
        ExecutionTrace et = new ExecutionTrace();
        for (ModuleInstance mi : getModelInstance().getModuleInstances()) {
            if (mi.getContext().getExecutionTrace() != null) {
                et.mergeIn(mi.getContext().getExecutionTrace());
            }
        }
        return et;
    }

    private ModelInstanceState getModelInstanceState() {
        return modelInstanceEntity.getLifecycleState();
    }

    /**
     * Marks the instance RUNNING before initializing variables and then each module, so the loop
     * that follows in onMessage proceeds.
     */
    private void startInterpretMessage() throws ErrorException {
        modelInstanceEntity.setLifecycleState(ModelInstanceState.RUNNING);

        new VariableInitializator(modelProviderService).init(getModelInstance());

        for (ModuleInstance moduleInstance : getModelInstance().getModuleInstances()) {
            new ModuleInterpreter(moduleInstance, pic).init();
        }
    }

    /**
     * The signal DTO is converted to a runtime object and then to a persistent value of type
     * object before being added with the message's source description.
     */
    private void signalMessage(SignalMessage msg) {
        final ObjectValue signal = msg.getObjectValue();
        final Object fromDto =
                new DtoConverter(getModelInstance(), modelProviderService).convertFromDto(signal);
        final Value convertedSignal =
                getModelInstance().getConverter(modelProviderService).convertToPersistent(fromDto, SimpleType.OBJECT);
        getModelInstance().addSignal(convertedSignal, msg.getSourceDescription());
    }

    /**
     * A signal id that is not found is ignored.
     */
    private void removeSignalMessage(RemoveSignalMessage msg) {
        final Signal signal = getModelInstance().getSignal(msg.getSignalId());
        if (signal != null) {
            getModelInstance().removeSignal(signal);
        }
    }

    /**
     * Sets one variable in the namespace of the context named by the message, converting the DTO
     * value first; an unknown context id fails with a runtime exception.
     */
    private void updateContextVariableMessage(UpdateContextVariableMessage msg) {
        final Context context = getModelInstance().getContext(msg.getContextId());
        if (context == null) {
            throw new LspsRuntimeException("Context not found for id " + msg.getContextId());
        }

        final Namespace namespace = new ExecutionContextImpl(context, modelProviderService).getNamespace();
        namespace.setVariableValue(msg.getVariable(),
                new DtoConverter(getModelInstance(), modelProviderService).convertFromDto(msg.getValue()));
    }

    /**
     * Resolves the record type in the instance's model, then finds the record by its handle:
     * shared records through their primary key as an external value, other records through the
     * evaluation level and base-level value id.
     */
    private void updateRecordFieldMessage(UpdateRecordFieldMessage msg) {
        final RecordType recordType = modelProviderService.resolveRecordType(getModelInstance().getModelId(),
                msg.getRecordType());
        if (recordType == null) {
            throw new LspsRuntimeException("Record type " + msg.getRecordType() + " not found");
        }

        final Value value;
        final Handle handle = Handle.fromString(msg.getRecordId());
        if (recordType.isShared()) {
            value = getModelInstance().findCreateExternalValue(msg.getRecordType(),
                    handle.getPrimaryKeyString(), null);
        } else {
            value = getModelInstance().getComplexValue(handle.getEvaluationLevel(), handle.getBaseLevelValueid());
        }
        final Object record = getModelInstance().getConverter(modelProviderService).convertToRuntime(value);
        // The converted value must be a record holder for the field to be set; anything else is
        // reported as a missing record.
        if (!(record instanceof RecordHolder)) {
            throw new LspsRuntimeException("Record not found for id " + msg.getRecordId());
        }

        ((RecordHolder) record).setProperty(msg.getField(),
                new DtoConverter(getModelInstance(), modelProviderService).convertFromDto(msg.getValue()));
    }

    /**
     * Reactivates or deactivates the named goal of the given process instance, evaluated against
     * the main module's context.
     */
    private void updateGoalStateMessage(UpdateGoalStateMessage msg) {
        final ExecutionContext context =
            new ExecutionContextImpl(getGlobalContext(), modelProviderService);
        if (msg.isReactivate()) {
            ActivationUtil.reactivateGoal(msg.getProcessInstanceId(), msg.getGoalName(), context, false);
        } else {
            ActivationUtil.deactivateGoal(msg.getProcessInstanceId(), msg.getGoalName(), context, false);
        }
    }

    /**
     * Resumes only when the current state allows it, clears this instance's triggered breakpoints
     * and resends the inputs queued while it was suspended; otherwise reports the current state.
     */
    private void resumeMessage() throws InvalidModelInstanceStateException {
        if (getModelInstanceState().canResume()) {
            processUtils.resume(modelInstanceEntity);
            debugService.getDebugState().getTriggeredBreakpoints()
                    .remove(getModelInstance().getId());

            unprocessedInputsService.resendInputsFor(modelInstanceEntity.getId());
        } else {
            throw new InvalidModelInstanceStateException(getModelInstance().getId(), getModelInstanceState());
        }
    }

    /**
     * Suspends only when the current state allows it; otherwise reports the current state.
     */
    private void suspendMessage() throws InvalidModelInstanceStateException {
        if (getModelInstanceState().canSuspend()) {
            processUtils.suspend(modelInstanceEntity);
        } else {
            throw new InvalidModelInstanceStateException(getModelInstance().getId(), getModelInstanceState());
        }
    }

    /**
     * Maps each update-model command to its migration engine step; the loop that follows lets
     * migrationEngine.checkPhases run while the state is in model update.
     */
    private void modelUpdateMessage(UpdateModelMessage msg)
            throws InvalidModelInstanceStateException, ErrorException {
        switch (msg.getCommand()) {
        case PRE_UPDATE:
            migrationEngine.startPreprocessing();
            break;
        case TRANSFORM:
            migrationEngine.transform();
            break;
        case POST_UPDATE:
            migrationEngine.startPostprocessing();
            break;
        case ABORT:
            migrationEngine.abortModelUpdate();
            break;
        }
    }

    /**
     * Container callback for timers created in ContextImpl.registerNotification, whose info is the
     * notification id.
     */
    @Override
    public void ejbTimeout(Timer timer) {
        final Long notificationId = (Long) timer.getInfo();
        final TimerNotification notification = timerNotificationDao.findById(notificationId);

        // A missing notification row, for example one removed by terminateInstanceTimers, makes
        // the callback do nothing.
        if (notification != null) {
            final Identifier identifier = Identifier.ofModelInstance(notification.getModelInstanceId());

            // The row is removed before the notification message is sent to the instance, which is
            // both sender and receiver.
            timerNotificationDao.remove(notification);

            communicationService.sendAsync(new NotificationMessage(identifier, identifier), 2);
        }
    }

    /**
     * Full listener set for messages: debugger suspension, change flags for the loop, event
     * logging and tracking.
     */
    private void addListeners() {
        ModelInstance modelInstance = getModelInstance();
        if (modelInstance != null) {
            modelInstance.addChangeListener(new DebuggerListener());
            modelInstance.addChangeListener(new ChangeNotifier());
            modelInstance.addChangeListener(
                    new ModelInstanceEventLogger(modelInstanceEntity, modelProviderService, processLogDao));
            modelInstance.addChangeListener(new TrackerListener());
        }
    }

    /**
     * Same as addListeners without the debugger listener, so termination changes never trigger a
     * debug suspension.
     */
    private void addListenersOnDelete() {
        ModelInstance modelInstance = getModelInstance();
        if (modelInstance != null) {
            modelInstance.addChangeListener(new ChangeNotifier());
            modelInstance.addChangeListener(
                    new ModelInstanceEventLogger(modelInstanceEntity, modelProviderService, processLogDao));
            modelInstance.addChangeListener(new TrackerListener());
        }
    }

    /**
     * Removes every change listener from the current instance; does nothing when no entity is set.
     */
    private void removeListeners() {
        ModelInstance modelInstance = getModelInstance();
        if (modelInstance != null) {
            modelInstance.removeChangeListeners();
        }
    }

    /**
     * Resets the per-call fields of this pooled stateless bean.
     */
    private void clean() {
        migrationEngine = null;
        debugEngine = null;
        modelInstanceEntity = null;
    }

    /**
     * Suspends the instance when the debug engine reports that a change hits a breakpoint
     * condition.
     */
    private final class DebuggerListener implements ChangeListener {
        @Override
        public void changed(Change change) {
            if (debugEngine.suspendOnChange(change)) {
                processUtils.suspend(modelInstanceEntity);
            }
        }
    }

    /**
     * Feeds the loop flags: any model-instance-relevant change requests another pass, and a token
     * change also requests another token-only pass.
     */
    private final class ChangeNotifier implements ChangeListener {
        @Override
        public void changed(Change change) {
            if (change.isModelInstanceRelevent()) {
                changed = true;
                if (change instanceof TokenChange) {
                    tokenChanged = true;
                }
            }
        }
    }

    /**
     * Repeats proceed until a whole pass fires no relevant change. Example: pass one moves a
     * token, ChangeNotifier sets changed, pass two changes nothing, and the loop ends after two
     * passes.
     */
    private void loop(Message msg) throws ErrorException {
        message = msg;
        changed = true;
        while (changed) {
            changed = false;
            proceed();
        }
    }

    /**
     * One iteration of the interpretation loop; it runs only while the instance is running, so a
     * suspension or termination in an earlier pass stops further work.
     */
    private void proceed() throws ErrorException {
        ModelInstanceState state = getModelInstanceState();
        if (!state.isRunning()) {
            return;
        }

        for (EnginePlugin plugin : plugins) {
            plugin.beforeIteration(modelInstanceEntity);
        }

        // With BPMN_FIRST, token-only passes repeat until one fires no token change, followed by a
        // single pass over everything else; any other strategy does a single pass over all
        // elements.
        if (SettingsCache.getSettings(EngineSettings.class).getInterpretationStrategy() ==
                InterpretationStrategy.BPMN_FIRST) {

            tokenChanged = true;
            while (tokenChanged) {
                tokenChanged = false;
                proceedInternal(ProcessingType.ONLY_TOKENS);
            }

            proceedInternal(ProcessingType.WITHOUT_TOKENS);
        } else {
            proceedInternal(ProcessingType.ALL);
        }

        // only in model update
        if (state.isModelUpdate()) {
            migrationEngine.checkPhases();
        }

        // Termination is checked once per iteration, after the modules have proceeded.
        if (shouldTerminate()) {
            terminate();
        }

        for (EnginePlugin plugin : plugins) {
            plugin.afterIteration(modelInstanceEntity);
        }
    }

    /**
     * Lets every non-suspended module proceed with the given processing type, then tidies signals.
     */
    private void proceedInternal(ProcessingType processingType) throws ErrorException {
        for (ModuleInstance moduleInstance : getModelInstance().getModuleInstances()) {
            if (!moduleInstance.isSuspended()) {
                new ModuleInterpreter(moduleInstance, pic).proceed(processingType);
            }
        }

        processSignals();
    }

    /**
     * Iterates over a copy because consumed signals are removed from the instance's list during
     * the loop; the inserted flag is cleared on each signal that has it.
     */
    private void processSignals() {
        ModelInstance modelInstance = getModelInstance();
        for (Signal signal : new ArrayList<Signal>(modelInstance.getSignals())) {
            if (signal.isConsumed()) {
                modelInstance.removeSignal(signal);
            }
            if (signal.isInserted()) {
                signal.setInserted(false);
            }
        }
    }

    /**
     * A termination condition that evaluates to non-null decides on its own; without one, or on a
     * null result, the instance terminates only when every process instance in every module is
     * finished, which is also true when there are none.
     */
    private boolean shouldTerminate() throws ErrorException {
        ProcessModel model = getProcessModel();
        Expression condition = model.getTerminationCondition();
        if (condition != null) {
            Namespace ctx = new ExecutionContextImpl(getGlobalContext(), modelProviderService).getNamespace();
            final Boolean result =
                    (Boolean) new Interpreter(ctx).interpret(condition, InterpreterStackTrace.create(
                    "terminateCondition", model.getName(), model.getElementClass(), model.getElementId()));
            if (result != null) {
                return result;
            }
        }
        for (ModuleInstance moduleInstance : getModelInstance().getModuleInstances()) {
            for (ProcessInstance processInstance : moduleInstance.getProcessInstances()) {
                if (!processInstance.isFinished()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Deletion terminates the instance directly and saves it, without running the interpretation
     * loop.
     */
    private ExecutionTrace onDeleteCommand() {
        terminate();
        ExecutionTrace et = getExecutionTrace();
        saveModelInstance();
        return et;
    }

    /**
     * Terminates each module with a process-deactivated reason; a model load failure stops the
     * remaining modules, other failures are logged and the next module is tried. The entity is
     * then marked finished, shared-record waiting is cleared on the current stack entry, and
     * timers are cancelled.
     */
    private void terminate() {
        debugService.getDebugState().getTriggeredBreakpoints()
                .remove(getModelInstance().getId());

        for (ModuleInstance moduleInstance : getModelInstance().getModuleInstances()) {
            try {
                new ModuleInterpreter(moduleInstance, pic).terminate(SimpleTerminationReason.PROCESS_DEACTIVATED);
            } catch (final ModelLoadException e) {
                log.error("Error terminating module " + moduleInstance.getName() + " in process "
                        + moduleInstance.getModelInstance().getId(), e);
                break;
            } catch (final Exception e) {
                log.error("Error terminating module " + moduleInstance.getName() + " in process "
                        + moduleInstance.getModelInstance().getId(), e);
            }
        }

        modelInstanceEntity.setFinishedDate(new Date());
        modelInstanceEntity.setLifecycleState(ModelInstanceState.FINISHED);

        final ModelInstanceTransactionStack stack = getModelInstanceStack();
        if (stack != null && stack.getCurrent() != null) {
            stack.getCurrent().clearWaitingForSharedRecordChanges();
        }

        terminateInstanceTimers();
    }

    /**
     * The global context is the main module instance's context.
     */
    private Context getGlobalContext() {
        return getModelInstance().getMainModuleInstance().getContext();
    }

    /**
     * Creates and persists the entity for the given model after synchronizing the model cache,
     * rejecting unloaded models, then adds one module instance per import of the process model,
     * records a creation trace element on the first module, and pushes the entity onto the
     * transaction stack so the finally block of handleCommUnit pops it.
     */
    private void initialize(long modelId, Map<String, String> properties, ModelInstanceEntity parent)
            throws ErrorException {
        ModelProviderImpl.synchronizeCache(modelProviderService);
        final Module model = modelProviderService.getModule(modelId);
        ProcessModel pm = ModelProviderImpl.getProcessModel(modelId, modelProviderService);
        if (model.isUnloaded()) {
            throw new ErrorException("ModelInstantiationError", "Unable to create model instance from unloaded model.");
        }

        final ModelInstanceEntity entity = new ModelInstanceEntity(model, parent, properties, ModelInstanceType.PROCESS,
                new PersistentIdAllocator(modelProviderService));
        modelInstanceDao.persist(entity);
        entity.postPersist();
        modelInstanceEntity = entity;

        final ModelInstance modelInstance = entity.getModelInstance(modelProviderService);

        for (ProcessModel module : pm.getAllImports()) {
            modelInstance.addNewModuleInstance(module);
        }

        getModelInstance().getModuleInstances().iterator().next().getContext()
            .addExecutionTraceElement(new CreateModelInstanceExecutionTraceElement(entity.getId()));

        entity.setStartedDate(new Date());

        getModelInstanceStack().add(entity);
    }

    private ProcessModel getProcessModel() {
        return ModelProviderImpl.getProcessModel(getModelInstance().getModelId(), modelProviderService);
    }

    /**
     * Runtime model instance of the current entity, or null when no entity is set.
     */
    private ModelInstance getModelInstance() {
        final ModelInstanceEntity entity = modelInstanceEntity;
        return entity == null ? null : entity.getModelInstance(modelProviderService);
    }

    private boolean isSuspended() {
        return getModelInstanceState().isSuspended();
    }

    /**
     * Callbacks the module interpreters use to reach the agent's current message, services and
     * timer service.
     */
    private class ContextImpl implements ProcessInterpreterContext {
        /**
         * The notification is persisted first, and its id becomes the timer info that ejbTimeout
         * later uses to find it.
         */
        @Override
        public void registerNotification(Date ntfDate) {
            final TimerNotification notification = new TimerNotification(modelInstanceEntity.getId(), ntfDate);

            timerNotificationDao.persist(notification);
            timerService.createTimer(ntfDate, notification.getId());
        }

        @Override
        public ModelProviderService modelProviderService() {
            return modelProviderService;
        }

        @Override
        public Message getMessage() {
            return message;
        }

        @Override
        public void clearMessage() {
            message = null;
        }

        @Override
        public CommunicationService communicationService() {
            return communicationService;
        }
    }

    /**
     * Prefixes the previous header with the instance id, model name and model version.
     */
    private ComponentLogHeader createHeader(ComponentLogHeader prefix, ModelInstance modelInstance) {
        return new ComponentLogHeader(prefix,
                "[Model instance: %s][Model: %s version: %s]",
                modelInstance.getId(),
                modelInstance.getModelName(),
                modelInstance.getModelVersion());
    }

    /**
     * Collects the ids of this instance's notifications, cancels every timer of this bean whose
     * info is one of them, and deletes the notification rows, so later ejbTimeout calls find
     * nothing to send.
     */
    private void terminateInstanceTimers() {
        final Set<Long> idsToCancel = new HashSet<Long>();
        for (TimerNotification notification : timerNotificationDao.findByModelInstanceId(modelInstanceEntity.getId())) {
            idsToCancel.add(notification.getId());
        }

        for (Object timerObject : timerService.getTimers()) {
            final Timer timer = (Timer) timerObject;
            try {
                if (idsToCancel.contains(timer.getInfo())) {
                    timer.cancel();
                }
            } catch (final NoSuchObjectLocalException e) {
                // The timer no longer exists, so there is nothing to cancel.
            }
        }

        timerNotificationDao.deleteByModelInstanceId(modelInstanceEntity.getId());
    }

}
