package com.dratania.lsps.lang;

import com.dratania.lsps.lang.ast.ChildrenExpressionVisitor;
import com.dratania.lsps.lang.ast.Expression;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the expressions nested in an expression, at any depth, in source order.
 */
public class ChildrenExpressionCollector extends ChildrenExpressionVisitor {
	private Expression root;
	private List<Expression> result;

	/**
	 * @param root expression whose children are collected
	 * @return the collected expressions, without the root
	 */
	public List<Expression> collect(Expression root) {
		// State is reset on each call, so the collector can be reused, but not by two collections
		// at the same time.
		this.root = root;
		this.result = new ArrayList<>();
		root.accept(this);
		return result;
	}

	protected Expression getRoot() {
		return root;
	}

	protected void add(Expression expression) {
		result.add(expression);
	}

	@Override
	protected boolean visitEnter(Expression expression) {
		// Comparison is by identity: only the root node itself is skipped, and every nested node
		// is collected.
		if (expression != root) {
			add(expression);
		}
		// Returning true descends into the children of every node.
		return true;
	}
}
