/*
 * An AST node for one constraint parameter. It holds the parameter identifier, its parsed
 * Expression and the ANTLR tree that expression came from. The text accessors slice the stored
 * full source text by index ranges.
 */
package com.dratania.lsps.lang.ast;

import org.antlr.runtime.tree.Tree;

public class ConstraintParamAst extends AbstractASTNode {

    private final String fullText;

    private final IdentifierAst parameter;

    private final Expression expression;

    private final Tree expressionTree;

    public ConstraintParamAst(String fullText, int startIndex, int endIndex,
                              int line, IdentifierAst parameter, Expression expression, Tree expressionTree) {
        super(startIndex, endIndex, line);
        this.fullText = fullText;
        this.parameter = parameter;
        this.expression = expression;
        this.expressionTree = expressionTree;
    }

    @Override
    public String getNodeText() {
        // The end index is exclusive, so begin 4 and end 9 give five characters. An index outside
        // the full text throws StringIndexOutOfBoundsException.
        return fullText.substring(getBeginIndex(), getEndIndex());
    }

    @Override
    public String getFullText() {
        return fullText;
    }

    @Override
    public String getText(ASTRange range) {
        // Works for any range within the same full text, not only this node's range.
        return fullText.substring(range.getBeginIndex(), range.getEndIndex());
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

}
