/*
 * Collects only the expressions directly below the root expression and does not descend into their
 * subtrees.
 */
package com.dratania.lsps.lang;

import com.dratania.lsps.lang.ast.Expression;

public class DirectChildrenExpressionCollector extends ChildrenExpressionCollector {

	@Override
	protected boolean visitEnter(Expression expression) {
		if (expression != getRoot()) {
			add(expression);
			return false;
		}
		return true;
	}
}
