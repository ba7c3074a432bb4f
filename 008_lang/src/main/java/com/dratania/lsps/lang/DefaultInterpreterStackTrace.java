/*
 * Keeps the interpreter's call stack as a deque of elements sitting above a fixed root element,
 * and records the current expression, property and error on whichever element is on top. A static
 * initializer picks the factory once, when the class loads. A system property naming a factory
 * class wins; otherwise lspsProfile=true selects the profiler factory class, and otherwise the
 * default factory is used. createInstance hands every new trace to that factory. Calls to push and
 * pop must be balanced, and the root is never removed.
 */
package com.dratania.lsps.lang;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.ast.Expression;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultInterpreterStackTrace implements InterpreterStackTrace {
	/**
	 * System property whose value, when set, is the fully qualified name of the factory class to
	 * load.
	 */
	private static final String KEY_FACTORY_NAME = "com.dratania.lsps.lang.InterpreterStackTraceFactory";
	public static final String PROFILER_FACTORY_NAME = "com.dratania.lsps.engine.profiler.ProfilerFactory";
	public static final String PROPERTY_LSPS_PROFILE = "lspsProfile";

	private static final Logger LOG = LoggerFactory.getLogger(DefaultInterpreterStackTrace.class);
	/**
	 * Set once by the static initializer and never null, because the default factory is kept
	 * whenever loading the named class fails.
	 */
	private static final InterpreterStackTraceFactory FACTORY_INSTANCE;

	private final InterpreterStackTraceElement root;

	/**
	 * Returns whatever the configured factory builds, so the result need not be a
	 * DefaultInterpreterStackTrace.
	 */
	public static InterpreterStackTrace createInstance(InterpreterStackTraceElement root) {
		return FACTORY_INSTANCE.createStackTrace(root);
	}

	static {
		InterpreterStackTraceFactory instance = new DefaultInterpreterStackTraceFactory();
		// An explicit factory name takes precedence over the profile flag.
		String factoryName = System.getProperty(KEY_FACTORY_NAME);
		if (factoryName == null) {
			String profile = System.getProperty(PROPERTY_LSPS_PROFILE);
			// Only the exact lowercase string "true" enables the profiler, because String.equals
			// is case-sensitive.
			if (Boolean.TRUE.toString().equals(profile)) {
				factoryName = PROFILER_FACTORY_NAME;
			}
		}

		if (factoryName != null) {
			try {
				// The class is initialized and loaded through the thread's context class loader
				// rather than this class's loader.
				Class<?> factoryClass = Class.forName(
						factoryName, true, Thread.currentThread().getContextClassLoader());
				instance = (InterpreterStackTraceFactory) factoryClass.newInstance();
				LOG.info("Using interpreter stack trace factory: {}", instance);
			} catch (Exception e) {
				LOG.error(e.getMessage(), e);
			}
		}
		FACTORY_INSTANCE = instance;
	}

	protected DefaultInterpreterStackTrace(InterpreterStackTraceElement root) {
		this.root = root;
		// Starting at root means setCurrent* calls made before any push modify the root element.
		currentElement = root;
	}

	/**
	 * ArrayDeque.push adds at the head, so iteration runs from the most recently pushed element to
	 * the oldest; null elements are rejected with a NullPointerException.
	 */
	private final Deque<InterpreterStackTraceElement> stack = new ArrayDeque<>();
	/**
	 * Always the top of the stack, or the root when the stack is empty.
	 */
	private InterpreterStackTraceElement currentElement;

	@Override
	public void push(InterpreterStackTraceElement e) {
		stack.push(e);
		currentElement = e;
	}

	@Override
	public InterpreterStackTraceElement pop() {
		// ArrayDeque.pop throws NoSuchElementException on an empty stack, so an unbalanced pop
		// fails here.
		InterpreterStackTraceElement result = stack.pop();
		// peek returns null once the stack is empty, which is why the code falls back to root.
		currentElement = stack.peek();
		if (currentElement == null) {
			currentElement = root;
		}
		return result;
	}

	@Override
	public String[] getStackTraceInfo() {
		// One extra slot is kept for the root, and the order runs innermost first; for example,
		// push A then push B gives [B, A, root].
		String[] trace = new String[1 + stack.size()];
		int i = 0;
		for (InterpreterStackTraceElement e : stack) {
			trace[i++] = e.toString();
		}
		trace[i] = root.toString();
		return trace;
	}

	@Override
	public InterpreterStackTraceElement[] getItems() {
		List<InterpreterStackTraceElement> list = new ArrayList<>();
		// addAll keeps the deque's iteration order, so items come out in the same innermost-first
		// order as getStackTraceInfo.
		list.addAll(stack);
		list.add(root);
		return list.toArray(new InterpreterStackTraceElement[list.size()]);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		String[] trace = getStackTraceInfo();
		// The trace always holds at least the root, so index 0 exists.
		sb.append(trace[0]);
		for (int i = 1; i < trace.length; i++) {
			sb.append('\n');
			sb.append(trace[i]);
		}
		return sb.toString();
	}

	@Override
	public Expression setCurrentExpression(Expression expression) {
		// Returns the value being replaced so a caller can put it back later by passing it in
		// again.
		Expression previous = currentElement.getExpression();
		currentElement.setExpression(expression);
		return previous;
	}

	@Override
	public String setCurrentProperty(String property) {
		String oldProperty = currentElement.getProperty();
		currentElement.setProperty(property);
		return oldProperty;
	}

	@Override
	public ErrorException setCurrentException(ErrorException exception) {
		ErrorException oldException = currentElement.getException();
		currentElement.setException(exception);
		return oldException;
	}

	@Override
	public void begin() {
		// nop
	}

	@Override
	public void end() {
		// nop
	}

}
