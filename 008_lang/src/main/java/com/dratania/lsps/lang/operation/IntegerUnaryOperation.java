/*
 * Implements unary plus and minus on integer values held as Decimal. The static block registers
 * both constants in SIGNATURES for the integer type, and both execute entry points reject a null
 * operand before they call the constant's exec.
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
 * Unary signs on integer values.
 *
 */
public enum IntegerUnaryOperation implements Operation {

    PLUS {
        @Override
        public Decimal exec(Decimal arg) {
            // Plus returns the same Decimal instance unchanged.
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
        SIGNATURES = new Signatures(SimpleType.INTEGER);
        SIGNATURES.addUnary("+", SimpleType.INTEGER, PLUS, "plusInt");
        SIGNATURES.addUnary("-", SimpleType.INTEGER, MINUS, "minusInt");
    }

    @Override
    public Decimal execute(Interpreter interpreter, List<Expression> args, boolean variadicArgAsList, InterpreterStackTrace stackTrace) throws ErrorException {
        // The operand expression is evaluated with the stack trace, so a null result is reported
        // at that argument expression.
        Decimal arg = (Decimal) interpreter.interpret(args.get(0), stackTrace);
        if (arg == null) {
            throw Errors.createNullParameterError(args.get(0), stackTrace);
        }
        return exec(arg);
    }

    /**
     * Direct entry for a value that is already evaluated; the operation name only labels the
     * null-check message.
     */
    public Decimal execute(Namespace namespace, String operation, Decimal arg) throws ErrorException {
        Errors.checkParameterNotNull(arg, "parameter in " + operation);
        return exec(arg);
    }


    protected abstract Decimal exec(Decimal arg);

}
