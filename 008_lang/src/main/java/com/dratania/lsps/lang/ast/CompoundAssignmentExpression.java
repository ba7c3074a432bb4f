/*
 * Holds the target and value of an operator assignment such as a += b, together with the signature
 * of the operator function resolved for them. Interpretation delegates to the target and passes it
 * the operation taken from that signature. For editor support the node re-parses its own text as
 * an assignment expression to find the operator token.
 */
package com.dratania.lsps.lang.ast;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.operation.Operation;
import com.dratania.lsps.lang.parser.antlr.ANTLRLangParser;
import com.dratania.lsps.lang.signature.FunctionSignature;
import com.dratania.lsps.lang.type.Type;

import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.tree.CommonTree;
import org.antlr.runtime.tree.Tree;

/**
 * Compound assignment expression (e.g. a += b).
 */
public final class CompoundAssignmentExpression extends Expression {
    private final Expression leftExpression;
    private final Expression rightExpression;
    /**
     * Resolved operator function; only its operation is used at run time.
     */
    private final FunctionSignature signature;

    public CompoundAssignmentExpression(
        ASTInfo info, Type type, Expression leftExpression, Expression rightExpression, FunctionSignature signature
    ) {
        super(info, type);
        this.leftExpression = leftExpression;
        this.rightExpression = rightExpression;
        this.signature = signature;
    }

    public Expression getLeftExpression() {
        return leftExpression;
    }

    public Expression getRightExpression() {
        return rightExpression;
    }

    public FunctionSignature getFunctionSignature() {
        return signature;
    }

    @Override
    public <T, E extends Throwable> T accept(ExpressionVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }

    @Override
    protected Object basicInterpret(Interpreter interpreter, InterpreterStackTrace stackTrace)
        throws ErrorException {
        Operation operation = signature.getOperation();
        // The left expression must be an AssignableExpression, otherwise this cast throws
        // ClassCastException. The right expression is passed unevaluated, so the target decides
        // when it is evaluated relative to its own read.
        return ((AssignableExpression)leftExpression).interpretCompoundAssignment(
            operation, rightExpression, interpreter, stackTrace
        );
    }

    public ASTNode getOperatorRange() {
        try {
            ANTLRLangParser parser = createANTLRParser();
            Tree tree = (Tree)parser.assignmentExpression().getTree();
            // Child 1 of the parsed assignment, between the target and the value, is taken as the
            // operator; a parse failure is rethrown unchecked.
            return getRange((CommonTree)tree.getChild(1)); // operator
        } catch (RecognitionException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
