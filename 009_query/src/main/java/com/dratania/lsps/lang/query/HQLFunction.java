/*
 * Maps built-in string functions to HQL function calls: each constant holds a QID in module
 * "core", the HQL function name and the argument types it expects. translate first checks the
 * translated arguments against those types, then wraps them in an HQLExpression.Function under the
 * HQL name. SUBSTRING instead rewrites its index arguments before building the call.
 */
package com.dratania.lsps.lang.query;

import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;

import java.text.MessageFormat;

enum HQLFunction {
	LOWER("toLowerCase", "lower", SimpleType.STRING),
	UPPER("toUpperCase", "upper", SimpleType.STRING),
	TRIM("trim", SimpleType.STRING),
	LENGTH("length", SimpleType.STRING),
	/**
	 * The arguments are string, start index and end index, but the HQL call gets start plus one
	 * and a length, so start 2, end 5 becomes substring(s, 2 + 1, 5 - 2), that is start 3, length
	 * 3.
	 */
	SUBSTRING("substring", SimpleType.STRING, SimpleType.INTEGER, SimpleType.INTEGER) {
		@Override
		public HQLExpression translate(Expression expression, HQLExpression... args) throws ValidationException {
			// Validating first guarantees that args[1] and args[2] exist before they are read.
			validate(args);

			HQLExpression startIndexExpr = args[1];
			HQLExpression endIndexExpr = args[2];
			HQLExpression indexExpr = new HQLExpression.Operation(startIndexExpr.getExpression(), "+", startIndexExpr, new HQLExpression.Constant("1"));
			HQLExpression lengthExpr = new HQLExpression.Operation(endIndexExpr.getExpression(), "-", endIndexExpr, startIndexExpr);

			return new HQLExpression.Function(expression, "substring", args[0], indexExpr, lengthExpr);
		}
	};

	private final QID qid;
	private final String hql;
	private final Type[] argTypes;

	/**
	 * When only one name is given, it serves both as the QID name and as the HQL function name.
	 */
	HQLFunction(String name, Type... argTypes) {
		this(name, name, argTypes);
	}

	HQLFunction(String name, String hql, Type... argTypes) {
		this("core", name, hql, argTypes);
	}

	HQLFunction(String module, String name, String hql, Type... argTypes) {
		this.hql = hql;
		this.argTypes = argTypes;
		qid = QID.create(module, name);
	}

	public QID getQid() {
		return qid;
	}

	public HQLExpression translate(Expression expression, HQLExpression... args) throws ValidationException {
		validate(args);

		return new HQLExpression.Function(expression, hql, args);
	}

	protected void validate(HQLExpression[] args) throws ValidationException {
		if (args.length != argTypes.length) { // validate arg-count
			throw new ValidationException(MessageFormat.format("Unexpected number of arguments for function {0}. Actual: {1}, expected: {2}", qid, args.length, argTypes.length));
		}

		for (int i = 0; i < args.length; i++) { // validate arg-types
			HQLExpression arg = args[i];
			if (!arg.getType().assignableTo(argTypes[i])) {
				throw new ValidationException(MessageFormat.format("Unexpected type of arg{0} for function {1}. Actual: {2}, expected: {3}", i, qid, arg.getType(), argTypes[i]));
			}
		}
	}
}
