/*
 * Translates language operations into HQL expression nodes. Each constant lists the Operation
 * values it covers, across date, decimal, integer and string variants, and getOperations exposes
 * them. The default translate emits an HQLExpression.Operation with the constant's operator symbol
 * and all arguments. Every constant built without an operator overrides translate to produce a
 * dedicated node instead, so its null operator is never read.
 */
package com.dratania.lsps.lang.query;

import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.operation.BooleanOperation;
import com.dratania.lsps.lang.operation.CollectionOperation;
import com.dratania.lsps.lang.operation.DateOperation;
import com.dratania.lsps.lang.operation.DecimalBinaryArithmeticOperation;
import com.dratania.lsps.lang.operation.DecimalBinaryComparisonOperation;
import com.dratania.lsps.lang.operation.DecimalUnaryOperation;
import com.dratania.lsps.lang.operation.IntegerBinaryArithmeticOperation;
import com.dratania.lsps.lang.operation.IntegerUnaryOperation;
import com.dratania.lsps.lang.operation.ObjectOperation;
import com.dratania.lsps.lang.operation.Operation;
import com.dratania.lsps.lang.operation.StringComparisonOperation;
import com.dratania.lsps.lang.operation.StringLikeOperation;
import com.dratania.lsps.lang.operation.StringOperation;

enum HQLOperation {
	LT("<", DateOperation.LT, DecimalBinaryComparisonOperation.LT, StringComparisonOperation.LT),
	LTE("<=", DateOperation.LTE, DecimalBinaryComparisonOperation.LTE, StringComparisonOperation.LTE),
	GT(">", DateOperation.GT, DecimalBinaryComparisonOperation.GT, StringComparisonOperation.GT),
	GTE(">=", DateOperation.GTE, DecimalBinaryComparisonOperation.GTE, StringComparisonOperation.GTE),
	/**
	 * PLUS and MINUS also cover the unary forms, so the default translate passes either one or two
	 * arguments to the Operation node.
	 */
	PLUS("+", DecimalBinaryArithmeticOperation.PLUS, IntegerBinaryArithmeticOperation.PLUS, DecimalUnaryOperation.PLUS, IntegerUnaryOperation.PLUS),
	MINUS("-", DecimalBinaryArithmeticOperation.MINUS, IntegerBinaryArithmeticOperation.MINUS, DecimalUnaryOperation.MINUS, IntegerUnaryOperation.MINUS),
	TIMES("*", DecimalBinaryArithmeticOperation.TIMES, IntegerBinaryArithmeticOperation.TIMES),
	DIVIDE("/", DecimalBinaryArithmeticOperation.DIVIDE, IntegerBinaryArithmeticOperation.DIVIDE),
	/**
	 * The overrides read args[0] and args[1] without checking the count, so fewer arguments throw
	 * ArrayIndexOutOfBoundsException.
	 */
	LIKE(StringLikeOperation.LIKE) {
		@Override
		public HQLExpression translate(Expression expression, HQLExpression... args) {
			return new HQLExpression.Like(expression, args[0], args[1]);
		}
	},
	AND(BooleanOperation.AND) {
		@Override
		public HQLExpression translate(Expression expression, HQLExpression... args) {
			return new HQLExpression.And(expression, args[0], args[1]);
		}
	},
	OR(BooleanOperation.OR) {
		@Override
		public HQLExpression translate(Expression expression, HQLExpression... args) {
			return new HQLExpression.Or(expression, args[0], args[1]);
		}
	},
	NOT(BooleanOperation.NOT) {
		@Override
		public HQLExpression translate(Expression expression, HQLExpression... args) {
			return new HQLExpression.Not(expression, args[0]);
		}
	},
	/**
	 * Boolean exclusive or equals inequality (true xor false is true, as is true != false), so XOR
	 * reuses the negated Equals node, as NOT_EQUALS does.
	 */
	XOR(BooleanOperation.XOR) {
		@Override
		public HQLExpression translate(Expression expression, HQLExpression... args) {
			return new HQLExpression.Equals(expression, args[0], args[1], true);
		}
	},
	EQUALS(ObjectOperation.EQUALS) {
		@Override
		public HQLExpression translate(Expression expression, HQLExpression... args) {
			return new HQLExpression.Equals(expression, args[0], args[1], false);
		}
	},
	NOT_EQUALS(ObjectOperation.NOT_EQUALS) {
		@Override
		public HQLExpression translate(Expression expression, HQLExpression... args) {
			return new HQLExpression.Equals(expression, args[0], args[1], true);
		}
	},
	CONCAT(StringOperation.CONCAT) {
		@Override
		public HQLExpression translate(Expression expression, HQLExpression... args) {
			// cast both left and right sides to string
			return new HQLExpression.Function(expression, "concat", castAsString(args[0]), castAsString(args[1]));
		}

		// Builds a cast function node from the operand and a "string" type constant, keeping the
		// operand's source expression.
		private HQLExpression.Function castAsString(HQLExpression expression) {
			return new HQLExpression.Function(expression.getExpression(), "cast", " as ", expression, new HQLExpression.Constant("string"));
		}
	},
	IN("in", CollectionOperation.IN) {
		@Override
		public HQLExpression translate(Expression expression, HQLExpression... args) throws ValidationException {
			// Only a constant right-hand collection is accepted; anything else cannot be
			// translated and is reported against the right operand's source expression.
			if (!args[1].isConstant()) {
				throw new ValidationException("Unable to translate expression '" + args[1] + "' to SQL", args[1].getExpression());
			}

			return new HQLExpression.In(expression, args[0], args[1]);
		}
	};

	/**
	 * These are the language operations this constant translates; several map to one HQL operator,
	 * for example DateOperation.LT and StringComparisonOperation.LT both become <.
	 */
	private final Operation[] operations;

	private final String operator;

	HQLOperation(String operator, Operation... operations) {
		this.operations = operations;
		this.operator = operator;
	}

	/**
	 * Used by constants that override translate, leaving operator null.
	 */
	HQLOperation(Operation... operations) {
		this(null, operations);
	}

	public Operation[] getOperations() {
		return operations;
	}

	/**
	 * Fallback for constants with an operator symbol: no argument checks, and all arguments become
	 * operands of that operator.
	 */
	public HQLExpression translate(Expression expression, HQLExpression... args) throws ValidationException {
		return new HQLExpression.Operation(expression, operator, args);
	}
}
