package com.dratania.lsps.engine.lang;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.ExceptionHandlingUtils;
import com.dratania.lsps.common.TransactionRollbackErrorException;

import javax.interceptor.AroundInvoke;
import javax.interceptor.InvocationContext;

/**
 * Interceptor of the beans that implement the functions of the standard library: a runtime exception
 * of a function becomes an {@link ErrorException}, with the stack trace of the calling expression
 * when the function gets its execution context, so that the model can handle it as an error and the
 * container does not roll the transaction back. Exceptions that need a rollback, such as failed
 * optimistic locks, go up unchanged.
 */
public class LspsFunctionInterceptor {

    @AroundInvoke
    public Object intercept(final InvocationContext invocation) throws Exception {
        try {
            return invocation.proceed();
        } catch (final RuntimeException e) {
            // These go up as they are so that the container can still roll back or retry; wrapping
            // them would turn them into model errors.
            if (e instanceof TransactionRollbackErrorException || ExceptionHandlingUtils.isRetryException(e, true, true)) {
                throw e;
            }
            throw ErrorException.wrap(e, getStackTraceInfo(invocation.getParameters()));
        }
    }

    /**
     * The first ExecutionContext among the arguments supplies the stack trace; with no arguments
     * or none of that kind, the wrap gets null.
     */
    private static String[] getStackTraceInfo(final Object[] parameters) {
        if (parameters != null) {
            for (final Object parameter : parameters) {
                if (parameter instanceof ExecutionContext) {
                    return ((ExecutionContext) parameter).getStackTraceInfo();
                }
            }
        }
        return null;
    }
}
