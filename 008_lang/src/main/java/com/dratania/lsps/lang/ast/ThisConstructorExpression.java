/*
 * Runs another constructor of the same record from inside a constructor. The steps mirror the
 * super constructor call. The arguments are evaluated in the caller's interpreter, and the
 * namespace of the current this record is obtained. A fresh interpreter with the same
 * configuration is built over it, and the signature's operation is executed there. The expression
 * is typed NULL and yields null.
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

import java.util.List;

public final class ThisConstructorExpression extends Expression {
    private final FunctionSignature signature;
    private final Expression[] arguments;

    public ThisConstructorExpression(ASTInfo info, FunctionSignature signature, List<Expression> arguments) {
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
        // Unlike the super constructor call, this has no null check on signature, so a signature
        // must always be supplied.
        List<Expression> argValues = evaluateToExpressions(arguments, interpreter, stackTrace);
        RecordHolder record = interpreter.getNamespace().getThis();
        Namespace namespace = record.getNamespace(interpreter.getNamespace());
        Interpreter thisInterpreter = new Interpreter(namespace, interpreter.getConfiguration(), ExpressionOrigin.UNKNOWN);
        signature.getOperation().execute(thisInterpreter, argValues, false, stackTrace);
        return null;
    }
}
