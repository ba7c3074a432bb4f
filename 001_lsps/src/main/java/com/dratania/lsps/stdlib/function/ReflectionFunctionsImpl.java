/*
 * Implements the reflection function library that scripts call to inspect and steer the running
 * model. Goal-state checks map a requested state name onto fixed groups of goal state names.
 * Context lookups read the current model instance or process instance from the ExecutionContext.
 * Queries build a ModuleCriteria or ModelInstanceCriteria, run it through a DAO, turn each hit
 * into a runtime record via coreTypeFactory and return a set or list created by the context's
 * namespace. The DAOs and factory are injected by the container, or three of them are passed
 * through the explicit constructor.
 */
package com.dratania.lsps.stdlib.function;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.query.QueryResult;
import com.dratania.lsps.engine.ActivationUtil;
import com.dratania.lsps.engine.ModelProviderService;
import com.dratania.lsps.engine.dao.ModelInstanceDao;
import com.dratania.lsps.engine.dto.ModelInstanceCriteria;
import com.dratania.lsps.engine.dto.ModelInstanceState;
import com.dratania.lsps.engine.dto.ModuleCriteria;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.engine.lang.LspsFunctionInterceptor;
import com.dratania.lsps.engine.lang.RuntimeToPersistentConverter;
import com.dratania.lsps.engine.state.BinaryData;
import com.dratania.lsps.engine.state.ModelInstanceEntity;
import com.dratania.lsps.engine.state.xml.ExternalValue;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.engine.state.xml.ModuleInstance;
import com.dratania.lsps.engine.state.xml.ProcessInstance;
import com.dratania.lsps.engine.state.xml.RecordValue;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exec.ClosureHolder;
import com.dratania.lsps.lang.exec.CollectionHolder;
import com.dratania.lsps.lang.exec.ListHolder;
import com.dratania.lsps.lang.exec.MapHolder;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.SetHolder;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modulemanager.dao.ModelManagementDao;
import com.dratania.lsps.modulemanager.entity.Module;
import com.dratania.lsps.stdlib.dao.BinaryDataDao;
import com.dratania.lsps.stdlib.type.CoreTypeFactory;
import com.dratania.lsps.stdlib.type.GoalHolder;
import com.dratania.lsps.stdlib.type.ProcessInstanceHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

/**
 * Stateless bean open to all callers; every call passes through LspsFunctionInterceptor before
 * reaching these methods.
 */
@Stateless
@PermitAll
@Interceptors({LspsFunctionInterceptor.class})
public class ReflectionFunctionsImpl implements ReflectionFunctions {
    // Error codes passed as the first argument of ErrorException when a model instance or a model
    // lookup finds nothing.
    private static final String MODEL_INSTANCE_NOT_FOUND_ERROR = "ModelInstanceNotFoundError";
    private static final String MODEL_NOT_FOUND_ERROR = "ModelNotFoundError";

    //goal state macros
    private static final String ALIVE = "ALIVE";
    // Contains a space, so a script must pass "NOT FINISHED" (any case, since isInState compares
    // ignoring case) to select the not-finished group.
    private static final String NOT_FINISHED = "NOT FINISHED";
    private static final String INACTIVE = "INACTIVE";
    private static final String ACTIVE = "ACTIVE";
    private static final String READY = "READY";
    private static final String RUNNING = "RUNNING";
    private static final String FINISHED = "FINISHED";
    private static final String ACHIEVED = "ACHIEVED";
    private static final String FAILED = "FAILED";
    private static final String DEACTIVATED = "DEACTIVATED";

    // The alive group lists all ten state names, finished ones included, so isInState with "ALIVE"
    // is true for a goal in any of these states.
    private static final Collection<String> alive = new ArrayList<>(Arrays.asList(ALIVE, NOT_FINISHED, INACTIVE, ACTIVE,
            READY, RUNNING, FINISHED, ACHIEVED, FAILED, DEACTIVATED));
    // Not-finished group: NOT FINISHED plus the inactive, active, ready and running states.
    private static final Collection<String> notFinished = new ArrayList<>(Arrays.asList(NOT_FINISHED, INACTIVE, ACTIVE,
            READY, RUNNING));
    // Active group: ACTIVE, READY and RUNNING; INACTIVE is not part of it.
    private static final Collection<String> active = new ArrayList<>(Arrays.asList(ACTIVE, READY, RUNNING));
    // Finished group: FINISHED and its outcomes ACHIEVED, FAILED and DEACTIVATED.
    private static final Collection<String> finished = new ArrayList<>(Arrays.asList(FINISHED, ACHIEVED, FAILED, DEACTIVATED));

