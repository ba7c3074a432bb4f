/*
 * Moves a model instance through a staged model update: pre-processing, transformation to another
 * model version, post-processing, or abort. Pre- and post-processing rewrite the current instance
 * in place: they switch its model id to a helper model, add module instances for the modules that
 * differ, and start that model's migration processes over running parents and tokens. checkPhases
 * closes a phase once no process instance is running. transform builds a separate ModelInstance
 * and maps module, context, process, token, goal and value state through the MigrationConfig,
 * using identity caches so shared or cyclic lists, sets, maps, records and contexts are converted
 * once. It then terminates the old modules and suspends the new instance. The entity's lifecycle
 * state decides which public method may run next, and log text is buffered and appended to the
 * migration record.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.engine.change.Change;
import com.dratania.lsps.engine.change.ChangeListener;
import com.dratania.lsps.engine.comm.CommunicationUnit;
import com.dratania.lsps.engine.comm.SignalMessage;
import com.dratania.lsps.engine.comm.UpdateModelMessage;
import com.dratania.lsps.engine.dao.ProcessLogDao;
import com.dratania.lsps.engine.dto.GoalState;
import com.dratania.lsps.engine.dto.ModelInstanceState;
import com.dratania.lsps.engine.dto.ModuleInstanceState;
import com.dratania.lsps.engine.dto.PlanState;
import com.dratania.lsps.engine.dto.ProcessInstanceState;
import com.dratania.lsps.engine.dto.val.ObjectValue;
import com.dratania.lsps.engine.exception.CommunicationException;
import com.dratania.lsps.engine.exception.InvalidModelInstanceStateException;
import com.dratania.lsps.engine.lang.DtoConverter;
import com.dratania.lsps.engine.lang.ExecutionContextImpl;
import com.dratania.lsps.engine.lang.RuntimeToPersistentConverter;
import com.dratania.lsps.engine.state.ModelInstanceEntity;
import com.dratania.lsps.engine.state.xml.BinaryValue;
import com.dratania.lsps.engine.state.xml.BlobLoader;
import com.dratania.lsps.engine.state.xml.BooleanValue;
import com.dratania.lsps.engine.state.xml.ComplexValue;
import com.dratania.lsps.engine.state.xml.Context;
import com.dratania.lsps.engine.state.xml.DateValue;
import com.dratania.lsps.engine.state.xml.DecimalValue;
import com.dratania.lsps.engine.state.xml.EntityWithId;
import com.dratania.lsps.engine.state.xml.EnumerationValue;
import com.dratania.lsps.engine.state.xml.ExpressionValue;
import com.dratania.lsps.engine.state.xml.ExternalValue;
import com.dratania.lsps.engine.state.xml.GOElement;
import com.dratania.lsps.engine.state.xml.Goal;
import com.dratania.lsps.engine.state.xml.ListValue;
import com.dratania.lsps.engine.state.xml.MapValue;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.engine.state.xml.ModuleInstance;
import com.dratania.lsps.engine.state.xml.NullValue;
import com.dratania.lsps.engine.state.xml.Plan;
import com.dratania.lsps.engine.state.xml.ProcessInstance;
import com.dratania.lsps.engine.state.xml.ProcessInstanceParent;
import com.dratania.lsps.engine.state.xml.PropertyValue;
import com.dratania.lsps.engine.state.xml.ReadOnlyRecordValue;
import com.dratania.lsps.engine.state.xml.RecordValue;
import com.dratania.lsps.engine.state.xml.SetValue;
import com.dratania.lsps.engine.state.xml.Signal;
import com.dratania.lsps.engine.state.xml.StringValue;
import com.dratania.lsps.engine.state.xml.Task;
import com.dratania.lsps.engine.state.xml.Token;
import com.dratania.lsps.engine.state.xml.TypeValue;
import com.dratania.lsps.engine.state.xml.Value;
import com.dratania.lsps.engine.state.xml.ValueRef;
import com.dratania.lsps.engine.state.xml.ValueVisitor;
import com.dratania.lsps.engine.state.xml.Variable;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.ast.FunctionExpression;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.module.BasicModulePart;
import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.lang.operation.Operation;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.signature.FunctionSignature;
import com.dratania.lsps.lang.type.BinaryType;
import com.dratania.lsps.lang.type.BooleanType;
import com.dratania.lsps.lang.type.ClosureType;
import com.dratania.lsps.lang.type.CollectionType;
import com.dratania.lsps.lang.type.DateType;
import com.dratania.lsps.lang.type.DecimalType;
import com.dratania.lsps.lang.type.EnumerationBaseType;
import com.dratania.lsps.lang.type.EnumerationType;
import com.dratania.lsps.lang.type.Field;
import com.dratania.lsps.lang.type.FreeType;
import com.dratania.lsps.lang.type.IntegerType;
import com.dratania.lsps.lang.type.InterfaceType;
import com.dratania.lsps.lang.type.IntersectionType;
import com.dratania.lsps.lang.type.LocalDateTimeType;
import com.dratania.lsps.lang.type.LocalDateType;
import com.dratania.lsps.lang.type.ListType;
import com.dratania.lsps.lang.type.MapType;
import com.dratania.lsps.lang.type.NullType;
import com.dratania.lsps.lang.type.ObjectType;
import com.dratania.lsps.lang.type.PropertyPathType;
import com.dratania.lsps.lang.type.PropertyType;
import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.lang.type.RecordBaseType;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.ReferenceType;
import com.dratania.lsps.lang.type.SetType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.StringType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.lang.type.TypeType;
import com.dratania.lsps.lang.type.TypeVisitor;
import com.dratania.lsps.lang.type.VoidType;
import com.dratania.lsps.model.BPMNProcessDescription;
import com.dratania.lsps.model.ConditionEventCatcher;
import com.dratania.lsps.model.ConditionInEvent;
import com.dratania.lsps.model.ConditionStartEvent;
import com.dratania.lsps.model.ContextModelElement;
import com.dratania.lsps.model.FlowElement;
import com.dratania.lsps.model.GOProcessDescription;
import com.dratania.lsps.model.ProcessDescription;
import com.dratania.lsps.model.ProcessModel;
import com.dratania.lsps.model.SignalStartEvent;
import com.dratania.lsps.model.SimpleStartEvent;
import com.dratania.lsps.model.StartWaitingEvent;
import com.dratania.lsps.model.Subprocess;
import com.dratania.lsps.model.TimerEventCatcher;
import com.dratania.lsps.model.TimerInEvent;
import com.dratania.lsps.model.TimerStartEvent;
import com.dratania.lsps.model.migration.DataMapping;
import com.dratania.lsps.model.migration.ExternalDataMappings;
import com.dratania.lsps.model.migration.FieldMigrationConfig;
import com.dratania.lsps.model.migration.MigrationConfig;
import com.dratania.lsps.model.migration.MigrationStrategy;
import com.dratania.lsps.model.migration.ProcessElementMigrationConfig;
import com.dratania.lsps.model.migration.RecordMigrationConfig;
import com.dratania.lsps.model.migration.VariableMigrationConfig;
import com.dratania.lsps.modulemanager.entity.Module;
import com.dratania.lsps.modulemanager.migration.entity.ModelUpdate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class is responsible for model instance migration from one model to another (new version of the original model).
 * 
 */
public class MigrationEngine{
    //CHECKSTYLE:JAVADOC-OFF

    private static final String MIGRATION_NAMESPACE = "$migration$";
    /**
     * Token element ids ending in this suffix belong to a wrapped task. migrateTokens strips the
     * suffix to look up the element config and appends it to the new element id again. Example:
     * old token "a::task" whose config maps element a to b becomes a new token on "b::task".
     */
    private static final String TASK_SUFFIX = "::task";

    private final ModelProviderService modelProviderService;
    private final CommunicationService communicationService;
    private final UnprocessedInputsService unprocessedInputsService;

    private final ProcessUtils processUtils;

    /**
     * Converts runtime objects to persistent values against the old instance.
     * migrateUnprocessedInputs uses it to turn old signal objects into Values before they are
     * migrated; it is null when the entity is null.
     */
    private final RuntimeToPersistentConverter oldConverter;
    private final ProcessLogDao processLogDao;

    /**
     * Assigned in transform once newModelInstance exists, so every use (checkValues,
     * transformations, type-check messages, input migration) has to happen during or after
     * transform.
     */
    private RuntimeToPersistentConverter newConverter;

    /**
     * Loaded from the entity at construction. Pre- and post-processing mutate this object in place
     * (model id, name, hash, module instances), while transform only reads from it to build
     * newModelInstance.
     */
    private final ModelInstance oldModelInstance;
    private final ModelInstanceEntity modelInstanceEntity;

    /**
     * The pending migration record taken from the entity. When it is null, the constructor leaves
     * the config, the mappings and newModel null and both model ids 0.
     */
    private final ModelUpdate mim;
    /**
     * Identity map from an old complex value to its migrated copy. Identity, not equals, is used,
     * so two equal but distinct old values get separate copies, while one value reached twice or
     * through a cycle maps to a single copy. Visitors put the empty copy in before migrating its
     * children, so a recursion back to the same value returns that copy.
     */
    private final Map<Value, Value> valueCache = new IdentityHashMap<>();

    /* Cache to prevent duplicities during conversion because of circular references. */
    private final Map<Context, Context> contextCache = new IdentityHashMap<>();
    /**
     * Old contexts whose migration has begun but not finished, each mapped to the migrated
     * ExpressionValues created meanwhile that still carry the old context id. migrateContext
     * rewrites those ids and removes the entry when the context is complete.
     */
    private final Map<Context, List<ExpressionValue>> contextInProgressCache = new IdentityHashMap<>();

    /**
     * Old process instance to migrated process instance, filled by migrateProcessInstance and read
     * by the ExternalValue visitor to point external values at the new process instance id.
     */
    private final Map<ProcessInstance, ProcessInstance> processInstanceCache = new IdentityHashMap<>();
    /**
     * Keyed by old process instance id. Holds migrated ExternalValues created before their process
     * instance was migrated; updateExternalValues later sets the new process instance id on them
     * and drops the entry.
     */
    private final Map<Long, List<ExternalValue>> oldProcessInstanceValues = new HashMap<>();

    private final ProcessModel newModel;

    /**
     * Source and destination model ids from the MigrationConfig; both are 0 when no migration is
     * attached.
     */
    private final long oldModelId;
    private final long newModelId;

    private final MigrationConfig migrationConfig;
    private final ExternalDataMappings externalDataMappings;
    /**
     * Interpreter context handed to each module, process, event, goal and plan interpreter created
     * here.
     */
    private final ProcessInterpreterContext mic;
    /**
     * Buffers "INFO"/"ERROR" lines until writeLog appends them to the migration record and clears
     * the buffer.
     */
    private final StringBuilder logBuilder;

    /**
     * The old instance's current id, captured at the start of transform. getId keeps the ids of
     * entities below this value and allocates fresh ids for the rest.
     */
    private long oldLastId;
    /**
     * The instance built by transform; null before transform runs, and most private migration
     * helpers dereference it.
     */
    private ModelInstance newModelInstance;

    /**
     * Constructor
     * @param modelInstanceEntity to be migrated
     * @param modelProviderService
     * @param communicationService
     * @param unprocessedInputsService
     * @param processLogDao
     * @param processInterpreterContext
     */
    public MigrationEngine(final ModelInstanceEntity modelInstanceEntity,
            final ModelProviderService modelProviderService, final CommunicationService communicationService,
            final UnprocessedInputsService unprocessedInputsService, final ProcessLogDao processLogDao,
            final ProcessInterpreterContext processInterpreterContext) {
        this.communicationService = communicationService;
        this.unprocessedInputsService = unprocessedInputsService;
        this.processLogDao = processLogDao;
        this.modelInstanceEntity = modelInstanceEntity;
        // With a null entity the instance, the migration and the old converter stay null;
        // otherwise the instance is resolved through the model provider so its modules can be
        // looked up.
        this.oldModelInstance = modelInstanceEntity == null ? null : modelInstanceEntity.getModelInstance(modelProviderService);
        this.mim = modelInstanceEntity == null ? null : modelInstanceEntity.getModelInstanceMigration();
        this.modelProviderService = modelProviderService;
        this.mic = processInterpreterContext;
        this.processUtils = new ProcessUtils(modelProviderService);
        this.oldConverter = modelInstanceEntity == null ? null : oldModelInstance.getConverter(modelProviderService);

        this.logBuilder = new StringBuilder();

        // The migration's transform model carries the MigrationConfig. That config names the
        // source and destination model ids, and newModel is loaded from the destination id.
        if (mim != null) {
            final ProcessModel migrationProcess = ModelProviderImpl.getProcessModel(mim.getMigration()
                    .getTransformModelId(), modelProviderService);

            this.migrationConfig = migrationProcess.getMigrationConfig();
            this.externalDataMappings = this.migrationConfig.getExternalDataMappings();

            this.oldModelId = this.migrationConfig.getSourceModelId();
            this.newModelId = this.migrationConfig.getDestinationModelId();

            this.newModel = ModelProviderImpl.getProcessModel(this.newModelId, modelProviderService);
        } else {
            this.migrationConfig = null;
            this.externalDataMappings = null;
            this.oldModelId = 0L;
            this.newModelId = 0L;
            this.newModel = null;
        }

    }

