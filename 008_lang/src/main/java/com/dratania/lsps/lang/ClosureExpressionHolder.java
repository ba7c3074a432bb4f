/*
 * Wraps a parsed closure expression, its closure type and the origin it was created at as a
 * callable value. Both entry points lead into run: execute uses the namespace captured at
 * construction with the caller's configuration, while executeInNamespace uses the namespace it is
 * given and takes the configuration from that namespace. run checks the argument count, creates a
 * fresh child namespace holding the parameters, and interprets the closure body with a new
 * Interpreter that carries this closure's origin.
 */
package com.dratania.lsps.lang;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.ast.ClosureExpression;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.type.ClosureType;

import java.util.Arrays;
import java.util.Objects;

/**
 * Closure value of a closure expression: a call evaluates the closure body in a child of the
 * namespace the closure was created in, with the arguments as its parameters.
 */
public class ClosureExpressionHolder extends AbstractClosureHolder {
    private final ClosureType type;
    private final ClosureExpression expression;
    private final ClosureOrigin origin;

    /**
     * Namespace, type and expression are required; origin may be null and is stored as given.
     */
    public ClosureExpressionHolder(Namespace namespace, ClosureType type, ClosureExpression expression, ClosureOrigin origin) {
        super(Objects.requireNonNull(namespace));
        this.type = Objects.requireNonNull(type);
        this.expression = Objects.requireNonNull(expression);
        this.origin = origin;
    }

    @Override
    public Object execute(InterpreterConfiguration configuration, InterpreterStackTrace stackTrace, Object... arguments)
            throws ErrorException {
        return run(getNamespace(), configuration, stackTrace, arguments);
    }

    @Override
    public Object executeInNamespace(Namespace namespace, InterpreterStackTrace stackTrace, Object... arguments)
            throws ErrorException {
        return run(namespace, namespace.getConfiguration(), stackTrace, arguments);
    }

    /**
     * A call with the wrong number of arguments, e.g. two for a one-argument closure, fails before
     * any namespace is built. A new child namespace is created on every call, so parameter values
     * from one call do not carry into the next.
     */
    private Object run(Namespace namespace, InterpreterConfiguration configuration, InterpreterStackTrace stackTrace,
            Object[] arguments) throws ErrorException {
        if (arguments.length != type.getArgumentCount()) {
            throw new IllegalArgumentException("Invalid argument count " + arguments.length);
        }
        Namespace child = namespace.createChildNamespace("", Arrays.asList(expression.createFields(type)),
                Arrays.asList(arguments), configuration);
        return new Interpreter(child, configuration, origin).interpret(expression.getExpression(), stackTrace);
    }

    @Override
    public ClosureType getType() {
        return type;
    }

    @Override
    public String getExpressionString() {
        return expression.toString();
    }

    @Override
    public ClosureOrigin getClosureOrigin() {
        return origin;
    }

    @Override
    public String toString() {
        return getExpressionString();
    }
}
