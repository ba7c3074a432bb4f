/*
 * Walks an expression tree depth-first. Each node type's visit method calls the visitEnter hook,
 * then visitChild on each child expression if visitEnter returned true, and finally visitLeave.
 * Subclasses get a before and an after callback for every node by overriding the two hooks.
 * Because every recursion into a child goes through visitChild, overriding it lets a subclass wrap
 * each child visit, for example to keep per-scope state. A false visitEnter skips only that node's
 * children; visitLeave still runs for the node. Every visit returns null, so results must be
 * collected in subclass fields, and the RuntimeException type argument means no checked exception
 * can be thrown.
 */
package com.dratania.lsps.lang.ast;

public class ChildrenExpressionVisitor implements ExpressionVisitor<Object, RuntimeException> {
    
    /**
     * Runs before a node's children are visited. Returning false skips those children but not
     * visitLeave. The default descends into everything.
     */
    protected boolean visitEnter(Expression expression) {
        return true;
    }
    
    /**
     * Runs after a node and any visited children, even when visitEnter returned false for that
     * node. Empty by default.
     */
    protected void visitLeave(Expression expression) {
    }
    
    /**
     * Dispatches back through accept, so the child's own visit method runs with this same visitor.
     * Subclasses that override this still need to call accept, or the child's subtree is skipped.
     */
    protected void visitChild(Expression expression) {
        expression.accept(this);
    }

    @Override
    public Object visit(FunctionCallExpression expression) {
        // The callee expression is visited before the arguments, and the arguments are visited in
        // list order.
        if (visitEnter(expression)) {
            visitChild(expression.getFunctionExpression());
            for (Expression argExp : expression.getArgs()) {
                visitChild(argExp);
            }
        }
        visitLeave(expression);
        return null;
    }

    @Override
    public Object visit(MethodCallExpression expression) {
        if (visitEnter(expression)) {
            // The method expression is visited before the arguments.
            visitChild(expression.getMethodExpression());
            for (Expression argExp : expression.getArgs()) {
                visitChild(argExp);
            }
        }
        visitLeave(expression);
        return null;
    }

    @Override
    public Object visit(ClosureInvocationExpression expression) {
        if (visitEnter(expression)) {
            // Same order as a function call: first the expression that yields the closure, then
            // each argument.
            visitChild(expression.getClosureExpression());
            for (Expression argExp : expression.getArgs()) {
                visitChild(argExp);
            }
        }
        visitLeave(expression);
        return null;
    }

    @Override
    public Object visit(ClosureExpression expression) {
        // Only the body is a child. Argument names are plain strings and get no visit.
        if (visitEnter(expression)) {
            visitChild(expression.getExpression());
        }
        visitLeave(expression);
        return null;
    }

    @Override
    public Object visit(ConstantExpression expression) {
        // Leaf node: there are no children to skip, so visitEnter's result is ignored. Both hooks
        // still fire, so subclasses see every node.
        visitEnter(expression);
        visitLeave(expression);
        return null;
    }

    @Override
    public Object visit(SyntheticExpression expression) {
        visitEnter(expression);
        visitLeave(expression);
        return null;
    }

    @Override
    public Object visit(ListExpression expression) {
        if (visitEnter(expression)) {
            for (Expression itemExp : expression.getItemExpressions()) {
                visitChild(itemExp);
            }
        }
        visitLeave(expression);
        return null;
    }

    @Override
    public Object visit(MapExpression expression) {
        if (visitEnter(expression)) {
            // All index expressions are visited before any item expression; an index is not paired
            // with its item in the walk.
            for (Expression exp : expression.getIndexExpressions()) {
                visitChild(exp);
            }
            for (Expression exp : expression.getItemExpressions()) {
                visitChild(exp);
            }
        }
        visitLeave(expression);
        return null;
    }

    @Override
    public Object visit(FunctionExpression expression) {
        visitEnter(expression);
        visitLeave(expression);
        return null;
    }

    @Override
    public Object visit(PropertyExpression expression) {
        if (visitEnter(expression)) {
            // Only the record expression is traversed; the property is not a child expression.
            visitChild(expression.getRecordExpression());
        }
        visitLeave(expression);
        return null;
    }

    @Override
    public Object visit(RecordExpression expression) {
        if (visitEnter(expression)) {
            for (Expression fieldExp : expression.getFieldValueExpressions()) {
                visitChild(fieldExp);
            }
        }
        visitLeave(expression);
        return null;
    }

