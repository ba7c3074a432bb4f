/*
 * Holds one frame of an interpreter stack trace: a fixed signature plus a property, expression and
 * exception that can be set later, and renders them as one line in the style of a Java stack trace
 * frame. ComplexSignature lets a signature be built from several segments that are joined only
 * when the frame is printed.
 */
package com.dratania.lsps.lang;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.ast.Expression;

/**
 * Information on a location forming an element in an interpreter stack trace.
 */
public class InterpreterStackTraceElement {
	private final Object signature;
	private String property;
	private Expression expression;
	private ErrorException exception;

	public InterpreterStackTraceElement(Object signature) {
		this.signature = signature;

		this.property = null;
		this.exception = null;
	}

	/**
	 * Returns the signature which describes suitably the location
	 */
	public String getSignature() {
		// String.valueOf turns a null signature into "null", whereas toString leaves a null
		// signature out.
		return String.valueOf(signature);
	}

	public String getProperty() {
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	public void setExpression(Expression expression) {
		this.expression = expression;
	}

	public Expression getExpression() {
		return expression;
	}

	public ErrorException getException() {
		return exception;
	}

	public void setException(ErrorException exception) {
		this.exception = exception;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("\tat ");
		if (signature != null) {
			sb.append(signature);
		}

		if (property != null) {
			sb.append('.');
			sb.append(property);
		}

		if (expression != null) {
			int line = expression.getDebugLine();
			sb.append(" (line ");
			sb.append(line + 1);
			sb.append(')');
		}

		if (exception != null) {
			sb.append(" (exception ");
			sb.append(exception);
			sb.append(')');
		}

		return sb.toString();
	}

	public static class ComplexSignature {
		private final Object[] segments;

		public ComplexSignature(Object... segments) {
			this.segments = segments;
		}

		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();
			// Each segment goes through StringBuilder.append(Object), so a null segment prints as
			// "null" and boxed chars such as ' ' or ')' print as the character itself.
			for (Object each : segments) {
				sb.append(each);
			}
			return sb.toString();
		}
	}
}
