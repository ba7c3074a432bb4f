package com.dratania.lsps.lang;

/**
 * Provides a custom implementation of the interpreter stack trace descendant.
 */
public interface InterpreterStackTraceFactory {
	/**
	 * Returns an instance of the stack trace initialized with the stack trace element provided.
	 */
	InterpreterStackTrace createStackTrace(InterpreterStackTraceElement initialElement);
}
