/*
 * Serves compiled process models, types and components to the engine, and evaluates expression
 * source text against stored model instances. Models are compiled from database modules through
 * ArchiveProcessor or fetched through ModelProviderImpl and ModelCache. The instance evaluation
 * paths follow one order: load the instance entity with a READ lock, pick a context, parse the
 * source, interpret it in an evaluation level, optionally merge that level into the base level,
 * then collect garbage and marshall the instance state. The bean passes itself as the provider to
 * the collaborators it builds, so they resolve models and components back through it. A JVM-wide
 * timestamp shared by all bean instances limits cache synchronization to one run per hour.
 */
package com.dratania.lsps.modulemanager;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.CompatibilityVersion;
import com.dratania.lsps.common.ComponentServiceLocal;
import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.JavaReflectionCache;
import com.dratania.lsps.common.LspsException;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.common.hibernate.SharedRecordContextProvider;
import com.dratania.lsps.common.hibernate.SharedRecordUtils;
import com.dratania.lsps.common.jta.TransactionSynchronizationUtil;
import com.dratania.lsps.engine.EvaluationResult;
import com.dratania.lsps.engine.ExternalTypeProvider;
import com.dratania.lsps.engine.ModelCache;
import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.engine.ModelProviderImpl;
import com.dratania.lsps.engine.ModelProviderService;
import com.dratania.lsps.engine.RuntimeToJavaConverter;
import com.dratania.lsps.engine.VariableInitializator;
import com.dratania.lsps.engine.dao.ModelInstanceDao;
import com.dratania.lsps.engine.dto.AllocatedModelInstanceResources;
import com.dratania.lsps.engine.dto.ModelInstanceState;
import com.dratania.lsps.engine.dto.ModelInstanceType;
import com.dratania.lsps.engine.dto.ModuleCriteria;
import com.dratania.lsps.engine.ejb.BinaryDataServiceLocal;
import com.dratania.lsps.engine.exception.ModelUploadException;
import com.dratania.lsps.engine.lang.EJBRollbackChecker;
import com.dratania.lsps.engine.lang.EvaluationLevelConverter;
import com.dratania.lsps.engine.lang.EvaluationLevelMerger;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.engine.lang.ExecutionContextImpl;
import com.dratania.lsps.engine.lang.RuntimeToPersistentConverter;
import com.dratania.lsps.engine.sharedrecord.SharedRecordAncestorLookup;
import com.dratania.lsps.engine.sharedrecord.SharedRecordConfigurationException;
import com.dratania.lsps.engine.sharedrecord.SharedRecordConfigurationService;
import com.dratania.lsps.engine.sharedrecord.SharedRecordNotifierInterceptor;
import com.dratania.lsps.engine.state.ModelInstanceEntity;
import com.dratania.lsps.engine.state.PersistentIdAllocator;
import com.dratania.lsps.engine.state.xml.ComplexValue;
import com.dratania.lsps.engine.state.xml.Context;
import com.dratania.lsps.engine.state.xml.EvaluationLevelUtils;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.engine.state.xml.Value;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterConfiguration;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.exec.ReferenceHolder;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.type.EnumerationType;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.model.ProcessModel;
import com.dratania.lsps.model.sharedrecord.ExternalRecordEntity;
import com.dratania.lsps.model.sharedrecord.SharedRecordConfiguration;
import com.dratania.lsps.model.sharedrecord.SharedRecordModule;
import com.dratania.lsps.modulemanager.dao.ModelManagementDao;
import com.dratania.lsps.modulemanager.entity.Module;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;
import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.interceptor.Interceptors;
import javax.persistence.LockModeType;
import javax.transaction.TransactionSynchronizationRegistry;

import org.hibernate.SessionFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stateless bean that implements both the engine-side and the client-side model provider
 * interfaces; it keeps no per-call state in fields, only injected services and the static
 * synchronization timestamp.
 */
@Stateless
@PermitAll
public class ModelProviderServiceBean implements ModelProviderService, ModelProviderClientService {
    private static final Logger LOG = LoggerFactory.getLogger(ModelProviderServiceBean.class);

    /**
     * 60 * 60 * 1000 = 3,600,000 ms, the minimum gap between two synchronization runs, measured
     * against syncCacheTime.
     */
    private static final long SYNC_CACHE_PERIOD = 60 * 60 * 1000; // 1 hour
    /**
     * 10 * 60 * 1000 = 600,000 ms; a module listed as unloaded is dropped from the cache only if
     * it was loaded into it longer ago than this.
     */
    private static final long SYNC_CACHE_KEEP_UNLOAD_MODULES_TIME = 10 * 60 * 1000; // 10 minutes

    /**
     * Static and volatile, so every bean instance in the JVM reads and writes one last-run time;
     * starting at 0 makes the first synchronizeCache call run, because the current time is far
     * more than an hour past the epoch.
     */
    private static volatile long syncCacheTime = 0;

    @EJB
    private ModelManagementDao modelManagementDao;

    @EJB
    private ComponentServiceLocal componentService;

    @EJB
    private ModelInstanceDao modelInstanceDao;

