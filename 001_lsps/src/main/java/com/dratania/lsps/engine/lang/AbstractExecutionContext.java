package com.dratania.lsps.engine.lang;

import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.exec.Namespace;

import java.io.Serializable;

/**
 * The members of an {@link ExecutionContext} that follow from its namespace: variables are read and
 * written through the namespace, and the context keeps the stack trace of the running evaluation.
 */
public abstract class AbstractExecutionContext implements ExecutionContext, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Transient, so it is not serialized. getStackTrace recreates it lazily after deserialization.
     */
    private transient InterpreterStackTrace stackTrace;

    @Override
    public Object getVariableValue(final String name) {
        // This reads and writes through this context's own namespace only. Parents are searched
        // only by resolveVariableNamespace.
        return getNamespace().getVariableValue(name);
    }

    @Override
    public void setVariableValue(final String name, final Object value) {
        getNamespace().setVariableValue(name, value);
    }

    /**
     * @return the namespace of this context or of the first parent that holds the variable; null if
     *         none does.
     */
    @Override
    public Namespace resolveVariableNamespace(final String name) {
        // Goes from this context outward through its parents and stops at the first namespace that
        // declares the name. An inner variable therefore hides an outer one of the same name.
        // Every context in the chain must have a non-null namespace.
        for (ExecutionContext context = this; context != null; context = context.getParentContext()) {
            final Namespace namespace = context.getNamespace();
            if (namespace.getVariableNames().contains(name)) {
                return namespace;
            }
        }
        return null;
    }

    @Override
    public InterpreterStackTrace getStackTrace() {
        // The stack trace is created on first use, so one trace serves every later call on this
        // instance.
        if (stackTrace == null) {
            stackTrace = InterpreterStackTrace.create();
        }
        return stackTrace;
    }

    @Override
    public String[] getStackTraceInfo() {
        return getStackTrace().getStackTraceInfo();
    }
}
