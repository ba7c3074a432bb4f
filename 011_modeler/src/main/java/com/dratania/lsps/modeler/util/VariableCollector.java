/*
 * Walks an expression tree and collects each variable reference that does not name an argument of
 * an enclosing closure. visitEnter pushes the argument names of each closure it enters, and
 * visitLeave pops them, so the stack always mirrors the closures around the current node. Results
 * accumulate across every accept call on one instance.
 */
package com.dratania.lsps.modeler.util;

import com.dratania.lsps.lang.ast.ChildrenExpressionVisitor;
import com.dratania.lsps.lang.ast.ClosureExpression;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.ast.VariableExpression;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VariableCollector extends ChildrenExpressionVisitor {
    
    private final List<VariableExpression> result = new ArrayList<VariableExpression>();

    private final List<Set<String>> closureArgsStack = new ArrayList<Set<String>>();

    public List<VariableExpression> getResult() {
        return result;
    }

    @Override
    public Object visit(VariableExpression varExpression) {
        if (!isClosureArg(varExpression)) {
            result.add(varExpression);
        }
        // Returns without calling super, so any children of a variable expression are not visited.
        return null;
    }

    private boolean isClosureArg(VariableExpression varExpression) {
        // Module-qualified references always count as collected, even when the name matches a
        // closure argument.
        if (varExpression.isModule()) {
            return false;
        }
        String name = varExpression.getName();
        // Checks every enclosing level: inside { x -> { y -> x + y } } both x and y are skipped.
        for (Set<String> set : closureArgsStack) {
            if (set.contains(name)) {
                return true;
            }
        }
        return false;
    }

    protected boolean visitEnter(Expression expression) {
        if (expression instanceof ClosureExpression) {
            ClosureExpression closure = (ClosureExpression) expression;
            Set<String> set = new HashSet<String>(closure.getArgNames());
            closureArgsStack.add(set);
        }
        return true;
    }

    protected void visitLeave(Expression expression) {
        if (expression instanceof ClosureExpression) {
            // Pops the set pushed by the matching visitEnter, which relies on enter and leave
            // being paired.
            closureArgsStack.remove(closureArgsStack.size() - 1);
        }
    }
}
