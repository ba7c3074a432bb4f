package com.dratania.lsps.engine;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.lang.exec.ListHolder;

import javax.ejb.Local;

/**
 * Runs native (SQL) queries of shared records; the model calls it by name from native query
 * functions (NativeQueryOperation).
 */
@Local
public interface NativeQueryService {

    /**
     * The query specification is untyped here; its form is up to the implementation.
     */
    ListHolder queryList(ExecutionContext context, Object querySpecification) throws ErrorException;

    Object querySingle(ExecutionContext context, Object querySpecification) throws ErrorException;
}
