/*
 * Implements the three-way comparison operator "<=>" for strings, decimals, dates, local dates,
 * local date-times and booleans. All six use one constant that relies on the runtime values'
 * Comparable.compareTo. The result is normalized to Decimal -1, 0 or 1 whatever magnitude
 * compareTo returns, and a null operand raises an error. Unlike the other enums here, the
 * signatures are kept in a plain list.
 */
package com.dratania.lsps.lang.operation;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.signature.FunctionSignature;
import com.dratania.lsps.lang.type.SimpleType;

import java.util.ArrayList;
import java.util.List;

public enum ComparisonOperation implements Operation {
	OPERATION {
		@SuppressWarnings("unchecked")
		@Override
		public Decimal execute(Interpreter interpreter, List<Expression> args, boolean variadicArgAsList, InterpreterStackTrace stackTrace)
				throws ErrorException {
			Comparable left = (Comparable) interpreter.interpret(args.get(0), stackTrace);
			if (left == null) {
				throw Errors.createNullParameterError(args.get(0), stackTrace);
			}
			Comparable right = (Comparable) interpreter.interpret(args.get(1), stackTrace);
			if (right == null) {
				throw Errors.createNullParameterError(args.get(1), stackTrace);
			}
			// Only the sign of compareTo is kept. For example, "a" compared with "c" gives -2 for
			// String, which maps to MINUS_ONE, and false compared with true is negative, which
			// also gives -1.
			int c = left.compareTo(right);
			if (c == 0) {
				return Decimal.ZERO;
			} else if (c > 0) {
				return Decimal.ONE;
			} else {
				return Decimal.MINUS_ONE;
			}
		}
	};

	/**
	 * The value form applies the same null checks and the same sign mapping to already computed
	 * operands.
	 */
	@SuppressWarnings("unchecked")
	public Decimal execute(Namespace namespace, String oper, Comparable left, Comparable right) throws ErrorException {
		Errors.checkParameterNotNull(left, "left parameter in comparison");
		Errors.checkParameterNotNull(right, "right parameter in comparison");
		int c = left.compareTo(right);
		if (c == 0) {
			return Decimal.ZERO;
		} else if (c > 0) {
			return Decimal.ONE;
		} else {
			return Decimal.MINUS_ONE;
		}
	}

	public static final String SYMBOL = "<=>";
	
	/**
	 * All six signatures share OPERATION and pair two operands of the same type, so a mixed pair
	 * such as a date against a string matches none of them.
	 */
	static final List<FunctionSignature> SIGNATURES = new ArrayList<>();
	static {
		SIGNATURES.add(FunctionSignature.builder(SYMBOL).param(SimpleType.STRING, SimpleType.STRING).returns(SimpleType.INTEGER).op(OPERATION).build());
		SIGNATURES.add(FunctionSignature.builder(SYMBOL).param(SimpleType.DECIMAL, SimpleType.DECIMAL).returns(SimpleType.INTEGER).op(OPERATION).build());
		SIGNATURES.add(FunctionSignature.builder(SYMBOL).param(SimpleType.DATE, SimpleType.DATE).returns(SimpleType.INTEGER).op(OPERATION).build());
		SIGNATURES.add(FunctionSignature.builder(SYMBOL).param(SimpleType.LOCAL_DATE, SimpleType.LOCAL_DATE).returns(SimpleType.INTEGER).op(OPERATION).build());
		SIGNATURES.add(FunctionSignature.builder(SYMBOL).param(SimpleType.LOCAL_DATE_TIME, SimpleType.LOCAL_DATE_TIME).returns(SimpleType.INTEGER).op(OPERATION).build());
		SIGNATURES.add(FunctionSignature.builder(SYMBOL).param(SimpleType.BOOLEAN, SimpleType.BOOLEAN).returns(SimpleType.INTEGER).op(OPERATION).build());
	}

}