    @EJB
    private BinaryDataServiceLocal binaryDataService;
    
    @EJB
    private SharedRecordConfigurationService sharedRecordConfigurationService;

    /**
     * Injected by the container; it stays null when the bean is built with the three-argument
     * constructor, and getTransactionSynchronizationRegistry then looks it up on first use.
     */
    @Resource
    private TransactionSynchronizationRegistry tsr;

    /**
     * No-argument constructor for the EJB container, which fills the annotated fields by
     * injection.
     */
    public ModelProviderServiceBean() {}

    /**
     * Builds the bean outside the container and rejects null arguments; binaryDataService,
     * sharedRecordConfigurationService and tsr are left null here, so loadProcessModel and
     * synchronizeCache depend on them being set by injection.
     */
    public ModelProviderServiceBean(ModelManagementDao modelManagementDao, ComponentServiceLocal componentService,
                                    ModelInstanceDao modelInstanceDao) {
        this.modelManagementDao = Assert.checkNotNull(modelManagementDao, "modelManagementDao");
        this.componentService = Assert.checkNotNull(componentService, "componentService");
        this.modelInstanceDao = Assert.checkNotNull(modelInstanceDao, "modelInstanceDao");
    }

    @Override
    public TransactionSynchronizationRegistry getTransactionSynchronizationRegistry() {
        // The lookup result is cached in the field, so it runs at most once per bean instance
        // while it returns non-null.
        if (tsr == null) {
            tsr = TransactionSynchronizationUtil.getTransactionSynchronizationRegistry();
        }
        return tsr;
    }

    /**
     * Compiles the module found by id with a fresh ArchiveProcessor that gets this bean as its
     * provider; an unknown id fails with ModelUploadException before any compilation starts.
     */
    @TransactionAttribute(TransactionAttributeType.REQUIRED)
    public ProcessModel loadProcessModel(long moduleId) throws ModelUploadException {
        Module module = modelManagementDao.findModuleById(moduleId);
        if (module == null) {
            throw new ModelUploadException("Module with id " + moduleId + " is not in the database.");
        }
        try {
            ArchiveProcessor processor = new ArchiveProcessor(modelManagementDao, this, binaryDataService, sharedRecordConfigurationService, true);
            return processor.compileModule(module, false);
        } catch (ModelUploadException e) {
            throw e;
        } catch (Exception e) {
            throw new ModelUploadException("Error loading module " + moduleId, e);
        }
    }

    // todo - nemalo by sa tu pouzivat lockovanie querry?
    @TransactionAttribute(TransactionAttributeType.REQUIRED)
    public ProcessModel loadProcessModel(String moduleHash) throws ModelUploadException {
        // Same flow as the id variant, but the module is looked up by hash, and a wrapped error
        // names the id of the module that was found.
        Module module = modelManagementDao.findModuleByHash(moduleHash);
        if (module == null) {
            throw new ModelUploadException("Module with hash " + moduleHash + " is not in the database.");
        }
        try {
            ArchiveProcessor processor = new ArchiveProcessor(modelManagementDao, this, binaryDataService,sharedRecordConfigurationService, true);
            return processor.compileModule(module, false);
        } catch (ModelUploadException e) {
            throw e;
        } catch (Exception e) {
            throw new ModelUploadException("Error compiling module " + module.getId(), e);
        }
    }

    /**
     * Delegates to ModelProviderImpl with this bean as provider, so model lookups for the private
     * helpers below go through the same path as engine callers.
     */
    private ProcessModel getProcessModel(long moduleId) {
        return ModelProviderImpl.getProcessModel(moduleId, this);
    }

    /**
     * Queries modules by name and version pattern with imports included, and returns only the data
     * part of the DAO's result.
     */
    @Override
    public Collection<Module> getModules(String name, String version) {
        ModuleCriteria mc = new ModuleCriteria();
        mc.setIncludeImports(true);
        mc.setNamePattern(name);
        mc.setVersionPattern(version);
        return modelManagementDao.getModules(mc).getData();
    }

    /**
     * Returns null both when the name resolves to no type and when it resolves to a type that is
     * not a record type, so callers cannot tell these cases apart.
     */
    @Override
    public RecordType resolveRecordType(long moduleId, String qualifiedName) {
        Type result = resolveType(moduleId, qualifiedName);
        if (result instanceof RecordType) {
            return (RecordType)result;
        }
        return null;
    }

    @Override
    public EnumerationType resolveEnumerationType(long moduleId, String qualifiedName) {
        Type type = resolveType(moduleId, qualifiedName);
        if (type instanceof EnumerationType) {
            return (EnumerationType) type;
        }
        return null;
    }

    /**
     * Resolution goes through the shared ModelCache singleton, passing this bean so the cache can
     * load the module through it.
     */
    public Type resolveType(long moduleId, String type) {
        return ModelCache.INSTANCE.resolveType(type, moduleId, this);
    }

    @Override
    public Module getModule(long id) {
        return modelManagementDao.findModuleById(id);
    }

