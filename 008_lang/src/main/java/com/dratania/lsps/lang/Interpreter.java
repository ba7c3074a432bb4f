package com.dratania.lsps.lang;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.type.FreeTypeMapping;

import java.util.Objects;

/**
 * This class do actual interpretation of the input expressions. Instances of this class are not thread-safe.
 */
public class Interpreter {
	/**
	 * Context for the expression execution.
	 */
	public static final String EXPRESSION_EXCEPTION_CONTEXT = "Expression execution";

	/**
	 * This is the namespace for the configured evaluation level, not necessarily the one passed to
	 * the constructor.
	 */
	private final Namespace namespace;
	private final InterpreterConfiguration configuration;
	private final ExpressionOrigin origin;

	/**
	 * Creates new interpreter in the specified configuration for the specified namespace.
	 *
	 * @param namespace     namespace to interpret within
	 * @param configuration configuration for the interpreter
	 * @param origin        the origin of the expression executed
	 */
	public Interpreter(Namespace namespace, InterpreterConfiguration configuration, ExpressionOrigin origin) {
		// The origin may be null; only the configuration and the namespace are checked.
		this.origin = origin;
		this.configuration = Objects.requireNonNull(configuration, "configuration must not be null");
		Objects.requireNonNull(namespace, "namespace must not be null");
		// Compatibility is checked before the level switch, so incompatible namespaces fail fast
		// with IllegalStateException.
		if (!namespace.canBeInterpretedIn(configuration)) {
			throw new IllegalStateException("The namespace can not be interpreted in the specified configuration.");
		}
		// Evaluation is bound to the namespace view of the configured level.
		this.namespace = namespace.getNamespaceInLevel(configuration.getEvaluationLevel());
	}

	/**
	 * Creates new interpreter in the namespace configuration for an expression of unknown origin.
	 *
	 * @param namespace namespace to interpret within
	 */
	public Interpreter(Namespace namespace) {
		this(namespace, ExpressionOrigin.UNKNOWN);
	}

	/**
	 * Creates new interpreter in the specified configuration for an expression of unknown origin.
	 *
	 * @param namespace     namespace to interpret within
	 * @param configuration configuration for the interpreter
	 */
	public Interpreter(Namespace namespace, InterpreterConfiguration configuration) {
		this(namespace, configuration, ExpressionOrigin.UNKNOWN);
	}

	/**
	 * Creates new interpreter in the namespace created by the method <code>namespace.getConfiguration()</code>
	 *
	 * @param namespace namespace to interpret within
	 * @param origin    the origin of the expression executed
	 */
	public Interpreter(Namespace namespace, ExpressionOrigin origin) {
		// The namespace is dereferenced here before the null check in the main constructor, so a
		// null namespace fails with NullPointerException without that message.
		this(namespace, namespace.getConfiguration(), origin);
	}

	/**
	 * Interprets the <code>expression</code> within the interpreter namespace without custom stack trace.
	 */
	public final Object interpret(Expression expression) throws ErrorException {
		// Each call starts a fresh trace whose root element reads "(unknown source)".
		return interpret(expression, InterpreterStackTrace.create());
	}

	/**
	 * Interprets the <code>expression</code> within the interpreter namespace with custom stack trace.
	 */
	public Object interpret(Expression expression, InterpreterStackTrace stackTrace) throws ErrorException {
		// begin is called before the try, so if begin itself throws, end is not called.
		stackTrace.begin();
		Object result = null;
		try {
			result = expression.interpret(this, stackTrace);
			return result;
		}
		finally {
			// the stack trace frame is ended no matter which execution path is taken
			stackTrace.end();
		}
	}

	public Namespace getNamespace() {
		return namespace;
	}

	/**
	 * Works because Namespace is a FreeTypeMapping; no per-call mapping stack exists.
	 */
	public FreeTypeMapping currentMapping() {
		// we return name space itself, since we do not currently have any free type mapping stack here
		return namespace;
	}

	public InterpreterConfiguration getConfiguration() {
		return configuration;
	}

	public ExpressionOrigin getOrigin() {
		return origin;
	}
}