    @EJB
    private ModelManagementDao modelManagementDao;

    @EJB
    private ModelInstanceDao modelInstanceDao;

    @EJB
    private BinaryDataDao binaryDataDao;

    @EJB
    private CoreTypeFactory coreTypeFactory;

    @EJB
    private ModelProviderService modelProviderService;

    public ReflectionFunctionsImpl() {
    }

    // Sets only modelManagementDao, modelInstanceDao and coreTypeFactory, each checked for null;
    // binaryDataDao and modelProviderService are not set by this constructor.
    public ReflectionFunctionsImpl(final ModelManagementDao modelManagementDao,
                                   final ModelInstanceDao modelInstanceDao,
                                   final CoreTypeFactory coreTypeFactory) {
        this.modelManagementDao = Assert.checkNotNull(modelManagementDao, "modelManagementDao");
        this.modelInstanceDao = Assert.checkNotNull(modelInstanceDao, "modelInstanceDao");
        this.coreTypeFactory = Assert.checkNotNull(coreTypeFactory, "coreTypeFactory");
    }

    @Override
    public Boolean isInState(final ExecutionContext ctx, final RecordHolder goalPlan, final String state) throws ErrorException {
        Errors.checkParameterNotNull(goalPlan, "goalPlan", ctx.getStackTrace());
        // The requested state is matched ignoring case, but the group collections hold upper-case
        // names and contains() is case-sensitive, so the goal's own state is expected in upper
        // case. Example: state "finished" with goal state "ACHIEVED" hits the finished group and
        // returns true; state "Ready" with goal state "READY" falls through to the direct
        // comparison and also returns true.
        final String goalPlanState = (String)goalPlan.getProperty("state");

        if (ALIVE.equalsIgnoreCase(state)) {
            return alive.contains(goalPlanState);
        } else if (NOT_FINISHED.equalsIgnoreCase(state)) {
            return notFinished.contains(goalPlanState);
        } else if (ACTIVE.equalsIgnoreCase(state)) {
            return active.contains(goalPlanState);
        } else if (FINISHED.equalsIgnoreCase(state)) {
            return finished.contains(goalPlanState);
        } else {
            // Any name that is not a group name is compared directly against the goal's state,
            // ignoring case.
            return goalPlanState.equalsIgnoreCase(state);
        }
    }

    @Override
    public String alive() {
        return ALIVE;
    }

    @Override
    public String notFinished() {
        return NOT_FINISHED;
    }

    @Override
    public String inactive() {
        return INACTIVE;
    }

    @Override
    public String active() {
        return ACTIVE;
    }

    @Override
    public String ready() {
        return READY;
    }

    @Override
    public String running() {
        return RUNNING;
    }

    @Override
    public String finished() {
        return FINISHED;
    }

    @Override
    public String achieved() {
        return ACHIEVED;
    }

    @Override
    public String failed() {
        return FAILED;
    }

    @Override
    public String deactivated() {
        return DEACTIVATED;
    }

    @Override
    public RecordHolder thisModelInstance(final ExecutionContext ctx) {
        // A null id or -1 is treated as a model instance without a usable id, and the method
        // returns null instead of building a record.
        final Long id = ctx.getModelInstance().getId();
        if (id == null || id.longValue() == -1L) {
            return null;
        }
        return coreTypeFactory.getModelInstance(ctx.getModelInstance(), id.longValue());
    }

    @Override
    public ProcessInstanceHolder thisProcessInstance(final ExecutionContext ctx) {
        ProcessInstance processInstance = ctx.getProcessInstance();
        if (processInstance == null) {
            return null;
        }
        // Follows parent links up to the top-level process instance, so a call from inside a
        // subprocess returns the root process instance.
        while (processInstance.getParent() != null) {
            processInstance = processInstance.getParent();
        }
        return coreTypeFactory.getProcessInstance(processInstance);
    }

    @Override
    public RecordHolder thisModel(final ExecutionContext ctx) {
        // Builds the model record from the model id held by the current model instance.
        return coreTypeFactory.getModel(ctx.getModelInstance(), ctx.getModelInstance().getModelId());
    }