    /**
     * Returns null for an unknown hash instead of throwing, unlike loadProcessModel(String).
     */
    @Override
    public ProcessModel getProcessModel(String moduleHash) {
        Module module = modelManagementDao.findModuleByHash(moduleHash);
        return module != null ? getProcessModel(module.getId()) : null;
    }

    @Override
    public Module getModule(String hash) {
        return modelManagementDao.findModuleByHash(hash);
    }

    /**
     * Maps the flag to a level: true evaluates directly in the base level, false in the temporary
     * level, then uses the level-based overload.
     */
    private EvaluationResult evaluateExpressionInContext(ModelInstanceEntity entity, Context context, Expression exp, boolean fullExecutionModel, boolean mergeEvaluation) throws ErrorException {
        String evaluationLevel = fullExecutionModel ? EvaluationLevelUtils.baseLevel()
                    : EvaluationLevelUtils.temporaryEvaluationLevel();
        return evaluateExpressionInContext(entity, context, exp, evaluationLevel, mergeEvaluation);
    }

    /**
     * Runs one parsed expression in the given context and always marshalls the instance
     * afterwards; if interpretation throws, nothing is saved or flushed.
     */
    private EvaluationResult evaluateExpressionInContext(ModelInstanceEntity entity, Context context, Expression exp, String evaluationLevel, boolean mergeEvaluation) throws ErrorException {
        // Do not use evaluaionLevel context, evaluationLevel is used in configuration instead
        ExecutionContextImpl executionContext = new ExecutionContextImpl(context, this);
        // The namespace built from the context gives the interpreter access to the context's
        // variables.
        Namespace namespace = executionContext.getNamespace();
        InterpreterStackTrace stackTrace = InterpreterStackTrace.create();
        // A new interpreter per call; the evaluation level and the instance's compatibility
        // version go into its configuration, and EJBRollbackChecker is passed with them.
        Object interpreterResult = new Interpreter(namespace, new InterpreterConfiguration(
                evaluationLevel, new EJBRollbackChecker(), executionContext.getModelInstance().getCompatibilityVersion(this)))
                .interpret(exp, stackTrace);
        EvaluationResult result;
        // Results produced in a non-base level are merged into the base level only when
        // mergeEvaluation is set. Otherwise the level's data stays in the instance and is saved
        // with it, unless it is the temporary level's.
        if (!EvaluationLevelUtils.isBaseLevel(evaluationLevel)) {
            if (mergeEvaluation) {
                // Merge evaluation results to base level
                try {
                    // Values the expression produced in the non-base level are merged into the
                    // base level of the same model instance.
                    new EvaluationLevelMerger(context.getModelInstance(), this)
                                .mergeLevel(evaluationLevel);
                    // After the merge the level's own data is cleaned out of the instance, so only
                    // the merged base-level values are left.
                    EvaluationLevelUtils.cleanDataOfEvaluationLevel(this, context.getModelInstance(), evaluationLevel);
                    // Convert the return value to the base level
                    RuntimeToPersistentConverter converter = context.getModelInstance().getConverter(this);
                    // The runtime result is converted to its persistent form so that a complex
                    // value can be mapped back to the base-level entity below it.
                    Value returnValue = converter.convertToPersistent(interpreterResult, exp.getType());
                    if (returnValue instanceof ComplexValue) {
                        // For a complex value the caller gets the runtime object rebuilt from the
                        // lower-level entity instead of the level copy; simple values are returned
                        // as the interpreter produced them.
                        Object baseResult = converter.convertToRuntime(((ComplexValue)returnValue).getLowerLevelEntity());
                        result = new EvaluationResult(context.getId(), baseResult);
                    } else {
                        result = new EvaluationResult(context.getId(), interpreterResult);
                    }

                } catch (LspsException e) {
                    // Any LspsException from merging, cleaning or converting is reported as an
                    // ErrorException with the code EvaluationMergeError, and the instance is then
                    // not saved.
                    throw new ErrorException("EvaluationMergeError",
                            "Unable to merge evaluation values.", e);
                }
                // Saving happens only after a successful merge, so the marshalled state holds the
                // merged base-level values.
                saveModelInstance(entity);
            } else {
                result = new EvaluationResult(context.getId(), interpreterResult);
                // the temporary level's data is never kept: what the evaluation changed in it is put back
                if (EvaluationLevelUtils.temporaryEvaluationLevel().equals(evaluationLevel)) {
                    EvaluationLevelUtils.cleanDataOfEvaluationLevel(this, context.getModelInstance(), evaluationLevel);
                }
                saveModelInstance(entity);
            }
        } else {
            // In the base level there is nothing to merge or clean; the raw interpreter result is
            // returned and the instance is saved.
            result = new EvaluationResult(context.getId(), interpreterResult);
            saveModelInstance(entity);
        }
        // Shared record contexts are flushed only after the instance state has been marshalled,
        // and only when no exception left the method.
        SharedRecordContextProvider.INSTANCE.flushAll();
        return result;
    }

