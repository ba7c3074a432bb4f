package com.dratania.lsps.engine.lang;

import com.dratania.lsps.engine.ExecutionTrace;
import com.dratania.lsps.engine.dto.Handle;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.engine.state.xml.ProcessInstance;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.exec.ValueHolder;
import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.model.ContextModelElement;
import com.dratania.lsps.model.ProcessModel;

/**
 * The context in which the engine evaluates expressions and runs functions and tasks: a context of a
 * model instance on an evaluation level, with its namespace of variables.
 */
public interface ExecutionContext {

    /**
     * The namespace that variables are resolved in; for a Java method called in a block, it is the
     * block's namespace rather than the context's.
     */
    Namespace getNamespace();

    Object getVariableValue(String name);

    void setVariableValue(String name, Object value);

    /**
     * @return the namespace that holds the variable.
     */
    Namespace resolveVariableNamespace(String name);

    /**
     * Sends the signal to the model instance.
     */
    void addSignal(Object signal);

    ContextModelElement getModelElement();

    long getContextId();

    ExecutionContext getParentContext();

    /**
     * Makes the value holder part of the model instance state.
     */
    void persist(ValueHolder object);

    Handle getHandle(ValueHolder object);

    ValueHolder getValueHolder(Handle handle);

    String getPath();

    QID getPathQID();

    ModelInstance getModelInstance();

    ProcessInstance getProcessInstance();

    ProcessModel getProcessModel();

    /**
     * The level this context reads and writes in; see EvaluationLevelConverter.
     */
    String getEvaluationLevel();

    void addExecutionTrace(ExecutionTrace executionTrace);

    ExecutionTrace getExecutionTrace();

    InterpreterStackTrace getStackTrace();

    String[] getStackTraceInfo();
}
