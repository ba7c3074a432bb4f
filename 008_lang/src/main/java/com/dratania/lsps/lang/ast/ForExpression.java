/*
 * Runs a classic for loop: the init expression is evaluated once, then the loop repeats while the
 * condition yields Boolean.TRUE, interpreting the body and then the update. A BreakException from
 * the body ends the loop. A ContinueException skips only the rest of the body, so the update still
 * runs. When init, condition or update needs its own namespace, the whole loop runs in a fresh
 * child namespace through a new Interpreter, so variables declared there are gone once the loop
 * ends. The loop's value is always null, matching its NULL type.
 */
package com.dratania.lsps.lang.ast;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.exception.BreakException;
import com.dratania.lsps.lang.exception.ContinueException;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.type.SimpleType;

import java.util.Collections;
import java.util.Objects;

public final class ForExpression extends Expression {

	final private Expression init;

	final private Expression condition;

	final private Expression update;

	final private Expression body;

	/**
	 * Computed once in the constructor from init, condition and update only; the body is not
	 * consulted.
	 */
	final private boolean requiresNewNamespace;

	public ForExpression(ASTInfo astInfo, Expression init, Expression condition, Expression update, Expression body) {
		super(astInfo, SimpleType.NULL);

		this.init = init;
		this.condition = condition;
		this.update = update;
		// Only the body is mandatory: a null init or update is skipped, and a null condition loops
		// until a break or an exception.
		this.body = Objects.requireNonNull(body);

		this.requiresNewNamespace = getRequiresNewNamespace(init, condition, update);
	}

	private static boolean getRequiresNewNamespace(Expression... expressions) {
		for (Expression expression : expressions) {
			// Null parts are skipped, and the scan stops at the first part that needs a namespace.
			if ((expression != null) && expression.requiresNewNamespace()) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean requiresNewNamespace() {
		// The node reports false to its parent; the loop's own scoping is handled internally
		// through the requiresNewNamespace field.
		return false;
	}

	public Expression getInit() {
		return this.init;
	}

	public Expression getCondition() {
		return this.condition;
	}

	public Expression getUpdate() {
		return this.update;
	}

	public Expression getBody() {
		return this.body;
	}

	@Override
	public <T, E extends Throwable> T accept(ExpressionVisitor<T, E> visitor) throws E {
		return visitor.visit(this);
	}

	@Override
	protected Object basicInterpret(Interpreter interpreter, InterpreterStackTrace stackTrace) throws ErrorException {
		if (this.requiresNewNamespace) {
			// The child namespace has an empty name and no predeclared fields; the new Interpreter
			// keeps the configuration and origin but resolves names through the child.
			Namespace child = interpreter.getNamespace().createChildNamespace(
					"",
					Collections.emptyList(),
					Collections.emptyList(),
					interpreter.getConfiguration()
			);
			execute(new Interpreter(child, interpreter.getConfiguration(), interpreter.getOrigin()), stackTrace);
		} else {
			execute(interpreter, stackTrace);
		}
		return null;
	}

	private void execute(Interpreter interpreter, InterpreterStackTrace stackTrace) throws ErrorException {
		init(interpreter, stackTrace);
		// The condition is tested before every pass, including the first, so the body may run zero
		// times.
		while (condition(interpreter, stackTrace)) {
			try {
				this.body.interpret(interpreter, stackTrace);
			} catch (BreakException e) {
				// A break leaves the loop without running the update.
				break;
			} catch (ContinueException e) {
				// NOP
			}
			// Reached after a normal pass and after a continue.
			update(interpreter, stackTrace);
		}
	}

	private void update(Interpreter interpreter, InterpreterStackTrace stackTrace) throws ErrorException {
		if (this.update != null) {
			this.update.doInterpret(interpreter, stackTrace);
		}
	}

	private void init(Interpreter interpreter, InterpreterStackTrace stackTrace) throws ErrorException {
		if (this.init != null) {
			this.init.doInterpret(interpreter, stackTrace);
		}
	}

	private boolean condition(Interpreter interpreter, InterpreterStackTrace stackTrace) throws ErrorException {
		if (this.condition != null) {
			// Any result other than Boolean.TRUE, such as null or a non-Boolean value, ends the
			// loop.
			return Boolean.TRUE.equals(this.condition.doInterpret(interpreter, stackTrace));
		}
		return true;
	}

}
