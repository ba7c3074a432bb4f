/*
 * Local EJB contract for the action functions that the process language can call. They send
 * signals, create and start model instances, write persistent and debug logs, evaluate expressions
 * in a temporary evaluation level that can later be merged or discarded, and delete records. Each
 * method receives the caller's ExecutionContext, which supplies the current model instance and the
 * stack trace used when reporting errors.
 */
package com.dratania.lsps.stdlib.function;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.exec.ClosureHolder;
import com.dratania.lsps.lang.exec.CollectionHolder;
import com.dratania.lsps.lang.exec.MapHolder;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.SetHolder;

import javax.ejb.Local;

@Local
public interface ActionFunctions {

    void sendSignal(ExecutionContext ctx, Boolean synchronous, SetHolder receivers, Object signal)
            throws ErrorException;

    RecordHolder createModelInstance(ExecutionContext ctx, Boolean synchronous, RecordHolder model, MapHolder properties)
            throws ErrorException;

    void log(ExecutionContext ctx, String message, Decimal level) throws ErrorException;

    /**
     * Changes made while evaluating in non-full mode stay in a temporary level until
     * mergeEvaluation keeps them or cleanEvaluation drops them.
     */
    Object evaluateExpression(ExecutionContext ctx, Boolean isFullExecutionMode, ClosureHolder expression)
            throws ErrorException;

    void cleanEvaluation(ExecutionContext ctx);

    void mergeEvaluation(ExecutionContext ctx) throws ErrorException;

    /**
     * Returns the rendered message, or null when the logger level is disabled and the message is
     * therefore never built.
     */
    String debugLog(ExecutionContext ctx, ClosureHolder message) throws ErrorException;

    String debugLog(ExecutionContext ctx, ClosureHolder messageFunction, Decimal level) throws ErrorException;

    void deleteAllRecords(ExecutionContext ctx, CollectionHolder records) throws ErrorException;

    void deleteRecords(ExecutionContext ctx, RecordHolder... records) throws ErrorException;
}
