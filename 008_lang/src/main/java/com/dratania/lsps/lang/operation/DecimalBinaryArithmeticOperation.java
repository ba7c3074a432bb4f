/*
 * Implements +, -, *, /, % and ** on Decimal values. Each constant supplies only exec, while the
 * shared execute methods evaluate or receive the two operands, reject null and delegate. Division
 * and remainder rethrow ArithmeticException as a language ArithmeticError. For an integer
 * exponent, power is tried exactly first and falls back to double math.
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

public enum DecimalBinaryArithmeticOperation implements Operation {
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
			// An ArithmeticException from Decimal.divide is rethrown as ArithmeticError with the
			// stack info. The value form passes a null trace.
			try {
				return left.divide(right);
			} catch (ArithmeticException e) {
				throw new ErrorException("ArithmeticError", e.getMessage(), e, Errors.getStackTraceInfo(stackTrace));
			}
		}
	},
	MODULO {
		@Override
		protected Decimal exec(Decimal left, Decimal right, InterpreterStackTrace stackTrace) throws ErrorException {
			try {
				return left.remainder(right);
			} catch (ArithmeticException e) {
				throw new ErrorException("ArithmeticError", e.getMessage(), e, Errors.getStackTraceInfo(stackTrace));
			}
		}
	},
	INT_POW {
		@Override
		protected Decimal exec(Decimal left, Decimal right, InterpreterStackTrace stackTrace) {
			// If computing the exact power raises ArithmeticException anywhere, the result is
			// computed again through doublePow instead of failing.
			try {
				return intPow(left, right);
			} catch (ArithmeticException e) {
				return doublePow(left, right);
			}
		}

		private Decimal intPow(Decimal left, Decimal right) {
			int exp = right.intValueExact();
			// A negative exponent is raised by its absolute value and then inverted. For example,
			// 2 ** -3 computes 2.pow(3) = 8, then returns 1 divided by 8.
			Decimal pow = left.pow(Math.abs(exp));
			if (exp >= 0) {
				return pow;
			} else {
				return Decimal.ONE.divide(pow);
			}
		}
	},
	DEC_POW {
		@Override
		protected Decimal exec(Decimal left, Decimal right, InterpreterStackTrace stackTrace) {
			return doublePow(left, right);
		}
	};

	static final Signatures SIGNATURES = new Signatures(SimpleType.DECIMAL);
	static {
		// The fifth argument registers a name for each operator and is used as it stands. "**"
		// appears twice: an INTEGER right operand selects INT_POW, a DECIMAL one selects DEC_POW,
		// and both return DECIMAL.
		SIGNATURES.addBinary("+", SimpleType.DECIMAL, SimpleType.DECIMAL, PLUS, "add");
		SIGNATURES.addBinary("-", SimpleType.DECIMAL, SimpleType.DECIMAL, MINUS, "substract");
		SIGNATURES.addBinary("*", SimpleType.DECIMAL, SimpleType.DECIMAL, TIMES, "multiply");
		SIGNATURES.addBinary("/", SimpleType.DECIMAL, SimpleType.DECIMAL, DIVIDE, "divide");
		SIGNATURES.addBinary("**", SimpleType.INTEGER, SimpleType.DECIMAL, INT_POW, "intPow");
		SIGNATURES.addBinary("**", SimpleType.DECIMAL, SimpleType.DECIMAL, DEC_POW, "decPow");
		SIGNATURES.addBinary("%", SimpleType.DECIMAL, SimpleType.DECIMAL, MODULO, "modulo");
	}

	@Override
	public Decimal execute(Interpreter interpreter, List<Expression> args, boolean variadicArgAsList, InterpreterStackTrace stackTrace)
			throws ErrorException {
		Decimal left = (Decimal) interpreter.interpret(args.get(0), stackTrace);
		if (left == null) {
			throw Errors.createNullParameterError(args.get(0), stackTrace);
		}
		Decimal right = (Decimal) interpreter.interpret(args.get(1), stackTrace);
		if (right == null) {
			throw Errors.createNullParameterError(args.get(1), stackTrace);
		}
		// The stack trace is passed on so that the error thrown by DIVIDE or MODULO can carry the
		// interpreter position.
		return exec(left, right, stackTrace);
	}

	protected abstract Decimal exec(Decimal left, Decimal right, InterpreterStackTrace stackTrace) throws ErrorException;

	/**
	 * The operation text is inserted into the null-error messages, so for "+" the text reads "left
	 * parameter in +".
	 */
	public Decimal execute(Namespace namespace, String operation, Decimal left, Decimal right) throws ErrorException {
		Errors.checkParameterNotNull(left, "left parameter in " + operation);
		Errors.checkParameterNotNull(right, "right parameter in " + operation);
		return exec(left, right, null);
	}

	/**
	 * Both operands are converted to double and the result is wrapped back, so any digits beyond
	 * double precision are lost.
	 */
	private static Decimal doublePow(Decimal left, Decimal right) {
		return new Decimal(Math.pow(left.doubleValue(), right.doubleValue()));
	}

}
