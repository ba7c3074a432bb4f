/*
 * Evaluates a call of a closure. If the callee is a FunctionExpression, its operation receives the
 * unevaluated argument expressions. Otherwise the callee is evaluated to a ClosureHolder, and a
 * null result is reported through Errors. The arguments are then evaluated from left to right, and
 * the holder runs inside a stack-trace frame that is pushed for the call and popped in every case.
 */
package com.dratania.lsps.lang.ast;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.InterpreterStackTraceElement;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exec.ClosureHolder;
import com.dratania.lsps.lang.operation.Operation;
import com.dratania.lsps.lang.type.Type;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Invocation of a closure expression.
 */
public final class ClosureCallExpression extends Expression {

    private final List<Expression> args;

    private final Expression closureExpression;

    public ClosureCallExpression(String fullText, int beginIndex, int endIndex, int line, Type returnType,
                                 Expression closureExpression, List<Expression> arguments) {
        super(fullText, beginIndex, endIndex, line, returnType);
        // Rejects null arguments. The copy keeps later changes to the caller's list from affecting
        // this node.
        Assert.checkArgument(!arguments.contains(null));

        this.args = Collections.unmodifiableList(new ArrayList<>(arguments));
        this.closureExpression = closureExpression;
    }

    /**
     * Returns closure call arguments expressions.
     *
     * @return
     */
    public List<Expression> getArgs() {
        return args;
    }

    /**
     * Returns closure expression.
     *
     * @return
     */
    public Expression getClosureExpression() {
        return closureExpression;
    }

    @Override
    public <T, E extends Throwable> T accept(ExpressionVisitor<T, E> visitor)
        throws E {
        return visitor.visit(this);
    }

    @Override
    protected Object basicInterpret(Interpreter interpreter,
                                    InterpreterStackTrace stackTrace)
        throws ErrorException {
        // The operation gets the argument expressions rather than their values, so it decides
        // whether and when to evaluate each one.
        if (closureExpression instanceof FunctionExpression) {
            Operation<?> operation = ((FunctionExpression)closureExpression).getOperation();
            return operation.execute(interpreter, this, args, stackTrace);
        }

        // A callee value that is neither null nor a ClosureHolder throws ClassCastException here.
        ClosureHolder holder
            = (ClosureHolder)closureExpression.interpret(interpreter, stackTrace);
        Errors.checkExpressionNotNull(holder, closureExpression, stackTrace);

        Object[] argValues = new Object[args.size()];

        // evaluate each argument and store the value
        int i = 0;
        // Arguments are evaluated before the frame is pushed, so an error in an argument is
        // reported without this call's frame.
        for (Expression arg : args) {
            argValues[i++] = arg.interpret(interpreter, stackTrace);
        }

        stackTrace.setCurrentExpression(this);
        stackTrace.push(new InterpreterStackTraceElement(this.toString()
                                                         + " (line " + (getLine() + 1) + ")"));
        try {
            return holder.execute(stackTrace, argValues);
        } finally {
            stackTrace.pop();
        }
    }

}
