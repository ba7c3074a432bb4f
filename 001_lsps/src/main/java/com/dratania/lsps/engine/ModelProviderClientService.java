/*
 * Declares what clients get from the model provider: the transaction synchronization registry,
 * compiled process models loaded by module id or hash, modules and the record, enumeration and
 * other types of a module, evaluation of expression source against a model instance or a model,
 * execution contexts, components by name or class, and the compatibility version of a model.
 * Loading declares ModelUploadException and evaluation declares ValidationException and
 * ErrorException, so a caller must handle or declare them.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.common.CompatibilityVersion;
import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.dto.ModelInstanceType;
import com.dratania.lsps.engine.exception.ModelUploadException;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.type.EnumerationType;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.model.ProcessModel;
import com.dratania.lsps.modulemanager.entity.Module;

import java.util.Collection;
import java.util.List;

import javax.ejb.Local;
import javax.transaction.TransactionSynchronizationRegistry;

/**
 * Module, type and expression services for the engine and its clients (UI, tools).
 */
@Local
public interface ModelProviderClientService {

TransactionSynchronizationRegistry getTransactionSynchronizationRegistry();

    /**
     * Loading is overloaded on a numeric module id and a module hash string;
     * getProcessModel(String) and getModule(String) also take the hash.
     */
    ProcessModel loadProcessModel(long moduleId) throws ModelUploadException;

    ProcessModel loadProcessModel(String moduleHash) throws ModelUploadException;

    Collection<Module> getModules(String name, String version);

    RecordType resolveRecordType(long moduleId, String qualifiedName);

    EnumerationType resolveEnumerationType(long moduleId, String qualifiedName);

    Type resolveType(long moduleId, String type);

    Module getModule(long id);

    ProcessModel getProcessModel(String moduleHash);

    Module getModule(String hash);

    /**
     * The evaluateExpression overloads combine an optional contextId, a boxed Long that callers
     * may pass as null, with either a fullExecutionModel flag or an evaluationLevel name, plus an
     * optional mergeEvaluation flag; the shortest form takes only the flag.
     */
    EvaluationResult evaluateExpression(long modelInstanceId, String source, boolean fullExecutionModel, boolean mergeEvaluation) throws ValidationException, ErrorException;

    EvaluationResult evaluateExpression(long modelInstanceId, Long contextId, String source, boolean fullExecutionModel, boolean mergeEvaluation) throws ValidationException, ErrorException;

    EvaluationResult evaluateExpression(long modelInstanceId, String source, String evaluationLevel, boolean mergeEvaluation) throws ValidationException, ErrorException;

    EvaluationResult evaluateExpression(long modelInstanceId, Long contextId, String source, String evaluationLevel, boolean mergeEvaluation) throws ValidationException, ErrorException;

    EvaluationResult evaluateExpression(long modelInstanceId, String source, boolean fullExecutionModel) throws ValidationException, ErrorException;

    List<EvaluationResult> evaluateExpressions(long modelInstanceId, List<String> sources, boolean fullExecutionModel) throws ValidationException, ErrorException;

    ExecutionContext getExecutionContext(long modelInstanceId);

    ExecutionContext getExecutionContext(long modelInstanceId, long contextId);

    ExecutionContext getExecutionContext(long modelInstanceId, long contextId, String evaluationLevel);

    /**
     * These two take a model id and a ModelInstanceType instead of a model instance id, as do the
     * evaluate methods named InModel below.
     */
    ExecutionContext getExecutionContext(long modelId, ModelInstanceType type, String evaluationLevel);

    ExecutionContext getPersistentExecutionContext(long modelId, ModelInstanceType type, String evaluationLevel);

    List<EvaluationResult> evaluateExpressionsInModel(long modelId, List<String> sources, boolean fullExecutionModel) throws ValidationException, ErrorException;

    EvaluationResult evaluateExpressionInModel(long modelId, String source, boolean fullExecutionModel) throws ValidationException, ErrorException;

    /**
     * Components are looked up by name, by name with a class that types the result, or by class
     * alone; getComponents returns a list for a class.
     */
    Object getComponent(String name);

    <T> T getComponent(String name, Class<T> clazz);

    <T> T getComponent(Class<T> clazz);

    <T> List<T> getComponents(Class<T> clazz);

    RecordType getRecordTypeForEntity(Object object, long modelId);

    ExternalTypeProvider getExternalTypeProvider(String providerClassName);

    void setToReferences(long modelInstanceId, Long contextId, List<String> referenceExpressions, List<Object> javaObjects);

    CompatibilityVersion getCompatibilityVersion(long modelId);
}
