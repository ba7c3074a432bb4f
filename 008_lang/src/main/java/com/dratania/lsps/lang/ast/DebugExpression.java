/*
 * Interprets the wrapped expression in a fresh Interpreter that shares the caller's namespace and
 * configuration but carries this node's origin, passing the same stack trace through. Its type and
 * result expressions are those of the wrapped expression, so it is transparent to analysis.
 */
package com.dratania.lsps.lang.ast;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.ExpressionOrigin;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;

import java.util.List;

/**
 * Wraps an expression and interprets it with its own expression origin.
 */
public final class DebugExpression extends Expression {
    private final Expression expression;
    private final ExpressionOrigin origin;

    public DebugExpression(ASTInfo info, Expression expression, ExpressionOrigin origin) {
        // The wrapped expression must be non-null; its type becomes this node's type.
        super(info, expression.getType());
        this.expression = expression;
        this.origin = origin;
    }

    public Expression getExpression() {
        return expression;
    }

    public ExpressionOrigin getOrigin() {
        return origin;
    }

    @Override
    public <T, E extends Throwable> T accept(ExpressionVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }

    @Override
    protected Object basicInterpret(Interpreter interpreter, InterpreterStackTrace stackTrace)
        throws ErrorException {
        // A new Interpreter is created on every evaluation; only the origin differs from the
        // caller's.
        Interpreter subInterpreter =
            new Interpreter(
                interpreter.getNamespace(), interpreter.getConfiguration(), origin
            );
        return expression.interpret(subInterpreter, stackTrace);
    }

    @Override
    public Expression getResultExpression() {
        return expression.getResultExpression();
    }

    @Override
    public List<Expression> getResultExpressions() {
        return expression.getResultExpressions();
    }
}
