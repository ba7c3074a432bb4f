/*
 * Runs a parent constructor on the record currently being built. Arguments are evaluated in the
 * caller's interpreter. A new interpreter is then made over the namespace that the current this
 * record gives for the caller's namespace, and the signature's operation is executed there. The
 * expression itself is typed NULL and always yields null.
 */
package com.dratania.lsps.lang.ast;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.collections.ImmutableArrayList;
import com.dratania.lsps.lang.ExpressionOrigin;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.signature.FunctionSignature;
import com.dratania.lsps.lang.type.SimpleType;

import java.util.Collections;
import java.util.List;

public final class SuperConstructorExpression extends Expression {
    private final FunctionSignature signature;
    private final Expression[] arguments;

    /**
     * With no argument list given, the super constructor is invoked with an empty one.
     */
    public SuperConstructorExpression(ASTInfo info, FunctionSignature signature) {
        this(info, signature, Collections.<Expression>emptyList());
    }

    public SuperConstructorExpression(ASTInfo info, FunctionSignature signature, List<Expression> arguments) {
        super(info, SimpleType.NULL);
        this.signature = signature;
        this.arguments = arguments.toArray(new Expression[arguments.size()]);
    }

    public List<Expression> getArguments() {
        return new ImmutableArrayList<>(arguments);
    }

    public FunctionSignature getSignature() {
        return signature;
    }

    @Override
    public <T, E extends Throwable> T accept(ExpressionVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }

    @Override
    protected Object basicInterpret(Interpreter interpreter, InterpreterStackTrace stackTrace) throws ErrorException {
        // A null signature makes the whole call a no-op, and the arguments are not evaluated.
        if (signature == null) {
            // no constructor to invoke
            return null;
        }
        // Arguments are evaluated before switching namespaces, so they are computed in the
        // caller's namespace, not the record's.
        List<Expression> argValues = evaluateToExpressions(arguments, interpreter, stackTrace);
        RecordHolder record = interpreter.getNamespace().getThis();
        Namespace namespace = record.getNamespace(interpreter.getNamespace());
        // The new interpreter shares the caller's configuration but has an unknown expression
        // origin.
        Interpreter superInterpreter = new Interpreter(namespace, interpreter.getConfiguration(), ExpressionOrigin.UNKNOWN);
        signature.getOperation().execute(superInterpreter, argValues, false, stackTrace);
        return null;
    }
}
