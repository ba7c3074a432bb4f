/*
 * A factory that creates a DefaultInterpreterStackTrace around the given root element.
 */
package com.dratania.lsps.lang;

public class DefaultInterpreterStackTraceFactory implements InterpreterStackTraceFactory {

	@Override
	public InterpreterStackTrace createStackTrace(InterpreterStackTraceElement root) {
		return new DefaultInterpreterStackTrace(root);
	}
}
