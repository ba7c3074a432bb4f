/*
 * Exposes test-support operations on model instances as a stateless EJB, and each public method
 * requires the Testing:All right. One group works on a persisted instance loaded by id through
 * getModelInstanceEntity, changes it, and calls marshallState on the entity. Another group decodes
 * a serialized instance sent by the caller, changes only that copy and sends it back;
 * attachModelInstance and synchronize combine both by looking up the persisted instance by the
 * copy's id. Apart from the settings and process-log methods, every operation answers with an
 * EvaluationResultValue carrying instance bytes in ZIP1 form. Callers can pass those bytes back
 * into the detached operations.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.LspsException;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.common.RightsAllowed;
import com.dratania.lsps.common.SettingsCache;
import com.dratania.lsps.common.hibernate.SharedRecordContextProvider;
import com.dratania.lsps.engine.dao.ModelInstanceDao;
import com.dratania.lsps.engine.dao.ProcessLogDao;
import com.dratania.lsps.engine.dao.SettingDao;
import com.dratania.lsps.engine.dto.ProcessLog;
import com.dratania.lsps.engine.dto.val.EvaluationResultValue;
import com.dratania.lsps.engine.ejb.TestSupportServiceLocal;
import com.dratania.lsps.engine.ejb.TestSupportServiceRemote;
import com.dratania.lsps.engine.lang.EJBRollbackChecker;
import com.dratania.lsps.engine.lang.EvaluationLevelConverter;
import com.dratania.lsps.engine.lang.EvaluationLevelMerger;
import com.dratania.lsps.engine.lang.ExecutionContextImpl;
import com.dratania.lsps.engine.lang.RuntimeToPersistentConverter;
import com.dratania.lsps.engine.state.MarshallerConfig;
import com.dratania.lsps.engine.state.ModelInstanceEntity;
import com.dratania.lsps.engine.state.ModelInstanceMarshaller;
import com.dratania.lsps.engine.state.PersistentIdAllocator;
import com.dratania.lsps.engine.state.StateType;
import com.dratania.lsps.engine.state.xml.ComplexValue;
import com.dratania.lsps.engine.state.xml.Context;
import com.dratania.lsps.engine.state.xml.EvaluationLevelUtils;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.engine.state.xml.Value;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterConfiguration;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.persistence.LockModeType;
import javax.xml.bind.JAXBException;

/**
 * REQUIRED makes every call join or start a transaction, so entity loading, the marshallState
 * writes and the shared-record flush in one call run in the same transaction.
 */
@TransactionAttribute(TransactionAttributeType.REQUIRED)
@Stateless
@PermitAll
public class TestSupportServiceBean implements TestSupportServiceRemote, TestSupportServiceLocal {

    /**
     * Supplies models, evaluation and ids to nearly every operation here, including parsing
     * namespaces, interpreter compatibility versions and PersistentIdAllocator instances.
     */
    @EJB
    private ModelProviderService modelProviderService;

    @EJB
    private ModelInstanceDao modelInstanceDao;

    @EJB
    private SettingDao settingDao;

    @EJB
    private ProcessLogDao processLogDao;

    @Override
    @RightsAllowed({"Testing:All"})
    public EvaluationResultValue evaluateExpression(final long modelInstanceId, final Long contextId,
            final String source, final boolean fullExecutionMode, final boolean mergeEvaluation)
            throws ValidationException, ErrorException {
        // Evaluation is delegated to modelProviderService. The instance is then loaded again by id
        // and serialized, so the returned bytes reflect its state after the call.
        final EvaluationResultValue result =
                modelProviderService.evaluateExpression(modelInstanceId, contextId, source, fullExecutionMode, mergeEvaluation).getDtObject();
        final ModelInstance modelInstance = getModelInstanceEntity(modelInstanceId).getModelInstance(modelProviderService); 
        try {
            result.setModelInstance(marshallModelInstance(modelInstance));
        } catch (final Exception e) {
            throw new LspsRuntimeException(e);
        }
        return result;
    }

    @Override
    @RightsAllowed({"Testing:All"})
    public EvaluationResultValue evaluateExpressionInEvaluationLevel(final long modelInstanceId, final Long contextId,
      final String source, String evaluationLevel, final boolean mergeEvaluation)
      throws ValidationException, ErrorException {
        // Same as evaluateExpression, but the evaluation level is named directly instead of being
        // chosen by a full-execution flag.
        final EvaluationResultValue result =
                modelProviderService.evaluateExpression(modelInstanceId, contextId, source, evaluationLevel, mergeEvaluation).getDtObject();
        final ModelInstance modelInstance = getModelInstanceEntity(modelInstanceId).getModelInstance(modelProviderService); 
        try {
            result.setModelInstance(marshallModelInstance(modelInstance));
        } catch (final Exception e) {
            throw new LspsRuntimeException(e);
        }
        return result;
    }

