package com.dratania.lsps.stdlib.function;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.exec.ClosureHolder;
import com.dratania.lsps.lang.exec.CollectionHolder;
import com.dratania.lsps.lang.exec.ListHolder;
import com.dratania.lsps.lang.exec.MapHolder;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.SetHolder;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.stdlib.type.ProcessInstanceHolder;

import javax.ejb.Local;

/**
 * Function library interface for reflection functions.
 *
 */
@Local
public interface ReflectionFunctions {
    // properties
    /**
     * Function implementing "is in state" expression.
     *
     * @param ctx The context
     * @param goalPlan The goal plan
     * @param state The state
     * @return The result
     * @throws com.dratania.lsps.common.ErrorException If some error occurs
     */
    Boolean isInState(ExecutionContext ctx, RecordHolder goalPlan, String state) throws ErrorException;

    /**
     * Converts state into state name.
     *
     * @return The name of the state
     */
    String alive();

    /**
     * Converts state into state name.
     *
     * @return The name of the state
     */
    String notFinished();

    /**
     * Converts state into state name.
     *
     * @return The name of the state
     */
    String inactive();

    /**
     * Converts state into state name.
     *
     * @return The name of the state
     */
    String active();

    /**
     * Converts state into state name.
     *
     * @return The name of the state
     */
    String ready();

    /**
     * Converts state into state name.
     *
     * @return The name of the state
     */
    String running();

    /**
     * Converts state into state name.
     *
     * @return The name of the state
     */
    String finished();

    /**
     * Converts state into state name.
     *
     * @return The name of the state
     */
    String achieved();

    /**
     * Converts state into state name.
     *
     * @return The name of the state
     */
    String failed();

    /**
     * Converts state into state name.
     *
     * @return The name of the state
     */
    String deactivated();

    /**
     * Returns this model.
     *
     * @param ctx The context
     * @return This model
     */
    RecordHolder thisModel(ExecutionContext ctx);

    /**
     * Returns this model instance.
     *
     * @param ctx The context
     * @return This model instance
     */
    RecordHolder thisModelInstance(ExecutionContext ctx);

    /**
     * Returns this process instance.
     *
     * @param ctx The context
     * @return This process instance
     */
    ProcessInstanceHolder thisProcessInstance(ExecutionContext ctx);

    /**
     * Function implementing "model" expression.
     *
     * @param ctx The context
     * @param name Name of the model
     * @param version Version of the model
     * @return The result
     * @throws com.dratania.lsps.common.ErrorException If some error occurs
     */
    RecordHolder getModel(ExecutionContext ctx, String name, String version) throws ErrorException;

    /**
     * Function implementing "models" function.
     *
     * @param ctx The context
     * @param name Name of the model
     * @param version Version of the model
     * @param latestOnly Whether only latest versions should be returned
     * @return The result
     */
    SetHolder findModels(ExecutionContext ctx, String name, String version, Boolean latestOnly);

    /**
     * Function implementing "model instances" function.
     *
     * @param ctx The context
     * @param model Name of the model(s)
     * @param version Version of the model(s)
     * @param isRunning Whether only running should be returned
     * @param properties Properties
     * @return The result
     */
    SetHolder findModelInstances(ExecutionContext ctx, String model, String version, Boolean isRunning, MapHolder properties);

    /**
     * Function implementing "model instance" function.
     *
     * @param ctx The context
     * @param id Id of the required model instance
     * @return The result
     * @throws com.dratania.lsps.common.ErrorException If some error occurs
     */
    RecordHolder getModelInstance(ExecutionContext ctx, Decimal id) throws ErrorException;

    /**
     * Function implementing "process instances" function.
     *
     * @param ctx The context
     * @param filter Filter to apply
     * @return The result
     * @throws com.dratania.lsps.common.ErrorException If some error occurs
     */
    SetHolder findProcessInstances(ExecutionContext ctx, ClosureHolder filter) throws ErrorException;

    /**
     * Function implementing "model instance properties" function.
     *
     * @param ctx The context
     * @param modelInstance Model instance
     * @return The result
     * @throws com.dratania.lsps.common.ErrorException If some error occurs
     */
    MapHolder getModelInstanceProperties(ExecutionContext ctx, RecordHolder modelInstance) throws ErrorException;

    /**
     * Function implementing "binary data metadata" function.
     *
     * @param ctx The context
     * @param binaryData Binary data
     * @return The result
     * @throws com.dratania.lsps.common.ErrorException If some error occurs
     */
    MapHolder getBinaryDataMetadata(ExecutionContext ctx, RecordHolder binaryData) throws ErrorException;

    //reflection functions

    /**
     * Function implementing "all non-persisted objects" expression.
     *
     * @param ctx The context
     * @param recordType Type of the returned objects
     * @param includeLowerLevels Whether returned model instances should be included in other returned model instances.
     * @return The result
     */
    ListHolder getAllNonPersistedRecords(ExecutionContext ctx, Type recordType, Boolean includeLowerLevels);

    /**
     * Function implementing "last persisted objects" expression.
     *
     * @param ctx The context
     * @return The result
     */
    ListHolder getLastPersisted(ExecutionContext ctx);

    //activation

    /**
     * Function implementing "activate" function.
     *
     * @param ctx The context
     * @param goals Goals to activate
     * @throws com.dratania.lsps.common.ErrorException If some error occurs
     */
    void activate(ExecutionContext ctx, CollectionHolder goals) throws ErrorException;

    /**
     * Function implementing "deactivate" function.
     *
     * @param ctx The context
     * @param goals Goals to deactivate
     * @throws com.dratania.lsps.common.ErrorException If some error occurs
     */
    void deactivate(ExecutionContext ctx, CollectionHolder goals) throws ErrorException;
    
    //other

    /**
     * Returns the timestamp of current runtime invocation.
     * 
     * @param ctx The context
     * @return The timestamp
     */
    Decimal getCurrentInvocationTimestamp(ExecutionContext ctx);
}
