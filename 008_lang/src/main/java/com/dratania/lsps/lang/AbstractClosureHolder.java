package com.dratania.lsps.lang;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.exec.ClosureHolderInternal;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.exec.ValueHolder;

/**
 * Base of the closures evaluated in a namespace: subclasses implement the execution with a
 * configuration and a stack trace, the other overloads use the namespace's configuration and a
 * new stack trace.
 */
public abstract class AbstractClosureHolder implements ClosureHolderInternal {
    private final Namespace namespace;

    protected AbstractClosureHolder(Namespace namespace) {
        this.namespace = namespace;
    }

    @Override
    public Namespace getNamespace() {
        return namespace;
    }

    @Override
    public String getId() {
        // Closures of this kind carry no id, so every subclass that does not override this returns
        // null.
        return null;
    }

    @Override
    public ValueHolder getNotCompiledValueHolder() {
        // The holder needs no compilation step, so it serves as its own not-compiled value.
        return this;
    }

    @Override
    public Object execute(Object... arguments) throws ErrorException {
        // A call without a stack trace starts a new one. Every overload ends in the three-argument
        // execute that subclasses implement.
        return execute(InterpreterStackTrace.create(), arguments);
    }

    @Override
    public Object execute(InterpreterStackTrace stackTrace, Object... arguments) throws ErrorException {
        return execute(namespace.getConfiguration(), stackTrace, arguments);
    }

    @Override
    public Object execute(InterpreterConfiguration configuration, Object... arguments) throws ErrorException {
        return execute(configuration, InterpreterStackTrace.create(), arguments);
    }
}