    @Override
    @RightsAllowed({"Testing:All"})
    public EvaluationResultValue detacheModelInstance(final long modelInstanceId) {
        // Detaches the persisted instance in memory and serializes it. The result has no context
        // and no value; only its instance bytes matter.
        final ModelInstance modelInstance = getModelInstanceEntity(modelInstanceId).getModelInstance(modelProviderService);
        modelInstance.detach();
        try {
            final EvaluationResultValue resultValue = new EvaluationResultValue(null, null);
            resultValue.setModelInstance(new ModelInstanceMarshaller(StateType.ZIP1).storeState(modelInstance, new MarshallerConfig(true)));
            return resultValue;
        } catch (final Exception e) {
            throw new LspsRuntimeException(e);
        }
    }

    @Override
    @RightsAllowed({"Testing:All"})
    public EvaluationResultValue attachModelInstance(byte[] serializedModelInstance) {
        final ModelInstance detachedModelInstance;
        try {
            // Decoding uses a PersistentIdAllocator built on modelProviderService, and any
            // decoding failure is rethrown as LspsRuntimeException.
            detachedModelInstance = new ModelInstanceMarshaller(StateType.ZIP1).getState(
                    serializedModelInstance, new PersistentIdAllocator(modelProviderService));
        } catch (final Exception e) {
            throw new LspsRuntimeException(e);
        }
        // The decoded copy's id selects the persisted instance; if no entity has that id,
        // getModelInstanceEntity throws.
        ModelInstanceEntity modelInstanceEntity = getModelInstanceEntity(detachedModelInstance.getId());
        final ModelInstance modelInstance = modelInstanceEntity.getModelInstance(modelProviderService);
        // The copy's evaluation data is attached into the persisted instance first. marshallState
        // comes after it so the entity's stored state includes the attached data.
        EvaluationLevelUtils.attachEvaluation(modelInstance, detachedModelInstance);
        modelInstanceEntity.marshallState();

        // A result with null context and null value serves only as a carrier for the instance
        // bytes. getDtObject turns it into the value type the interface returns.
        final EvaluationResult result = new EvaluationResult(null, null);
        try {
            result.setModelInstance(marshallModelInstance(modelInstance));
        } catch (final Exception e) {
            throw new LspsRuntimeException(e);
        }
        return result.getDtObject();
    }

    @Override
    @RightsAllowed({"Testing:All"})
    public EvaluationResultValue evaluateExpressionInEvaluationLevelDetached(final byte[] serializedModelInstance,
      final Long contextId, final String source, final String evaluationLevel, final boolean mergeEvaluation)
      throws ValidationException, ErrorException {
        final ModelInstance modelInstance;
        try {
            modelInstance = new ModelInstanceMarshaller(StateType.ZIP1).getState(
                    serializedModelInstance, new PersistentIdAllocator(modelProviderService));
        } catch (final Exception e) {
            throw new LspsRuntimeException(e);
        }
        // Falls back to the main module's context both when contextId is null and when the copy
        // has no context with that id.
        Context context = contextId != null ? modelInstance.getContext(contextId) : null;
        if (context == null) {
            context = modelInstance.getMainModuleInstance().getContext();
        }
        // The source is parsed against the chosen context's namespace model with OBJECT as the
        // expected type, so any expression type is accepted.
        final Expression expression = parseExpression(context, source, SimpleType.OBJECT);
        return evaluateExpression(modelInstance, context, expression, evaluationLevel, mergeEvaluation).getDtObject();
    }

    private ModelInstanceEntity getModelInstanceEntity(final long modelInstanceId) {
        // Loads the entity with a READ lock. A missing id becomes an LspsRuntimeException naming
        // the id, so callers never receive null.
        final ModelInstanceEntity entity = modelInstanceDao.findById(modelInstanceId, LockModeType.READ);
        if (entity == null) {
            throw new LspsRuntimeException("Model instance " + modelInstanceId + " not found");
        }
        return entity;
    }

    private Expression parseExpression(final Context context, final String source, final Type expectedType) 
      throws ValidationException {
        // The namespace model comes from the context, so names visible in that context resolve
        // during parsing.
        final Parser parser = new Parser(context.getNamespaceModel(modelProviderService));
        final Expression exp = parser.parse(source, expectedType);
        return exp;
    }

