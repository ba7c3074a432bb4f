/*
 * Evaluates an if/then chain: conditions are tested in order, the body of the first true one gives
 * the result, and later conditions are never evaluated. When none holds, the optional else body
 * (or null) is the result. Conditions and bodies are kept as parallel arrays with one entry per
 * branch, built by either constructor. The keyword-range getters re-parse the node's own text as
 * an if-then-else expression and pick children of that tree by position.
 */
package com.dratania.lsps.lang.ast;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.collections.ImmutableArrayList;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.parser.antlr.ANTLRLangParser;
import com.dratania.lsps.lang.type.Type;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.tree.CommonTree;
import org.antlr.runtime.tree.Tree;

/**
 * If-then-else expression.
 */
public final class ConditionalExpression extends Expression {
    private final Expression[] ifExpressions;
    private final Expression[] thenExpressions;
    private final Expression elseExpression;  // null for no else block

    public ConditionalExpression(
        ASTInfo info, Expression ifExpression, Expression thenExpression, Expression elseExpression, Type type
    ) {
        this(
            info,
            Collections.singletonList(ifExpression),
            Collections.singletonList(thenExpression),
            elseExpression, type
        );
    }

    public ConditionalExpression(
        ASTInfo info,
        List<Expression> ifExpressions,
        List<Expression> thenExpressions,
        Expression elseExpression, // may be null
        Type type
    ) {
        super(info, type);
        // Conditions and bodies must pair up one to one; the indexing in basicInterpret and the
        // range getters depends on it.
        Assert.checkArgument(ifExpressions.size() == thenExpressions.size());
        this.ifExpressions = ifExpressions.toArray(new Expression[ifExpressions.size()]);
        this.thenExpressions = thenExpressions.toArray(new Expression[thenExpressions.size()]);
        this.elseExpression = elseExpression;
    }

    @Override
    public <T, E extends Throwable> T accept(ExpressionVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }

    public List<Expression> getIfExpressions() {
        return new ImmutableArrayList<>(ifExpressions);
    }

    public List<Expression> getThenExpressions() {
        return new ImmutableArrayList<>(thenExpressions);
    }

    public Expression getElseExpression() {
        return elseExpression;
    }

    @Override
    protected Object basicInterpret(Interpreter interpreter, InterpreterStackTrace stackTrace)
        throws ErrorException {
        for (int i = 0; i < ifExpressions.length; i++) {
            if (ifExpressions[i].evalCondition(interpreter, stackTrace)) {
                return thenExpressions[i].interpret(interpreter, stackTrace);
            }
        }
        if (elseExpression != null) {
            return elseExpression.interpret(interpreter, stackTrace);
        } else {
            // No branch matched and there is no else, so the expression yields null.
            return null;
        }
    }

    @Override
    public List<Expression> getResultExpressions() {
        // Conditions are left out; only the branch bodies and the else body can produce the value.
        List<Expression> result = new ArrayList<>();
        for (Expression expr : thenExpressions) {
            result.addAll(expr.getResultExpressions());
        }
        if (elseExpression != null) {
            result.addAll(elseExpression.getResultExpressions());
        }
        return result;
    }

    public boolean isTernaryIf() {
        // True when the whole expression starts at its first condition rather than at a leading
        // keyword, i.e. the condition-first form.
        return ifExpressions[0].getBeginIndex() == getBeginIndex();
    }

    public ASTNode getIfKeywordRange(int index) {
        // Child positions step by four per branch (keyword, condition, keyword, body), so branch 0
        // uses child 0 and branch 2 uses child 8; the then keyword sits two further on, e.g. child
        // 10 for branch 2.
        return getRange(4 * index);
    }

    public ASTNode getThenKeywordRange(int index) {
        return getRange(2 + 4 * index);
    }

    public ASTNode getElseKeywordRange() {
        if (elseExpression == null) {
            return null;
        }
        // Counted from the end: with a single branch and an else the tree has 7 children, so -3
        // picks child 4, the else keyword, and -1 picks child 6, the closing keyword.
        return getRange(-3);
    }

    public ASTNode getEndKeywordRange() {
        return getRange(-1);
    }

    private ASTNode getRange(int index) {
        try {
            ANTLRLangParser parser = createANTLRParser();
            Tree tree = (Tree)parser.ifThenElseExpression().getTree();
            if (index < 0) {
                index = tree.getChildCount() + index;
            }
            CommonTree child = (CommonTree)tree.getChild(index);
            return getRange(child);
        } catch (RecognitionException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
