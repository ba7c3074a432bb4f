/*
 * Reads and writes a language variable at run time by first finding the namespace that holds it.
 * Module-level variables, whose namespace model has no parent, are looked up by namespace name;
 * others are found by walking outward through parent namespaces. Reading, plain assignment and
 * compound assignment all share that lookup, which raises VariableNotFoundError when nothing
 * matches.
 */
package com.dratania.lsps.lang.ast;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.ExpressionOrigin;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.module.VariableInfo;
import com.dratania.lsps.lang.operation.Operation;

import java.util.Arrays;
import java.util.Objects;

/**
 * AST expression representing a variable in correct scope.
 */
public final class VariableExpression extends AssignableExpression {
    
    private final VariableInfo varInfo;

    public VariableExpression(ASTInfo info, VariableInfo varInfo) {
        super(info, varInfo.getType());
        this.varInfo = Objects.requireNonNull(varInfo, "varInfo must not be null");
    }

    public String getNamespaceName() {
        return varInfo.getNamespaceModel().getName();
    }

    public boolean isModule() {
        return varInfo.getNamespaceModel().getParent() == null;
    }

    public String getName() {
        return varInfo.getName();
    }

    public boolean isReadOnly() {
        return varInfo.isReadOnly();
    }

    public VariableInfo getVariableInfo() {
        return varInfo;
    }
    
    @Override
    public <T, E extends Throwable> T accept(ExpressionVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }

    @Override
    protected Object basicInterpret(Interpreter interpreter, InterpreterStackTrace stackTrace) throws ErrorException {
        // Starts from the interpreter's current namespace, whereas setValue starts from the
        // namespace its caller passes in.
        Namespace varNamespace = getVariableNamespace(interpreter.getNamespace(), stackTrace);
        return varNamespace.getVariableValue(getName());
    }

    @Override
    public void setValue(Object value, Namespace namespace, InterpreterStackTrace stackTrace, ExpressionOrigin origin) throws ErrorException {
        Namespace varNamespace = getVariableNamespace(namespace, stackTrace);
        varNamespace.setVariableValue(getName(), value);
    }

    @Override
    protected Object interpretCompoundAssignment(Operation operation, Expression arg, Interpreter interpreter,
            InterpreterStackTrace stackTrace) throws ErrorException {
        Namespace varNamespace = getVariableNamespace(interpreter.getNamespace(), stackTrace);
        // The current value is read once and wrapped in a SyntheticExpression, so the operation
        // receives it as an already evaluated left operand while arg is passed unevaluated.
        Object currentValue = varNamespace.getVariableValue(getName());

        Object newValue = operation.execute(
                interpreter,
                Arrays.asList(new Expression[] {
                    new SyntheticExpression(currentValue),
                    arg
                }),
                false,
                stackTrace
        );

        // The result is written to the same namespace the old value came from and is also
        // returned; with x = 3 and an adding operation with argument 2, it stores and returns 5.
        varNamespace.setVariableValue(getName(), newValue);
        return newValue;
    }

    private Namespace getVariableNamespace(Namespace namespace, InterpreterStackTrace stackTrace)
            throws ErrorException {
        Namespace varNamespace = resolveVariableNamespace(namespace);
        if (varNamespace == null) {
            throw new ErrorException("VariableNotFoundError", "Variable " + getName() + " not found",
                    Errors.getStackTraceInfo(stackTrace));
        }

        return varNamespace;
    }

    private Namespace resolveVariableNamespace(Namespace namespace) {
        // A null result from getModuleNamespace also ends in the not-found error.
        if (isModule()) {
            return namespace.getModuleNamespace(getNamespaceName());
        } else {
            String name = getName();

            // Searches from the innermost namespace outward and stops at the first one containing
            // the name, so an inner variable shadows an outer one of the same name.
            for (Namespace parent = namespace; parent != null; parent = parent.getParentNamespace()) {
                if (parent.containsVariable(name)) {
                    return parent;
                }
            }

            return null;
        }
    }
}