    private EvaluationResult evaluateExpression(final ModelInstance modelInstance, final Context ctx, final Expression exp,
      final String evaluationLevel, final boolean mergeEvaluation) throws ErrorException {
        // A null ctx falls back to the main module's context for building the namespace.
        final Context context = ctx != null ? ctx : modelInstance.getMainModuleInstance().getContext();
        final Namespace namespace = new ExecutionContextImpl(context, modelProviderService).getNamespace();
        EvaluationResult result;
        // The interpreter runs at the requested evaluation level with the instance's compatibility
        // version. An EJBRollbackChecker is passed to it as well.
        final Interpreter interpreter = new Interpreter(namespace,
          new InterpreterConfiguration(evaluationLevel, new EJBRollbackChecker(),
              modelInstance.getCompatibilityVersion(modelProviderService)));
        final Object interpreterResult = interpreter.interpret(exp);
        // There are three outcomes. At the base level, the value is returned, the instance is
        // serialized and shared records are flushed. At another level with merging, the level is
        // merged into the base, its data cleaned, and the returned value mapped to its base-level
        // form before serializing and flushing. Without merging, the value and instance are
        // returned and nothing is flushed.
        if (!EvaluationLevelUtils.isBaseLevel(evaluationLevel)) {
            if (mergeEvaluation) {
                try {
                  final EvaluationLevelMerger evaluationMerger = new EvaluationLevelMerger(context.getModelInstance(),
                    modelProviderService);
                  // Merging runs before the level's data is cleaned, so the values computed at
                  // that level reach the base level before cleanup.
                  evaluationMerger.mergeLevel(evaluationLevel);
                  EvaluationLevelUtils.cleanDataOfEvaluationLevel(modelProviderService, context.getModelInstance(), evaluationLevel);
                  RuntimeToPersistentConverter converter = context.getModelInstance().getConverter(modelProviderService);
                  // Converting to persistent form shows whether the result is a ComplexValue. If
                  // so, its base-level entity is converted back to a runtime object, so the caller
                  // receives the merged base-level value rather than the level's copy.
                  Value returnValue = converter.convertToPersistent(interpreterResult, exp.getType());
                  if (returnValue instanceof ComplexValue) {
                    Object baseResult = converter.convertToRuntime(((ComplexValue) returnValue).getBaseLevelEntity());
                    result = new EvaluationResult(ctx.getId(), baseResult);
                  } else {
                    result = new EvaluationResult(ctx.getId(), interpreterResult);
                  }
                } catch (final LspsException e) {
                    // Merge and conversion failures surface as the checked ErrorException with
                    // code EvaluationMergeError, not as a runtime exception.
                    throw new ErrorException("EvaluationMergeError", "Unable to merge evaluation values.", e);
                }
                try {
                    result.setModelInstance(marshallModelInstance(modelInstance));
                } catch (final Exception e) {
                    throw new LspsRuntimeException(e);
                }
                // Shared records are flushed only after the instance bytes are produced, and only
                // in the base-level and merging branches.
                SharedRecordContextProvider.INSTANCE.flushAll();
            } else {
                result = new EvaluationResult(ctx.getId(), interpreterResult);
                try {
                    result.setModelInstance(marshallModelInstance(modelInstance));
                } catch (final Exception e) {
                    throw new LspsRuntimeException(e);
                }
            }
        } else {
            result = new EvaluationResult(ctx.getId(), interpreterResult);
            try {
                result.setModelInstance(marshallModelInstance(modelInstance));
            } catch (final Exception e) {
                throw new LspsRuntimeException(e);
            }
            SharedRecordContextProvider.INSTANCE.flushAll();
        }
        return result;
    }

    private byte[] marshallModelInstance(final ModelInstance modelInstance)
            throws JAXBException, IOException {
        // This produces the same ZIP1 form that the detached methods decode, so returned bytes can
        // be sent straight back to them.
        return new ModelInstanceMarshaller(StateType.ZIP1).storeState(modelInstance, new MarshallerConfig(true));
    }

    @Override
    @RightsAllowed({"Testing:All"})
    public EvaluationResultValue cleanEvaluationLevelData(final long modelInstanceId, final String level) {
        final ModelInstanceEntity modelInstanceEntity = getModelInstanceEntity(modelInstanceId);
        final ModelInstance modelInstance = modelInstanceEntity.getModelInstance(modelProviderService);
        // The level's data is cleaned in the persisted instance, then marshallState stores the
        // result before the bytes are produced.
        EvaluationLevelUtils.cleanDataOfEvaluationLevel(modelProviderService, modelInstance, level);
        modelInstanceEntity.marshallState();

        final EvaluationResult result = new EvaluationResult(null, null);
        try {
            result.setModelInstance(marshallModelInstance(modelInstance));
        } catch (final Exception e) {
            throw new LspsRuntimeException(e);
        }
        return result.getDtObject();
    }