    /**
     * Starts the preprocessing of the model instance
     * @throws InvalidModelInstanceStateException
     * @throws ErrorException
     */
    public void startPreprocessing() throws InvalidModelInstanceStateException, ErrorException {
        // An update may start from RUNNING or from any resumable state. Other states throw,
        // reporting the entity id and lifecycle state.
        if (!ModelInstanceState.RESUMABLE_STATES.contains(oldModelInstance.getState())
                && ModelInstanceState.RUNNING != oldModelInstance.getState()) {
            throw new InvalidModelInstanceStateException(modelInstanceEntity.getId(),
                    modelInstanceEntity.getLifecycleState());
        }
        // If the precondition passes, the instance is suspended through ProcessUtils and marked
        // MODEL_UPDATE_PREPROCESSING. Then an assignment listener for the pre-processing model is
        // attached, and the helper modules and migration processes are created.
        if (checkPrecondition()) {
            this.processUtils.suspend(modelInstanceEntity);

            modelInstanceEntity.setLifecycleState(ModelInstanceState.MODEL_UPDATE_PREPROCESSING);

            final AssignmentInterpreter assignementInterpreter =
                    new AssignmentInterpreter(mim.getMigration().getPreprocessingModelId(), modelProviderService);
            // The listener forwards each change of the old instance to an assignment interpreter
            // built for the pre-processing model id.
            oldModelInstance.addChangeListener(new AssignmentListener(assignementInterpreter));

            // This also switches the instance's model id to the pre-processing model through
            // setNewModel, so the instance runs under that model until finishPreprocessing
            // switches it back.
            initPrePostProcesses(mim.getMigration().getPreprocessingModelId());
            logInfo("Pre-processing started.");
            writeLog();
        } else {
            // On a failed precondition the state is set to MODEL_UPDATE_ABORTED while the
            // migration is marked finished, logged and detached. Afterwards the lifecycle state
            // that held before is restored.
            final ModelInstanceState oldState = modelInstanceEntity.getLifecycleState();
            modelInstanceEntity.setLifecycleState(ModelInstanceState.MODEL_UPDATE_ABORTED);
            mim.setFinished(new Date());
            logError("Pre-condition failed, expression '" + migrationConfig.getPrecondition() + "' evaluated to false.");
            writeLog();
            modelInstanceEntity.setModelInstanceMigration(null);
            modelInstanceEntity.setLifecycleState(oldState);
        }
    }

    /**
     * Appends the buffered text to the migration record and empties the buffer. Without a
     * migration record the buffer is left untouched.
     */
    private void writeLog() {
        if (mim != null) {
            mim.appendLog(this.logBuilder.toString());
            this.logBuilder.setLength(0);
        }
    }

    /**
     * A null or blank precondition passes. Otherwise it is evaluated for this instance id: a null
     * result or Boolean.TRUE passes, and anything else fails, including FALSE and non-boolean
     * results. A ValidationException becomes an LspsRuntimeException, so a malformed expression
     * aborts the call rather than counting as a failed check.
     */
    private boolean checkPrecondition() throws ErrorException {
        final String precondition = migrationConfig.getPrecondition();
        if (precondition != null && precondition.trim().length() > 0) {
            try {
                final Object result = modelProviderService.evaluateExpression(modelInstanceEntity.getId(), precondition, false
                        ).getRuntimeObject();
                if (result == null || Boolean.TRUE.equals(result)) {
                    return true;
                } else {
                    return false;
                }
            } catch (final ValidationException validationException) {
                throw new LspsRuntimeException("Error performing update of model instance " + modelInstanceEntity.getId()
                        + ". Invalid model update pre-condition: " + precondition + ".", validationException);
            }
        }
        return true;
    }

    /**
     * Removes the modules that pre-processing added and switches the model id back to the old
     * model. If the transform config asks for it, a TRANSFORM command is queued asynchronously.
     * The state then becomes MODEL_UPDATE_PREPROCESSED, which is the state transform requires.
     */
    private void finishPreprocessing() throws ErrorException {
        removePrePostProcesses(mim.getMigration().getOldModelId());
        final ProcessModel transformModel = ModelProviderImpl.getProcessModel(mim.getMigration().getTransformModelId(),
                modelProviderService);

        // Reloaded from the transform model; this local shadows the field of the same name.
        final MigrationConfig migrationConfig = transformModel.getMigrationConfig();
        if (migrationConfig.isModelTransformationTriggeredAutomatically()) {
            sendMigrationCommand(UpdateModelMessage.Command.TRANSFORM);

        }
        logInfo("Pre-processing finished.");
        writeLog();

        modelInstanceEntity.setLifecycleState(ModelInstanceState.MODEL_UPDATE_PREPROCESSED);

    }

    /**
     * The instance's current model id is the helper model set by initPrePostProcesses, and modelId
     * is the target. For each module in the difference, its module instance is terminated with
     * COMPLETED and removed, and then setNewModel rebinds the instance to the target model.
     */
    private void removePrePostProcesses(final long modelId) throws ErrorException {
        final ProcessModel oldModel = ModelProviderImpl.getProcessModel(oldModelInstance.getModelId(), modelProviderService);
        final ProcessModel newModel = ModelProviderImpl.getProcessModel(modelId, modelProviderService);

        // Example: current helper model imports A, B and P, target imports A and B; difference
        // yields P, so only P's module instance is terminated and removed.
        for (final ProcessModel oldModule :difference(oldModel, newModel)) {
            final ModuleInstance oldModuleInstance = oldModelInstance.getModuleInstance(oldModule.getName());
            new ModuleInterpreter(oldModuleInstance, mic).terminate(SimpleTerminationReason.COMPLETED);
            oldModelInstance.removeModuleInstance(oldModule.getName());
        }
        setNewModel(modelId);
    }

    /**
     * Starts postprocessing the modelInstance associated with this instance of migrationEngine.
     * @throws InvalidModelInstanceStateException
     * @throws ErrorException
     */
    public void startPostprocessing() throws InvalidModelInstanceStateException, ErrorException {
        // Post-processing requires MODEL_UPDATE_TRANSFORMED; otherwise an
        // InvalidModelInstanceStateException reports the lifecycle state.
        if (oldModelInstance.getState() != ModelInstanceState.MODEL_UPDATE_TRANSFORMED) {
            throw new InvalidModelInstanceStateException(modelInstanceEntity.getId(), modelInstanceEntity.getLifecycleState());
        }
        modelInstanceEntity.setLifecycleState(ModelInstanceState.MODEL_UPDATE_POSTPROCESSING);
        // Same mechanism as pre-processing, with the post-processing model: helper modules are
        // added and its migration processes are started over running parents and tokens.
        initPrePostProcesses(mim.getMigration().getPostprocessingModelId());
        logInfo("Post-processing started.");
        writeLog();

    }

    /**
     * Drops the post-processing modules and switches the model id to the migration's new model. It
     * then stamps the finish date, flushes the log, marks MODEL_UPDATE_UPDATED and detaches the
     * migration record.
     */
    private void finishPostprocessing() throws ErrorException {
        removePrePostProcesses(mim.getMigration().getNewModelId());
        mim.setFinished(new Date());
        logInfo("Post-processing finished.");
        writeLog();

        modelInstanceEntity.setLifecycleState(ModelInstanceState.MODEL_UPDATE_UPDATED);
        modelInstanceEntity.setModelInstanceMigration(null);
    }

    /**
     * Aborts the current model update.
     * @throws InvalidModelInstanceStateException
     * @throws ErrorException
     */
    public void abortModelUpdate() throws InvalidModelInstanceStateException, ErrorException {
        // Allowed only while the state is a model-update state. Helper modules are removed only
        // during pre- or post-processing; the model id returns to the old model or moves to the
        // new model respectively. In the other update states only the state and the migration link
        // change.
        if (!oldModelInstance.getState().isModelUpdate()) {
            throw new InvalidModelInstanceStateException(modelInstanceEntity.getId(), modelInstanceEntity.getLifecycleState());
        }
        if (oldModelInstance.getState() == ModelInstanceState.MODEL_UPDATE_PREPROCESSING) {
            removePrePostProcesses(mim.getMigration().getOldModelId());
        } else if (oldModelInstance.getState() == ModelInstanceState.MODEL_UPDATE_POSTPROCESSING) {
            removePrePostProcesses(mim.getMigration().getNewModelId());
        }
        logError("Model update aborted.");
        writeLog();

        modelInstanceEntity.setLifecycleState(ModelInstanceState.MODEL_UPDATE_ABORTED);
        modelInstanceEntity.setModelInstanceMigration(null);

    }

    /**
     * Checks all process instances of the model instance associated with this instance of migration engine
     * If all process instances are stopped, the preprocessing/postprocessing is finished.
     * @throws ErrorException
     */
    public void checkPhases() throws ErrorException {
        // Returns at the first running process instance, so a phase ends only when none is
        // running. With none running, the active pre- or post-processing phase is finished; other
        // states do nothing.
        for (final ProcessInstance pr : oldModelInstance.getProcessInstances()) {
            if (pr.isRunning()) {
                return;
            }
        }
        if (oldModelInstance.getState() == ModelInstanceState.MODEL_UPDATE_PREPROCESSING) {
            finishPreprocessing();
        } else if (oldModelInstance.getState() == ModelInstanceState.MODEL_UPDATE_POSTPROCESSING) {
            finishPostprocessing();
        }

    }

    /**
     * Order: switch the model id to the helper model, add a module instance for each module in the
     * difference, initialize their variables, and only then run the module interpreters. After
     * that, one migration process is started per matching parent or token.
     */
    private void initPrePostProcesses(final long modelId) throws ErrorException {
        final ProcessModel oldModel = ModelProviderImpl.getProcessModel(oldModelInstance.getModelId(), modelProviderService);
        setNewModel(modelId);
        final ProcessModel newModel = ModelProviderImpl.getProcessModel(modelId, modelProviderService);

        final List<ModuleInstance> moduleInstances = new ArrayList<>();

        for (final ProcessModel newModule : difference(oldModel, newModel)) {
            moduleInstances.add(oldModelInstance.addNewModuleInstance(newModule));
        }

        new VariableInitializator(modelProviderService).init(moduleInstances);

        // Module interpreters run in the reverse of the order in which the module instances were
        // added.
        Collections.reverse(moduleInstances);
        for (final ModuleInstance moduleInstance : moduleInstances) {
            new ModuleInterpreter(moduleInstance, mic).init();
        }

        // The helper model's main module instance becomes the owner of every migration process
        // instance created below, while each one's context hangs under the element it belongs to.
        final ModuleInstance newMainModule = oldModelInstance.getModuleInstance(newModel.getName());

        // Candidates are the process instances that are running or suspended, followed by all
        // module instances. Each candidate whose element has a migration process description in
        // the helper model gets one such process, in a child of its context.
        final List<ProcessInstanceParent> parents = new ArrayList<>();
        for (final ProcessInstance processInstance :oldModelInstance.getProcessInstances()) {
            if (!processInstance.isRunning() && !processInstance.isSuspended()) {
                continue;
            }
            parents.add(processInstance);
        }
        parents.addAll(oldModelInstance.getModuleInstances());

        for (final ProcessInstanceParent parent :parents) {
            final ProcessDescription process =
                    newModel.getMigrationProcessDescription(parent.getElementId(modelProviderService));
            if (process != null) {
                createProcessInstance(process, parent.getContext(), newMainModule);
            }
        }

        // Token pass: tokens on subprocess elements are skipped. A token with a task gets a
        // migration process in the task's context. Each running or suspended child process
        // instance of the token gets one in the parent of that child's context.
        for (final Token token :oldModelInstance.getEntities(Token.class)) {
            final FlowElement element = token.getElement(modelProviderService);
            if (element instanceof Subprocess) {
                continue;
            }
            final ProcessDescription process = newModel.getMigrationProcessDescription(token.getElementId());
            if (process == null) {
                continue;
            }
            if (token.getTask() != null ) {
                createProcessInstance(process, token.getTask().getContext(), newMainModule);
            }
            for (final ProcessInstance tokenProcessInstance :token.getProcessInstances()) {
                if (!tokenProcessInstance.isRunning() && !tokenProcessInstance.isSuspended()) {
                    continue;
                }
                createProcessInstance(process, tokenProcessInstance.getContext().getParentContext(), newMainModule);
            }
        }

    }

