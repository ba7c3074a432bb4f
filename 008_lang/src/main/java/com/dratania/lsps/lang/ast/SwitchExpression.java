/*
 * Evaluates a switch: the argument is computed once and compared with the case values, and the
 * result comes from the first matching case's return expression, or else from the default. The
 * create factory tries to build a lookup map, which works when every case value is a parse-time
 * constant. If it succeeds, a subclass answers with one map lookup instead of evaluating case
 * values in turn. The static type is the common supertype of all branch results. The range helpers
 * reparse the node's text on each call and pick children of the parse tree, where clauses start at
 * child 2 and repeat every three children.
 */
package com.dratania.lsps.lang.ast;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.collections.ImmutableArrayList;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.parser.antlr.ANTLRLangParser;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.tree.CommonTree;
import org.antlr.runtime.tree.Tree;

public class SwitchExpression extends Expression {
    private final Expression expression;
    private final Case[] cases;
    private final Expression defaultExpression;

    public static SwitchExpression create(ASTInfo info, Expression expression, Collection<Case> cases,
            Expression defaultExpression) {
        // A null map means some case value is only known at run time, so the general linear
        // version is needed.
        Map<Object, Expression> map = createMap(cases);
        if (map != null) {
            return new MapSwitchExpression(info, expression, cases, defaultExpression, map);
        } else {
            return new SwitchExpression(info, expression, cases, defaultExpression);
        }
    }

    private static Map<Object, Expression> createMap(Collection<Case> cases) {
        Map<Object, Expression> map = new HashMap<>();
        for (Case switchCase: cases) {
            for (Expression caseExpression: switchCase.caseExpressions) {
                // One non-constant case value anywhere makes the whole switch fall back to linear
                // evaluation.
                if (!caseExpression.isParseTimeConstant()) {
                    return null;
                } else {
                    Object caseVal = caseExpression.getParseTimeConstant();
                    // When the same constant appears in several cases, the earliest keeps its
                    // mapping, matching the linear version where the first match in order wins;
                    // for example, cases 1 -> a and 1 -> b both map 1 to a.
                    if (!map.containsKey(caseVal)) {
                        map.put(caseVal, switchCase.getReturnExpression());
                    }
                }
            }
        }
        return map;
    }

    private SwitchExpression(ASTInfo info, Expression expression, Collection<Case> cases, Expression defaultExpression) {
        super(info, getReturnType(cases, defaultExpression));
        this.expression = expression;
        this.cases = cases.toArray(new Case[cases.size()]);
        this.defaultExpression = defaultExpression;
    }

    /**
     * One case arm: several values that share a single return expression.
     */
    public static final class Case {
        private final Expression[] caseExpressions;
        private final Expression returnExpression;

        public Case(List<Expression> caseExpressions, Expression returnExpression) {
            this.caseExpressions = caseExpressions.toArray(new Expression[caseExpressions.size()]);
            this.returnExpression = returnExpression;
        }

        public List<Expression> getCaseExpressions() {
            return new ImmutableArrayList<>(caseExpressions);
        }

        public Expression getReturnExpression() {
            return returnExpression;
        }
    }

    private static Type getReturnType(Collection<Case> cases, Expression defaultExpression) {
        // Folding starts from NULL, so a switch with no cases and no default is typed NULL; each
        // case result, and then the default, widens it through findCommonSupertype.
        Type result = SimpleType.NULL;
        for (Case switchCase: cases) {
            result = result.findCommonSupertype(switchCase.getReturnExpression().getType());
        }
        if (defaultExpression != null) {
            result = result.findCommonSupertype(defaultExpression.getType());
        }
        return result;
    }

    public Expression getArgumentExpression() {
        return expression;
    }

    public Expression getDefaultExpression() {
        return defaultExpression;
    }

    public List<Case> getCases() {
        return new ImmutableArrayList<>(cases);
    }

    @Override
    public <T, E extends Throwable> T accept(ExpressionVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }

    @Override
    protected Object basicInterpret(Interpreter interpreter, InterpreterStackTrace stackTrace) throws ErrorException {
        // evaluate the argument and compare with each case while it is true, return its value
        Object argument = expression.interpret(interpreter, stackTrace);
        // Case values are evaluated lazily in order, and evaluation stops at the first match, so
        // later case expressions may never run.
        if (argument != null) {
            for (Case switchCase: cases) {
                for (Expression caseExpression: switchCase.caseExpressions) {
                    Object caseObject = caseExpression.interpret(interpreter, stackTrace);
                    if (argument.equals(caseObject)) {
                        return switchCase.getReturnExpression().interpret(interpreter, stackTrace);
                    }
                }
            }
        } else {
            // A null argument cannot call equals, so this branch matches only a case whose value
            // evaluates to null.
            for (Case switchCase: cases) {
                for (Expression caseExpression: switchCase.caseExpressions) {
                    Object caseObject = caseExpression.interpret(interpreter, stackTrace);
                    if (caseObject == null) {
                        return switchCase.getReturnExpression().interpret(interpreter, stackTrace);
                    }
                }
            }
        }

        // handle default case
        if (defaultExpression != null) {
            return defaultExpression.interpret(interpreter, stackTrace);
        }

        // or just return null if default case was not found
        return null;
    }