    /**
     * Same level mapping as the single-expression variant: true means base level, false means the
     * temporary level.
     */
    private List<EvaluationResult> evaluateExpressionsInContext(ModelInstanceEntity entity, Context context, List<Expression> expressions, boolean fullExecutionModel, boolean mergeEvaluation) throws ErrorException {
        String evaluationLevel = fullExecutionModel ? EvaluationLevelUtils.baseLevel()
                    : EvaluationLevelUtils.temporaryEvaluationLevel();
        return evaluateExpressionsInContext(entity, context, expressions, evaluationLevel, mergeEvaluation);
    }

    /**
     * Evaluates the expressions in list order against one shared namespace, so a later expression
     * sees variable changes made by an earlier one; an empty list returns an empty list but still
     * saves the instance.
     */
    private List<EvaluationResult> evaluateExpressionsInContext(ModelInstanceEntity entity, Context context, List<Expression> expressions, String evaluationLevel, boolean mergeEvaluation) throws ErrorException {
        List<EvaluationResult> result = new ArrayList<EvaluationResult>();
        // Do not use evaluaionLevel context, evaluationLevel is used in configuration instead
        ExecutionContextImpl executionContext = new ExecutionContextImpl(context, this);
        Namespace namespace = executionContext.getNamespace();
        // Each expression gets its own stack trace and interpreter; an exception in one stops the
        // loop, leaving earlier results unreturned and the instance unsaved.
        for (Expression exp: expressions) {
            InterpreterStackTrace stackTrace = InterpreterStackTrace.create();
            Object interpreterResult = new Interpreter(namespace, new InterpreterConfiguration(
                    evaluationLevel, new EJBRollbackChecker(), executionContext.getModelInstance().getCompatibilityVersion(this)))
                    .interpret(exp, stackTrace);
            if (!EvaluationLevelUtils.isBaseLevel(evaluationLevel)) {
                // The merge runs after each expression, so with three expressions the level is
                // merged into the base level three times, once after each.
                if (mergeEvaluation) {
                    // Merge evaluation results to base level
                    try {
                        new EvaluationLevelMerger(context.getModelInstance(), this)
                                .mergeLevel(evaluationLevel);
                        EvaluationLevelUtils.cleanDataOfEvaluationLevel(this, context.getModelInstance(), evaluationLevel);
                        // Convert the return value to the base level
                        RuntimeToPersistentConverter converter = context.getModelInstance().getConverter(this);
                        Value returnValue = converter.convertToPersistent(interpreterResult, exp.getType());
                        if (returnValue instanceof ComplexValue) {
                            Object baseResult = converter.convertToRuntime(((ComplexValue)returnValue).getLowerLevelEntity());
                            result.add(new EvaluationResult(context.getId(), baseResult));
                        } else {
                            result.add(new EvaluationResult(context.getId(), interpreterResult));
                        }

                    } catch (LspsException e) {
                        throw new ErrorException("EvaluationMergeError",
                                "Unable to merge evaluation values.", e);
                    }
                } else {
                    result.add(new EvaluationResult(context.getId(), interpreterResult));
                }
            } else {
                result.add(new EvaluationResult(context.getId(), interpreterResult));
            }
            // Shared record contexts are flushed after every expression here, not once at the end
            // as in the single-expression path.
            SharedRecordContextProvider.INSTANCE.flushAll();
        }
        // the temporary level's data is never kept: what the evaluations changed in it is put back
        if (!mergeEvaluation && EvaluationLevelUtils.temporaryEvaluationLevel().equals(evaluationLevel)) {
            EvaluationLevelUtils.cleanDataOfEvaluationLevel(this, context.getModelInstance(), evaluationLevel);
        }
        // The instance is marshalled once for the whole batch, after all results are collected.
        saveModelInstance(entity);
        return result;
    }

    /**
     * First runs collectGarbage on the in-memory model instance, then marshalls the entity's
     * state, so the marshalled state reflects the instance after collection.
     */
    private void saveModelInstance(ModelInstanceEntity entity) {
        entity.getModelInstance(this).collectGarbage();
        entity.marshallState();
    }

    @Override
    @Interceptors(SharedRecordNotifierInterceptor.class)
    public EvaluationResult evaluateExpression(long modelInstanceId, String source, boolean fullExecutionModel, boolean mergeEvaluation)
            throws ValidationException, ErrorException {
        // Passing null as the context id makes the target overload use the main module's context.
        return evaluateExpression(modelInstanceId, null, source, fullExecutionModel, mergeEvaluation);
    }

    @Override
    @Interceptors(SharedRecordNotifierInterceptor.class)
    public EvaluationResult evaluateExpression(long modelInstanceId, Long contextId, String source, boolean fullExecutionModel, boolean mergeEvaluation)
            throws ValidationException, ErrorException {
        // Loads the instance with a READ lock; an unknown id throws LspsRuntimeException before
        // any parsing.
        ModelInstanceEntity entity = getModelInstanceEntityAndLock(modelInstanceId);
        ModelInstance modelInstance = getModelInstance(entity);
        // A null context id, or an id the instance does not know, both fall back to the main
        // module's context instead of failing.
        Context context = (contextId != null) ? modelInstance.getContext(contextId) : null;
        if (context == null) {
            context = modelInstance.getMainModuleInstance().getContext();
        }
        // Parsing uses the chosen context's namespace model, so names visible in that context
        // resolve; the expected type is OBJECT.
        Expression exp = parseExpression(context, source, SimpleType.OBJECT);
        // A null parse result returns null without evaluating or saving the instance.
        if (exp == null) {
            return null;
        }

        return evaluateExpressionInContext(entity, context, exp, fullExecutionModel, mergeEvaluation);
    }

