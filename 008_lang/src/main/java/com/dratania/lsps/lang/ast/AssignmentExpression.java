/*
 * Evaluates an assignment: the right-hand value is computed and stored through the left side,
 * which is either a new variable definition, a property, or another assignable expression, and
 * that value is the result. Result-expression queries pass through to the right side, and the
 * operator's source range is found by parsing the node text again.
 */
package com.dratania.lsps.lang.ast;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.parser.antlr.ANTLRLangParser;

import java.util.List;

import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.tree.CommonTree;
import org.antlr.runtime.tree.Tree;

/**
 * Assignment of a value to a property of a variable (obj.prop = value).
 */
public final class AssignmentExpression extends Expression {
    private final Expression leftExpression;
    private final Expression rightExpression;
    private final boolean requiresNewNamespace;

    public AssignmentExpression(ASTInfo info, Expression leftExpression, Expression rightExpression) {
        // The whole expression takes the type of the right side.
        super(info, rightExpression.getType());
        this.leftExpression = leftExpression;
        this.rightExpression = rightExpression;
        // Computed once at construction: a new namespace is needed if either side needs one.
        this.requiresNewNamespace = leftExpression.requiresNewNamespace() || rightExpression.requiresNewNamespace();
    }

    @Override
    public boolean requiresNewNamespace() {
        return requiresNewNamespace;
    }

    public Expression getLeftExpression() {
        return leftExpression;
    }

    public Expression getRightExpression() {
        return rightExpression;
    }

    @Override
    public <T, E extends Throwable> T accept(ExpressionVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }

    @Override
    protected Object basicInterpret(Interpreter interpreter, InterpreterStackTrace stackTrace) throws ErrorException {
        // The definition is interpreted before the right side, and the value is then stored with
        // initializeVariable rather than through a setter.
        if (leftExpression instanceof DefExpression) {
            // Special case - defining new variable within expression
            DefExpression def = (DefExpression) leftExpression;
            def.doInterpret(interpreter, stackTrace);
            Object value = rightExpression.doInterpret(interpreter, stackTrace);
            interpreter.getNamespace().initializeVariable(def.getIdentifier(), value);
            return value;
        } else {
            // Ordinary assignment of a value to a variable
            Object value = rightExpression.doInterpret(interpreter, stackTrace);
            // Properties are set through setValueInternal with false as its flag; any other left
            // side is cast to AssignableExpression, so a left side of another kind fails with
            // ClassCastException.
            if (leftExpression instanceof PropertyExpression) {
                ((PropertyExpression) leftExpression).setValueInternal(value, false, interpreter.getNamespace(),
                        stackTrace, interpreter.getOrigin());
            } else {
                ((AssignableExpression) leftExpression).setValue(value, interpreter.getNamespace(), stackTrace,
                        interpreter.getOrigin());
            }
            
            // Returning the stored value lets the assignment itself serve as a value.
            return value;
        }
    }

    @Override
    public Expression getResultExpression() {
        return rightExpression.getResultExpression();
    }

    @Override
    public List<Expression> getResultExpressions() {
        return rightExpression.getResultExpressions();
    }

    /**
     * Parses this node's text as an assignment expression; child 1 of the tree is taken as the
     * operator and mapped to a source range.
     */
    public ASTNode getOperatorRange() {
        try {
            ANTLRLangParser parser = createANTLRParser();
            Tree tree = (Tree) parser.assignmentExpression().getTree();
            return getRange((CommonTree) tree.getChild(1));
        } catch (RecognitionException e) {
            // A RecognitionException is wrapped in an unchecked IllegalStateException, so callers
            // need not handle a checked exception.
            throw new IllegalStateException(e.getMessage(), e); // should not happen
        }
    }
}