    @Override
    @RightsAllowed({"Testing:All"})
    public EvaluationResultValue cleanEvaluationLevelDataDetached(final byte[] serializedModelInstance,
      final String level) {
        final ModelInstance modelInstance;
        try {
            modelInstance = new ModelInstanceMarshaller(StateType.ZIP1).getState(
                    serializedModelInstance, new PersistentIdAllocator(modelProviderService));
        } catch (final Exception e) {
            throw new LspsRuntimeException(e);
        }
        // Only the decoded copy changes. Nothing is loaded from or written to the database, and
        // the caller keeps the returned bytes.
        EvaluationLevelUtils.cleanDataOfEvaluationLevel(modelProviderService, modelInstance, level);

        final EvaluationResult result = new EvaluationResult(null, null);
        try {
            result.setModelInstance(marshallModelInstance(modelInstance));
        } catch (final Exception e) {
            throw new LspsRuntimeException(e);
        }
        return result.getDtObject();
    }

    @Override
    @RightsAllowed({"Testing:All"})
    public EvaluationResultValue removeEvaluationLevelData(final long modelInstanceId, final String level) {
        final ModelInstanceEntity modelInstanceEntity = getModelInstanceEntity(modelInstanceId);
        final ModelInstance modelInstance = modelInstanceEntity.getModelInstance(modelProviderService);
        // Unlike cleanEvaluationLevelData, this uses removeDataOfEvaluationLevel, which takes no
        // modelProviderService. It is followed by marshallState in the same way.
        EvaluationLevelUtils.removeDataOfEvaluationLevel(modelInstance, level);
        modelInstanceEntity.marshallState();

        final EvaluationResult result = new EvaluationResult(null, null);
        try {
            result.setModelInstance(marshallModelInstance(modelInstance));
        } catch (final Exception e) {
            throw new LspsRuntimeException(e);
        }
        return result.getDtObject();
    }

    @Override
    @RightsAllowed({"Testing:All"})
    public EvaluationResultValue removeEvaluationLevelDataDetached(final byte[] serializedModelInstance,
      final String level) {
        final ModelInstance modelInstance;
        try {
            modelInstance = new ModelInstanceMarshaller(StateType.ZIP1).getState(
                    serializedModelInstance, new PersistentIdAllocator(modelProviderService));
        } catch (final Exception e) {
            throw new LspsRuntimeException(e);
        }
        // Detached counterpart of removeEvaluationLevelData: only the decoded copy changes.
        EvaluationLevelUtils.removeDataOfEvaluationLevel(modelInstance, level);

        final EvaluationResult result = new EvaluationResult(null, null);
        try {
            result.setModelInstance(marshallModelInstance(modelInstance));
        } catch (final Exception e) {
            throw new LspsRuntimeException(e);
        }
        return result.getDtObject();
    }

    @Override
    @RightsAllowed({"Testing:All"})
    public EvaluationResultValue createContextInEvaluationLevelDetached(final byte[] serializedModelInstance,
      final String evaluationLevel, final boolean mergeEvaluation) {
        final ModelInstance modelInstance;
        try {
            modelInstance = new ModelInstanceMarshaller(StateType.ZIP1).getState(
                    serializedModelInstance, new PersistentIdAllocator(modelProviderService));
        } catch (final Exception e) {
            throw new LspsRuntimeException(e);
        }
        // The main context is mapped into the given evaluation level before a child context named
        // test is added under the mapped context.
        Context mainContext = modelInstance.getMainModuleInstance().getContext();
        mainContext = EvaluationLevelConverter.contextInLevel(evaluationLevel, mainContext);
        final Context childContext = mainContext.addNewChildContext("test");

        // The new child context's id is returned together with the updated bytes. Both can be
        // passed as contextId and serializedModelInstance to
        // evaluateExpressionInEvaluationLevelDetached.
        final EvaluationResult result = new EvaluationResult(childContext.getId(), null);
        result.setContextId(childContext.getId());
        try {
            result.setModelInstance(marshallModelInstance(modelInstance));
        } catch (final Exception e) {
            throw new LspsRuntimeException(e);
        }
        return result.getDtObject();
    }

