package com.dratania.lsps.lang.operation;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exec.Namespace;

import java.util.List;

/**
 * Implements the #error function. This function takes a error code that must be a non-null string. Then,
 * this operation forces an error of the specified type.
 *
 */
public enum ErrorOperation implements Operation {
    INSTANCE;

    @Override
    public Object execute(Interpreter interpreter, List<Expression> args, boolean variadicArgAsList, InterpreterStackTrace stackTrace) throws ErrorException {
        Expression arg0 = args.get(0);
        // The error code must evaluate to a string; a null is reported as a null parameter, not as
        // an error with a null code.
        String errorCode = (String) interpreter.interpret(arg0, stackTrace);
        if (errorCode == null) {
            throw Errors.createNullParameterError(arg0, stackTrace);
        }
        // Always throws; this method never returns normally, and the error carries the current
        // interpreter stack trace.
        throw new ErrorException(errorCode, Errors.getStackTraceInfo(stackTrace));
    }

    public Object execute(Namespace namespace, String operation, String errorCode) throws ErrorException {
        Errors.checkParameterNotNull(errorCode, "errorCode parameter in " + operation);
        // Unlike the interpreter path, this error carries no stack trace information.
        throw new ErrorException(errorCode);
    }
}