    @Override
    public RecordHolder getModel(final ExecutionContext ctx, final String name, final String version)
            throws ErrorException {
        Errors.checkParameterNotNull(name, "name", ctx.getStackTrace());
        Errors.checkParameterNotNull(version, "version", ctx.getStackTrace());

        final ModuleCriteria criteria = new ModuleCriteria();
        criteria.setNamePattern(name);
        criteria.setVersionPattern(version);
        // Name and version are set as patterns, so several modules may match; the last element of
        // the query result is the one returned.
        final List<Module> models = modelManagementDao.getModules(criteria).getData();
        if (models.isEmpty()) {
            throw new ErrorException(MODEL_NOT_FOUND_ERROR,
                    String.format("Model with name %s and version %s not found", name, version),
                    ctx.getStackTraceInfo());
        }

        final Module latest = models.get(models.size() - 1);
        return coreTypeFactory.getModel(ctx.getModelInstance(), latest.getId());
    }

    @Override
    public SetHolder findModels(final ExecutionContext ctx, final String name, final String version,
            final Boolean latestOnly) {
        final ModuleCriteria criteria = new ModuleCriteria();
        criteria.setNamePattern(name);
        criteria.setVersionPattern(version);
        // Only an explicit TRUE restricts the query to latest versions; null and FALSE both leave
        // the criteria's default.
        if (Boolean.TRUE.equals(latestOnly)) {
            criteria.setIncludeLatestOnly(true);
        }
        // Imported modules are excluded, so only the matching modules themselves become model
        // records.
        criteria.setIncludeImports(false);
        final QueryResult<Module> queryResult = modelManagementDao.getModules(criteria);

        final List<RecordHolder> models = new ArrayList<>();
        for (Module model : queryResult.getData()) {
            models.add(coreTypeFactory.getModel(ctx.getModelInstance(), model.getId()));
        }

        return ctx.getNamespace().createSet(models);
    }

    @Override
    public SetHolder findModelInstances(final ExecutionContext ctx, final String model, final String version,
            final Boolean isRunning, final MapHolder properties) {
        final ModelInstanceCriteria criteria = new ModelInstanceCriteria();
        criteria.setModelNamePattern(model);
        criteria.setModelVersionPattern(version);
        // A null isRunning adds no state filter; TRUE selects every state except FINISHED, and
        // FALSE selects FINISHED only.
        if (isRunning != null) {
            if (isRunning.booleanValue()) {
                criteria.setStates(EnumSet.complementOf(EnumSet.of(ModelInstanceState.FINISHED)));
            } else {
                criteria.setStates(EnumSet.of(ModelInstanceState.FINISHED));
            }
        }
        if (properties != null) {
            // Each map entry becomes a parameter pattern on the criteria; keys and values are cast
            // to String, so the map must hold strings on both sides.
            for (Map.Entry entry : properties.entrySet()) {
                final String key = (String)entry.getKey();
                final String val = (String)entry.getValue();
                criteria.setParameterPattern(key, val);
            }
        }
        final QueryResult<ModelInstanceEntity> queryResult = modelInstanceDao.findByCriteria(criteria);

        final List<RecordHolder> result = new ArrayList<>();
        for (ModelInstanceEntity entity : queryResult.getData()) {
            result.add(coreTypeFactory.getModelInstance(ctx.getModelInstance(), entity.getId()));
        }

        return ctx.getNamespace().createSet(result);
    }

    @Override
    public RecordHolder getModelInstance(final ExecutionContext ctx, final Decimal id) throws ErrorException {
        Errors.checkParameterNotNull(id, "id", ctx.getStackTrace());

        // The id is converted to a long exactly before the lookup; a null record from the factory
        // is reported as ModelInstanceNotFoundError.
        final RecordHolder result = coreTypeFactory.getModelInstance(ctx.getModelInstance(), id.longValueExact());
        if (result == null) {
            throw new ErrorException(MODEL_INSTANCE_NOT_FOUND_ERROR,
                    "Model instance with id " + id + " not found",
                    ctx.getStackTraceInfo());
        }
        return result;
    }

    @Override
    public SetHolder findProcessInstances(final ExecutionContext ctx, final ClosureHolder filter) throws ErrorException {
        Errors.checkParameterNotNull(filter, "filter", ctx.getStackTrace());

        final List<ProcessInstanceHolder> result = new ArrayList<>();
        // Only process instances of the current model instance's module instances are scanned;
        // each is wrapped and passed to the filter closure, and only a result equal to
        // Boolean.TRUE keeps it, so null or false drops it.
        for (ModuleInstance moduleInstance : ctx.getModelInstance().getModuleInstances()) {
            for (ProcessInstance processInstance : moduleInstance.getProcessInstances()) {
                final ProcessInstanceHolder pih = coreTypeFactory.getProcessInstance(processInstance);
                if (Boolean.TRUE.equals(filter.execute(ctx.getStackTrace(), pih))) {
                    result.add(pih);
                }
            }
        }

        return ctx.getNamespace().createSet(result);
    }

