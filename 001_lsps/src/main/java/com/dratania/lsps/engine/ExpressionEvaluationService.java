/*
 * Declares expression evaluation against either a model instance id or a model id, for one
 * expression or a list. The results come back as EvaluationResultValue objects or as strings.
 * Every method takes a fullExecutionMode flag and declares both ValidationException and
 * ErrorException.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.dto.val.EvaluationResultValue;
import com.dratania.lsps.lang.exception.ValidationException;

import java.util.List;

/**
 * Evaluates expressions in a model instance or a model.
 */
public interface ExpressionEvaluationService {

    List<EvaluationResultValue> evaluateExpressions(long modelInstanceId, List<String> expressions, boolean fullExecutionMode) throws ValidationException, ErrorException;

    EvaluationResultValue evaluateExpression(long modelInstanceId, String expression, boolean fullExecutionMode) throws ValidationException, ErrorException;

    /**
     * The string forms give text in place of an EvaluationResultValue, one string per expression
     * in the list variant.
     */
    String evaluateExpressionAsString(long modelInstanceId, String expression, boolean fullExecutionMode) throws ValidationException, ErrorException;

    /**
     * The only method that takes a context id; because it is a Long, it may be null.
     */
    String evaluateExpressionInContextAsString(long modelInstanceId, Long contextId, String expression, boolean fullExecutionMode) throws ValidationException, ErrorException;

    List<String> evaluateExpressionsAsString(long modelInstanceId, List<String> expressions, boolean fullExecutionMode) throws ValidationException, ErrorException;

    EvaluationResultValue evaluateExpressionInModel(long modelId, String expression, boolean fullExecutionMode) throws ValidationException, ErrorException;

    List<EvaluationResultValue> evaluateExpressionsInModel(long modelId, List<String> expressions, boolean fullExecutionMode) throws ValidationException, ErrorException;
}
