/*
 * Evaluates expression strings against a model instance, a context inside one, or a model,
 * delegating every evaluation to ModelProviderService. Results come back either as DTO values from
 * getDtObject or as result strings. The instance list variants evaluate one expression per
 * provider call, in list order, while evaluateExpressionsInModel hands the whole list to the
 * provider at once. Every public method declares the Expression:Evaluate right and the
 * SharedRecordNotifierInterceptor.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.RightsAllowed;
import com.dratania.lsps.common.SecureAndLoggingService;
import com.dratania.lsps.engine.dto.val.EvaluationResultValue;
import com.dratania.lsps.engine.ejb.ExpressionEvaluationServiceLocal;
import com.dratania.lsps.engine.ejb.ExpressionEvaluationServiceRemote;
import com.dratania.lsps.engine.sharedrecord.SharedRecordNotifierInterceptor;
import com.dratania.lsps.lang.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

@Stateless
@PermitAll
public class ExpressionEvaluationServiceBean extends SecureAndLoggingService implements ExpressionEvaluationServiceLocal, ExpressionEvaluationServiceRemote {

    @EJB
    private ModelProviderService modelProviderService;

    /**
     * No-argument constructor for the container, which injects the model provider afterwards.
     */
    public ExpressionEvaluationServiceBean() {
        super();
    }

    /**
     * Creates the bean with the given model provider service.
     * @param modelProviderService Model provider service.
     */
    public ExpressionEvaluationServiceBean(final ModelProviderService modelProviderService) {
        super();

        // Builds the bean without injection, so the given provider becomes the only collaborator.
        this.modelProviderService = Assert.checkNotNull(modelProviderService, "modelProviderService");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @RightsAllowed("Expression:Evaluate")
    @Interceptors(SharedRecordNotifierInterceptor.class)
    public List<EvaluationResultValue> evaluateExpressions(final long modelInstanceId, final List<String> expressions, boolean fullExecutionMode) throws ValidationException, ErrorException {
        List<EvaluationResultValue> result = new ArrayList<>();
        
        // Each expression is a separate provider call. An exception on any element ends the
        // method, and no partial list is returned.
        for (String expr : expressions) {
            result.add(eval(modelInstanceId, expr, fullExecutionMode, false).getDtObject());
        }
        return result;
    }

    @Override
    @RightsAllowed("Expression:Evaluate")
    @Interceptors(SharedRecordNotifierInterceptor.class)
    public EvaluationResultValue evaluateExpression(final long modelInstanceId, final String expression, boolean fullExecutionMode) throws ValidationException, ErrorException {

        return eval(modelInstanceId, expression, fullExecutionMode, false).getDtObject();
    }
    
    /**
     * Both callers pass false for mergeEval, so this instance-level path never requests a merge
     * evaluation.
     */
    private EvaluationResult eval(final long modelInstanceId, final String expression, boolean fullExecutionModel, boolean mergeEval) throws ValidationException, ErrorException{
        return modelProviderService.evaluateExpression(modelInstanceId, expression, fullExecutionModel, mergeEval);
    }

    @Override
    @RightsAllowed("Expression:Evaluate")
    @Interceptors(SharedRecordNotifierInterceptor.class)
    public String evaluateExpressionAsString(final long modelInstanceId, final String expression, boolean fullExecutionMode) throws ValidationException, ErrorException {
        // Uses the provider overload without the mergeEval argument, unlike eval, and returns only
        // the result string.
        final EvaluationResult result = modelProviderService.evaluateExpression(modelInstanceId, expression, fullExecutionMode);

        return result.getResultString();
    }

    @Override
    @RightsAllowed("Expression:Evaluate")
    @Interceptors(SharedRecordNotifierInterceptor.class)
    public String evaluateExpressionInContextAsString(final long modelInstanceId, final Long contextId, final String expression, boolean fullExecutionMode)
                                    throws ValidationException, ErrorException {
        // The context id is passed alongside the instance id, with false as the final argument.
        final EvaluationResult result = modelProviderService.evaluateExpression(modelInstanceId, contextId, expression, fullExecutionMode, false);

        return result.getResultString();
    }

    @Override
    @RightsAllowed("Expression:Evaluate")
    @Interceptors(SharedRecordNotifierInterceptor.class)
    public List<String> evaluateExpressionsAsString(final long modelInstanceId, final List<String> expressions, boolean fullExecutionMode) throws ValidationException, ErrorException {

        List<String> result = new ArrayList<>();

        for (final String expression : expressions) {
            // This is a direct call on this bean, so the interceptors on
            // evaluateExpressionAsString do not run again per element. They apply once around the
            // outer method.
            result.add(evaluateExpressionAsString(modelInstanceId, expression, fullExecutionMode));
        }
        return result;
    }

    @Override
    @RightsAllowed("Expression:Evaluate")
    @Interceptors(SharedRecordNotifierInterceptor.class)
    public EvaluationResultValue evaluateExpressionInModel(final long modelId, final String expression, boolean fullExecutionMode) throws ValidationException, ErrorException {
        // Evaluates against a model id rather than a model instance id, returning the DTO value.
        return modelProviderService.evaluateExpressionInModel(modelId, expression, fullExecutionMode).getDtObject();
    }

    @Override
    @RightsAllowed("Expression:Evaluate")
    @Interceptors(SharedRecordNotifierInterceptor.class)
    public List<EvaluationResultValue> evaluateExpressionsInModel(final long modelId, final List<String> expressions, boolean fullExecutionMode) throws ValidationException, ErrorException {
        // Presized to the number of expressions, and filled in the order the provider returns its
        // results.
        final List<EvaluationResultValue> result = new ArrayList<>(expressions.size());

        for (final EvaluationResult value : modelProviderService.evaluateExpressionsInModel(modelId, expressions, fullExecutionMode)) {
            result.add(value.getDtObject());
        }

        return result;
    }
}
