/*
 * Represents taking a reference to an assignable expression, typed as a ReferenceType wrapping the
 * target's type. The constructor decides once whether the reference points into module context,
 * and isReferencingNonModuleContext returns the negation of that. At run time it asks the
 * namespace's holder factory for a reference object bound to this node. The type is made concrete
 * for the current type mapping, and the origin is built from the interpreter's origin and this
 * node's position.
 */
package com.dratania.lsps.lang.ast;

import com.dratania.lsps.lang.ClosureOrigin;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.type.ReferenceType;

import java.util.Collections;

public final class ReferenceExpression extends ContextReferencingExpression {
    private final AssignableExpression expression;
    private final boolean isAssignment;
    private final boolean moduleContextReference;
    /**
     * Cached node text, filled on the first call to getNodeText and reused afterwards.
     */
    private String nodeText;

    public ReferenceExpression(ASTInfo info, AssignableExpression expression, boolean isAssignment) {
        super(info, new ReferenceType(expression.getType()));
        this.expression = expression;
        this.isAssignment = isAssignment;
        // Runs last, after expression and isAssignment are set, because the helper is given this
        // object.
        moduleContextReference = new ClosureContextHelper().isModuleContextReference(this);
    }

    @Override
    public ReferenceType getType() {
        return (ReferenceType)super.getType();
    }

    public AssignableExpression getExpression() {
        return expression;
    }

    public boolean isAssignment() {
        return isAssignment;
    }

    @Override
    public boolean isReferencingNonModuleContext() {
        return !moduleContextReference;
    }

    public static boolean validExpression(Expression expression) {
        // True exactly when the expression is of the assignable type that the constructor
        // requires.
        return (expression instanceof AssignableExpression);
    }

    @Override
    public String getNodeText() {
        if (nodeText == null) {
            nodeText = super.getNodeText();
        }
        return nodeText;
    }

    @Override
    public <T, E extends Throwable> T accept(ExpressionVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }

    @Override
    protected Object basicInterpret(Interpreter interpreter, InterpreterStackTrace stackTrace) {
        // Free type variables in the static type are replaced using the interpreter's current
        // mapping, so the created reference carries the concrete type for this run.
        return interpreter.getNamespace().getHolderFactory().createReference(
                getType().substituteFreeTypes(interpreter.currentMapping()),
                this, Collections.emptyList(),
                new ClosureOrigin(interpreter.getOrigin(), getBeginIndex(), getDebugLine()));
    }
}