    @Override
    public MapHolder getModelInstanceProperties(final ExecutionContext ctx, final RecordHolder modelInstance)
            throws ErrorException {
        Errors.checkParameterNotNull(modelInstance, "modelInstance", ctx.getStackTrace());

        // The record's "id" property is read as a Decimal and converted to a long to load the
        // entity whose properties become the returned map.
        final long id = ((Decimal)modelInstance.getProperty("id")).longValueExact();
        final ModelInstanceEntity entity = modelInstanceDao.findById(id);
        return ctx.getNamespace().createMap(entity.getProperties());
    }

    @Override
    public MapHolder getBinaryDataMetadata(final ExecutionContext ctx, final RecordHolder binaryData) throws ErrorException {
        Errors.checkParameterNotNull(binaryData, "binaryData", ctx.getStackTrace());

        // Same pattern as getModelInstanceProperties: the record's "id" selects the stored binary
        // data entity, whose metadata is copied into a script map.
        final long id = ((Decimal)binaryData.getProperty("id")).longValueExact();
        final BinaryData entity = binaryDataDao.findById(id);
        return ctx.getNamespace().createMap(entity.getMetadata());
    }

    @Override
    public ListHolder getAllNonPersistedRecords(final ExecutionContext ctx, final Type recordType,
            final Boolean includeLowerLevels) {
        final ModelInstance modelInstance = ctx.getModelInstance();
        // The current evaluation level and includeLowerLevels are passed on to the model instance,
        // which picks the unpersisted records of the given record type; each is then converted
        // back to a runtime RecordHolder.
        final Collection<RecordValue> records = modelInstance.getAllNotPersistedRecords((RecordType)recordType,
                ctx.getEvaluationLevel(), includeLowerLevels);
        final List<RecordHolder> result = new ArrayList<>();
        // The converter is bound to the current model instance and the model provider service,
        // which it uses to rebuild runtime values from the stored form.
        final RuntimeToPersistentConverter converter = new RuntimeToPersistentConverter(ctx.getModelInstance(),
                modelProviderService);
        for (RecordValue val : records) {
            result.add((RecordHolder)converter.convertToRuntime(val));
        }

        return ctx.getNamespace().createList(result);
    }

    @Override
    public ListHolder getLastPersisted(final ExecutionContext ctx) {
        final List<RecordHolder> result = new ArrayList<>();
        final RuntimeToPersistentConverter converter = new RuntimeToPersistentConverter(ctx.getModelInstance(),
                modelProviderService);
        // Converts each value recorded as last persisted by the model instance into a runtime
        // record, keeping the order in which they are returned.
        for (ExternalValue val : ctx.getModelInstance().getLastPersisted()) {
            result.add((RecordHolder)converter.convertToRuntime(val));
        }

        return ctx.getNamespace().createList(result);
    }

    @Override
    public void activate(final ExecutionContext ctx, final CollectionHolder goals) throws ErrorException {
        Errors.checkParameterNotNull(goals, "goals", ctx.getStackTrace());

        // Items that are not GoalHolder instances are skipped without an error; each goal is
        // reactivated by its process instance id and name, with false as the last argument.
        for (Object item : goals) {
            if (item instanceof GoalHolder) {
                final GoalHolder goal = (GoalHolder)item;
                ActivationUtil.reactivateGoal(goal.getProcessInstanceId(), goal.getName(), ctx, false);
            }
        }
    }

    @Override
    public void deactivate(final ExecutionContext ctx, final CollectionHolder goals) throws ErrorException {
        Errors.checkParameterNotNull(goals, "goals", ctx.getStackTrace());

        // Same iteration as activate: non-goal items are ignored, and each goal is deactivated by
        // process instance id and name, with false as the last argument.
        for (Object item : goals) {
            if (item instanceof GoalHolder) {
                final GoalHolder goal = (GoalHolder)item;
                ActivationUtil.deactivateGoal(goal.getProcessInstanceId(), goal.getName(), ctx, false);
            }
        }
    }

    @Override
    public Decimal getCurrentInvocationTimestamp(final ExecutionContext ctx) {
        // Wraps the model instance's current invocation timestamp, taken as a long, into a Decimal
        // for the script.
        return new Decimal(ctx.getModelInstance().getCurrentInvocationTimestamp().longValue());
    }
}
