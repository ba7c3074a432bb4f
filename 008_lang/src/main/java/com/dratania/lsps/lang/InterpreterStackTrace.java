package com.dratania.lsps.lang;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.ast.Expression;

/**
 * Stack trace used for reporting the location of exceptions.
 */
public interface InterpreterStackTrace {
	/**
	 * Creates a new instance with a stack trace element that's signature is {@code (unknown source)}.
	 *
	 * @return a new trace instance
	 */
	static InterpreterStackTrace create() {
		// The root element's signature is the literal "(unknown source)".
		return DefaultInterpreterStackTrace.createInstance(new InterpreterStackTraceElement("(unknown source)"));
	}

	/**
	 * Creates a new instance with a stack trace element signed with the specified signature.
	 *
	 * @param signature the signature of the initial stack trace element
	 * @return a new instance with the initial stack trace element signed with {@code signature}
	 */
	static InterpreterStackTrace create(Object signature) {
		// The signature is stored as an object and turned into text only when it is rendered.
		return DefaultInterpreterStackTrace.createInstance(new InterpreterStackTraceElement(signature));
	}

	/**
	 * Creates a new instance with a stack trace element signed with the specified signature segments.
	 *
	 * @param signature the complex signature (an array of segments) of the initial stack trace element
	 * @return a new instance with the initial stack trace element signed with the joined {@code signature}
	 */
	static InterpreterStackTrace create(Object... signature) {
		// The segments are concatenated in order without separators; for example ("a", 1, 'b')
		// renders as "a1b".
		return DefaultInterpreterStackTrace.createInstance(new InterpreterStackTraceElement(new InterpreterStackTraceElement.ComplexSignature(signature)));
	}

	/**
	 * Creates a new instance with a stack trace element containing the specified property; the initial
	 * stack trace element's signature is "&lt;elementClass&gt; &lt;elementName&gt;(id=&lt;elementId&gt;)".
	 *
	 * @param property     the name of the property or null if not applicable
	 * @param elementName  the name of the element
	 * @param elementClass the class of the element
	 * @param elementId    the id of the element
	 * @return a new instance with the initial stack trace element
	 */
	static InterpreterStackTrace create(String property, String elementName, String elementClass, String elementId) {
		// For example class "Task", name "t1" and id "7" give "Task t1(id=7)"; a null segment
		// renders as "null".
		InterpreterStackTraceElement element = new InterpreterStackTraceElement(
			new InterpreterStackTraceElement.ComplexSignature(elementClass, ' ', elementName, "(id=", elementId, ')')
		);
		// The property may be null, in which case no ".property" suffix is printed.
		element.setProperty(property);
		return DefaultInterpreterStackTrace.createInstance(element);
	}

	/**
	 * Pushes the element onto the stack trace.
	 */
	void push(InterpreterStackTraceElement element);

	/**
	 * Removes and returns the element from the top of the stored stack trace
	 */
	InterpreterStackTraceElement pop();

	/**
     * Returns text information on all the elements in the stored stack trace
	 */
	String[] getStackTraceInfo();

	/**
     * Returns the stored stack trace elements
	 */
	InterpreterStackTraceElement[] getItems();

	/**
	 * Updates the top element in the stack trace stack with the new expression passed.
	 *
	 * @param expression the expression to set to the top element in the stack
	 * @return previously set expression
	 */
	Expression setCurrentExpression(Expression expression);

	/**
	 * Updates the top element in the stack trace stack with the new property passed.
	 *
	 * @param property the property name to set to the top element in the stack
	 * @return previously set property
	 */
	String setCurrentProperty(String property);

	/**
     * Updates the top element in the stack frame with the specified exception.
	 */
	ErrorException setCurrentException(ErrorException error);

	/**
	 * Marks the beginning of an interpretation.
	 */
	void begin();

	/**
	 * Marks the end of an interpretation started by {@link #begin()}.
	 */
	void end();
}
