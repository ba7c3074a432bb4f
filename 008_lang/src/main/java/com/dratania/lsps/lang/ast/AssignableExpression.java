package com.dratania.lsps.lang.ast;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.ExpressionOrigin;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.operation.Operation;
import com.dratania.lsps.lang.type.Type;

/**
 * Base class for all assignable expressions: all subclasses are able to set their value via build in "=" operation.
 */
public abstract class AssignableExpression extends Expression {
    /**
     * The constructor is package-private, so only classes in this package can add assignable
     * expression kinds.
     */
    AssignableExpression(ASTInfo info, Type returnType) {
        super(info, returnType);
    }

    /**
     * Use given value as the value of this expression.
     * @param value
     * @param namespace
     * @param stackTrace
     * @param origin
     * @throws ErrorException
     */
    public abstract void setValue(Object value, Namespace namespace, InterpreterStackTrace stackTrace,
            ExpressionOrigin origin) throws ErrorException;

    /**
     * Interprets compound assignment operations (like "+=").
     * May be used only for simple operations on assignable expressions (without side effects).
     * @param operation
     * @param operationExpression
     * @param interpreter
     * @param stackTrace
     * @return
     * @throws ErrorException
     */
    protected abstract Object interpretCompoundAssignment(Operation operation, Expression operationExpression,
            Interpreter interpreter, InterpreterStackTrace stackTrace) throws ErrorException;
}