    @Override
    @RightsAllowed({"Testing:All"})
    public EvaluationResultValue synchronize(final byte[] serializedModelInstance) {
        final ModelInstance detachedModelInstance;
        try {
            detachedModelInstance = new ModelInstanceMarshaller(StateType.ZIP1).getState(
                    serializedModelInstance, new PersistentIdAllocator(modelProviderService));
        } catch (final Exception e) {
            throw new LspsRuntimeException(e);
        }
        // The persisted instance is found through the decoded copy's id. It and the copy are
        // passed to EvaluationLevelUtils.synchronize.
        final ModelInstance original =
            getModelInstanceEntity(detachedModelInstance.getId()).getModelInstance(modelProviderService);
        EvaluationLevelUtils.synchronize(original, detachedModelInstance);

        final EvaluationResult result = new EvaluationResult(null, null);
        try {
            // The bytes returned are those of the detached copy, not the persisted instance, and
            // marshallState is not called here.
            result.setModelInstance(marshallModelInstance(detachedModelInstance));
        } catch (final Exception e) {
            throw new LspsRuntimeException(e);
        }
        return result.getDtObject();
    }

    @Override
    @RightsAllowed({"Testing:All"})
    public EvaluationResultValue runGC(final long modelInstanceId) {
        final ModelInstanceEntity modelInstanceEntity = getModelInstanceEntity(modelInstanceId);
        final ModelInstance mi = modelInstanceEntity.getModelInstance(modelProviderService);
        // Garbage collection runs on the persisted instance, and marshallState stores the
        // collected state.
        mi.collectGarbage();
        modelInstanceEntity.marshallState();

        final EvaluationResult result = new EvaluationResult(null, null);
        try {
            result.setModelInstance(marshallModelInstance(mi));
        } catch (final Exception e) {
            throw new LspsRuntimeException(e);
        }
        return result.getDtObject();
    }

    @Override
    @RightsAllowed({"Testing:All"})
    public EvaluationResultValue mergeSubsetToBaseLevel(final long modelInstanceId, final String level) {
        final ModelInstanceEntity modelInstanceEntity = getModelInstanceEntity(modelInstanceId);
        final ModelInstance modelInstance = modelInstanceEntity.getModelInstance(modelProviderService);
        try {
            // Failures from merging or from marshallState are wrapped in LspsRuntimeException, so
            // the caller sees a runtime failure.
            new EvaluationLevelMerger(modelInstance, modelProviderService).mergeSubsetToBaseLevel(level);
            modelInstanceEntity.marshallState();
        } catch (final Exception e) {
            throw new LspsRuntimeException(e);
        }

        final EvaluationResult result = new EvaluationResult(null, null);
        try {
            result.setModelInstance(marshallModelInstance(modelInstance));
        } catch (final Exception e) {
            throw new LspsRuntimeException(e);
        }
        return result.getDtObject();
    }

    @Override
    @RightsAllowed({"Testing:All"})
    public Boolean isDumpModelInstanceOnException() {
        // Reads the flag from the EngineSettings object held by SettingsCache.
        return SettingsCache.getSettings(EngineSettings.class).isDumpModelInstanceOnException();
    }

    @Override
    @RightsAllowed({"Testing:All"})
    public void setDumpModelInstanceOnException(final boolean dumpModelInstanceOnException) {
        // Sets the flag on the same cached EngineSettings object that
        // isDumpModelInstanceOnException reads.
        SettingsCache.getSettings(EngineSettings.class).setDumpModelInstanceOnException(dumpModelInstanceOnException);
    }

    @Override
    @RightsAllowed({"Testing:All"})
    public List<ProcessLog> findProcessLogsByModelInstanceId(final long modelInstanceId) {
        final List<com.dratania.lsps.engine.state.ProcessLog> entities =
                processLogDao.findByModelInstanceId(modelInstanceId);
        // The list is sized to the entity count and filled in the order the DAO returned. An empty
        // entity list gives an empty result.
        final List<ProcessLog> result = new ArrayList<ProcessLog>(entities.size());
        for (com.dratania.lsps.engine.state.ProcessLog log : entities) {
            // Each entity is copied field by field into a ProcessLog value. The model instance is
            // stored only as its id.
            result.add(new ProcessLog(log.getModelInstance().getId(), log.getModuleInstanceId(),
                    log.getProcessInstanceId(), log.getParentProcessInstanceId(),
                    log.getModelId(), log.getElementId(), log.getElementClass(),
                    log.getElementName(), log.getEvent(), log.getLogIndex(),
                    log.getLogDate(), log.getTerminationReason(), log.getTokenId(),
                    log.getExecutionId(), log.getOldState(), log.getNewState(),
                    log.getParentModelElementId(), log.getIteratorValue(), log.getMessage()));
        }
        return result;
    }
}
