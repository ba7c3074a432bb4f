/*
 * Declares operations for testing tools that evaluate expression source against a model instance
 * and manage its evaluation-level data. Most operations come in two forms. One form addresses the
 * model instance by id, while the Detached form works on a serialized model instance passed as a
 * byte array. Every operation returning EvaluationResultValue reports through that one result
 * type.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.dto.ProcessLog;
import com.dratania.lsps.engine.dto.val.EvaluationResultValue;
import com.dratania.lsps.lang.exception.ValidationException;

import java.util.List;

/**
 * Evaluation and model instance state operations for testing tools.
 */
public interface TestSupportService {

    /**
     * contextId is a boxed Long and may be null, and invalid source is reported through
     * ValidationException.
     */
    EvaluationResultValue evaluateExpression(long modelInstanceId, Long contextId, String source, boolean fullExecutionMode, boolean mergeEvaluation) throws ValidationException, ErrorException;

    EvaluationResultValue evaluateExpressionInEvaluationLevel(long modelInstanceId, Long contextId, String source, String evaluationLevel, boolean mergeEvaluation) throws ValidationException, ErrorException;

    /**
     * Takes a model instance id, whereas attachModelInstance below takes serialized bytes.
     */
    EvaluationResultValue detacheModelInstance(long modelInstanceId);

    EvaluationResultValue attachModelInstance(byte[] serializedModelInstance);

    EvaluationResultValue evaluateExpressionInEvaluationLevelDetached(byte[] serializedModelInstance, Long contextId, String source, String evaluationLevel, boolean mergeEvaluation) throws ValidationException, ErrorException;

    EvaluationResultValue cleanEvaluationLevelData(long modelInstanceId, String level);

    EvaluationResultValue cleanEvaluationLevelDataDetached(byte[] serializedModelInstance, String level);

    EvaluationResultValue removeEvaluationLevelData(long modelInstanceId, String level);

    EvaluationResultValue removeEvaluationLevelDataDetached(byte[] serializedModelInstance, String level);

    EvaluationResultValue createContextInEvaluationLevelDetached(byte[] serializedModelInstance, String evaluationLevel, boolean mergeEvaluation);

    EvaluationResultValue synchronize(byte[] serializedModelInstance);

    EvaluationResultValue runGC(long modelInstanceId);

    EvaluationResultValue mergeSubsetToBaseLevel(long modelInstanceId, String level);

    /**
     * Returns a boxed Boolean, while the setter takes a primitive boolean.
     */
    Boolean isDumpModelInstanceOnException();

    void setDumpModelInstanceOnException(boolean dumpModelInstanceOnException);

    List<ProcessLog> findProcessLogsByModelInstanceId(long modelInstanceId);
}