    /**
     * Creates a child context of parentContext for the process, registers a process instance for
     * it under parent, and initializes its interpreter. The instance is owned by parent, but it
     * evaluates in a context nested under the migrated element's context.
     */
    private void createProcessInstance(final ProcessDescription process, final Context parentContext,
            final ProcessInstanceParent parent) throws ErrorException {
        final Context ctx = parentContext.addNewChildContext(process);
        final ProcessInstance childProcessInstance = parent.addNewProcessInstance(ctx);
        ProcessInterpreters.init(childProcessInstance, mic);
    }

    /**
     * Symmetric difference by module name over all imports: modules of model1 missing from model2,
     * then modules of model2 missing from model1. Example: model1 imports {A, B, P}, model2
     * imports {A, B, Q} gives [P, Q].
     */
    private List<ProcessModel> difference(final ProcessModel model1, final ProcessModel model2) {
        final List<ProcessModel> result = new ArrayList<>();

        for (final ProcessModel model :model1.getAllImports()) {
            if (model2.getImport(model.getName()) == null) {
                result.add(model);
            }
        }

        for (final ProcessModel model : model2.getAllImports()) {
            if (model1.getImport(model.getName()) == null) {
                result.add(model);
            }
        }

        return result;
    }

    /**
     * Rewrites model id, name, version and hash on the existing instance and rebinds the entity to
     * that module; the instance object itself is kept.
     */
    private void setNewModel(final long modelId) {
        final Module info = modelProviderService.getModule(modelId);

        oldModelInstance.setModelId(modelId);
        oldModelInstance.setModelName(info.getName());
        oldModelInstance.setModelVersion(info.getVersion());
        oldModelInstance.setModelHash(info.getHash());

        modelInstanceEntity.setModelInstance(info, oldModelInstance, false);
    }

    /**
     * Sender and receiver are both this model instance's identifier. A CommunicationException is
     * wrapped in an ErrorException with the code "SendingError".
     */
    private void sendMigrationCommand(final UpdateModelMessage.Command cmd) throws ErrorException {
        final Identifier id = Identifier.ofModelInstance(modelInstanceEntity.getId());

        try {
            communicationService.sendAsync(new UpdateModelMessage(id, id, cmd));
        } catch (final CommunicationException e) {
            throw new ErrorException("SendingError", e);
        }

    }

    /**
     * Migrates the old model instance to a new one.
     * Terminates the old module instances and leaves the new model instance suspended.
     * @throws ErrorException
     */
    public void transform() throws ErrorException {
        // transform runs only after pre-processing has finished (MODEL_UPDATE_PREPROCESSED); other
        // states throw an LspsRuntimeException.
        if (oldModelInstance.getState() != ModelInstanceState.MODEL_UPDATE_PREPROCESSED) {
            throw new LspsRuntimeException("Cannot start model update transform in state " + oldModelInstance.getState());
        }

        final Module newModelInfo = modelProviderService.getModule(this.newModelId);
        logInfo(String.format("Transforming model of model instance %d from model %s %s to model %s %s.",
                                    modelInstanceEntity.getId(), oldModelInstance.getModelName(),
                                    oldModelInstance.getModelVersion(), newModelInfo.getName(), newModelInfo.getVersion()));
        // Captured before any migration entity is created, so getId can tell ids that existed in
        // the old instance from those allocated afterwards.
        oldLastId = oldModelInstance.getCurrentId();
        // The new instance keeps the old instance's id, properties, parent, state, type, dates,
        // detachment data, id allocator and counters. Model name, version, hash, compatibility
        // version and the process-log flag come from the destination module, and an empty HashSet
        // is passed in.
        newModelInstance = new ModelInstance(oldModelInstance.getId(), newModelId,
                oldModelInstance.getModelInstanceMigrationId(), newModelInfo.getName(), newModelInfo.getVersion(),
                newModelInfo.getHash(), newModelInfo.getCompatibilityVersionEnum(),
                newModelInfo.isCreateProcessLog(), oldModelInstance.getProperties(),
                oldModelInstance.getParentId(), oldModelInstance.getState(), oldModelInstance.getType(),
                oldModelInstance.getStartedDate(), oldModelInstance.getFinishedDate(), oldModelInstance.getIdAllocator(),
                oldModelInstance.getMaxAllocatedId(), oldModelInstance.getCurrentId(),
                oldModelInstance.getCurrentInternalVersion(), new HashSet<>(),
                oldModelInstance.getDetachmentId(), oldModelInstance.getEvaluationLevelsOnDetach());
        // The converter is bound to the new instance. useNewModel then points the entity at it and
        // aligns the old instance's id sequence with the new one before any migrated entity is
        // built.
        newConverter = newModelInstance.getConverter(modelProviderService);
        useNewModel();

        // Changes to the new instance go to the process log and to an assignment interpreter for
        // the post-processing model; both listeners are removed at the end of transform.
        newModelInstance.addChangeListener(new ModelInstanceEventLogger(modelInstanceEntity, modelProviderService, processLogDao));

        final AssignmentInterpreter assignementInterpreter =
                new AssignmentInterpreter(mim.getMigration().getPostprocessingModelId(), modelProviderService);
        newModelInstance.addChangeListener(new AssignmentListener(assignementInterpreter));

        // Order matters. Module instances must exist first: createModuleInstance seeds
        // contextCache with old-to-new module contexts, and later lookups find module contexts by
        // name. Then variables and process instances are migrated, followed by queued signals and
        // pending inputs.
        createModuleInstances();
        migrateModules();
        migrateSignalQueue();
        migrateUnprocessedInputs();

        // Each complex value of the new instance is converted to runtime form before the old
        // modules are terminated. Any failure throws an LspsRuntimeException naming the value and
        // ends transform there.
        checkValues();

        // Old module instances are terminated with PROCESS_MODEL_UPDATE while the entity points at
        // the old instance, and the entity is switched back to the new instance afterwards.
        useOldModel();
        terminateOldInstances();
        useNewModel();
        // Leaves the new instance suspended until post-processing is started, either manually or
        // by the POST_UPDATE command below.
        suspend(newModelInstance);

        logInfo("Model update transformed successfully.");
        if (migrationConfig.isPostProcessingTriggeredAutomatically()) {
            sendMigrationCommand(UpdateModelMessage.Command.POST_UPDATE);
        }
        writeLog();

        modelInstanceEntity.setLifecycleState(ModelInstanceState.MODEL_UPDATE_TRANSFORMED);

        // Runs after the lifecycle state is set, so the transformed-state change still reaches the
        // process-log and assignment listeners.
        newModelInstance.removeChangeListeners();
    }

    /**
     * Only process instances in RUNNING become SUSPENDED, and other process states are left as
     * they are. Module instances are suspended whatever their state.
     */
    private void suspend(final ModelInstance modelInstance) {
        for (final ProcessInstance processInstance : modelInstance.getProcessInstances()) {
            if (processInstance.getState() == ProcessInstanceState.RUNNING) {
                processInstance.setState(ProcessInstanceState.SUSPENDED);
            }
        }

        for (final ModuleInstance moduleInstance : modelInstance.getModuleInstances()) {
            moduleInstance.setState(ModuleInstanceState.SUSPENDED);
        }
    }

    /**
     * Appends "INFO <date> <msg>" followed by the platform line separator (from %n).
     */
    private void logInfo(final String msg) {
        this.logBuilder.append(String.format("INFO %s %s%n", new Date(), msg));
    }

    private void logError(final String msg) {
        this.logBuilder.append(String.format("ERROR %s %s%n", new Date(), msg));
    }

    /**
     * Each queued signal is copied with an id from getId, a migrated value, the same source
     * description and the same consumed and inserted flags.
     */
    private void migrateSignalQueue() throws ErrorException {
        for (final Signal oldSignal : oldModelInstance.getSignals()) {
            final Signal newSignal = new Signal(getId(oldSignal), newModelInstance, migrateValue(oldSignal.getValue()),
                    oldSignal.getSourceDescription());
            newSignal.setConsumed(oldSignal.isConsumed());
            newSignal.setInserted(oldSignal.isInserted());
            newModelInstance.addSignal(newSignal);
        }
    }

    /**
     * Rewrites the stored unprocessed inputs addressed to this instance. Signal messages go
     * through DTO, old runtime object, old persistent value, migrated value, new runtime object
     * and new DTO, keeping sender and receiver. Other communication units are copied unchanged, in
     * their original order.
     */
    private void migrateUnprocessedInputs() throws ErrorException {
        List<CommunicationUnit> oldInputs = unprocessedInputsService.getInputsForReceiver(modelInstanceEntity.getId());
        List<CommunicationUnit> newInputs = new ArrayList<>();

        DtoConverter dtoConverter = new DtoConverter(oldModelInstance, modelProviderService);

        for (CommunicationUnit communicationUnit : oldInputs) {
            if (communicationUnit instanceof SignalMessage) {
                SignalMessage signalMessage = (SignalMessage) communicationUnit;
                ObjectValue signal = signalMessage.getObjectValue();
                Object oldSignalRuntime = null;
                try {
                    // A signal whose DTO cannot be converted against the old instance is skipped,
                    // so it is not in the replacement list.
                    oldSignalRuntime = dtoConverter.convertFromDto(signal);
                } catch (RuntimeException e) {
                    continue;
                }
                // Declared as OBJECT so the converter chooses the persistent form from the runtime
                // object itself.
                Value oldSignalValue = oldConverter.convertToPersistent(oldSignalRuntime, SimpleType.OBJECT);
                Value newSignalValue = migrateValue(oldSignalValue);
                Object newSignalRuntime = newConverter.convertToRuntime(newSignalValue);
                ObjectValue newSignalDto = new ObjectValue(newSignalRuntime);
                newInputs.add(new SignalMessage(signalMessage.getSender(), signalMessage.getReceiver(), newSignalDto));
            } else {
                newInputs.add(communicationUnit);
            }
        }
        unprocessedInputsService.replaceInputsForReceiver(modelInstanceEntity.getId(), newInputs);
    }

    private void checkValues() {
        // Iterates over a snapshot of the value collection instead of the live collection while
        // each value is converted.
        final List<ComplexValue> copy = new ArrayList<>(newModelInstance.getValues());
        for (ComplexValue value : copy) {
            try {
                newConverter.convertToRuntime(value);
            } catch (final Exception e) {
                throw new LspsRuntimeException(
                    "Exception to resolve runtime value in migrated model instance: " + value, e);
            }
        }
    }

    /**
     * Starts the depth-first migration at the destination main model with an empty set of already
     * migrated module names.
     */
    private void migrateModules() throws ErrorException {
        migrateModuleInstance(newModel, new HashSet<String>());
    }

    private void createModuleInstances() {
        createModuleInstance(newModel);
    }

    /**
     * Points the entity at the new instance and module, then calls synchronizeIdSeq on the old
     * instance with the new one. The old(...) operations call useOldModel before evaluating and
     * this in a finally block.
     */
    private void useNewModel() {
        modelInstanceEntity.setModelInstance(modelProviderService.getModule(newModelId), newModelInstance, false);
        oldModelInstance.synchronizeIdSeq(newModelInstance);
    }

