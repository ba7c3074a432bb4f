package com.dratania.lsps.lang.ast;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.collections.ImmutableArrayList;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.type.Type;

import java.util.Collection;
import java.util.List;

/**
 * Several expressions separated by ';' -> return value of the last one is value of this expression, other
 * ones are evaluated too (if they would be evaluated anyway as a part of some other expression)
 */
public final class ChainedExpression extends Expression {
    private final Expression[] expressions;
    private final boolean requiresNewNamespace;

    /**
     * @param info
     * @param expressions
     * @param returnType type of the last expression in the list.
     */
    public ChainedExpression(ASTInfo info, List<Expression> expressions, Type returnType) {
        super(info, returnType);
        // An empty list is rejected, so getLastExpression can never index past the array.
        if (expressions.isEmpty()) {
            throw new IllegalArgumentException("expressions must not be empty");
        }
        // The list is copied into an array, so later changes to the caller's list do not affect
        // this expression.
        this.expressions = expressions.toArray(new Expression[expressions.size()]);
        this.requiresNewNamespace = getRequiresNewNamespace(expressions);
    }

    private static boolean getRequiresNewNamespace(Collection<Expression> expressions) {
        for (Expression expression : expressions) {
            if (expression.requiresNewNamespace()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean requiresNewNamespace() {
        return requiresNewNamespace;
    }

    public List<Expression> getExpressions() {
        // A read-only view is returned, so callers cannot change the chain.
        return new ImmutableArrayList<Expression>(expressions);
    }

    @Override
    public <T, E extends Throwable> T accept(ExpressionVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }

    @Override
    protected Object basicInterpret(Interpreter interpreter, InterpreterStackTrace stackTrace) throws ErrorException {
        // Every expression is evaluated in order, and only the last value is kept. The null start
        // value is always overwritten, because the list is never empty.
        Object result = null;

        for (Expression expression : expressions) {
            result = expression.doInterpret(interpreter, stackTrace);
        }

        return result;
    }

    public Expression getLastExpression() {
        return expressions[expressions.length - 1];
    }

    @Override
    public Expression getResultExpression() {
        // Result lookups go to the last expression only, because its value is the value of the
        // whole chain.
        return getLastExpression().getResultExpression();
    }

    @Override
    public List<Expression> getResultExpressions() {
        return getLastExpression().getResultExpressions();
    }
}
