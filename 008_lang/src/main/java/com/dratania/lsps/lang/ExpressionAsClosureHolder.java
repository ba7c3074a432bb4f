/*
 * Wraps one expression as a closure of the given ClosureType that takes no arguments and is bound
 * to the namespace passed at construction. Executing the closure runs a new Interpreter over the
 * expression. It uses either the captured namespace with the given configuration or a namespace
 * supplied by the caller. The type and the expression must not be null; the origin may be null.
 */
package com.dratania.lsps.lang;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.type.ClosureType;

import java.util.Objects;

public class ExpressionAsClosureHolder extends AbstractClosureHolder {
	private final Expression expr;
	private final ClosureType type;
	private final ClosureOrigin origin;

	public ExpressionAsClosureHolder(Namespace namespace, ClosureType type, Expression expr,
			ClosureOrigin origin) {
		super(namespace);
		this.type = Objects.requireNonNull(type);
		this.expr = Objects.requireNonNull(expr);
		this.origin = origin;
	}

	@Override
	public Object execute(InterpreterConfiguration configuration, InterpreterStackTrace stackTrace,
			Object... args) throws ErrorException {
		// The expression has no parameters, so any argument at all is rejected.
		if (args.length != 0) {
			throw new IllegalArgumentException("Invalid argument count " + args.length);
		}
		return new Interpreter(getNamespace(), configuration, origin).interpret(expr, stackTrace);
	}

	@Override
	public Object executeInNamespace(Namespace namespace, InterpreterStackTrace stackTrace, Object... arguments) throws ErrorException {
		if (arguments.length != 0) {
			throw new IllegalArgumentException("Invalid argument count " + arguments.length);
		}
		// Runs in the caller's namespace instead of the captured one, and no configuration is
		// passed to the interpreter.
		return new Interpreter(namespace, origin).interpret(expr, stackTrace);
	}

	@Override
	public ClosureType getType() {
		return type;
	}

	@Override
	public String getExpressionString() {
		return expr.toString();
	}

	@Override
	public ClosureOrigin getClosureOrigin() {
		return origin;
	}
}