    /**
     * Mirror of useNewModel: the entity holds the old instance and module, and the new instance's
     * id sequence is synchronized from the old one.
     */
    private void useOldModel() {
        modelInstanceEntity.setModelInstance(modelProviderService.getModule(oldModelId), oldModelInstance, false);
        newModelInstance.synchronizeIdSeq(oldModelInstance);
    }

    private void terminateOldInstances() throws ErrorException {
        for (final ModuleInstance oldModuleInstance : oldModelInstance.getModuleInstances()) {
            new ModuleInterpreter(oldModuleInstance, mic).terminate(SimpleTerminationReason.PROCESS_MODEL_UPDATE);
        }
    }

    /**
     * moduleMappings maps a new module name to an old module name. A mapped module gets a new
     * module instance whose context is registered in contextCache as the counterpart of the old
     * module's context, so migrateContext reuses it instead of building a copy. An unmapped module
     * gets a fresh module instance. The recursion then covers direct imports that have no instance
     * yet; that check also keeps a shared import from being created twice.
     */
    private void createModuleInstance(final ProcessModel module) {
        final String oldModuleName = migrationConfig.getModuleMappings().get(module.getName());
        if (oldModuleName != null) {
            final ModuleInstance oldModuleInstance = oldModelInstance.getModuleInstance(oldModuleName);

            final ModuleInstance newModuleInstance = new ModuleInstance(newModelInstance, module);
            contextCache.put(oldModuleInstance.getContext(), newModuleInstance.getContext());
            newModelInstance.addModuleInstance(newModuleInstance);
        } else {
            newModelInstance.addNewModuleInstance(module);
        }

        for (final ProcessModel moduleImport : module.getDirectImports()) {
            if (newModelInstance.getModuleInstance(moduleImport.getName()) == null) {
                createModuleInstance(moduleImport);
            }
        }
    }

    /**
     * Depth-first over direct imports, so imported modules have their variables and process
     * instances migrated before the importing module. The name set stops a module reached through
     * several importers from being migrated again.
     */
    private void migrateModuleInstance(final ProcessModel module, final Set<String> migrated) throws ErrorException {
        if (migrated.contains(module.getName())) {
            return;
        }

        for (final ProcessModel moduleImport : module.getDirectImports()) {
            migrateModuleInstance(moduleImport, migrated);
        }

        final ModuleInstance newModuleInstance = newModelInstance.getModuleInstance(module.getName());

        // Only variables that have a variable migration config are rewritten; the others keep the
        // values the new module instance was created with.
        for (final Variable variable:newModuleInstance.getContext().getVariables()) {
            final VariableMigrationConfig conf =
                    migrationConfig.getNewVariableMigrationConfig(variable.getElementId(modelProviderService));
            if (conf != null) {
                final ModuleInstance oldModuleInstance =
                        oldModelInstance.getModuleInstance(conf.getOldModule());
                // A config that names an old module not present in the old instance gives a null
                // old context, and migrateVariableValue then falls back to the variable's initial
                // value.
                final Context oldContext = oldModuleInstance == null ? null : oldModuleInstance.getContext();
                migrateVariableValue(oldContext, newModuleInstance.getContext(), variable);
            }
        }

        // The module is set RUNNING before its process instances are migrated or initialized.
        newModuleInstance.setState(ModuleInstanceState.RUNNING);
        migrateProcessInstances(newModuleInstance);

        migrated.add(newModuleInstance.getName());
    }

    /**
     * Value precedence: a non-blank transformation expression, then the old variable's value, then
     * the new variable's initial value, then NULL. Example: a transformation of "  " with an old
     * variable "x" ignores the blank text and copies the migrated value of x. The result must be
     * assignable to the new variable's type.
     */
    private void migrateVariableValue(final Context oldContext, final Context newContext, final Variable variable) throws ErrorException {
        final VariableMigrationConfig conf = migrationConfig.getNewVariableMigrationConfig(variable.getElementId(modelProviderService));

        if (conf != null) {
            Expression transformationExpr = null;
            if (conf.getTransformation() != null && conf.getTransformation().trim().length() > 0) {
                try {
                    // Parsed against the new context's module namespace plus an "old" closure
                    // variable, so the transformation can call old("expr") to evaluate text
                    // against the old context.
                    final Parser parser = new Parser(getNewEvaluationNamespaceModel(newContext));
                    transformationExpr = parser.parse(conf.getTransformation(), SimpleType.OBJECT);
                } catch (final ValidationException e) {
                    throw new LspsRuntimeException(
                            "Error parsing transformation: " + conf.getTransformation(), e);
                }
            }
            Value value;
            if (transformationExpr != null) {
                // Evaluated in a child of newContext that binds "old"; the closure switches the
                // entity to the old model while its argument is evaluated.
                final Interpreter exprInterpreter =
                        new Interpreter(new ExecutionContextImpl(getNewEvaluationContext(oldContext, newContext),
                                modelProviderService).getNamespace());
                final Object result = exprInterpreter.interpret(transformationExpr,
                        InterpreterStackTrace.create("transformation of variable: ", variable.getName()));
                value = newConverter.convertToPersistent(result, conf.getNewVariable().getType());
                // A closure result is re-anchored to the new context's id, so it resolves against
                // the migrated context.
                if (value instanceof ExpressionValue) {
                    ((ExpressionValue) value).setContextId(newContext.getId());
                }
            } else if (oldContext != null && conf.getOldVariable() != null) {
                value = migrateValue(oldContext.getVariableValue(conf.getOldVariable().getName()));
            } else {
                final Expression initialValue = conf.getNewVariable().getInitialValue();
                if (initialValue != null) {
                    // The initial value is evaluated directly in the new context, with no "old"
                    // function available.
                    final Interpreter expInterpreter = new Interpreter(new ExecutionContextImpl(newContext,
                            modelProviderService).getNamespace());
                    final Object result = expInterpreter.interpret(initialValue,
                            InterpreterStackTrace.create("initial value of variable: ", variable.getName()));
                    value = newConverter.convertToPersistent(result, conf.getNewVariable().getType());
                } else {
                    value = NullValue.NULL;
                }
            }

            // A value that does not fit aborts with an LspsRuntimeException whose message shows
            // the value in runtime form and the variable's compiled type.
            if (!checkVariableValueType(conf.getNewVariable(), value)) {
                throw new LspsRuntimeException(
                    String.format("Value %s cannot be assigned to a variable %s of a type %s.",
                        newConverter.convertToRuntime(value), variable.getName(),
                        variable.getCompiledType(modelProviderService)));
            }

            newContext.setVariableValue(variable.getName(), value);
        }
    }

    /**
     * Compares the value's compiled type with the model variable's declared type using
     * assignableTo.
     */
    private boolean checkVariableValueType(final com.dratania.lsps.model.Variable variable, final Value value) {
        return value.getCompiledType(modelProviderService).assignableTo(variable.getType());
    }

    /**
     * Same check as for variables, but against the declared type of a record field.
     */
    private boolean checkRecordValueType(final Field variable, final Value value) {
        return value.getCompiledType(modelProviderService).assignableTo(variable.getType());
    }

    /**
     * Runs TypeConverter over the type. A null result means the type cannot be migrated, and the
     * value visitors then return NullValue.NULL.
     */
    @SuppressWarnings("unchecked")
    private <T extends Type> T migrateType(final T oldType) {
        return (T) oldType.accept(new TypeConverter());
    }

    /**
     * Types without record parts are returned unchanged. Containers, maps, closures, references
     * and type types are rebuilt from migrated component types, and the collection, map, closure
     * and reference cases return null as soon as a component comes back null. Record types are
     * replaced via the record migration config.
     */
    private class TypeConverter implements TypeVisitor<Type, RuntimeException> {

        @Override
        public Type visit(final BooleanType booleanType) {
            return booleanType;
        }

        @Override
        public Type visit(final IntegerType integerType) {
            return integerType;
        }

        @Override
        public Type visit(final DecimalType decimalType) {
            return decimalType;
        }

        @Override
        public Type visit(final DateType dateType) {
            return dateType;
        }

        @Override
        public Type visit(final StringType stringType) {
            return stringType;
        }

        @Override
        public Type visit(final ObjectType objectType) {
            return objectType;
        }

        @Override
        public Type visit(final NullType nullType) {
            return nullType;
        }

        @Override
        public Type visit(final SetType setType) {
            final Type itemType = migrateType(setType.getItemType());
            if (itemType == null) {
                return null;
            }
            return new SetType(itemType);
        }

        @Override
        public Type visit(final ListType listType) {
            final Type itemType = migrateType(listType.getItemType());
            if (itemType == null) {
                return null;
            }
            return new ListType(itemType);
        }

        @Override
        public Type visit(final CollectionType collectionType) {
            final Type itemType = migrateType(collectionType.getItemType());
            if (itemType == null) {
                return null;
            }
            return new CollectionType(itemType);
        }

        @Override
        public Type visit(final MapType mapType) {
            final Type keyType = migrateType(mapType.getIndexType());
            if (keyType == null) {
                return null;
            }
            final Type valueType = migrateType(mapType.getItemType());
            if (valueType == null) {
                return null;
            }
            return new MapType(keyType, valueType);
        }

        @Override
        public Type visit(final RecordType recordType) {
            // Looked up by the old record type's string form. A missing config throws, so every
            // record type reachable from migrated values needs an entry.
            final RecordMigrationConfig recordMigrationConfig =
                    migrationConfig.getOldRecordMigrationConfig(recordType.toString());
            if (recordMigrationConfig == null) {
                throw new LspsRuntimeException("Missing migration configuration for record type " + recordType);
            }
            return recordMigrationConfig.getNewType();
        }

        @Override
        public Type visit(final ClosureType closureType) {
            final Type returnType = migrateType(closureType.getReturnType());
            if (returnType == null) {
                return null;
            }
            final List<Type> argTypes = new ArrayList<>();
            for (final Type oldArgType : closureType.getArgumentTypes()) {
                final Type argType = migrateType(oldArgType);
                if (argType == null) {
                    return null;
                }
                argTypes.add(argType);
            }
            return new ClosureType(returnType, argTypes);
        }

        @Override
        public Type visit(final ReferenceType referenceType) {
            final Type referencedType = migrateType(referenceType.getReferencedType());
            if (referencedType == null) {
                return null;
            }
            return new ReferenceType(referencedType);
        }

        /**
         * The inner type is migrated and wrapped in a new TypeType.
         */
        @Override
        public Type visit(final TypeType typeType) {
            return new TypeType(migrateType(typeType.getType()));
        }

        @Override
        public Type visit(final PropertyType propertyType) {
            return propertyType;
        }

        @Override
        public Type visit(final FreeType freeType) {
            return freeType;
        }

        @Override
        public Type visit(final EnumerationType enumerationType) {
            return enumerationType;
        }

        @Override
        public Type visit(final EnumerationBaseType enumerationType) {
            return enumerationType;
        }

        @Override
        public Type visit(final BinaryType binaryType) {
            return binaryType;
        }

        @Override
        public Type visit(final RecordBaseType recordType) {
            return recordType;
        }

        @Override
        public Type visit(final LocalDateType localDateType) {
            return localDateType;
        }

        @Override
        public Type visit(final LocalDateTimeType localDateTimeType) {
            return localDateTimeType;
        }

        @Override
        public Type visit(final InterfaceType interfaceType) {
            return interfaceType;
        }

        /**
         * Only the record part of the intersection is migrated; its interface list is kept as is.
         */
        @Override
        public Type visit(final IntersectionType intersectionType) {
            final RecordType recordType = migrateType(intersectionType.getRecordType());
            return recordType == null ? null : new IntersectionType(recordType, intersectionType.getInterfaces());
        }

        @Override
        public Type visit(final PropertyPathType propertyPathType) {
            return propertyPathType;
        }

        @Override
        public Type visit(final VoidType voidType) {
            return voidType;
        }

    }

    /**
     * A null value becomes NullValue.NULL. A fresh visitor is created per call, but all caches are
     * fields of the engine, so they are shared across calls.
     */
    private Value migrateValue(final Value value) throws ErrorException {
        return value == null ? NullValue.NULL : value.accept(new ValueMigrator());
    }

