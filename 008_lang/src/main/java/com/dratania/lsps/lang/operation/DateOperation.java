/*
 * Implements <, <=, > and >= on java.util.Date values. Each constant gives only its comparison,
 * while the shared execute methods obtain the operands. The interpreted form evaluates both
 * expressions and rejects null before calling exec; the value form passes its arguments straight
 * to exec.
 */
package com.dratania.lsps.lang.operation;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.type.SimpleType;

import java.util.Date;
import java.util.List;

public enum DateOperation implements Operation {
	LT {
		@Override
		protected Boolean exec(Date left, Date right) {
			// Date.compareTo orders the instants. For two equal dates it gives 0, so LT and GT are
			// false while LTE and GTE are true.
			return left.compareTo(right) < 0;
		}
	},
	LTE {
		@Override
		protected Boolean exec(Date left, Date right) {
			return left.compareTo(right) <= 0;
		}
	},
	GT {
		@Override
		protected Boolean exec(Date left, Date right) {
			return left.compareTo(right) > 0;
		}
	},
	GTE {
		@Override
		protected Boolean exec(Date left, Date right) {
			return left.compareTo(right) >= 0;
		}
	};

	static final Signatures SIGNATURES = new Signatures(SimpleType.DATE);

	static {
		// The right operand is a DATE and the result is BOOLEAN; the left operand is the DATE type
		// given to the Signatures table.
		SIGNATURES.addBinary("<", SimpleType.DATE, SimpleType.BOOLEAN, LT);
		SIGNATURES.addBinary("<=", SimpleType.DATE, SimpleType.BOOLEAN, LTE);
		SIGNATURES.addBinary(">", SimpleType.DATE, SimpleType.BOOLEAN, GT);
		SIGNATURES.addBinary(">=", SimpleType.DATE, SimpleType.BOOLEAN, GTE);
	}

	@Override
	public Boolean execute(Interpreter interpreter, List<Expression> args, boolean variadicArgAsList, InterpreterStackTrace stackTrace)
			throws ErrorException {
		Date left = (Date) interpreter.interpret(args.get(0), stackTrace);
		if (left == null) {
			throw Errors.createNullParameterError(args.get(0), stackTrace);
		}
		Date right = (Date) interpreter.interpret(args.get(1), stackTrace);
		if (right == null) {
			throw Errors.createNullParameterError(args.get(1), stackTrace);
		}
		return exec(left, right);
	}

	protected abstract Boolean exec(Date left, Date right);

	public Boolean execute(Namespace namespace, String oper, Date left, Date right) {
		return exec(left, right);
	}

}
