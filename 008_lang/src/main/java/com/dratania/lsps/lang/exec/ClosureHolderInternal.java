package com.dratania.lsps.lang.exec;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.InterpreterStackTrace;

/**
 * Wraps a closure.
 */
public interface ClosureHolderInternal extends ClosureHolder {
    /**
     * Interprets the closure expression. Executed in supplied namespace.
     *
     * @param namespace execution namespace, the namespace has to be record namespace for {@code ThisExpression}
     * @param stackTrace   of the interpreter
     * @param parameters parameters already specified
     * @return interpretation result
     * @throws ErrorException interpretation error
     */
    Object executeInNamespace(Namespace namespace, InterpreterStackTrace stackTrace, Object... parameters)
            throws ErrorException;
}