    /**
     * For each process description of the new module, the config is looked up by the new element
     * id. Without a config, without the old module, or with a restart strategy or a missing
     * element, the process is initialized fresh. Otherwise its start events are set up, and each
     * old process instance of the mapped old description is migrated into this module.
     */
    private void migrateProcessInstances(final ModuleInstance newModuleInstance) throws ErrorException {
        final ProcessModel newProcessModel = newModel.getImport(newModuleInstance.getName());
        for (final ProcessDescription newProcessDescription : newProcessModel.getProcessDescriptions()) {
            // Get corresponding old ModuleInstance.
            final ProcessElementMigrationConfig processMigrationConfig =
                    migrationConfig.getNewProcessElementMigrationConfig(newProcessDescription.getElementId());
            final ModuleInstance oldModuleInstance = processMigrationConfig == null ? null
                    : oldModelInstance.getModuleInstance(processMigrationConfig.getOldModule());

            if (oldModuleInstance == null || !shouldContinue(processMigrationConfig)) {
                new ModuleInterpreter(newModuleInstance, mic).init(newProcessDescription);
                continue;
            }
            final ProcessDescription oldProcessDescription = processMigrationConfig.getOldProcessDescription();

            if (newProcessDescription instanceof BPMNProcessDescription) {
                final BPMNProcessDescription newBpmnProcessDescription =
                        (BPMNProcessDescription) newProcessDescription;

                // Signal start events only get a fresh listener. Timer and condition start events
                // are initialized and also take over the old event state variable via
                // migrateInEvent.
                for (final FlowElement element : newBpmnProcessDescription.getStartElements()) {
                    if (element instanceof SignalStartEvent) {
                        new SignalStartInterpreter(newModuleInstance, mic,
                                newBpmnProcessDescription, (SignalStartEvent) element).init();
                    } else if (element instanceof TimerStartEvent) {
                        new TimerStartInterpreter(newModuleInstance, mic, newBpmnProcessDescription, (TimerStartEvent) element).init();
                        migrateInEvent(oldModuleInstance, newModuleInstance, newBpmnProcessDescription, element);
                    } else if (element instanceof ConditionStartEvent) {
                        new ConditionStartInterpreter(newModuleInstance, mic, newBpmnProcessDescription, (ConditionStartEvent) element).init();
                        migrateInEvent(oldModuleInstance, newModuleInstance, newBpmnProcessDescription, element);
                    } else if (!hasSimpleStartEvent(oldProcessDescription) && element instanceof StartWaitingEvent) {
                        final ProcessInstance pr = newModuleInstance.addNewProcessInstance(newBpmnProcessDescription);
                        pr.addNewToken(element.getElementId());

                        ProcessInterpreters.init(pr, mic);
                    }
                }
            } else if (newProcessDescription instanceof GOProcessDescription) {
                // For a goal process, a new instance is created and initialized only when the old
                // description was not a goal process; otherwise the old goal instances are
                // migrated below.
                if (!isGoalProcess(oldProcessDescription)) {
                    final ProcessInstance pr = newModuleInstance.addNewProcessInstance(newProcessDescription);
                    ProcessInterpreters.init(pr, mic);
                }
            }

            // Old process instances are matched by element id against the mapped old description,
            // so instances of other old processes in the same module are not taken here.
            for (final ProcessInstance oldProcessInstance : oldModuleInstance.getProcessInstances()) {
                if (oldProcessInstance.getElementId().equals(oldProcessDescription.getElementId())) {
                    migrateProcessInstance(oldProcessInstance, newModuleInstance);
                }
            }

        }
    }

    /**
     * Continue strategy: requires a config, a strategy other than RESTART, and both the old and
     * the new element. Any missing part means restart.
     */
    private boolean shouldContinue(final ProcessElementMigrationConfig config) {
        return config != null && config.getStrategy() != MigrationStrategy.RESTART
                && config.getNewElement() != null && config.getOldElement() != null;

    }

