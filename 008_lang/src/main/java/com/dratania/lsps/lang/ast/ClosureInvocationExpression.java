/*
 * Calls a closure value. The callee expression is evaluated to a ClosureHolder and the arguments
 * are evaluated left to right. The holder then runs with those values under a stack-trace frame
 * that names the closure's origin.
 */
package com.dratania.lsps.lang.ast;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.collections.ImmutableArrayList;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.InterpreterStackTraceElement;
import com.dratania.lsps.lang.OriginSignature;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exec.ClosureHolder;
import com.dratania.lsps.lang.type.Type;

import java.util.List;
import java.util.Objects;

public final class ClosureInvocationExpression extends Expression {
    private final Expression closureExpression;
    private final Expression[] args;

    public ClosureInvocationExpression(ASTInfo info, Type returnType, Expression closureExpression, List<Expression> arguments) {
        super(info, returnType);
        // Calls whose callee is a function or method expression have their own node types, so such
        // callees are rejected here.
        if (closureExpression instanceof FunctionExpression) {
            throw new IllegalArgumentException("Create FunctionCallExpression instead");
        }
        if (closureExpression instanceof MethodExpression) {
            throw new IllegalArgumentException("Create MethodCallExpression instead");
        }
        this.closureExpression = Objects.requireNonNull(closureExpression);
        this.args = arguments.toArray(new Expression[arguments.size()]);
    }

    public List<Expression> getArgs() {
        return new ImmutableArrayList<>(args);
    }

    public Expression getClosureExpression() {
        return closureExpression;
    }

    @Override
    public <T, E extends Throwable> T accept(ExpressionVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }

    @Override
    protected Object basicInterpret(Interpreter interpreter, InterpreterStackTrace stackTrace) throws ErrorException {
        ClosureHolder holder = (ClosureHolder)closureExpression.interpret(interpreter, stackTrace);
        // A null closure value raises the null-parameter error, pointing at the callee expression.
        if (holder == null) {
            throw Errors.createNullParameterError(closureExpression, stackTrace);
        }
        // Arguments are evaluated before the frame is pushed, so an error in an argument is
        // reported in the caller's frame, not the closure's.
        Object[] argValues = evaluateArgs(interpreter, stackTrace);
        stackTrace.push(new InterpreterStackTraceElement(OriginSignature.closure(holder.getClosureOrigin())));
        try {
            return holder.execute(stackTrace, argValues);
        } finally {
            // Popping in finally keeps the stack trace balanced when the closure throws.
            stackTrace.pop();
        }
    }

    private Object[] evaluateArgs(Interpreter interpreter, InterpreterStackTrace stackTrace) throws ErrorException {
        int length = args.length;
        Object[] result = new Object[length];
        // Arguments are evaluated in index order, so for a call with arguments a and b, a is
        // evaluated before b.
        for (int i=0; i<length; ++i) {
            result[i] = args[i].interpret(interpreter, stackTrace);
        }
        return result;
    }
}
