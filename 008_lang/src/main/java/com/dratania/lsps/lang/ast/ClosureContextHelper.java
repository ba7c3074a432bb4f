/*
 * Decides whether a closure or reference expression needs only module-level context. It walks the
 * subtree and sets one flag when it meets something tied to a local enclosing context: a type with
 * free types, a this expression, a method expression with no record expression, or a variable that
 * is neither a module variable nor declared inside the walked code. A stack of name sets tracks
 * locally declared names. These come from closure arguments, foreach iterators, defs, and fresh
 * scopes for children that require a new namespace. Once the flag is set, visitEnter stops any
 * further descent.
 */
package com.dratania.lsps.lang.ast;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;

class ClosureContextHelper extends ChildrenExpressionVisitor {
    /**
     * The innermost scope is on top. Each set holds the names declared in that scope, and name
     * lookups scan every set.
     */
    private final Deque<Set<String>> contextStack = new ArrayDeque<>();
    /**
     * This flag is set but never cleared, so one instance answers a single query;
     * ClosureExpression creates a fresh helper for each query.
     */
    private boolean referencingNonModuleContext;

    public ClosureContextHelper() {
    }

    public boolean isModuleContextClosure(ClosureExpression closure) {
        closure.accept(this);
        return !referencingNonModuleContext;
    }

    public boolean isModuleContextReference(ReferenceExpression refExpression) {
        refExpression.accept(this);
        return !referencingNonModuleContext;
    }
    
    @Override
    protected void visitChild(Expression expression) {
        // A child that opens its own namespace gets an empty scope for the duration of its visit.
        // The finally block pops that scope even if the visit throws, which keeps the stack
        // balanced.
        boolean requiresNewNamespace = expression.requiresNewNamespace();
        if (requiresNewNamespace) {
            contextStack.push(new HashSet<String>());
        }
        try {
            expression.accept(this);
        } finally {
            if (requiresNewNamespace) {
                contextStack.pop();
            }
        }
    }

    @Override
    protected boolean visitEnter(Expression expression) {
        // Once a non-module reference has been found, the answer is known, so no further nodes are
        // entered.
        if (referencingNonModuleContext) {
            return false;
        }
        // A node whose type still has free types counts as depending on non-module context.
        if (expression.getType().hasFreeTypes()) {
            referencingNonModuleContext = true;
            return false;
        }
        return true;
    }

    @Override
    public Object visit(VariableExpression expression) {
        // Example: a closure with argument x whose body reads x and y. x is found in the closure's
        // argument set. y is found only if it is a module variable or was defined by a def inside
        // the closure; otherwise the flag is set.
        if (visitEnter(expression) && !isAllowed(expression)) {
            referencingNonModuleContext = true;
        }
        visitLeave(expression);
        return null;
    }

    @Override
    public Object visit(AssignmentExpression expression) {
        if (visitEnter(expression)) {
            // Children are dispatched directly rather than through visitChild, so no scope is
            // pushed for them, and a def on either side is recorded in the current scope.
            expression.getLeftExpression().accept(this);
            expression.getRightExpression().accept(this);
        }
        visitLeave(expression);
        return null;
    }

    @Override
    public Object visit(ChainedExpression expression) {
        if (visitEnter(expression)) {
            // Direct dispatch keeps all elements in one scope, so a name defined by a def in one
            // element is found when a later element reads it.
            for (Expression child : expression.getExpressions()) {
                child.accept(this);
            }
        }
        visitLeave(expression);
        return null;
    }

    @Override
    public Object visit(DefExpression expression) {
        if (visitEnter(expression)) {
            // The defined name goes into the innermost scope; peek needs a scope to be on the
            // stack already.
            contextStack.peek().add(expression.getIdentifier());
        }
        visitLeave(expression);
        return null;
    }

    @Override
    public Object visit(ClosureExpression expression) {
        if (visitEnter(expression)) {
            // The argument names form the closure's own scope. A nested closure pushes its own
            // set, so its arguments are visible only inside it.
            contextStack.push(new HashSet<>(expression.getArgNames()));
            try {
                visitChild(expression.getExpression());
            } finally {
                contextStack.pop();
            }
        }
        visitLeave(expression);
        return null;
    }

    @Override
    public Object visit(ForeachExpression expression) {
        if (visitEnter(expression)) {
            if (expression.getIteratorType().hasFreeTypes()) {
                referencingNonModuleContext = true;
            }
            // The collection is visited before the iterator's scope is pushed, so the iterator
            // name is not found from inside the collection.
            visitChild(expression.getCollection());
            contextStack.push(new HashSet<>(Collections.singleton(expression.getIterator())));
            try {
                expression.getBody().accept(this);
            } finally {
                contextStack.pop();
            }
        }
        visitLeave(expression);
        return null;
    }

    @Override
    public Object visit(ForExpression expression) {
        if (visitEnter(expression)) {
            // One scope is shared by init, condition and update, so a name defined in init is
            // found by the other two and by the body.
            contextStack.push(new HashSet<String>());
            try {
                if (expression.getInit() != null) {
                    expression.getInit().accept(this);
                }
                if (expression.getCondition() != null) {
                    expression.getCondition().accept(this);
                }
                if (expression.getUpdate() != null) {
                    expression.getUpdate().accept(this);
                }
                visitChild(expression.getBody());
            } finally {
                contextStack.pop();
            }
        }
        visitLeave(expression);
        return null;
    }

    @Override
    public Object visit(InstanceofExpression expression) {
        // The tested type is checked before visitEnter, so the node is flagged even when its own
        // result type has no free types.
        if (expression.getInstanceofType().hasFreeTypes()) {
            referencingNonModuleContext = true;
        }
        return super.visit(expression);
    }

    @Override
    public Object visit(MethodExpression expression) {
        if (visitEnter(expression)) {
            if (expression.getRecordExpression() != null) {
                visitChild(expression.getRecordExpression());
            } else {
                // A method expression without a record expression counts as referencing non-module
                // context.
                referencingNonModuleContext = true;
            }
        }
        visitLeave(expression);
        return null;
    }

    @Override
    public Object visit(ThisExpression expression) {
        if (visitEnter(expression)) {
            referencingNonModuleContext = true;
        }
        visitLeave(expression);
        return null;
    }

    private boolean isAllowed(VariableExpression varExpr) {
        if (varExpr.isModule()) {
            return true;
        }
        String name = varExpr.getName();
        // Iterating the ArrayDeque goes from the most recently pushed scope outward, and any
        // enclosing scope within the walked code counts as a match.
        for (Set<String> vars : contextStack) {
            if (vars.contains(name)) {
                return true;
            }
        }
        return false;
    }
}
