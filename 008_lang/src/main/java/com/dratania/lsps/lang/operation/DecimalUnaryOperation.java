/*
 * Implements unary plus and minus on decimal values. The static block registers both constants in
 * SIGNATURES for the decimal type, and each execute entry point rejects a null operand before it
 * delegates to the constant's exec.
 */
package com.dratania.lsps.lang.operation;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.type.SimpleType;

import java.util.List;

/**
 * Unary signs on decimal values.
 *
 */
public enum DecimalUnaryOperation implements Operation {

    PLUS {
        @Override
        public Decimal exec(Decimal arg) {
            // Unary plus returns the same Decimal instance it received, so no new value is
            // created.
            return arg;
        }
    },
    MINUS {
        @Override
        public Decimal exec(Decimal arg) {
            return arg.negate();
        }
    };

    static final Signatures SIGNATURES;

    static {
        SIGNATURES = new Signatures(SimpleType.DECIMAL);
        SIGNATURES.addUnary("+", SimpleType.DECIMAL, PLUS, "plus");
        SIGNATURES.addUnary("-", SimpleType.DECIMAL, MINUS, "minus");
    }

    @Override
    public Decimal execute(Interpreter interpreter, List<Expression> args, boolean variadicArgAsList, InterpreterStackTrace stackTrace) throws ErrorException {
        // A null result from the argument expression becomes a null-parameter error that points at
        // that expression, so exec never receives null.
        Decimal arg = (Decimal) interpreter.interpret(args.get(0), stackTrace);
        if (arg == null) {
            throw Errors.createNullParameterError(args.get(0), stackTrace);
        }
        return exec(arg);
    }

    public Decimal execute(Namespace namespace, String operation, Decimal arg) throws ErrorException {
        Errors.checkParameterNotNull(arg, "parameter in " + operation);
        return exec(arg);
    }

    protected abstract Decimal exec(Decimal arg);

}
