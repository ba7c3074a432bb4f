/*
 * Implements integer addition, subtraction, multiplication, integral division and remainder on
 * Decimal values, with each enum constant supplying its arithmetic through exec. The static block
 * registers the five constants in SIGNATURES with integer operands and integer results. Both
 * execute entry points reject null operands before exec runs. The interpreter path passes its
 * stack trace to exec, while the direct path passes null.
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
 * Integer binary arithmetic operations.
 *
 */
public enum IntegerBinaryArithmeticOperation implements Operation {

    PLUS {
        @Override
        protected Decimal exec(Decimal left, Decimal right, InterpreterStackTrace stackTrace) {
            return left.add(right);
        }
    },
    MINUS {
        @Override
        protected Decimal exec(Decimal left, Decimal right, InterpreterStackTrace stackTrace) {
            return left.subtract(right);
        }
    },
    TIMES {
        @Override
        protected Decimal exec(Decimal left, Decimal right, InterpreterStackTrace stackTrace) {
            return left.multiply(right);
        }
    },
    DIVIDE {
        @Override
        protected Decimal exec(Decimal left, Decimal right, InterpreterStackTrace stackTrace) throws ErrorException {
            try {
                // Any ArithmeticException raised by the Decimal division is converted into an
                // ErrorException with the code ArithmeticError instead of propagating as an
                // unchecked Java exception.
                return left.divideToIntegralValue(right);
            } catch (ArithmeticException e) {
                // The caught exception is kept as the cause and its message is reused, while the
                // stack trace supplies the location info; that stack trace is null on the direct
                // path.
                throw new ErrorException("ArithmeticError", e.getMessage(), e, Errors.getStackTraceInfo(stackTrace));
            }
        }
    },
    MODULO {
        @Override
        protected Decimal exec(Decimal left, Decimal right, InterpreterStackTrace stackTrace) throws ErrorException {
            try {
                // Failures of remainder are converted to the same ArithmeticError code that
                // division uses.
                return left.remainder(right);
            } catch (ArithmeticException e) {
                throw new ErrorException("ArithmeticError", e.getMessage(), e, Errors.getStackTraceInfo(stackTrace));
            }
        }
    };

    static final Signatures SIGNATURES;

    static {
        SIGNATURES = new Signatures(SimpleType.INTEGER);
        SIGNATURES.addBinary("+", SimpleType.INTEGER, SimpleType.INTEGER, PLUS, "addInt");
        SIGNATURES.addBinary("-", SimpleType.INTEGER, SimpleType.INTEGER, MINUS, "substractInt");
        SIGNATURES.addBinary("*", SimpleType.INTEGER, SimpleType.INTEGER, TIMES, "multiplyInt");
        SIGNATURES.addBinary("/", SimpleType.INTEGER, SimpleType.INTEGER, DIVIDE, "divideInt");
        SIGNATURES.addBinary("%", SimpleType.INTEGER, SimpleType.INTEGER, MODULO, "moduloInt");
    }

    @Override
    public Decimal execute(Interpreter interpreter, List<Expression> args, boolean variadicArgAsList, InterpreterStackTrace stackTrace) throws ErrorException {
        // Left is evaluated and null-checked before the right expression is evaluated.
        Decimal left = (Decimal) interpreter.interpret(args.get(0), stackTrace);
        if (left == null) {
            throw Errors.createNullParameterError(args.get(0), stackTrace);
        }
        Decimal right = (Decimal) interpreter.interpret(args.get(1), stackTrace);
        if (right == null) {
            throw Errors.createNullParameterError(args.get(1), stackTrace);
        }
        return exec(left, right, stackTrace);
    }

    /**
     * Direct entry for values that are already evaluated; there is no stack trace here, so exec
     * receives null for it.
     */
    public Decimal execute(Namespace namespace, String operation, Decimal left, Decimal right) throws ErrorException {
        Errors.checkParameterNotNull(left, "left parameter in " + operation);
        Errors.checkParameterNotNull(right, "right parameter in " + operation);
        return exec(left, right, null);
    }

    /**
     * Only DIVIDE and MODULO throw; the other constants override exec without a throws clause.
     */
    protected abstract Decimal exec(Decimal left, Decimal right, InterpreterStackTrace stackTrace) throws ErrorException;
}
