/*
 * Implements the four ordering comparisons between two decimal values, with each enum constant
 * supplying its test through the abstract exec method. The static block registers each constant in
 * SIGNATURES under its operator symbol, with decimal operands and a boolean result. Both execute
 * entry points reject a null operand before exec runs, so exec always receives two non-null
 * values. The interpreter entry evaluates the left argument expression completely before it
 * evaluates the right one.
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
 * Binary comparisons on decimal values.
 *
 */
public enum DecimalBinaryComparisonOperation implements Operation {

    LT {
        @Override
        protected Boolean exec(Decimal left, Decimal right) {
            return left.compareTo(right) < 0;
        }
    },
    LTE {
        @Override
        protected Boolean exec(Decimal left, Decimal right) {
            return left.compareTo(right) <= 0;
        }
    },
    GT {
        @Override
        protected Boolean exec(Decimal left, Decimal right) {
            return left.compareTo(right) > 0;
        }
    },
    GTE {
        @Override
        protected Boolean exec(Decimal left, Decimal right) {
            return left.compareTo(right) >= 0;
        }
    };

    /**
     * Signature table for this enum, filled once by the static block below when the class is
     * initialised.
     */
    static final Signatures SIGNATURES;

    static {
        SIGNATURES = new Signatures(SimpleType.DECIMAL);
        SIGNATURES.addBinary("<", SimpleType.DECIMAL, SimpleType.BOOLEAN, LT);
        SIGNATURES.addBinary("<=", SimpleType.DECIMAL, SimpleType.BOOLEAN, LTE);
        SIGNATURES.addBinary(">", SimpleType.DECIMAL, SimpleType.BOOLEAN, GT);
        SIGNATURES.addBinary(">=", SimpleType.DECIMAL, SimpleType.BOOLEAN, GTE);
    }

    @Override
    public Boolean execute(Interpreter interpreter, List<Expression> args, boolean variadicArgAsList, InterpreterStackTrace stackTrace) throws ErrorException {
        // The left operand is evaluated and null-checked before the right expression is evaluated,
        // so a null left operand raises an error without the right one being evaluated.
        Decimal left = (Decimal) interpreter.interpret(args.get(0), stackTrace);
        if (left == null) {
            throw Errors.createNullParameterError(args.get(0), stackTrace);
        }
        Decimal right = (Decimal) interpreter.interpret(args.get(1), stackTrace);
        if (right == null) {
            throw Errors.createNullParameterError(args.get(1), stackTrace);
        }
        return exec(left, right);
    }

    /**
     * Entry point for values that are already evaluated; the operation name only labels the
     * null-parameter message.
     */
    public boolean execute(Namespace namespace, String operation, Decimal left, Decimal right) throws ErrorException {
        Errors.checkParameterNotNull(left, "left parameter in " + operation);
        Errors.checkParameterNotNull(right, "right parameter in " + operation);
        return exec(left, right);
    }

    protected abstract Boolean exec(Decimal left, Decimal right);
}
