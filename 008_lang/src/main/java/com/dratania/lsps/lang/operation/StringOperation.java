/*
 * Implements string concatenation as the only string operation. CONCAT interprets its two argument
 * expressions and joins their text forms, each made by ToStringBuilder with false as its second
 * argument and the interpreter's namespace. The static block registers CONCAT for binary "+" with
 * OBJECT and STRING operand types. The four-argument execute overload serves callers that already
 * hold evaluated operands, so no interpretation happens there.
 */
package com.dratania.lsps.lang.operation;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.exec.ToStringBuilder;
import com.dratania.lsps.lang.type.SimpleType;

import java.util.List;

public enum StringOperation implements Operation {
    CONCAT {
        @Override
        public String execute(Interpreter interpreter, List<Expression> args, boolean variadicArgAsList,
                InterpreterStackTrace stackTrace) throws ErrorException {
            // The left operand is evaluated before the right, so side effects in the arguments run
            // in source order; args must hold at least two expressions.
            Object left = interpreter.interpret(args.get(0), stackTrace);
            Object right = interpreter.interpret(args.get(1), stackTrace);
            return handleNull(interpreter.getNamespace(), left) + handleNull(interpreter.getNamespace(), right);
        }

        // Every operand, null included, goes through ToStringBuilder, so how null renders is
        // decided there and not here.
        private String handleNull(Namespace namespace, Object obj) {
            return ToStringBuilder.toString(obj, false, namespace);
        }

        @Override
        public String execute(Namespace namespace, String operation, Object left, Object right) {
            return handleNull(namespace, left) + handleNull(namespace, right);
        }
    };

    static final Signatures SIGNATURES;

    static {
        SIGNATURES = new Signatures(SimpleType.STRING);
        SIGNATURES.addBinary("+", SimpleType.OBJECT, SimpleType.STRING, CONCAT);
    }

    public abstract String execute(Namespace namespace, String operation, Object left, Object right);
}
