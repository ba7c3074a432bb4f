/*
 * Holds one named parameter node: the identifier, the parsed expression with its ANTLR tree, and
 * the start and end offsets of the expression within the node's full text, from which the
 * expression text is cut.
 */
package com.dratania.lsps.lang.ast;

import org.antlr.runtime.tree.Tree;

public class ParameterAst extends ASTNodeImpl {
	private final IdentifierAst parameter;
	private final int expressionStartIndex;
	private final int expressionEndIndex;
	private final Expression expression;
	private final Tree expressionTree;

	public ParameterAst(final ASTNode node, final IdentifierAst parameter, final int expressionStartIndex,
			final int expressionEndIndex, final Expression expression, final Tree expressionTree) {
		super(node);
		this.parameter = parameter;
		this.expressionStartIndex = expressionStartIndex;
		this.expressionEndIndex = expressionEndIndex;
		this.expression = expression;
		this.expressionTree = expressionTree;
	}

	public String getName() {
		return parameter.getIdentifier();
	}

	public IdentifierAst getParameter() {
		return parameter;
	}

	public Expression getExpression() {
		return expression;
	}

	public Tree getExpressionTree() {
		return expressionTree;
	}

	public String getExpressionText() {
		// An offset of -1 on either side means no text span was kept, so null is returned;
		// otherwise the end offset is exclusive, as with String.substring.
		if ((expressionStartIndex == -1) || (expressionEndIndex == -1)) {
			return null;
		} else {
			return getFullText().substring(expressionStartIndex, expressionEndIndex);
		}
	}

	public boolean isValid() {
		return (expression != null && expressionTree != null);
	}
}