    @Override
    public List<Expression> getResultExpressions() {
        // Gathers the result expressions of every branch, including the default, by asking each
        // branch for its own; the argument and the case values are not included.
        List<Expression> result = new ArrayList<>();
        for (Case switchCase: cases) {
            result.addAll(switchCase.getReturnExpression().getResultExpressions());
        }
        if (defaultExpression != null) {
            result.addAll(defaultExpression.getResultExpressions());
        }
        return result;
    }

    public ASTNode getSwitchKeywordRange() {
        return getRange(0);
    }

    public ASTNode getCaseKeywordRange(int caseIndex) {
        // Clause indices count only clauses with the case token type, so a default clause never
        // takes up an index.
        Tree clause = getClause(caseIndex);
        return getRange((CommonTree) clause.getChild(0));
    }

    public ASTNode getArrowRange(int caseIndex) {
        Tree clause = getClause(caseIndex);
        // The arrow is taken as the sibling right after the clause in the parse tree.
        return getRange(clause.getChildIndex() + 1);
    }

    public ASTNode getDefaultKeywordRange() {
        try {
            ANTLRLangParser parser = createANTLRParser();
            Tree tree = (Tree) parser.switchExpression().getTree();
            // Clauses sit at children 2, 5, 8 and so on; the last child is never inspected as a
            // clause.
            for (int i = 2; i < tree.getChildCount() - 1; i += 3) {
                Tree clauseTree = tree.getChild(i);
                // token type of the default clause
                if (clauseTree.getType() == 28) {
                    return getRange((CommonTree) clauseTree);
                }
            }
            // Null means the switch has no default clause.
            return null;
        } catch (RecognitionException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    public ASTNode getDefaultArrowRange() {
        try {
            ANTLRLangParser parser = createANTLRParser();
            Tree tree = (Tree) parser.switchExpression().getTree();
            for (int i = 2; i < tree.getChildCount() - 1; i += 3) {
                Tree clauseTree = tree.getChild(i);
                // token type of the default clause
                if (clauseTree.getType() == 28) {
                    // The default's arrow is the child that follows the default clause.
                    return getRange((CommonTree) tree.getChild(i + 1));
                }
            }
            return null;
        } catch (RecognitionException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    public ASTNode getEndKeywordRange() {
        // A negative index counts from the end, so -1 picks the last child of the parse tree.
        return getRange(-1);
    }

    private Tree getClause(int index) {
        try {
            ANTLRLangParser parser = createANTLRParser();
            Tree tree = (Tree) parser.switchExpression().getTree();
            int j = 0;
            for (int i = 2; i < tree.getChildCount() - 1; i += 3) {
                Tree clauseTree = tree.getChild(i);
                // token type of a case clause
                if (clauseTree.getType() == 121) {
                    if (j == index) {
                        return clauseTree;
                    }
                    j++;
                }
            }
            // Null when index is not below the number of case clauses.
            return null;
        } catch (RecognitionException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    private ASTNode getRange(int index) {
        try {
            ANTLRLangParser parser = createANTLRParser();
            Tree tree = (Tree) parser.switchExpression().getTree();
            if (index < 0) {
                // For example, with 9 children an index of -1 becomes 8.
                index = tree.getChildCount() + index;
            }
            CommonTree child = (CommonTree) tree.getChild(index);
            return getRange(child);
        } catch (RecognitionException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /**
     * Built only by create when the map exists; it keeps the inherited cases for visitors and
     * range lookups but interprets through the map.
     */
    private static final class MapSwitchExpression extends SwitchExpression {
        private final Map<Object, Expression> map;

        private MapSwitchExpression(ASTInfo info, Expression expression, Collection<Case> cases,
                Expression defaultExpression, Map<Object, Expression> map) {
            super(info, expression, cases, defaultExpression);
            this.map = map;
        }

        @Override
        protected Object basicInterpret(Interpreter interpreter, InterpreterStackTrace stackTrace) throws ErrorException {
            // evaluate the argument and look up the matching case
            Object argument = getArgumentExpression().interpret(interpreter, stackTrace);

            // The HashMap lookup uses the argument's equals and hashCode; a null argument finds a
            // case whose constant is null, as the linear version would.
            Expression returnExpr = map.get(argument);
            if (returnExpr != null) {
                return returnExpr.interpret(interpreter, stackTrace);
            }

            // handle default case
            if (getDefaultExpression() != null) {
                return getDefaultExpression().interpret(interpreter, stackTrace);
            }

            // or just return null if default case was not found
            return null;
        }
    }
}