    @Interceptors(SharedRecordNotifierInterceptor.class)
    public EvaluationResult evaluateExpression(long modelInstanceId, String source, String evaluationLevel, boolean mergeEvaluation)
            throws ValidationException, ErrorException {
        // Forwards with a null context id, so the main module's context is used.
        return evaluateExpression(modelInstanceId, null, source, evaluationLevel, mergeEvaluation);
    }

    @Override
    @Interceptors(SharedRecordNotifierInterceptor.class)
    public EvaluationResult evaluateExpression(long modelInstanceId, Long contextId, String source, String evaluationLevel, boolean mergeEvaluation)
            throws ValidationException, ErrorException {
        // Same as the flag-based overload, except that the caller names the evaluation level
        // directly instead of picking base or temporary.
        ModelInstanceEntity entity = getModelInstanceEntityAndLock(modelInstanceId);
        ModelInstance modelInstance = getModelInstance(entity);
        Context context = (contextId != null) ? modelInstance.getContext(contextId) : null;
        if (context == null) {
            context = modelInstance.getMainModuleInstance().getContext();
        }
        Expression exp = parseExpression(context, source, SimpleType.OBJECT);
        if (exp == null) {
            return null;
        }

        return evaluateExpressionInContext(entity, context, exp, evaluationLevel, mergeEvaluation);
    }

    @Override
    @Interceptors(SharedRecordNotifierInterceptor.class)
    public EvaluationResult evaluateExpression(long modelInstanceId, String source, boolean fullExecutionModel)
            throws ValidationException, ErrorException { 
        // Never merges: with fullExecutionModel false the result stays in the temporary level,
        // which is then cleaned.
        return evaluateExpression(modelInstanceId, source, fullExecutionModel, false);      
    }

    /**
     * Parses against the model's language module rather than a context namespace, so only names
     * defined at model level resolve.
     */
    private Expression parseExpressionInModel(long modelId, String source, Type expectedType) throws ValidationException {
        ProcessModel model = getProcessModel(modelId);
        Parser parser = new Parser(model.getLangModule());
        return parser.parse(source, expectedType);
    }

    private Expression parseExpression(Context context, String source, Type expectedType) throws ValidationException {
        Parser parser = new Parser(context.getNamespaceModel(this));
        return parser.parse(source, expectedType);
    }

    private ModelInstanceEntity getModelInstanceEntityAndLock(long id) {
        // The entity is read with LockModeType.READ; the same lookup is shared by the evaluation,
        // reference-setting and execution-context methods.
        ModelInstanceEntity entity = modelInstanceDao.findById(id, LockModeType.READ);
        if (entity == null) {
            throw new LspsRuntimeException("Model instance " + id + " not found");
        }
        return entity;
    }

    private ModelInstance getModelInstance(ModelInstanceEntity entity) {
        return entity.getModelInstance(this);
    }

    /**
     * All sources are parsed before any is evaluated, so a ValidationException in any source means
     * none of them runs and the instance is not touched.
     */
    public List<EvaluationResult> evaluateExpressions(long modelInstanceId, List<String> sources, boolean fullExecutionModel)
            throws ValidationException, ErrorException {
        ModelInstanceEntity entity = getModelInstanceEntityAndLock(modelInstanceId);
        ModelInstance modelInstance = getModelInstance(entity);
        List<Expression> expressions = new ArrayList<Expression>();
        for (String source: sources) {
            // Parsing is done against the model, not the instance's main context, even though
            // evaluation below runs in that context.
            Expression exp = parseExpressionInModel(modelInstance.getModelId(), source, SimpleType.OBJECT);
            expressions.add(exp);
        }
        // Evaluation always happens in the main module's context and never merges, whatever level
        // the flag selects.
        return evaluateExpressionsInContext(entity, modelInstance.getMainModuleInstance().getContext(), expressions, fullExecutionModel, false);
    }

    /**
     * Builds a context view over the main module's context of a stored instance; the entity is
     * loaded with the READ lock.
     */
    public ExecutionContext getExecutionContext(long modelInstanceId) {
        return new ExecutionContextImpl(getModelInstance(getModelInstanceEntityAndLock(modelInstanceId)).getMainModuleInstance().getContext(), this);
    }

    public ExecutionContext getExecutionContext(long modelInstanceId, long contextId) {
        ModelInstance modelInstance = getModelInstance(getModelInstanceEntityAndLock(modelInstanceId));
        // Unlike evaluateExpression, an unknown context id returns null here instead of falling
        // back to the main module's context.
        Context context = modelInstance.getContext(contextId);
        if (context == null) {
            return null;
        }
        return new ExecutionContextImpl(context, this);
    }