    @Override
    public Object visit(RecordConstructorExpression expression) {
        if (visitEnter(expression)) {
            for (Expression arg : expression.getArguments()) {
                visitChild(arg);
            }
        }
        visitLeave(expression);
        return null;
    }

    @Override
    public Object visit(ThisConstructorExpression expression) {
        if (visitEnter(expression)) {
            for (Expression arg : expression.getArguments()) {
                visitChild(arg);
            }
        }
        visitLeave(expression);
        return null;
    }

    @Override
    public  Object visit(SuperConstructorExpression expression) {
        if (visitEnter(expression)) {
            for (Expression arg : expression.getArguments()) {
                visitChild(arg);
            }
        }
        visitLeave(expression);
        return null;
    }

    @Override
    public Object visit(ReferenceExpression expression) {
        if (visitEnter(expression)) {
            visitChild(expression.getExpression());
        }
        visitLeave(expression);
        return null;
    }

    @Override
    public Object visit(SetExpression expression) {
        if (visitEnter(expression)) {
            for (Expression itemExp : expression.getItemExpressions()) {
                visitChild(itemExp);
            }
        }
        visitLeave(expression);
        return null;
    }

    @Override
    public Object visit(TryCatchExpression expression) {
        if (visitEnter(expression)) {
            // The guarded expression is visited first. Then, for each catch clause in order, its
            // catch expressions are visited, followed by its handler expression.
            visitChild(expression.getExpression());
            for (TryCatchExpression.Catch catchClause : expression.getCatches()) {
                for (Expression catchExpression : catchClause.getCatchExpressions()) {
                    visitChild(catchExpression);
                }
                visitChild(catchClause.getExpression());
            }
        }
        visitLeave(expression);
        return null;
    }

    @Override
    public Object visit(SwitchExpression expression) {
        if (visitEnter(expression)) {
            // The switch argument is visited first, then each case's match expressions followed by
            // its return expression. The default expression comes last and is skipped when it is
            // null.
            visitChild(expression.getArgumentExpression());
            for (SwitchExpression.Case caseClause : expression.getCases()) {
                for (Expression caseExpression : caseClause.getCaseExpressions()) {
                    visitChild(caseExpression);
                }
                visitChild(caseClause.getReturnExpression());
            }
            if (expression.getDefaultExpression() != null) {
                visitChild(expression.getDefaultExpression());
            }
        }
        visitLeave(expression);
        return null;
    }

    @Override
    public Object visit(VariableExpression expression) {
        visitEnter(expression);
        visitLeave(expression);
        return null;
    }

    @Override
    public Object visit(AssignmentExpression expression) {
        if (visitEnter(expression)) {
            // The left-hand side is visited before the right-hand side.
            visitChild(expression.getLeftExpression());
            visitChild(expression.getRightExpression());
        }
        visitLeave(expression);
        return null;
    }

    @Override
    public Object visit(ChainedExpression expression) {
        if (visitEnter(expression)) {
            for (Expression e : expression.getExpressions()) {
                visitChild(e);
            }
        }
        visitLeave(expression);
        return null;
    }

    @Override
    public Object visit(DereferenceExpression expression) {
        if (visitEnter(expression)) {
            visitChild(expression.getExpression());
        }
        visitLeave(expression);
        return null;
    }

    @Override
    public Object visit(DefExpression expression) {
        visitEnter(expression);
        visitLeave(expression);
        return null;
    }

    @Override
    public Object visit(ConditionalExpression expression) {
        if (visitEnter(expression)) {
            // All if expressions are visited before all then expressions, so a branch's condition
            // and its result are not adjacent in the walk. The else expression is optional.
            for (Expression e : expression.getIfExpressions()) {
                visitChild(e);
            }
            for (Expression e : expression.getThenExpressions()) {
                visitChild(e);
            }
            if (expression.getElseExpression() != null) {
                visitChild(expression.getElseExpression());
            }
        }
        visitLeave(expression);
        return null;
    }

    @Override
    public Object visit(IfnullExpression expression) {
        if (visitEnter(expression)) {
            visitChild(expression.getExpression());
            visitChild(expression.getAltExpression());
        }
        visitLeave(expression);
        return null;
    }

