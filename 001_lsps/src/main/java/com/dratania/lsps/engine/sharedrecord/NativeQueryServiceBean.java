/*
 * Stateless bean that answers the engine's list and single-value native query calls by building a
 * new NativeQueryExecutor for each call from the injected model provider and the caller's context.
 */
package com.dratania.lsps.engine.sharedrecord;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.RuntimeExceptionCatcherInterceptor;
import com.dratania.lsps.engine.ModelProviderService;
import com.dratania.lsps.engine.NativeQueryService;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.lang.exec.ListHolder;
import com.dratania.lsps.model.sharedrecord.NativeQuerySpecification;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

/**
 * Runs the native queries of the models with {@link NativeQueryExecutor}; the parameters of the
 * query are the variables of the context's namespace, where the query function bound its
 * arguments.
 */
@Stateless
@PermitAll
@Interceptors({RuntimeExceptionCatcherInterceptor.class})
public class NativeQueryServiceBean implements NativeQueryService {

    @EJB
    private ModelProviderService modelProviderService;

    @Override
    public ListHolder queryList(final ExecutionContext context, final Object querySpecification) throws ErrorException {
        // The specification arrives as Object and is cast, so anything else fails with
        // ClassCastException; the executor's raw list is wrapped into a ListHolder by the
        // context's namespace.
        return context.getNamespace().createList(new NativeQueryExecutor(modelProviderService, context)
                .getResultList((NativeQuerySpecification) querySpecification, null));
    }

    @Override
    public Object querySingle(final ExecutionContext context, final Object querySpecification) throws ErrorException {
        // Unlike queryList, the single result is returned without wrapping.
        return new NativeQueryExecutor(modelProviderService, context)
                .getSingleResult((NativeQuerySpecification) querySpecification, null);
    }
}
