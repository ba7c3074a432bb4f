/*
 * Implements NOT, AND, OR and XOR, each in two forms. One form interprets the argument expressions
 * itself; the other takes values that are already computed, plus a namespace and the operator
 * text. The static block maps both the symbolic and the word spellings, such as "&&" and "and", to
 * the same constant. A null operand raises an error in both forms. AND and OR short-circuit, so
 * once the left side decides the result, the right side is neither evaluated nor null-checked.
 */
package com.dratania.lsps.lang.operation;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.type.SimpleType;

import java.util.List;

public enum BooleanOperation implements Operation {
	NOT {
		@Override
		public Boolean execute(Interpreter interpreter, List<Expression> args, boolean variadicArgAsList, InterpreterStackTrace stackTrace)
				throws ErrorException {
			Boolean result = (Boolean) interpreter.interpret(args.get(0), stackTrace);
			if (result == null) {
				throw Errors.createNullParameterError(args.get(0), stackTrace);
			}
			return !result;
		}

		@Override
		public Boolean execute(Namespace namespace, String oper, Boolean arg) throws ErrorException {
			Errors.checkParameterNotNull(arg, "parameter in NOT");
			return !arg;
		}
	},
	AND {
		@Override
		public Boolean execute(Interpreter interpreter, List<Expression> args, boolean variadicArgAsList, InterpreterStackTrace stackTrace)
				throws ErrorException {
			Boolean left = (Boolean) interpreter.interpret(args.get(0), stackTrace);
			if (left == null) {
				throw Errors.createNullParameterError(args.get(0), stackTrace);
			}
			// When the left side is false, the right expression is never interpreted, so its side
			// effects and a possible null never occur. False AND null therefore yields false
			// rather than an error.
			if (!left) {
				return false;
			}
			Boolean right = (Boolean) interpreter.interpret(args.get(1), stackTrace);
			if (right == null) {
				throw Errors.createNullParameterError(args.get(1), stackTrace);
			}
			return right;
		}

		@Override
		public Boolean execute(Namespace namespace, String oper, Boolean left, Boolean right) throws ErrorException {
			Errors.checkParameterNotNull(left, "left parameter in AND");
			if (!left) {
				return false;
			}
			// The right value is checked only after the left one is true, which matches the
			// interpreted form. For example, AND(false, null) returns false.
			Errors.checkParameterNotNull(right, "right parameter in AND");
			return right;
		}
	},
	OR {
		@Override
		public Boolean execute(Interpreter interpreter, List<Expression> args, boolean variadicArgAsList, InterpreterStackTrace stackTrace)
				throws ErrorException {
			Boolean left = (Boolean) interpreter.interpret(args.get(0), stackTrace);
			if (left == null) {
				throw Errors.createNullParameterError(args.get(0), stackTrace);
			}
			// This mirrors AND: a true left side returns true without evaluating the right side,
			// so true OR null gives true.
			if (left) {
				return true;
			}
			Boolean right = (Boolean) interpreter.interpret(args.get(1), stackTrace);
			if (right == null) {
				throw Errors.createNullParameterError(args.get(1), stackTrace);
			}
			return right;
		}

		@Override
		public Boolean execute(Namespace namespace, String oper, Boolean left, Boolean right) throws ErrorException {
			Errors.checkParameterNotNull(left, "left parameter in OR");
			if (left) {
				return true;
			}
			Errors.checkParameterNotNull(right, "right parameter in OR");
			return right;
		}
	},
	XOR {
		@Override
		public Boolean execute(Interpreter interpreter, List<Expression> args, boolean variadicArgAsList, InterpreterStackTrace stackTrace)
				throws ErrorException {
			Boolean left = (Boolean) interpreter.interpret(args.get(0), stackTrace);
			if (left == null) {
				throw Errors.createNullParameterError(args.get(0), stackTrace);
			}
			// XOR needs both operands to get a result, so both are always evaluated and checked
			// for null.
			Boolean right = (Boolean) interpreter.interpret(args.get(1), stackTrace);
			if (right == null) {
				throw Errors.createNullParameterError(args.get(1), stackTrace);
			}
			return left ^ right;
		}

		@Override
		public Boolean execute(Namespace namespace, String oper, Boolean left, Boolean right) throws ErrorException {
			Errors.checkParameterNotNull(left, "left parameter in XOR");
			Errors.checkParameterNotNull(right, "right parameter in XOR");
			return left ^ right;
		}
	};

	/**
	 * This table is built on the Boolean type, and BasicTypesNamespace copies it into the shared
	 * module.
	 */
	static final Signatures SIGNATURES = new Signatures(SimpleType.BOOLEAN);
	static {
		SIGNATURES.addUnary("!", SimpleType.BOOLEAN, NOT);
		SIGNATURES.addUnary("not", SimpleType.BOOLEAN, NOT);
		SIGNATURES.addBinary("&&", SimpleType.BOOLEAN, SimpleType.BOOLEAN, AND);
		SIGNATURES.addBinary("and", SimpleType.BOOLEAN, SimpleType.BOOLEAN, AND);
		SIGNATURES.addBinary("||", SimpleType.BOOLEAN, SimpleType.BOOLEAN, OR);
		SIGNATURES.addBinary("or", SimpleType.BOOLEAN, SimpleType.BOOLEAN, OR);
		SIGNATURES.addBinary("xor", SimpleType.BOOLEAN, SimpleType.BOOLEAN, XOR);
	}

	/**
	 * This is the fallback for the value form. NOT overrides only the unary version, and AND, OR
	 * and XOR override only the binary one, so a mismatched arity reaches this method and throws.
	 */
	public Boolean execute(Namespace namespace, String oper, Boolean arg) throws ErrorException {
		throw new LspsRuntimeException("Should not happen.");
	}

	public Boolean execute(Namespace namespace, String oper, Boolean left, Boolean right) throws ErrorException {
		throw new LspsRuntimeException("Should not happen.");
	}

}
