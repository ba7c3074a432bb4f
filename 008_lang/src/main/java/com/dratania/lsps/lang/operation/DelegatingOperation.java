/*
 * Forwards execute to an Operation that is supplied later through setOperation, so this object can
 * be handed out before its target exists. setOperation must run once, before any execute.
 */
package com.dratania.lsps.lang.operation;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.ast.Expression;

import java.util.List;

/**
 * A helper class for implementing the mechanism of late binding of operations.
 *
 */
public class DelegatingOperation implements Operation {
    private Operation operation;

    public void setOperation(Operation operation) {
        // A second call fails this state check, so once set, the target cannot be replaced.
        Assert.checkState(this.operation == null);
        this.operation = operation;
    }

    @Override
    public Object execute(Interpreter interpreter, List<Expression> args, boolean variadicArgAsList,
            InterpreterStackTrace stackTrace) throws ErrorException {
        // Executing before setOperation fails this state check rather than dereferencing null.
        Assert.checkState(operation != null);
        return operation.execute(interpreter, args, variadicArgAsList, stackTrace);
    }

    public boolean hasOperation() {
        return operation != null;
    }

    public Operation getOperation() {
        return operation;
    }
}
