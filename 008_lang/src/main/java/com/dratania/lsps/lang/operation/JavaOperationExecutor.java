package com.dratania.lsps.lang.operation;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.InterpreterStackTrace;

/**
 * Executor of {@link com.dratania.lsps.lang.operation.JavaOperation}s. It can be implemented by a {@link com.dratania.lsps.lang.exec.Namespace}.
 *
 */
public interface JavaOperationExecutor {

    /**
     * Executes a Java operation.
     * @param className name of the class with operation java implemented
     * @param methodName name of the method implementing the operation
     * @param argClasses array of classes of all function arguments
     * @param args interpreted values of function arguments operation is called with
     * @param stackTrace current interpreter stack trace
     * @return result of the operation
     * @throws ErrorException when there was an exception thrown from the execution
     */
    Object executeJavaOperation(String className, String methodName, Class<?>[] argClasses, Object[] args, InterpreterStackTrace stackTrace) throws ErrorException;
}