    /**
     * Returns true if the BPMN description has at least one SimpleStartEvent. Non-BPMN
     * descriptions give false.
     */
    private boolean hasSimpleStartEvent(final ProcessDescription processDescription) {
        if (processDescription instanceof BPMNProcessDescription) {
            for (final FlowElement startElement :((BPMNProcessDescription) processDescription).getStartElements()) {
                if (startElement instanceof SimpleStartEvent) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isGoalProcess(final ProcessDescription processDescription) {
        return processDescription instanceof GOProcessDescription;
    }

    /**
     * Copies the task with an id from getId, the same escalation timeout and a migrated context,
     * with no element override. The old token's task reference is cleared afterwards; a token
     * without a task gives null.
     */
    private Task migrateTask(final Token newToken, final Token oldToken) throws ErrorException {
        final Task oldTask = oldToken.getTask();
        if (oldTask == null) {
            return null;
        }
        final Task task = new Task(getId(oldTask), newToken, oldTask.getEscalationTimeout(),
                migrateContext(oldTask.getContext(), null));
        oldToken.setTask(null);
        return task;
    }

    private Context migrateContext(final Context oldContext, final ContextModelElement newElement) throws ErrorException {
        return migrateContext(oldContext, newElement, null);
    }

    /**
     * Returns the cached context if it exists. Otherwise the context is marked in progress, and
     * its parent is migrated first unless a parent is supplied. The new element is taken from the
     * argument or from the old element's config. Variables are then migrated, the context is
     * attached to its parent, and expression values that were waiting on it are fixed.
     */
    private Context migrateContext(final Context oldContext, final ContextModelElement newElement,
            final Context suppliedParent) throws ErrorException {
        Context newParent = suppliedParent;
        if (contextCache.containsKey(oldContext)) {
            return contextCache.get(oldContext);
        }
        // Marking before parent and variable migration lets the ExpressionValue visitor recognize
        // a closure that refers back to this context, and defer its context id instead of
        // recursing.
        contextInProgressCache.put(oldContext, new ArrayList<ExpressionValue>());
        final Context oldParent = oldContext.getParentContext();
        if (newParent == null && oldParent != null) {
            newParent = migrateContext(oldParent, null);
        }
        ContextModelElement element = newElement;
        if (element == null) {
            final ProcessElementMigrationConfig config =
                    migrationConfig.getOldProcessElementMigrationConfig(oldContext.getElementId());
            if (config != null) {
                element = config.getNewProcessDescription();
            }
        }

        Context newContext;
        if (element != null) {
            newContext = new Context(getId(oldContext), newModelInstance, newParent, element);
            // Cached before the variables are migrated, so a value that leads back to this context
            // gets this object rather than a second copy.
            contextCache.put(oldContext, newContext);

            final Collection<Variable> oldVariables = oldContext.getVariables();
            // Old variables whose names do not exist in the new element's context are dropped; the
            // matching ones receive migrated values.
            for (final Variable oldVariable : oldVariables) {
                Variable variableInstance = newContext.getVariableInstance(oldVariable.getName());
                if (variableInstance != null) {
                    newContext.setVariableValue(oldVariable.getName(), migrateValue(oldVariable.getValue()));
                }
            }
        } else {
            // Without a new element, the context keeps the old name and every old variable is
            // recreated with a migrated type and value.
            newContext = new Context(getId(oldContext), newModelInstance, newParent, oldContext.getName());
            contextCache.put(oldContext, newContext);

            for (final Variable var : oldContext.getVariables()) {
                newContext.addNewVariable(var.getName(), migrateType(var.getCompiledType(modelProviderService)).toString(),
                        migrateValue(var.getValue()), false);
            }
        }

        if (newParent != null) {
            newParent.addChildContext(newContext);
        }

        final List<ExpressionValue> toUpdateContextId = contextInProgressCache.get(oldContext);

        // Example: old context 40 holds a closure bound to context 40. While 40 is in progress the
        // closure copy keeps id 40 and is listed here. Now old id 40 is resolved to its old
        // context, then through contextCache to the new context, whose id is set on the closure.
        if (toUpdateContextId != null) {
            for (final ExpressionValue expressionValue : toUpdateContextId) {
                final long oldContextId = expressionValue.getContextId();
                final Context oldExpressionContext = oldContext.getModelInstance().getContext(oldContextId);
                final Context newExpressionContext = contextCache.get(oldExpressionContext);
                expressionValue.setContextId(newExpressionContext.getId());
            }
            contextInProgressCache.remove(oldContext);

        }
        return newContext;
    }

    /**
     * The config is looked up by the old process element id, and its new process description
     * decides the new context's element. Under a module instance the module's context is the
     * parent; under a process instance the parent comes from migrating the old context's parent.
     * Instances still in CREATED stop after registration and external-value fixing; others take
     * the old state and get goals or tokens, intermediate events and variables migrated.
     */
    private ProcessInstance migrateProcessInstance(final ProcessInstance oldProcessInstance, final ProcessInstanceParent processInstanceParent)
            throws ErrorException {
        final ProcessElementMigrationConfig processMigrationConfig =
                migrationConfig.getOldProcessElementMigrationConfig(oldProcessInstance.getElementId());
        final ProcessDescription newProcessDescription = processMigrationConfig.getNewProcessDescription();
        final Context newContext = processInstanceParent instanceof ModuleInstance ? processInstanceParent.getContext() : null;
        final ProcessInstance newProcessInstance =
                processInstanceParent.addProcessInstance(new ProcessInstance(processInstanceParent,
                        migrateContext(oldProcessInstance.getContext(), newProcessDescription, newContext)));

        // Registered before tokens and goals are migrated, so external values met later point at
        // the new process instance id directly.
        processInstanceCache.put(oldProcessInstance, newProcessInstance);

        updateExternalValues(oldProcessInstance, newProcessInstance);

        if (oldProcessInstance.getState() != ProcessInstanceState.CREATED) {
            // Passes through RUNNING before taking over the old state.
            newProcessInstance.setState(ProcessInstanceState.RUNNING);
            // The new instance is first set RUNNING and then given the old state, so it passes
            // through RUNNING even when the old state is suspended or finished.
            newProcessInstance.setState(oldProcessInstance.getState());

            // Goal processes first initialize their goal tree through GOInterpreter, and only then
            // copy goal and plan states.
            if (isGoalProcess(newProcessDescription)) {
                final GOInterpreter interpreter = new GOInterpreter(newProcessInstance, mic);
                interpreter.initGoals();
                migrateGoals(oldProcessInstance, newProcessInstance);
            } else {
                migrateTokens(oldProcessInstance, newProcessInstance);
            }

            if (newProcessDescription instanceof BPMNProcessDescription) {
                final BPMNProcessDescription newBPMNDesc = (BPMNProcessDescription) newProcessDescription;
                // Only timer and condition catchers among the start elements are initialized here,
                // each followed by copying the matching old event state variable.
                for (final FlowElement element :newBPMNDesc.getStartElements()) {
                    if (element instanceof TimerEventCatcher) {
                        new TimerIntermediateInterpreter(
                                newProcessInstance,
                                newProcessInstance.getModuleInstance(),
                                mic,
                                newBPMNDesc,
                                (TimerEventCatcher) element).init();
                        migrateInEvent(oldProcessInstance, newProcessInstance, newBPMNDesc, element);
                    } else if (element instanceof ConditionEventCatcher) {
                        new ConditionIntermediateInterpreter(newProcessInstance, newProcessInstance.getModuleInstance(), mic, newBPMNDesc,
                                (ConditionEventCatcher) element).init();
                        migrateInEvent(oldProcessInstance, newProcessInstance, newBPMNDesc, element);

                    }
                }
            }
            // Runs last: migrateContext has already copied same-named variable values, and this
            // pass overwrites each configured variable with its transformation, old value, initial
            // value or NULL.
            migrateVariables(oldProcessInstance, newProcessInstance);
        }
        return newProcessInstance;
    }

    /**
     * Sets the new process instance id on external values that were migrated before this process
     * instance existed, then drops their list.
     */
    private void updateExternalValues(final ProcessInstance oldProcessInstance, final ProcessInstance newProcessInstance) {
        final List<ExternalValue> list = oldProcessInstanceValues.get(oldProcessInstance.getId());
        if (list != null) {
            for (final ExternalValue val :list) {
                val.setProcessInstanceId(newProcessInstance.getId());
            }
            oldProcessInstanceValues.remove(oldProcessInstance.getId());
        }
    }

    private void migrateVariables(final ProcessInstance oldProcessInstance,
            final ProcessInstance newProcessInstance) throws ErrorException {
        for (final Variable variable : newProcessInstance.getContext().getVariables()) {
            migrateVariableValue(oldProcessInstance.getContext(), newProcessInstance.getContext(), variable);
        }
    }

    /**
     * The new instance's tokens are cleared, and each old token is mapped through the config of
     * its element, with the task suffix removed for the lookup. Unmapped tokens are discarded and
     * logged. Under restart a token is placed on the new element with no started flag, timeout or
     * task; under continue all three are carried over. Child process instances move over only
     * under continue when the config has a new process description.
     */
    private void migrateTokens(final ProcessInstance oldProcessInstance, final ProcessInstance newProcessInstance)
            throws ErrorException {
        newProcessInstance.removeAllTokens();
        for (final Token oldToken : oldProcessInstance.getTokens()) {
            String id = oldToken.getElementId();
            boolean isForWrappedTask = false;
            if (id.endsWith(TASK_SUFFIX)) {
                isForWrappedTask = true;
                id = id.substring(0, id.lastIndexOf(TASK_SUFFIX));
            }
            final ProcessElementMigrationConfig processElementMigrationConfig =
                    migrationConfig.getOldProcessElementMigrationConfig(id);
            if (processElementMigrationConfig == null || processElementMigrationConfig.getNewElement() == null) {
                logInfo(String.format("Token %s discarded.", getTokenString(oldToken)));
                continue;
            }
            String newFlowElementId = processElementMigrationConfig.getNewElement().getElementId();
            if (isForWrappedTask) {
                newFlowElementId = newFlowElementId + TASK_SUFFIX;
            }
            final Token newToken = new Token(getId(oldToken), newProcessInstance, newFlowElementId);
            newProcessInstance.addToken(newToken);

            if (!shouldContinue(processElementMigrationConfig)) {
                logInfo(String.format("Token %s updated to %s, strategy Restart.", getTokenString(oldToken), getTokenString(newToken)));
            } else {
                if (oldToken.isStarted()) {
                    newToken.start();
                }
                newToken.setTimeout(oldToken.getTimeout());

                newToken.setTask(migrateTask(newToken, oldToken));
                logInfo(String.format("Token %s updated to %s, strategy Continue.", getTokenString(oldToken),
                    getTokenString(newToken)));
            }

            final ProcessDescription newChildProcessDescription = processElementMigrationConfig.getNewProcessDescription();
            if (shouldContinue(processElementMigrationConfig) && newChildProcessDescription != null) {
                for (final ProcessInstance oldChildProcessInstance : oldToken.getProcessInstances()) {
                    // Child process instances are migrated with the new process instance as their
                    // parent, then also recorded on the new token.
                    newToken.addProcessInstance(migrateProcessInstance(oldChildProcessInstance, newProcessInstance));
                }
            }
        }
        // If the old instance had tokens but none survived the mapping, a single token is created
        // at a start element. An old instance with no tokens gets none.
        if (!oldProcessInstance.getTokens().isEmpty() && newProcessInstance.getTokens().isEmpty()) {
            createTokenAtStart(newProcessInstance);
        }
    }

    /**
     * Builds the process instance's path QID with the element name appended ("_" when the name is
     * null or empty), followed by the token id in parentheses.
     */
    private String getTokenString(final Token token) {
        final FlowElement modelElement = token.getElement(modelProviderService);
        String name = modelElement.getName();
        if (name == null || name.length() == 0) {
            name = "_";
        }
        return token.getProcessInstance().getPathQID().appendLast(name).toString() + " (" + token.getId() + ")";
    }

    /**
     * Takes the first SimpleStartEvent among the start elements, or else the last start element.
     * Example: [Timer, Simple, Signal] gives Simple, and [Timer, Signal] gives Signal. With no
     * start elements no token is created.
     */
    private void createTokenAtStart(final ProcessInstance newProcessInstance) {
        final BPMNProcessDescription newProcessDescription =
                (BPMNProcessDescription) newProcessInstance.getElement(modelProviderService);

        FlowElement startElement = null;

        for (final FlowElement element : newProcessDescription.getStartElements()) {
            startElement = element;
            if (element instanceof SimpleStartEvent) {
                break;
            }
        }
        if (startElement != null) {
            newProcessInstance.addNewToken(startElement.getElementId());
            logInfo(String.format("All tokens discarded in process instance %s, new token created.", newProcessInstance));
        }
    }

    /**
     * Event state lives in a context variable named "<process name>#<element id>". The old value
     * is read under the old process name and mapped element id and written under the new names.
     * Both the process config and the element config must map to old elements, and the element
     * must use the continue strategy.
     */
    private void migrateInEvent(final ProcessInstanceParent oldProcessInstanceParent, final ProcessInstanceParent newProcessInstanceParent,
            final BPMNProcessDescription newProcessDescription, final FlowElement element) throws ErrorException {
        final ProcessElementMigrationConfig processMigrationConfig =
                migrationConfig.getNewProcessElementMigrationConfig(newProcessDescription.getElementId());

        if (processMigrationConfig == null || processMigrationConfig.getOldProcessDescription() == null) {
            return;
        }

        final String newEventVarName = newProcessDescription.getName() + "#" + element.getElementId();
        final Value eventVarValue;

        final ProcessElementMigrationConfig processElementMigrationConfig =
                migrationConfig.getNewProcessElementMigrationConfig(element.getElementId());
        if (processElementMigrationConfig == null || processElementMigrationConfig.getOldElement() == null) {
            return;
        }
        final String oldEventVarName =
                processMigrationConfig.getOldProcessDescription().getName() + "#" + processElementMigrationConfig.getOldElementId();

        eventVarValue = oldProcessInstanceParent.getContext().getVariableValue(oldEventVarName);

        // The value is copied only if its kind fits the event: a BooleanValue for a condition
        // event, or a DateValue or NullValue for a timer event. Anything else leaves the new
        // variable unchanged.
        if ((element instanceof ConditionInEvent && eventVarValue instanceof BooleanValue)
                || (element instanceof TimerInEvent
                && (eventVarValue instanceof DateValue || eventVarValue instanceof NullValue))) {
            if (shouldContinue(processElementMigrationConfig)) {
                newProcessInstanceParent.getContext().setVariableValue(newEventVarName, migrateValue(eventVarValue));
            }
        }
    }

    /**
     * Each new GO element with a mapped old element, looked up by the old element's name, takes
     * over the old state. Goals copy their GoalState; plans copy their PlanState. A running plan
     * either continues its old process instance or is rerun through PlanHandler, depending on its
     * process config. Afterwards the goal tree is made consistent by applyRules.
     */
    private void migrateGoals(final ProcessInstance oldProcessInstance, final ProcessInstance newProcessInstance)
            throws ErrorException {
        for (final GOElement newElement : newProcessInstance.getGOElements()) {
            final ProcessElementMigrationConfig config =
                    migrationConfig.getNewProcessElementMigrationConfig(newElement.getElementId(modelProviderService));
            if (config == null || config.getOldElement() == null) {
                continue;
            }
            final GOElement oldElement = oldProcessInstance.getGOElement(config.getOldElement().getName());

            if (newElement instanceof Goal && oldElement instanceof Goal) {
                final Goal oldGoal = (Goal) oldElement;
                final Goal newGoal = (Goal) newElement;

                changeGoalState(newGoal, oldGoal.getState());
                logInfo(String.format("Goal %s updated to %s, state %s.", oldGoal, newGoal, newGoal.getState()));
            } else if (newElement instanceof Plan && oldElement instanceof Plan) {
                final Plan newPlan = (Plan) newElement;
                final Plan oldPlan = (Plan) oldElement;
                final com.dratania.lsps.model.Plan modelElement =
                        (com.dratania.lsps.model.Plan) config.getNewElement();

                changePlanState(newPlan, oldPlan.getState());
                // Only running plans need a process; plans in other states just take the state.
                if (oldPlan.getState() == PlanState.RUNNING) {
                    final ProcessElementMigrationConfig processMigrationConfig =
                            migrationConfig.getNewProcessElementMigrationConfig(modelElement.getElementId());

                    if (shouldContinue(processMigrationConfig)) {
                        final ProcessInstance processInstance =
                                migrateProcessInstance(oldPlan.getPlanProcessInstance(), newPlan.getProcessInstance());
                        newPlan.setPlanProcessInstance(processInstance);

                        logInfo(String.format("Plan %s updated to %s, state %s, strategy Continue.", oldPlan, newPlan,
                                newPlan.getState()));
                    } else {
                        // Under restart, PlanHandler.run is called on the new plan instead of
                        // migrating the old plan's process instance.
                        new PlanHandler(newPlan, mic).run();
                        logInfo(String.format("Plan %s updated to %s, state %s, strategy Restart.", oldPlan, newPlan,
                                newPlan.getState()));
                    }

                } else {
                    logInfo(String.format("Plan %s updated to %s, state %s.", oldPlan, newPlan,
                            newPlan.getState()));
                }
            }

        }

        for (final GOElement child : newProcessInstance.getGoals()) {
            applyRules(child);
        }
    }

    /**
     * Plan state changes go through PlanHandler so the handler applies its own state-transition
     * logic.
     */
    private void changePlanState(final Plan plan, final PlanState state) {
        new PlanHandler(plan, mic).setPlanState(state);
    }

    /**
     * Only achieve and maintain goals get a state change; other goal types are left untouched.
     */
    private void changeGoalState(final Goal goal, final GoalState state) {
        switch (goal.getGoalType()) {
            case ACHIEVE_GOAL:
                new AchieveGoalHandler(goal, null, mic).setGoalState(state);
                break;
            case MAINTAIN_GOAL:
                new MaintainGoalHandler(goal, null, mic).setGoalState(state);
                break;
            default:
                break;
        }
    }

    /**
     * Two rules, applied top-down. A goal that is not RUNNING but has a running plan becomes
     * RUNNING. An INACTIVE goal whose parent is DEACTIVATED becomes DEACTIVATED. Because parents
     * are handled before children, deactivation cascades: if goal G is DEACTIVATED, its INACTIVE
     * child C becomes DEACTIVATED, and then C's INACTIVE children do too.
     */
    private void applyRules(final GOElement goElement) {
        if (goElement instanceof Goal) {
            final Goal goal = (Goal) goElement;
            if (goal.getState() != GoalState.RUNNING && hasPlanInState(goal, PlanState.RUNNING)) {
                changeGoalState(goal, GoalState.RUNNING);
            } else if (goal.getState() == GoalState.INACTIVE && goal.getParentGoal() != null
                    && goal.getParentGoal().getState() == GoalState.DEACTIVATED) {
                changeGoalState(goal, GoalState.DEACTIVATED);
            }
        }

        for (final GOElement child : goElement.getChildren()) {
            applyRules(child);
        }
    }

    /**
     * Looks only at direct children; plans nested deeper under sub-goals do not count.
     */
    private boolean hasPlanInState(final Goal goElement, final PlanState state) {
        for (final GOElement child : goElement.getChildren()) {
            if (child instanceof Plan && ((Plan) child).getState() == state) {
                return true;
            }
        }
        return false;
    }

    /**
     * Example: with oldLastId 100, an entity with id 42 counts as old and an entity with id 105
     * does not.
     */
    private boolean isOld(final EntityWithId value) {
        return value.getId() < oldLastId;
    }

    /**
     * Old entities keep their ids in the new instance, so references by id stay valid; other
     * entities get newModelInstance.nextId().
     */
    private long getId(final EntityWithId value) {
        return isOld(value) ? value.getId() : newModelInstance.nextId();
    }

    /**
     * Looks up the field config on the record type by full name, then walks up the record
     * supertypes. Example: Employee extends Person with "name" configured only on Person; the
     * Employee lookup finds nothing, so Person's config is returned. The result is null if no type
     * in the chain has one.
     */
    private FieldMigrationConfig getFieldMigrationConfig(final RecordType newType, final String field) {
        final RecordMigrationConfig recordMigrationConfig =
                migrationConfig.getNewRecordMigrationConfig(newType.getFullName());
        if (recordMigrationConfig != null) {
            final FieldMigrationConfig fieldMigrationConfig = recordMigrationConfig.getNewFieldMigrationConfig(field);
            if (fieldMigrationConfig != null) {
                return fieldMigrationConfig;
            }
        }
        if (newType.getRecordSupertype() != null) {
            return getFieldMigrationConfig(newType.getRecordSupertype(), field);
        }
        return null;
    }

    /**
     * Rebuilds an old persistent value in the new instance. Scalars are copied; lists, sets, maps,
     * records, expressions and external values are cached, retyped through migrateType and filled
     * recursively; string values have their localizable references rewritten.
     */
    private class ValueMigrator implements ValueVisitor<Value, ErrorException> {

        @Override
        public Value visit(final NullValue nullValue) {
            return NullValue.NULL;
        }

        /**
         * A wrapped payload that is itself a Value is migrated too; any other payload is passed
         * through as is.
         */
        @Override
        public Value visit(final com.dratania.lsps.engine.state.xml.ObjectValue objectValue) throws ErrorException {
            Object value = objectValue.getValue();
            if (value instanceof Value) {
                value = migrateValue((Value) value);
            }
            return new com.dratania.lsps.engine.state.xml.ObjectValue(newModelInstance, value);
        }

        @Override
        public Value visit(final BooleanValue booleanValue) {
            return BooleanValue.value(booleanValue.getValue());
        }

        @Override
        public Value visit(final DecimalValue decimalValue) {
            return new DecimalValue(decimalValue.getValue());
        }

        @Override
        public Value visit(final StringValue stringValue) {
            String value = stringValue.getValue();
            value = migrateLocalizableStrings(value);
            return new StringValue(value);
        }

        /**
         * Splits the string with parseIdentifiers. Parts starting with "$$$" are rewritten and all
         * other parts are copied, then everything is joined back in order. A null or empty string
         * is returned as is.
         */
        private String migrateLocalizableStrings(final String value) {
            if (value == null || value.equals("")) {
                return value;
            }

            final StringBuilder result = new StringBuilder();

            final List<String> allParts = LocalizationUtils.parseIdentifiers(value);

            for (final String part :allParts) {
                String migrated = part;
                if (part.startsWith("$$$")) {
                    migrated = migrateLocalizableString(part);
                }
                result.append(migrated);
            }
            return result.toString();
        }

        /**
         * The text between "$$$" and the first "(" (or the end) is parsed as a QID of module hash,
         * identifier and parameter. The module hash gives the old module name, the mapping entry
         * with that old name gives the new module name, and the new module's hash is found in the
         * destination imports. The result is "$$$" plus the new QID plus the original tail from
         * "(". Parse failures or a QID shorter than two parts give null; an unmapped module or a
         * missing hash returns the input unchanged.
         */
        private String migrateLocalizableString(final String localizableString) {
            if (localizableString.length() < 3) {
                return null; // Validation error - value too short.
            }
            int parenIdx = localizableString.indexOf('(');

            if (parenIdx < 0) {
                parenIdx = localizableString.length();
            }

            QID qid;
            try {
                qid = QID.parse(localizableString.substring(3, parenIdx));
            } catch (final ValidationException e) {
                return null; // Validation error
            }
            if (qid.size() < 2) {
                return null; // Validation error - qid too short.
            }
            final String moduleHash = qid.get(0);
            final String identifier = qid.get(1);
            final String param = qid.get(2);

            String newModuleName = null;
            final String oldModuleName = modelProviderService.getProcessModel(moduleHash).getName();

            final Set<Map.Entry<String, String>> entrySet = migrationConfig.getModuleMappings().entrySet();
            // moduleMappings runs from new name to old name, so the entry is found by value; the
            // first matching entry wins.
            for (final Map.Entry<String, String> entry : entrySet) {
                if (entry.getValue().equals(oldModuleName)) {
                    newModuleName = entry.getKey();
                    break;
                }
            }

            if (newModuleName != null) {
                final Module modelInfo = modelProviderService.getModule(newModelId);
                final String hash = findNewModuleHash(modelInfo.getAllImports().values(), newModuleName);
                if (hash != null) {
                    final QID newQid = QID.create(hash, identifier, param);
                    return "$$$" + newQid.toString()
                            + localizableString.substring(parenIdx);
                }
            }
            return localizableString;

        }

        /**
         * Depth-first search through the imports and their imports; the first module with the name
         * wins.
         */
        private String findNewModuleHash(final Collection<Module> modules, final String moduleName) {
            for (final Module m : modules) {
                if (moduleName.equals(m.getName())) {
                    return m.getHash();
                }
                final String hash = findNewModuleHash(m.getModuleImports(), moduleName);
                if (hash != null) {
                    return hash;
                }
            }
            return null;
        }

        @Override
        public Value visit(final DateValue dateValue) {
            return new DateValue(dateValue.getValue());
        }

        /**
         * The empty list is created and cached before its elements are migrated, so an element
         * that leads back to this list receives the same object. An unmigratable type gives
         * NullValue.NULL without caching.
         */
        @Override
        public Value visit(final ListValue listValue) throws ErrorException {
            if (valueCache.containsKey(listValue)) {
                return valueCache.get(listValue);
            }
            final Type newType = migrateType(listValue.getCompiledType(modelProviderService));
            if (newType == null) {
                return NullValue.NULL;
            }
            final ListValue result = new ListValue(getId(listValue), newModelInstance,
                    newType.toString(), Collections.<Value> emptyList());
            valueCache.put(listValue, result);
            final List<Value> values = new ArrayList<>();
            for (final Value val : listValue.values()) {
                values.add(migrateValue(val));
            }
            result.setValues(values);
            return result;
        }

        /**
         * Same scheme as lists: cache check, migrated type, cache the empty set, then fill it with
         * migrated elements.
         */
        @Override
        public Value visit(final SetValue setValue) throws ErrorException {
            if (valueCache.containsKey(setValue)) {
                return valueCache.get(setValue);
            }
            final Type newType = migrateType(setValue.getCompiledType(modelProviderService));
            if (newType == null) {
                return NullValue.NULL;
            }
            final SetValue result = new SetValue(getId(setValue), newModelInstance,
                    newType.toString(), Collections.<Value> emptyList());
            valueCache.put(setValue, result);
            final List<Value> values = new ArrayList<>();
            for (final Value val : setValue.values()) {
                values.add(migrateValue(val));
            }
            result.setValues(values);
            return result;
        }

        /**
         * Keys and items are migrated as two separate lists and set together, so their pairing by
         * position is kept.
         */
        @Override
        public Value visit(final MapValue mapValue) throws ErrorException {
            if (valueCache.containsKey(mapValue)) {
                return valueCache.get(mapValue);
            }
            final Type newType = migrateType(mapValue.getCompiledType(modelProviderService));
            if (newType == null) {
                return NullValue.NULL;
            }
            final MapValue result = new MapValue(getId(mapValue), newModelInstance, newType.toString(),
                    Collections.<Value> emptyList(), Collections.<Value> emptyList());
            valueCache.put(mapValue, result);
            final List<Value> indexValues = new ArrayList<>();
            for (final Value val : mapValue.getIndexList()) {
                indexValues.add(migrateValue(val));
            }
            final List<Value> itemValues = new ArrayList<>();
            for (final Value val : mapValue.getItemList()) {
                itemValues.add(migrateValue(val));
            }
            result.setValues(indexValues, itemValues);
            return result;
        }

        /**
         * The type is migrated first. If an external data mapping exists for this record, the
         * record becomes an ExternalValue that keeps the old record's id. Otherwise a new record
         * is cached empty and its fields are filled by config, evaluated in a context that offers
         * old(...).
         */
        @Override
        public Value visit(final RecordValue recordValue) throws ErrorException {
            if (valueCache.containsKey(recordValue)) {
                return valueCache.get(recordValue);
            }

            final RecordType newType =
                    migrateType((RecordType) recordValue.getCompiledType(modelProviderService));

            if (newType == null) {
                return NullValue.NULL;
            }

            // The mapping is keyed by the new instance's id, which transform copied from the old
            // instance, together with the old record's id.
            final DataMapping externalDataMapping = getExternalMapping(recordValue);
            if (externalDataMapping != null) {
                final Value result = new ExternalValue(recordValue.getId(), newModelInstance,
                        externalDataMapping.getType(),
                        externalDataMapping.getObjectIdentification(), null, null, false, true);
                valueCache.put(recordValue, result);
                return result;
            }

            final RecordValue result = new RecordValue(getId(recordValue), newModelInstance, newType.toString(),
                    Collections.<String, Value> emptyMap());
            valueCache.put(recordValue, result);

            final Context context = getNewEvaluationContext(recordValue, result);

            // Fields without a field migration config are left unset on the new record.
            for (final Field field : newType.getFields()) {
                migrateFieldValue(recordValue, result, context, field);
            }

            return result;
        }

        /**
         * Same precedence as variables, except that there is no initial-value fallback: the
         * transformation, then the old field's migrated value, then NULL. The result must be
         * assignable to the new field's type.
         */
        private void migrateFieldValue(final RecordValue oldRecord, final RecordValue newRecord,
                final Context newRecordEvaluationContext, final Field newField) throws ErrorException {
            final FieldMigrationConfig conf = getFieldMigrationConfig((RecordType) newRecord
                    .getCompiledType(modelProviderService), newField.getName());

            if (conf != null) {
                Expression transformationExpr = null;
                if (conf.getTransformation() != null && conf.getTransformation().trim().length() > 0) {
                    try {
                        // Parsed against the new record's module namespace plus the "old" closure
                        // variable, so the transformation may call, for example, old("firstName").
                        final Parser parser = new Parser(getNewEvaluationNamespaceModel(newRecord));
                        transformationExpr = parser.parse(conf.getTransformation(), SimpleType.OBJECT);
                    } catch (final ValidationException e) {
                        throw new LspsRuntimeException(
                                "Error parsing transformation: " + conf.getTransformation(), e);
                    }
                }
                Value newProperty;
                if (transformationExpr != null) {
                    final Interpreter exprInterpreter =
                            new Interpreter(new ExecutionContextImpl(newRecordEvaluationContext,
                                    modelProviderService).getNamespace());
                    final Object expResult = exprInterpreter.interpret(transformationExpr, InterpreterStackTrace.create(
                            "transformation: oldField=", conf.getOldField(), " newField=", conf.getNewField()));
                    newProperty = newConverter.convertToPersistent(expResult, conf.getNewField().getType());
                } else if (oldRecord != null && conf.getOldField() != null) {
                    newProperty = migrateValue(oldRecord.getProperty(conf.getOldField().getName()));
                } else {
                    newProperty = NullValue.NULL;
                }

                if (!checkRecordValueType(conf.getNewField(), newProperty)) {
                    throw new LspsRuntimeException(String.format(
                            "Value %s cannot be assigned to a record field %s of a type %s.",
                            newConverter.convertToRuntime(newProperty), newField.getName(), newField.getType()));
                }

                newRecord.setProperty(newField.getName(), newProperty);
            }
        }

        /**
         * If the old context is already being migrated, the copy keeps the old context id and is
         * queued on that context so migrateContext fixes the id when it completes. Otherwise the
         * context is migrated now, possibly recursively, and its new id is used.
         */
        @Override
        public Value visit(final ExpressionValue expressionValue) throws ErrorException {
            if (valueCache.containsKey(expressionValue)) {
                return valueCache.get(expressionValue);
            }
            final Context oldContext = expressionValue.getContext();
            Context newContext = null;
            long newContextId = oldContext.getId();
            if (!contextInProgressCache.containsKey(oldContext)) {
                newContext = migrateContext(expressionValue.getContext(), null);
                newContextId = newContext.getId();
            }

            final Type newType = migrateType(expressionValue.getCompiledType(modelProviderService));
            if (newType == null) {
                return NullValue.NULL;
            }
            final ExpressionValue result = new ExpressionValue(getId(expressionValue), newModelInstance,
                    newType.toString(), newContextId, expressionValue.getExpression(),
                    null, expressionValue.getExpressionType());
            valueCache.put(expressionValue, result);
            if (newContext == null) {
                contextInProgressCache.get(oldContext).add(result);
            }

            return result;
        }

        /**
         * Points the copy at the new process instance when it is already migrated. Otherwise it
         * keeps the old id for now and is queued so updateExternalValues can set the new id later.
         */
        @Override
        public Value visit(final ExternalValue externalTypeValue) {
            if (valueCache.containsKey(externalTypeValue)) {
                return valueCache.get(externalTypeValue);
            }
            final Type newType = migrateType(externalTypeValue.getCompiledType(modelProviderService));
            if (newType == null) {
                return NullValue.NULL;
            }
            Long processInstanceId = null;
            final ProcessInstance oldProcessInstance = externalTypeValue.getProcessInstance();
            if (oldProcessInstance != null) {
                final ProcessInstance newProcessInstance = processInstanceCache.get(oldProcessInstance);
                if (newProcessInstance == null) {
                    List<ExternalValue> list = oldProcessInstanceValues.get(oldProcessInstance.getId());
                    if (list == null) {
                        list = new ArrayList<>();
                        oldProcessInstanceValues.put(oldProcessInstance.getId(), list);
                    }
                    list.add(externalTypeValue);
                    processInstanceId = oldProcessInstance.getId();
                } else {
                    processInstanceId = newProcessInstance.getId();
                }
            }
            final Value result = new ExternalValue(getId(externalTypeValue), newModelInstance,
                    newType.toString(), externalTypeValue.getObjectIdentification(), processInstanceId,
                    externalTypeValue.getVersionString(), externalTypeValue.isRenewVersion(), true);
            valueCache.put(externalTypeValue, result);
            return result;
        }

        /**
         * The type value is copied after checking that its type migrates; an unmigratable type
         * gives NullValue.NULL.
         */
        @Override
        public Value visit(final TypeValue typeValue) {
            final Type newType = migrateType(typeValue.getCompiledType(modelProviderService));
            if (newType == null) {
                return NullValue.NULL;
            }
            final Value result = new TypeValue(newModelInstance, typeValue.getValue());
            valueCache.put(typeValue, result);
            return result;
        }

        /**
         * Reaching a ValueRef here stops migration with an AssertionError.
         */
        @Override
        public Value visit(final ValueRef valueRef) {
            throw new AssertionError();
        }

        /**
         * The constant is kept by name under the migrated enumeration's module and name. If the
         * migrated type is not an enumeration, the result is NullValue.NULL.
         */
        @Override
        public Value visit(final EnumerationValue enumerationValue) {
            final Type newType = migrateType(enumerationValue.getCompiledType(modelProviderService));
            if (!(newType instanceof EnumerationType)) {
                return NullValue.NULL;
            }
            final EnumerationType newEnumType = (EnumerationType) newType;
            final Value result = new EnumerationValue(newModelInstance,
                    newEnumType.getModuleName(), newEnumType.getName(),
                    enumerationValue.getConstant());
            valueCache.put(enumerationValue, result);
            return result;
        }

        /**
         * Binary content and its metadata (evaluation level, data source, record type, object
         * identification, property, blob) are carried over with a new BlobLoader.
         */
        @Override
        public Value visit(final BinaryValue binaryValue) {
            return new BinaryValue(newModelInstance, binaryValue.getEvaluationLevel(), binaryValue.getValue(),
                    binaryValue.getDatasourceJndi(), binaryValue
                            .getRecordType(), binaryValue.getObjectIdentification(), binaryValue.getPropertyName(),
                    binaryValue.getBlob(), new BlobLoader(modelProviderService));
        }

        @Override
        public Value visit(final PropertyValue propertyValue) {
            return new PropertyValue(propertyValue.getRecordType(), propertyValue.getProperty());
        }

        /**
         * The wrapped record is migrated through the visitor and wrapped again; the cast expects
         * the migrated result to be a ComplexValue.
         */
        @Override
        public Value visit(final ReadOnlyRecordValue recordValue) throws ErrorException {
            return new ReadOnlyRecordValue((ComplexValue) migrateValue(recordValue.getRecord()));
        }

    }

    /**
     * Get record's old module namespace model
     */
    private NamespaceModel getOldEvaluationNamespaceModel(final RecordValue value) {
        // Builds a parse namespace for the old record's module in the old instance, adding one
        // variable per record field. old("expr") text can therefore refer to the old record's
        // fields by name.
        final RecordType type = (RecordType) value.getCompiledType(modelProviderService);
        final ContextModelElement contextModelElement =
                oldModelInstance.getModuleInstance(type.getModuleName()).getContext()
                        .getElement(modelProviderService);
        final BasicModulePart basicModulePart = new BasicModulePart(MIGRATION_NAMESPACE, contextModelElement.getLangModule());
        for (final Field field : type.getFields()) {
            basicModulePart.addVariable(field.getName(), field.getType());
        }
        return basicModulePart;
    }

    /**
     * Without external data mappings in the config, no record becomes external.
     */
    private DataMapping getExternalMapping(final RecordValue recordValue) {
        if (externalDataMappings == null) {
            return null;
        }
        return externalDataMappings.getMapping(newModelInstance.getId(), recordValue.getId());
    }

    /**
     * Get record's old module context
     */
    private Namespace getOldEvaluationNamespace(final RecordValue value) {
        // A temporary context under the old module's context, holding each field of the old record
        // as a variable with its current property value. old("expr") is evaluated in this context.
        final RecordType type = (RecordType) value.getCompiledType(modelProviderService);
        final Context parentContext = oldModelInstance.getModuleInstance(type.getModuleName()).getContext();
        final Context context = new Context(oldModelInstance, parentContext, MIGRATION_NAMESPACE);
        for (final Field field : type.getFields()) {
            context.addNewVariable(field.getName(), field.getType().toString(), value.getProperty(field.getName()), false);
        }
        return new ExecutionContextImpl(context, modelProviderService).getNamespace();

    }

    /**
     * Get context's old module namespace model
     */
    private NamespaceModel getOldEvaluationNamespaceModel(final Context oldContext) {
        // For contexts, old expressions parse directly against the old context element's language
        // module, with no extra variables.
        final ContextModelElement contextModelElement = oldContext.getElement(modelProviderService);

        final NamespaceModel namespaceModel = contextModelElement.getLangModule();

        return namespaceModel;
    }

    /**
     * Get context's old module context
     */
    private Namespace getOldEvaluationNamespace(final Context context) {
        return new ExecutionContextImpl(context, modelProviderService).getNamespace();
    }

    /**
     * Get new record's namespace model
     */
    private NamespaceModel getNewEvaluationNamespaceModel(final RecordValue value) {
        // The new record's module namespace plus the "old" closure variable; used only for parsing
        // field transformations.
        final RecordType type = (RecordType) value.getCompiledType(modelProviderService);
        final ContextModelElement contextModelElement =
                newModelInstance.getModuleInstance(type.getModuleName()).getContext().getElement(modelProviderService);
        final BasicModulePart basicModulePart = new BasicModulePart(MIGRATION_NAMESPACE, contextModelElement.getLangModule());
        basicModulePart.addVariable("old", oldFunctionType);
        return basicModulePart;
    }

    /**
     * The type of the "old" variable: a closure taking a String and returning an Object.
     */
    private static final ClosureType oldFunctionType;

    static {
        oldFunctionType = new ClosureType(SimpleType.OBJECT, new Type[] {SimpleType.STRING});
    }

    /**
     * Create a old(expr as String) function evaluation context for a new record
     */
    private Context getNewEvaluationContext(final RecordValue oldRecord, final RecordValue newRecord) {
        // Creates a temporary context under the new record's module context that binds "old" to a
        // closure. When called, it evaluates its string argument, parses it against the old
        // record's namespace and interprets it over the old record's fields. The entity is
        // switched to the old model for that evaluation and back in finally.
        final RecordType type = (RecordType) newRecord.getCompiledType(modelProviderService);
        final Context parentContext = newModelInstance.getModuleInstance(type.getModuleName()).getContext();
        final Context context = new Context(newModelInstance, parentContext, MIGRATION_NAMESPACE);
        final Operation closureOperation = new Operation() {
            @Override
            public Object execute(final Interpreter interpreter, final List<Expression> args,
                    final boolean variadicArgAsList, final InterpreterStackTrace stackTrace) throws ErrorException {
                try {
                    final String expr = (String) interpreter.interpret(args.get(0), stackTrace);
                    final Parser parser = new Parser(getOldEvaluationNamespaceModel(oldRecord));
                    final Expression parsedExpr = parser.parse(expr, SimpleType.OBJECT);
                    // A parser result of null is turned into a ValidationException and then
                    // wrapped as an LspsRuntimeException, just like a parse error.
                    if (parsedExpr == null) {
                        throw new ValidationException("Invalid expression: " + expr);
                    }

                    final Interpreter exprInterpreter = new Interpreter(getOldEvaluationNamespace(oldRecord));

                    // The switch happens right before interpretation, and the finally block
                    // restores the new model whether evaluation succeeds, fails, or never reached
                    // this line.
                    useOldModel();
                    return exprInterpreter.interpret(parsedExpr, stackTrace);

                } catch (final ValidationException e) {
                    throw new LspsRuntimeException("Error parsing expression", e);
                } finally {
                    useNewModel();
                }
            }
        };

        final FunctionSignature fs = FunctionSignature.builder("old").param(SimpleType.OBJECT).returns(SimpleType.STRING)
                .op(closureOperation).build();
        // the closure of the function is made in the namespace of its module
        fs.setNamespaceModel(getNewEvaluationNamespaceModel(newRecord));

        // The closure has no source text and zero positions, and is bound to the temporary
        // context.
        final ExpressionValue closureValue = new ExpressionValue(newModelInstance, oldFunctionType.toString(),
                context, new FunctionExpression("", 0, 0, 0, oldFunctionType, fs));
        context.addNewVariable("old", oldFunctionType.toString(), closureValue, false);

        return context;
    }

    /**
     * Get namespace model for a old(expr as String) function
     */
    private NamespaceModel getNewEvaluationNamespaceModel(final Context context) {
        // For contexts, the transformation parses against the new context element's language
        // module plus the "old" variable.
        final ContextModelElement contextModelElement = context.getElement(modelProviderService);
        BasicModulePart basicModulePart = new BasicModulePart(MIGRATION_NAMESPACE,
                                                                        contextModelElement.getLangModule());
        basicModulePart.addVariable("old", oldFunctionType);
        return basicModulePart;
    }

    /**
     * Create a old(expr as String) function evaluation context for a new context
     */
    private Context getNewEvaluationContext(final Context oldContext, final Context newContext) {

        // Same scheme as for records, but the temporary context is a child of the new context.
        // old(...) parses and evaluates its argument against the old context itself, so any
        // variable of the old context can be read.
        final Context childContext = new Context(newModelInstance, newContext, MIGRATION_NAMESPACE);
        final Operation closureOperation = new Operation() {
            @Override
            public Object execute(final Interpreter interpreter, final List<Expression> args,
                    final boolean variadicArgAsList, final InterpreterStackTrace stackTrace) throws ErrorException {
                try {
                    final String expr = (String) interpreter.interpret(args.get(0), stackTrace);
                    final Parser parser = new Parser(getOldEvaluationNamespaceModel(oldContext));
                    final Expression parsedExpr = parser.parse(expr, SimpleType.OBJECT);
                    if (parsedExpr == null) {
                        throw new ValidationException("Invalid expression: " + expr);
                    }

                    final Interpreter exprInterpreter = new Interpreter(getOldEvaluationNamespace(oldContext));

                    useOldModel();
                    return exprInterpreter.interpret(parsedExpr, stackTrace);

                } catch (final ValidationException e) {
                    throw new LspsRuntimeException("Error parsing expression", e);
                } finally {
                    useNewModel();
                }
            }
        };

        final FunctionSignature fs = FunctionSignature.builder("old").param(SimpleType.OBJECT).returns(SimpleType.STRING)
                .op(closureOperation).build();
        fs.setNamespaceModel(getNewEvaluationNamespaceModel(newContext));

        final ExpressionValue closureValue = new ExpressionValue(newModelInstance, oldFunctionType.toString(),
                childContext, new FunctionExpression("", 0, 0, 0, oldFunctionType, fs));
        childContext.addNewVariable("old", oldFunctionType.toString(), closureValue, false);

        return childContext;
    }

    /**
     * Listener that reflects changes of model instance to its assignment engine.
     */
    public static final class AssignmentListener implements ChangeListener {

        /**
         * Forwards each change of the observed model instance to this interpreter. The constructor
         * is private, so instances are created only by the engine for the pre-processing instance
         * and the transformed instance.
         */
        private final AssignmentInterpreter assignmentInterpreter;

        private AssignmentListener(final AssignmentInterpreter assignmentEngine) {
            assignmentInterpreter = assignmentEngine;
        }

        @Override
        public void changed(final Change change) {
            assignmentInterpreter.handle(change);
        }
    }

    //CHECKSTYLE:JAVADOC-ON

}