    public ExecutionContext getExecutionContext(long modelInstanceId, long contextId, String evaluationLevel) {
        ModelInstance modelInstance = getModelInstance(getModelInstanceEntityAndLock(modelInstanceId));
        Context context = modelInstance.getContext(contextId);
        if (context == null) {
            return null;
        }
        // The context is converted into its counterpart in the given level before it is wrapped,
        // so code run through it works in that level.
        Context contextInLevel = EvaluationLevelConverter.contextInLevel(evaluationLevel, context);
        return new ExecutionContextImpl(contextInLevel, this);
    }

    /**
     * Builds a model context of the given instance type for a model id, initializes its variables,
     * and returns its main context converted into the given level.
     */
    public ExecutionContext getExecutionContext(long modelId, ModelInstanceType type, String evaluationLevel) {
        ExecutionContextImpl modelContext = ExecutionContextImpl.modelContext(modelId, type, this);
        ModelInstance modelInstance = modelContext.getModelInstance();
        try {
            new VariableInitializator(this).init(modelInstance);
        } catch (ErrorException e) {
            // A failure in variable initialization is rethrown unchecked, with the ErrorException
            // as the cause.
            throw new LspsRuntimeException("Exception to initialize variables.", e);
        }
        Context contextInLevel = EvaluationLevelConverter
                .contextInLevel(evaluationLevel,
                        modelInstance.getMainModuleInstance().getContext());
        return new ExecutionContextImpl(contextInLevel, this);
    }

    /**
     * Creates and persists a new model instance entity for the model, then sets it up as a running
     * instance and returns its main context in the given level.
     */
    public ExecutionContext getPersistentExecutionContext(long modelId,
            ModelInstanceType type, String evaluationLevel) {
        Module model = getModule(modelId);
        ProcessModel processModel = getProcessModel(modelId);
        ModelInstanceEntity entity = new ModelInstanceEntity(model, null, null,
                type, new PersistentIdAllocator(this));
        ModelInstance modelInstance = entity.getModelInstance(this);
        // The state is marshalled and the entity persisted and post-processed before the import
        // module instances, start date and lifecycle state are set below.
        entity.marshallState();
        modelInstanceDao.persist(entity);
        entity.postPersist();

        // One module instance is added for each model returned by getAllImports of the process
        // model.
        for (ProcessModel module : processModel.getAllImports()) {
            modelInstance.addNewModuleInstance(module);
        }
        entity.setStartedDate(new Date());
        entity.setLifecycleState(ModelInstanceState.RUNNING);

        try {
            // Variables are initialized only after the module instances exist, so initialization
            // covers every imported module.
            new VariableInitializator(this).init(modelInstance);
        } catch (ErrorException e) {
            throw new LspsRuntimeException("Exception to initialize variables.", e);
        }
        Context contextInLevel = EvaluationLevelConverter
                .contextInLevel(evaluationLevel,
                        modelInstance.getMainModuleInstance().getContext());
        return new ExecutionContextImpl(contextInLevel, this);
    }

    /**
     * Evaluates each source in one fresh EVALUATION context built for the model; nothing in this
     * method marshalls or saves state.
     */
    @Override
    public List<EvaluationResult> evaluateExpressionsInModel(long modelId, List<String> sources, boolean fullExecutionModel)
            throws ValidationException, ErrorException {
        List<EvaluationResult> result = new ArrayList<EvaluationResult>(sources.size());
        String evaluationLevel = fullExecutionModel ? EvaluationLevelUtils.baseLevel()
                    : EvaluationLevelUtils.temporaryEvaluationLevel();
        ExecutionContext executionContext = getExecutionContext(modelId, ModelInstanceType.EVALUATION, evaluationLevel);
        // Sources are parsed and run one at a time, so a ValidationException in the third source
        // is thrown after the first two have already been evaluated, and their results are lost.
        for (String source: sources) {
            Expression expression = parseExpressionInModel(modelId, source, SimpleType.OBJECT);
            // This interpreter is built from the namespace alone, with no configuration, so the
            // level only decides which context the namespace comes from.
            result.add(new EvaluationResult(executionContext.getContextId(), new Interpreter(executionContext.getNamespace()).interpret(expression, InterpreterStackTrace.create())));
        }
        return result;
    }

    @Override
    public EvaluationResult evaluateExpressionInModel(long modelId, String source, boolean fullExecutionModel)
            throws ValidationException, ErrorException {
        // Parsing comes first, so invalid source fails before any model context is built or any
        // variable is initialized.
        Expression expression = parseExpressionInModel(modelId, source, SimpleType.OBJECT);
        String evaluationLevel = fullExecutionModel ? EvaluationLevelUtils.baseLevel()
                    : EvaluationLevelUtils.temporaryEvaluationLevel();
        ExecutionContext executionContext = getExecutionContext(modelId, ModelInstanceType.EVALUATION, evaluationLevel);
        return new EvaluationResult(executionContext.getContextId(), new Interpreter(executionContext.getNamespace()).interpret(expression, InterpreterStackTrace.create()));
    }

    /**
     * The component methods only delegate to componentService, returning whatever it returns.
     */
    public Object getComponent(String name) {
        return componentService.getComponent(name);
    }

