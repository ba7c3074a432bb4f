/*
 * Wraps the operation of a signature expression as a callable closure. execute wraps each argument
 * value in a SyntheticExpression and runs the operation through an Interpreter subclass whose
 * interpret only unwraps those values, so the operation receives values that are already computed
 * instead of code to evaluate. Execution uses the namespace given at construction, and
 * executeInNamespace is not supported. Both toString and getExpressionString render the expression
 * text.
 */
package com.dratania.lsps.lang;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.ast.SignatureExpression;
import com.dratania.lsps.lang.ast.SyntheticExpression;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.type.ClosureType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class OperationExpressionHolder extends AbstractClosureHolder
{
    private final ClosureType type;

    private final SignatureExpression expr;

    private final ClosureOrigin origin;

    public OperationExpressionHolder(Namespace namespace, ClosureType type, SignatureExpression expr, ClosureOrigin origin)
    {
        super(namespace);
        this.type = Objects.requireNonNull(type);
        this.expr = Objects.requireNonNull(expr);
        // Unlike type and expr, origin is not checked for null, so getClosureOrigin may return
        // null.
        this.origin = origin;
    }

    @Override
    public String toString()
    {
        return getExpressionString();
    }

    @Override
    public Object executeInNamespace(Namespace namespace, InterpreterStackTrace stackTrace, Object... arguments) throws ErrorException
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object execute(InterpreterConfiguration configuration, InterpreterStackTrace stackTrace, Object... arguments) throws ErrorException
    {
        // The overridden interpret casts every expression to SyntheticExpression, so it only works
        // with the expressions built by makeExpressions; any other expression would throw
        // ClassCastException.
        Interpreter interpreter = new Interpreter(getNamespace(), configuration, ExpressionOrigin.UNKNOWN)
        {
            @Override
            public Object interpret(final Expression expression, final InterpreterStackTrace stackTrace)
            {
                return ((SyntheticExpression) expression).getValue();
            }
        };
        return expr.getOperation().execute(interpreter, makeExpressions(arguments), false, stackTrace);
    }

    private List<Expression> makeExpressions(Object[] objects)
    {
        // The list keeps argument order, so argument i becomes operand i; an empty argument array
        // gives an empty list.
        List<Expression> result = new ArrayList<>(objects.length);
        for (Object object : objects)
        {
            result.add(new SyntheticExpression(object));
        }
        return result;
    }

    @Override
    public ClosureType getType()
    {
        return type;
    }

    @Override
    public String getExpressionString()
    {
        return expr.toString();
    }

    @Override
    public ClosureOrigin getClosureOrigin()
    {
        return origin;
    }
}