    @Override
    public Object visit(EnumerationExpression expression) {
        visitEnter(expression);
        visitLeave(expression);
        return null;
    }

    @Override
    public Object visit(CustomConstantExpression expression) {
        visitEnter(expression);
        visitLeave(expression);
        return null;
    }

    @Override
    public Object visit(WhileExpression expression) {
        if (visitEnter(expression)) {
            // The condition is visited before the body.
            visitChild(expression.getCondition());
            visitChild(expression.getBody());
        }
        visitLeave(expression);
        return null;
    }

    @Override
    public Object visit(ForExpression expression) {
        if (visitEnter(expression)) {
            // Init, condition and update are each optional and are skipped when null; the body is
            // not null-checked. The walk order is init, condition, update, body, which is not the
            // order in which the loop runs them.
            if (expression.getInit() != null) {
                visitChild(expression.getInit());
            }
            if (expression.getCondition() != null) {
                visitChild(expression.getCondition());
            }
            if (expression.getUpdate() != null) {
                visitChild(expression.getUpdate());
            }
            visitChild(expression.getBody());
        }
        visitLeave(expression);
        return null;
    }

    @Override
    public Object visit(ForeachExpression expression) {
        if (visitEnter(expression)) {
            // The collection is visited before the body. The iterator is a name, not an
            // expression, so it gets no visit.
            visitChild(expression.getCollection());
            visitChild(expression.getBody());
        }
        visitLeave(expression);
        return null;
    }

    @Override
    public Object visit(CastExpression expression) {
        if (visitEnter(expression)) {
            visitChild(expression.getExpression());
        }
        visitLeave(expression);
        return null;
    }

    @Override
    public Object visit(InstanceofExpression expression) {
        if (visitEnter(expression)) {
            visitChild(expression.getExpression());
        }
        visitLeave(expression);
        return null;
    }

    @Override
    public Object visit(PropertyLiteralExpression expression) {
        visitEnter(expression);
        visitLeave(expression);
        return null;
    }

    @Override
    public Object visit(TypeExpression expression) {
        visitEnter(expression);
        visitLeave(expression);
        return null;
    }

    @Override
    public Object visit(FunctionCallWithNamedArgs expression) {
        if (visitEnter(expression)) {
            visitChild(expression.getFunctionExpression());
            // Arguments follow the iteration order of the values of the map returned by getArgMap.
            for (Expression argExp : expression.getArgMap().values()) {
                visitChild(argExp);
            }
        }
        visitLeave(expression);
        return null;
    }

    @Override
    public Object visit(ThisExpression expression) {
        visitEnter(expression);
        visitLeave(expression);
        return null;
    }

    @Override
    public Object visit(IncDecExpression expression) {
        if (visitEnter(expression)) {
            visitChild(expression.getExpression());
        }
        visitLeave(expression);
        return null;
    }

    @Override
    public Object visit(DebugExpression expression) {
        if (visitEnter(expression)) {
            visitChild(expression.getExpression());
        }
        visitLeave(expression);
        return null;
    }

    @Override
    public Object visit(BlockExpression expression) {
        if (visitEnter(expression)) {
            visitChild(expression.getExpression());
        }
        visitLeave(expression);
        return null;
    }

    @Override
    public Object visit(BreakExpression expression) {
        visitEnter(expression);
        visitLeave(expression);
        return null;
    }

    @Override
    public Object visit(ContinueExpression expression) {
        visitEnter(expression);
        visitLeave(expression);
        return null;
    }

    @Override
    public Object visit(MethodExpression expression) {
        if (visitEnter(expression)) {
            // The record expression is optional; without one, a method expression has no children.
            if (expression.getRecordExpression() != null) {
                visitChild(expression.getRecordExpression());
            }
        }
        visitLeave(expression);
        return null;
    }

    @Override
    public Object visit(UnknownExpression expression) {
        if (visitEnter(expression)) {
            // The subexpressions held by an unknown expression are still visited, so traversals
            // reach them.
            for (Expression e : expression.getExpressions()) {
                visitChild(e);
            }
        }
        visitLeave(expression);
        return null;
    }

    @Override
    public Object visit(CompoundAssignmentExpression expression) {
        if (visitEnter(expression)) {
            visitChild(expression.getLeftExpression());
            visitChild(expression.getRightExpression());
        }
        visitLeave(expression);
        return null;
    }
    
}