    @Override
    public <T> T getComponent(String name, Class<T> clazz) {
         return componentService.getComponent(name, clazz);
    }

    public <T> T getComponent(Class<T> clazz) {
        return componentService.getComponent(clazz);
    }

    @Override
    public <T> List<T> getComponents(Class<T> clazz) {
        return componentService.getComponents(clazz);
    }

    /**
     * Allocation is delegated to the entity loaded with a READ lock inside the caller's
     * transaction, or a new one.
     */
    @TransactionAttribute(TransactionAttributeType.REQUIRED)
    public AllocatedModelInstanceResources allocateValueIds(long modelInstanceId, long allocatedSize) {
        ModelInstanceEntity entity = modelInstanceDao.findById(modelInstanceId, LockModeType.READ);
        return entity.allocateValueIds(allocatedSize);
    }

    @TransactionAttribute(TransactionAttributeType.REQUIRED)
    public AllocatedModelInstanceResources allocateDetachmentAndValueIds(long modelInstanceId, long allocatedSize) {
        ModelInstanceEntity entity = modelInstanceDao.findById(modelInstanceId, LockModeType.READ);
        return entity.allocateDetachmentAndValueIds(allocatedSize);    
    }

    // coordination of unloading of the cache across multiple servers by just checking if it has been unloaded
    // in particular server for some time in intervals of one hour, if it hasn't been unloaded or some parameters
    // have been changed, we have to rebuild hibernate configuration
    public void synchronizeCache() {
        // Runs a synchronization only when more than SYNC_CACHE_PERIOD has passed since the last
        // run; for example, a last run at 1,000,000 ms and a call at 4,700,000 ms gives 3,700,000
        // > 3,600,000, so it runs.
        long now = System.currentTimeMillis();
        if (now - syncCacheTime > SYNC_CACHE_PERIOD) {
            // The timestamp is set before syncCache runs, so if synchronization throws, calls
            // within the next hour still skip it.
            syncCacheTime = now;
            syncCache(now);
        }
    }
    
    private void syncCache(long timeNow) {
        // Checks each module the database lists as unloaded against this server's cache.
        List<Long> unloadedModuleIds = modelManagementDao.getUnloadedModuleIds();
        boolean rebuildSharedRecordConfiguration = false;
        try {
            for (Long id: unloadedModuleIds) {
                Date loadDate = ModelCache.INSTANCE.getLoadDate(id); 
                // A module is dropped only if this cache has a load date for it and that load is
                // older than 600,000 ms; loaded at 0 and checked at 700,000, it is removed, while
                // one checked at 500,000 stays until a later run.
                if (loadDate != null && (timeNow - loadDate.getTime() > SYNC_CACHE_KEEP_UNLOAD_MODULES_TIME)) {
                    // The rebuild flag is raised only when removeModule reports a removal, so
                    // unloaded modules that were never in this cache cause no rebuild.
                    if (ModelCache.INSTANCE.removeModule(id)) {
                        rebuildSharedRecordConfiguration = true;
                    }
                }            
            }

            // The configuration is rebuilt once per run, however many modules were removed.
            if (rebuildSharedRecordConfiguration) {
                sharedRecordConfigurationService.rebuildConfiguration();
            }
        } catch (SharedRecordConfigurationException e) {
            throw new LspsRuntimeException("Unable to rebuild hibernate configuration without unloaded module", e);
        } finally {
            // In the finally block, so the duration is logged even when the rebuild fails.
            long t = System.currentTimeMillis();
            LOG.info("Model cache synchronized, took " + (t - timeNow) + "ms");
        }
    }

    /**
     * Does nothing when the module's model has no shared record module; otherwise flushes the
     * current session of each session factory its configurations use.
     */
    public void flushModelSessions(long moduleId) {
        SharedRecordModule module = getProcessModel(moduleId).getModule(SharedRecordModule.class);
        if (module != null) {
            for (SessionFactory sessionFactory : getSessionFactories(module)) {
                sessionFactory.getCurrentSession().flush();
            }
        }
    }

    private Set<SessionFactory> getSessionFactories(SharedRecordModule module) {
        // Collected into a HashSet, so a factory returned for several configurations is flushed
        // only once.
        Set<SessionFactory> set = new HashSet<SessionFactory>();
        for (SharedRecordConfiguration cfg : module.getConfigurationTypes()) {
            set.add(SharedRecordUtils.getSessionFactory(cfg.getJndiName()));
        }
        return set;
    }

    @Deprecated
    public void flushAll() {
        SharedRecordContextProvider.INSTANCE.flushAll();
    }

