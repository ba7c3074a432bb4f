/*
 * Partial closure holder whose execute overloads all end in the still-abstract
 * execute(InterpreterStackTrace, Object...), which subclasses supply. Overloads without a stack
 * trace create a fresh one, and any configuration passed in is ignored. It reports no expression
 * string, no namespace and an unknown origin.
 */
package com.dratania.lsps.lang.exec;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.ClosureOrigin;
import com.dratania.lsps.lang.InterpreterConfiguration;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.type.ClosureType;

public abstract class MockClosureHolder extends MockValueHolder<ClosureType> implements ClosureHolder {
    private static final long serialVersionUID = 1L;

    public MockClosureHolder(ClosureType type) {
        super(type);
    }

    @Override
    public Object execute(Object... arguments) throws ErrorException {
        return execute(InterpreterStackTrace.create(), arguments);
    }

    @Override
    public Object execute(InterpreterConfiguration configuration, Object... arguments) throws ErrorException {
        // The configuration argument is dropped; only a new stack trace and the arguments reach
        // the subclass implementation.
        return execute(InterpreterStackTrace.create(), arguments);
    }

    @Override
    public Object execute(
            InterpreterConfiguration configuration, InterpreterStackTrace stackTrace, Object... arguments
    ) throws ErrorException {
        return execute(stackTrace, arguments);
    }

    @Override
    public String getExpressionString() {
        return null;
    }

    @Override
    public Namespace getNamespace() {
        return null;
    }

    @Override
    public ClosureOrigin getClosureOrigin() {
        return ClosureOrigin.UNKNOWN;
    }

}
