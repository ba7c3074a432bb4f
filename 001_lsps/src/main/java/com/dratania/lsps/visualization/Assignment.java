package com.dratania.lsps.visualization;

/**
 * An assignment of a diagram element: its qualifier (when it runs) and expression.
 */
public class Assignment {

	/**
	 * Both values are stored as given; nothing here checks or parses them.
	 */
	private final String qualifier;
	private final String expression;

	public Assignment(String qualifier, String expression) {
		this.qualifier = qualifier;
		this.expression = expression;
	}

	public String getQualifier() {
		return qualifier;
	}

	public String getExpression() {
		return expression;
	}
}