    /**
     * Finds the record type for a Java object of a model: first by matching the object's exact
     * runtime class name to a record type's javaClass metadata, then, for external record
     * entities, by entity name.
     */
    public RecordType getRecordTypeForEntity(Object object, long modelId) {
        String className = object.getClass().getName();
        ProcessModel processModel = getProcessModel(modelId);
        if (className != null) {
            // The first record type whose javaClass metadata equals the class name wins; a
            // subclass's name does not match its parent's entry.
            for (RecordType rt : processModel.getLangModule().getRecordTypes()) {
                if (className.equals(rt.getMetadata().get("javaClass"))) {
                    return rt;
                }
            }
        }
        // Reached only when no javaClass match was found; other objects that are not external
        // record entities end with null.
        if (object instanceof ExternalRecordEntity) {
            String entityName = ((ExternalRecordEntity) object).getEntityName();
            SharedRecordModule module = processModel.getModule(SharedRecordModule.class);
            SharedRecordAncestorLookup ancestorLookup = new SharedRecordAncestorLookup();
            if (module != null) {
                // The same ancestor lookup instance is passed to both the configuration search and
                // the type search for the entity name.
                SharedRecordConfiguration cfg = module.getConfigurationByEntityName(entityName, ancestorLookup);
                if (cfg != null) {
                    return cfg.getTypes().getTypeForEntityName(entityName, ancestorLookup).getRecordType();
                }
            }
        }
        
        return null;
    }

    @Override
    public ExternalTypeProvider getExternalTypeProvider(String providerClassName) {
        // A provider registered as a component is preferred; reflection is the fallback only when
        // the component service returns null.
        ExternalTypeProvider provider = getComponent(providerClassName, ExternalTypeProvider.class);
        if (provider == null) {
            try {
                // The fallback instantiates the class through its no-argument constructor each
                // time it is called, and each failure becomes an LspsRuntimeException with its own
                // message.
                provider = (ExternalTypeProvider)JavaReflectionCache.INSTANCE.getClass(providerClassName).newInstance();
            } catch (ClassCastException e) {
                throw new LspsRuntimeException("External type provider is not subclass of ExternalTypeProvider.", e);
            } catch (InstantiationException e) {
                throw new LspsRuntimeException("Exception to instantiate external type provider: " + providerClassName, e);
            } catch (IllegalAccessException e) {
                throw new LspsRuntimeException("Exception to instantiate external type provider: " + providerClassName, e);
            } catch (ClassNotFoundException e) {
                throw new LspsRuntimeException("Exception to find class for external type provider: " + providerClassName, e);
            }
        }
        return provider;
    }

    /**
     * Assigns converted Java values to references named by expressions; the two lists are paired
     * by index, so javaObjects must have at least as many entries as referenceExpressions.
     */
    @Override
    public void setToReferences(long modelInstanceId, Long contextId, List<String> referenceExpressions, List<Object> javaObjects) {
        
        ModelInstanceEntity entity = getModelInstanceEntityAndLock(modelInstanceId);
        ModelInstance modelInstance = getModelInstance(entity);
        Context context = null;
        if (contextId!= null) {
            context = modelInstance.getContext(contextId);
        }
        if (context == null) {
            context = modelInstance.getMainModuleInstance().getContext();
        }
        ExecutionContextImpl executionContext = new ExecutionContextImpl(context, this);
        Namespace namespace = executionContext.getNamespace();
        // One parser, namespace and converter serve every pair, all bound to the chosen context,
        // which falls back to the main module's context.
        Parser parser = new Parser(context.getNamespaceModel(this));
        RuntimeToJavaConverter converter = new RuntimeToJavaConverter(this, modelInstance);

        for (int i=0;i<referenceExpressions.size();i++) {
            String expStr = referenceExpressions.get(i);
            Object javaObject = javaObjects.get(i);
            Expression expression;
            try {
                expression = parser.parse(expStr, SimpleType.OBJECT);
            } catch (ValidationException e) {
                throw new LspsRuntimeException("Exception parsing reference expression "+expStr+".",e);
            }
            InterpreterStackTrace stackTrace = InterpreterStackTrace.create();
            ReferenceHolder referenceHolder;
            try {
                // Each expression is evaluated in the base level and must yield a ReferenceHolder;
                // a null result is rejected below.
                referenceHolder = (ReferenceHolder) new Interpreter(namespace,
                        new InterpreterConfiguration(EvaluationLevelUtils.baseLevel(),
                                new EJBRollbackChecker(), modelInstance.getCompatibilityVersion(this))).interpret(expression, stackTrace);
            } catch (ErrorException e) {
                throw new LspsRuntimeException("Exception to get reference "+expStr+" from model instance "+modelInstanceId+".",e);
            }
            if (referenceHolder == null) {
                throw new LspsRuntimeException("No reference "+expStr+" found in model instance "+modelInstanceId+".");
            }

            // The Java object is converted to the runtime form of the type the reference points
            // to, not of the reference itself.
            Object runtimeValue = converter.convertToRuntime(referenceHolder.getType().getReferencedType(), javaObject);

            try {
                referenceHolder.setValue(runtimeValue);
            } catch (ErrorException e) {
                throw new LspsRuntimeException("Exception setting to reference: "+expStr,e);
            }
            
        }
        // The instance is marshalled once after all references are set; any failure in the loop
        // throws first, so no state is saved for that call.
        saveModelInstance(entity);
    }

    /**
     * Uses the DAO's findById rather than findModuleById and reads the module's compatibility
     * version as an enum.
     */
    public CompatibilityVersion getCompatibilityVersion(long modelId) {
        Module module = modelManagementDao.findById(modelId);
        return module.getCompatibilityVersionEnum();
    }
}
