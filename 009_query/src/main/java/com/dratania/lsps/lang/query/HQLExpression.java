/*
 * Turns a tree of query nodes into query text in two passes. The first pass, eval, runs
 * interpreter sub-expressions, folds known Boolean and null values, and rewrites nodes such as
 * Equals, And, Like and In into plain Operation, Value and Constant nodes. The second pass, the
 * protected toQuery, walks the evaluated tree and appends text to an HQLQuery.Builder; values that
 * are not Boolean go in through appendParameter. The public toQuery runs eval, then
 * convertToBoolean, then rendering. eval never changes a node, because every field is final: it
 * returns either the same node or a new one.
 */
package com.dratania.lsps.lang.query;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.ast.ConstantExpression;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.type.BooleanType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;

public abstract class HQLExpression {
	/**
	 * Value nodes holding a Boolean, so And, Or and Not fold them away, and a leftover one renders
	 * as the bare word true or false.
	 */
	public static final HQLExpression TRUE = new Value(new ConstantExpression("true", 0, 4, 0, true), true);
	public static final HQLExpression FALSE = new Value(new ConstantExpression("false", 0, 5, 0, false), false);

	/**
	 * The source expression each node came from; it supplies getType and toString, and its text
	 * labels errors raised by toQuery.
	 */
	private final Expression expression;
	/**
	 * Derived from the children when a node is built; of the node kinds here, only Path is
	 * non-constant on its own, so a node is non-constant when a Path is under it.
	 */
	private final boolean constant;

	HQLExpression(Expression expression, boolean constant) {
		this.expression = expression;
		this.constant = constant;
	}

	/**
	 * Same as the next overload, with SimplePathResolver.INSTANCE turning paths into text.
	 */
	public HQLQuery toQuery(Namespace namespace, InterpreterStackTrace stackTrace, Map<String, String> metadata, SortedMap<Integer, Object> positionalParams) throws ErrorException {
		return toQuery(namespace, SimplePathResolver.INSTANCE, stackTrace, metadata, positionalParams);
	}

	/**
	 * Order matters: eval must come first, because Evaluate, Equals, And, Or, Not, Like and In
	 * have no toQuery and would throw UnsupportedOperationException. convertToBoolean then makes
	 * the top level a predicate, so a bare boolean Path becomes (path = true). Checked and runtime
	 * failures alike, including the IllegalStateException from Path and any ClassCastException in
	 * Not, Like or In, are rewrapped with the source expression's text.
	 */
	public HQLQuery toQuery(Namespace namespace, PathResolver pathResolver, InterpreterStackTrace stackTrace, Map<String, String> metadata, SortedMap<Integer, Object> positionalParams) throws ErrorException {
		try {
			HQLQuery.Builder builder = new HQLQuery.Builder(positionalParams);
			eval(namespace, stackTrace, metadata).convertToBoolean().toQuery(builder, pathResolver);
			return builder.build();
		} catch (ErrorException e) {
			throw ErrorException.wrap(e, "Expression execution", expression.showInText());
		} catch (RuntimeException e) {
			throw ErrorException.wrap(e, "Expression execution", expression.showInText());
		}
	}

	public Type getType() {
		return expression.getType();
	}

	public boolean isConstant() {
		return constant;
	}

	public Expression getExpression() {
		return expression;
	}

	/**
	 * Returns the node with its runtime parts resolved; implementations either return this or
	 * build new nodes, and the receiver stays unchanged.
	 */
	protected abstract HQLExpression eval(Namespace namespace, InterpreterStackTrace stackTrace, Map<String, String> metadata) throws ErrorException;

	/**
	 * Only node kinds that can survive eval override this; reaching it means an unevaluated node
	 * was rendered.
	 */
	protected void toQuery(HQLQuery.Builder builder, PathResolver pathResolver) {
		throw new UnsupportedOperationException(getClass().getName());
	}

	/**
	 * An empty argument list counts as constant, so an Operation with no arguments is constant.
	 */
	private static boolean areConstant(HQLExpression... expressions) {
		for (HQLExpression expression : expressions) {
			if (!expression.isConstant()) return false;
		}

		return true;
	}

	private static boolean areConstant(Collection<HQLExpression> expressions) {
		for (HQLExpression expression : expressions) {
			if (!expression.isConstant()) return false;
		}

		return true;
	}

	/**
	 * Evaluates left to right into a fresh array and leaves the input array as it was.
	 */
	private static HQLExpression[] evalExpressions(Namespace namespace, InterpreterStackTrace stackTrace, Map<String, String> metadata, HQLExpression... expressions) throws ErrorException {
		HQLExpression[] result = new HQLExpression[expressions.length];

		for (int i = 0; i < expressions.length; i++) {
			result[i] = expressions[i].eval(namespace, stackTrace, metadata);
		}

		return result;
	}

	/**
	 * Makes the node usable where a predicate is required; Value and Path override it, and every
	 * other node returns itself.
	 */
	protected HQLExpression convertToBoolean() {
		return this;
	}

	@Override
	public String toString() {
		return expression.toString();
	}

	/**
	 * Generic parenthesised operator node. Two or more arguments are joined infix, one argument is
	 * written prefix, and the optional text goes at the end. For example, "and" over a and b
	 * renders (a and b), "not" over x renders (not x), and with an option the result looks like (l
	 * like r escape '!' ).
	 */
	public static class Operation extends HQLExpression {
		private final String operator;
		/**
		 * Trailing text written after the arguments, such as the escape clause from Like; null
		 * means none.
		 */
		private final String option;
		private final HQLExpression[] arguments;

		Operation(Expression expression, String operator, String option, HQLExpression... arguments) {
			super(expression, HQLExpression.areConstant(arguments));
			this.operator = operator;
			this.option = option;
			this.arguments = arguments;
		}

		Operation(Expression expression, String operator, HQLExpression... arguments) {
			this(expression, operator, null, arguments);
		}

		@Override
		protected HQLExpression eval(Namespace namespace, InterpreterStackTrace stackTrace, Map<String, String> metadata) throws ErrorException {
			// Operator and option are kept as they are; only the arguments are evaluated, and the
			// constant flag is recomputed from the results.
			return new Operation(getExpression(), operator, option, evalExpressions(namespace, stackTrace, metadata, arguments));
		}

		@SuppressWarnings("StringConcatenationInLoop")
		@Override
		protected void toQuery(HQLQuery.Builder builder, PathResolver pathResolver) {
			builder.append("(");

			boolean first = true;
			// A single argument takes the prefix form; zero arguments render as just the
			// parentheses and the option.
			if (arguments.length > 1) {
				for (HQLExpression expression : arguments) {
					if (first) {
						first = false;
					}
					else {
						builder.append(" " + operator + " ");
					}
					expression.toQuery(builder, pathResolver);
				}
			}
			else if (arguments.length == 1) {
				builder.append(operator + " ");
				arguments[0].toQuery(builder, pathResolver);
			}

			// The option is followed by a space before the closing parenthesis.
			if (option != null) builder.append(option).append(" ");

			builder.append(")");
		}
	}

	/**
	 * Renders a function call such as f(a, b), with the arguments separated by the delimiter.
	 */
	public static class Function extends HQLExpression {
		private final String function;
		private final HQLExpression[] arguments;
		private final String delimiter;

		Function(Expression expression, String function, HQLExpression... arguments) {
			this(expression, function, ", ", arguments);
		}

		/**
		 * The delimiter is written between arguments only; with one argument it never appears.
		 */
		Function(Expression expression, String function, String delimiter, HQLExpression... arguments) {
			super(expression, HQLExpression.areConstant(arguments));
			this.function = function;
			this.arguments = arguments;
			this.delimiter = delimiter;
		}

		@Override
		protected HQLExpression eval(Namespace namespace, InterpreterStackTrace stackTrace, Map<String, String> metadata) throws ErrorException {
			return new Function(getExpression(), function, delimiter, evalExpressions(namespace, stackTrace, metadata, arguments));
		}

		@Override
		protected void toQuery(HQLQuery.Builder builder, PathResolver pathResolver) {
			builder.append(function);
			builder.append("(");

			boolean first = true;
			for (HQLExpression argument : arguments) {
				if (!first) {
					builder.append(delimiter);
				}
				else {
					first = false;
				}

				argument.toQuery(builder, pathResolver);
			}

			builder.append(")");
		}
	}

	/**
	 * Raw text written verbatim into the query and never passed as a parameter, for example null,
	 * not null, 0, 1 or true.
	 */
	public static class Constant extends HQLExpression {
		private final String constant;

		Constant(String constant) {
			super(new ConstantExpression(constant, 0, constant.length(), 0, constant), true);
			this.constant = constant;
		}

		@Override
		protected HQLExpression eval(Namespace namespace, InterpreterStackTrace stackTrace, Map<String, String> metadata) {
			return this;
		}

		@Override
		public void toQuery(HQLQuery.Builder builder, PathResolver pathResolver) {
			builder.append(constant);
		}
	}

	/**
	 * Boolean known at evaluation time, written as a predicate that is always true, (0 = 0), or
	 * always false, (0 = 1), so it can stand where a condition is required. And, Or and Not fold
	 * it like a Boolean Value.
	 */
	public static class BooleanConstant extends HQLExpression {
		private final String string;
		private final boolean value;

		BooleanConstant(boolean value) {
			this(getString(value), value);
		}

		private static String getString(boolean value) {
			return value ? "(0 = 0)" : "(0 = 1)";
		}

		private BooleanConstant(String string, boolean value) {
			super(new ConstantExpression(string, 0, string.length(), 0, string), true);
			this.string = string;
			this.value = value;
		}

		public boolean getValue() {
			return value;
		}

		@Override
		protected HQLExpression eval(Namespace namespace, InterpreterStackTrace stackTrace, Map<String, String> metadata) {
			return this;
		}

		@Override
		protected void toQuery(HQLQuery.Builder builder, PathResolver pathResolver) {
			builder.append(string);
		}
	}

	/**
	 * A runtime value produced by evaluation, or one of the TRUE and FALSE constants.
	 */
	public static class Value extends HQLExpression {
		private final Object value;

		Value(Expression expression, Object value) {
			super(expression, true);
			this.value = value;
		}

		/**
		 * Read by Equals, And, Or, Not, Like, In and IfThenElse to fold known values.
		 */
		Object getValue() {
			return value;
		}

		@Override
		public HQLExpression eval(Namespace namespace, InterpreterStackTrace stackTrace, Map<String, String> metadata) {
			return this;
		}

		/**
		 * Boolean values are written inline; anything else, null included, goes to the builder as
		 * a parameter. Equals and In remove null Values before rendering.
		 */
		@Override
		public void toQuery(HQLQuery.Builder builder, PathResolver pathResolver) {
			if (Boolean.TRUE.equals(value)) {
				builder.append("true");
			}
			else if (Boolean.FALSE.equals(value)) {
				builder.append("false");
			}
			else {
				builder.appendParameter(value);
			}
		}

		@Override
		protected HQLExpression convertToBoolean() {
			if (Boolean.TRUE.equals(value)) {
				return new BooleanConstant(true);
			}
			else if (Boolean.FALSE.equals(value)) {
				return new BooleanConstant(false);
			}
			else {
				return this;
			}
		}
	}

	/**
	 * A sub-expression that the Interpreter computes at eval time, giving a Value. It counts as
	 * constant because it never refers to a path, and it has no toQuery, so it must be evaluated
	 * before rendering.
	 */
	public static class Evaluate extends HQLExpression {
		Evaluate(Expression expression) {
			super(expression, true);
		}

		@Override
		public HQLExpression eval(Namespace namespace, InterpreterStackTrace stackTrace, Map<String, String> metadata) throws ErrorException {
			return new Value(getExpression(), new Interpreter(namespace).interpret(getExpression(), stackTrace));
		}
	}

	public static class Path extends HQLExpression {
		private final List<String> path;

		/**
		 * The path segments are copied into a new list, so later changes to the caller's
		 * collection do not reach this node.
		 */
		Path(Expression expression, Collection<String> path) {
			super(expression, false);
			this.path = new ArrayList<String>(path);
		}

		public List<String> getPath() {
			return path;
		}

		@Override
		public HQLExpression eval(Namespace namespace, InterpreterStackTrace stackTrace, Map<String, String> metadata) {
			return this;
		}

		@Override
		protected void toQuery(HQLQuery.Builder builder, PathResolver pathResolver) {
			// The resolver decides the text for the path; the path is never sent as a parameter.
			builder.append(pathResolver.resolve(path));
		}

		@Override
		protected HQLExpression convertToBoolean() {
			// A boolean path turns into the comparison (path = true); any other type throws, and
			// the public toQuery wraps that error with the expression text.
			if (getType() instanceof BooleanType) {
				return new Operation(getExpression(), "=", this, new HQLExpression.Constant("true"));
			}
			else {
				throw new IllegalStateException("Cannot convert " + getType() + " to Boolean");
			}
		}
	}

	/**
	 * Equality or, when negation is set, inequality; during eval it is lowered to an Operation or
	 * folded to a Value.
	 */
	public static class Equals extends HQLExpression {
		private final HQLExpression left;
		private final HQLExpression right;
		private final boolean negation;

		Equals(Expression expression, HQLExpression left, HQLExpression right, boolean negation) {
			super(expression, HQLExpression.areConstant(left, right));
			this.left = left;
			this.right = right;
			this.negation = negation;
		}

		@Override
		protected HQLExpression eval(Namespace namespace, InterpreterStackTrace stackTrace, Map<String, String> metadata) throws ErrorException {
			// Both pieces are chosen before evaluation; nullVal gives the right side of "is" for
			// either the null or the not null form.
			String operator = negation ? "!=" : "=";

			Constant nullVal = new Constant(negation ? "not null" : "null");

			HQLExpression leftVal = left.eval(namespace, stackTrace, metadata);
			HQLExpression rightVal = right.eval(namespace, stackTrace, metadata);

			// A null literal on a side becomes "is null" or "is not null", because '=' against
			// null never matches in SQL. Two null literals fold to true for = and to false for
			// !=.
			if (isNull(leftVal) && isNull(rightVal)) {
				return new Value(getExpression(), !negation);
			}
			else if (isNull(leftVal)) {
				return new Operation(getExpression(), "is", rightVal, nullVal);
			}
			else if (isNull(rightVal)) {
				return new Operation(getExpression(), "is", leftVal, nullVal);
			}
			else {
				// The types come from the unevaluated sides. When both are boolean and either
				// evaluated side is composite, for example an And or an Operation, both sides
				// become case expressions mapping true to 1 and false to 0. A side that is already
				// a Value(true) folds directly to the constant 1, and Value(false) folds to 0.
				if ((left.getType() instanceof BooleanType) && (right.getType() instanceof BooleanType)) {
					if (!canBeDirectlyCompared(leftVal) || !canBeDirectlyCompared(rightVal)) {
						Constant c0 = new Constant("0");
						Constant c1 = new Constant("1");
						leftVal = new IfThenElse(leftVal.getExpression(), leftVal, c1, c0).eval(namespace, stackTrace, metadata);
						rightVal = new IfThenElse(rightVal.getExpression(), rightVal, c1, c0).eval(namespace, stackTrace, metadata);
					}
				}

				return new Operation(getExpression(), operator, leftVal, rightVal);
			}
		}

		/**
		 * Constants, values and paths can sit on either side of = as they are; every other node
		 * kind is a composite predicate.
		 */
		private boolean canBeDirectlyCompared(HQLExpression expression) {
			return (expression instanceof Constant) || (expression instanceof Value) || (expression instanceof Path);
		}

		/**
		 * Only a Value holding null counts here; a Constant whose text is null does not.
		 */
		private boolean isNull(HQLExpression expr) {
			return (expr instanceof Value) && (((Value) expr).getValue() == null);
		}
	}

	/**
	 * Multi-branch conditional: ifExpressions[i] selects thenExpressions[i], and the first true
	 * condition wins; elseExpression is the fallback. getType reports boolean whatever the
	 * branches hold.
	 */
	public static class IfThenElse extends HQLExpression {
		private final HQLExpression[] ifExpressions;
		private final HQLExpression[] thenExpressions;
		private final HQLExpression elseExpression;

		IfThenElse(Expression expression, HQLExpression condition, HQLExpression expr1, HQLExpression expr2) {
			this(expression, Collections.singletonList(condition), Collections.singletonList(expr1), expr2);
		}

		IfThenElse(Expression expression, List<HQLExpression> ifExpressions, List<HQLExpression> thenExpressions, HQLExpression elseExpression) {
			super(expression, HQLExpression.areConstant(ifExpressions) && HQLExpression.areConstant(thenExpressions) && elseExpression.isConstant());
			this.ifExpressions = ifExpressions.toArray(new HQLExpression[ifExpressions.size()]);
			this.thenExpressions = thenExpressions.toArray(new HQLExpression[thenExpressions.size()]);
			this.elseExpression = elseExpression;
		}

		@Override
		public Type getType() {
			return SimpleType.BOOLEAN;
		}

		@Override
		public HQLExpression eval(Namespace namespace, InterpreterStackTrace stackTrace, Map<String, String> metadata) throws ErrorException {
			// Folds conditions known at evaluation. The first Value(true) ends the scan, and its
			// branch becomes the result, so later conditions and the else branch are never
			// evaluated. Other Value conditions are checked for null and then dropped. Conditions
			// that are not known stay, paired with their evaluated branches, in their original
			// order.
			List<HQLExpression> effectiveIfs = new ArrayList<HQLExpression>();
			List<HQLExpression> effectiveThens = new ArrayList<HQLExpression>();
			HQLExpression effectiveElse = null;

			for (int index = 0; index < ifExpressions.length; index++) {
				HQLExpression conditionVal = ifExpressions[index].eval(namespace, stackTrace, metadata);

				if (conditionVal instanceof HQLExpression.Value) {
					Object val = ((HQLExpression.Value) conditionVal).getValue();

					if (Boolean.TRUE.equals(val)) {
						effectiveElse = thenExpressions[index].eval(namespace, stackTrace, metadata);
						break;
					}

					Errors.checkExpressionNotNull(val, conditionVal.getExpression(), stackTrace);
				}
				else {
					effectiveIfs.add(conditionVal);
					effectiveThens.add(thenExpressions[index].eval(namespace, stackTrace, metadata));
				}
			}

			if (effectiveElse == null) {
				effectiveElse = elseExpression.eval(namespace, stackTrace, metadata);
			}

			// Every condition folded away, so the chosen branch is the whole result.
			if (effectiveIfs.isEmpty()) {
				return effectiveElse;
			}

			// With all branches boolean, the conditional turns into and/or logic, built from the
			// last condition backwards so the first condition ends up outermost. For c1 → t1, c2 →
			// t2, else e this gives (c1 and t1) or (not c1 and ((c2 and t2) or (not c2 and e))).
			// The final eval then folds any constants.
			if (areBooleanTypes(effectiveThens) && (effectiveElse.getType() instanceof BooleanType)) {
				HQLExpression node = effectiveElse;

				for (int index = effectiveIfs.size() - 1; index >= 0; index--) {
					HQLExpression ifExpr = effectiveIfs.get(index);
					HQLExpression thenExpr = effectiveThens.get(index);

					And and1 = new And(getExpression(), ifExpr, thenExpr);
					And and2 = new And(getExpression(), new Not(getExpression(), ifExpr), node);
					node = new Or(getExpression(), and1, and2);
				}

				return node.eval(namespace, stackTrace, metadata);
			}
			else {
				// Non-boolean branches keep the case form; the conditions are made into
				// predicates, for example a boolean path becomes (p = true).
				List<HQLExpression> convertedIfs = new ArrayList<HQLExpression>();

				for (HQLExpression e : effectiveIfs) {
					convertedIfs.add(e.convertToBoolean());
				}

				return new IfThenElse(getExpression(), convertedIfs, effectiveThens, effectiveElse);
			}
		}

		private boolean areBooleanTypes(List<HQLExpression> expressions) {
			for (HQLExpression e : expressions) {
				if (!(e.getType() instanceof BooleanType)) {
					return false;
				}
			}

			return true;
		}

		@Override
		protected void toQuery(HQLQuery.Builder builder, PathResolver pathResolver) {
			// Renders case when c1 then t1 … else e end, with the pairs in array order.
			builder.append("case");

			for (int i = 0; i < ifExpressions.length; i++) {
				builder.append(" when ");
				ifExpressions[i].toQuery(builder, pathResolver);
				builder.append(" then ");
				thenExpressions[i].toQuery(builder, pathResolver);
			}

			builder.append(" else ");
			elseExpression.toQuery(builder, pathResolver);
			builder.append(" end");
		}
	}

	/**
	 * Boolean and, folded during eval. A left side known to be false gives false without
	 * evaluating the right. A left side known to be true gives just the right side as a predicate.
	 * A null Value is passed to Errors.checkExpressionNotNull. The right side is then treated the
	 * same way, and only two unknown sides produce an "and" Operation. Example: p and true with a
	 * boolean path p renders (p = true).
	 */
	public static class And extends HQLExpression {
		private final HQLExpression left;
		private final HQLExpression right;

		And(Expression expression, HQLExpression left, HQLExpression right) {
			super(expression, HQLExpression.areConstant(left, right));
			this.left = left;
			this.right = right;
		}

		@Override
		public Type getType() {
			return SimpleType.BOOLEAN;
		}

		@Override
		public HQLExpression eval(Namespace namespace, InterpreterStackTrace stackTrace, Map<String, String> metadata) throws ErrorException {
			HQLExpression leftVal = left.eval(namespace, stackTrace, metadata);

			if (leftVal instanceof HQLExpression.Value) {
				Object val = ((HQLExpression.Value) leftVal).getValue();

				if (Boolean.FALSE.equals(val)) {
					return new Value(getExpression(), false);
				}
				else if (Boolean.TRUE.equals(val)) {
					// The right side becomes a predicate because it now stands alone as the whole
					// condition.
					return right.eval(namespace, stackTrace, metadata).convertToBoolean();
				}
				else {
					Errors.checkExpressionNotNull(val, getExpression(), stackTrace);
				}
			}

			if (leftVal instanceof HQLExpression.BooleanConstant) {
				boolean val = ((HQLExpression.BooleanConstant) leftVal).getValue();

				if (val) {
					return right.eval(namespace, stackTrace, metadata).convertToBoolean();
				}
				else {
					return new Value(getExpression(), false);
				}
			}

			HQLExpression rightVal = right.eval(namespace, stackTrace, metadata);

			if (rightVal instanceof HQLExpression.Value) {
				Object val = ((HQLExpression.Value) rightVal).getValue();

				if (Boolean.FALSE.equals(val)) {
					return new Value(getExpression(), false);
				}
				else if (Boolean.TRUE.equals(val)) {
					return leftVal.convertToBoolean();
				}
				else {
					Errors.checkExpressionNotNull(val, getExpression(), stackTrace);
				}
			}

			if (rightVal instanceof HQLExpression.BooleanConstant) {
				boolean val = ((HQLExpression.BooleanConstant) rightVal).getValue();

				if (val) {
					return leftVal.convertToBoolean();
				}
				else {
					return new Value(getExpression(), false);
				}
			}

			// Both sides become predicates, so boolean paths are written as comparisons inside the
			// conjunction.
			return new Operation(getExpression(), "and", leftVal.convertToBoolean(), rightVal.convertToBoolean());
		}
	}

	/**
	 * Mirror of And: a side known to be true gives true, a side known to be false leaves the other
	 * side alone as a predicate, and null Values go to Errors.checkExpressionNotNull. Only two
	 * unknown sides give an "or" Operation, with the left side always evaluated first.
	 */
	public static class Or extends HQLExpression {
		private final HQLExpression left;
		private final HQLExpression right;

		Or(Expression expression, HQLExpression left, HQLExpression right) {
			super(expression, HQLExpression.areConstant(left, right));
			this.left = left;
			this.right = right;
		}

		@Override
		public Type getType() {
			return SimpleType.BOOLEAN;
		}

		@Override
		public HQLExpression eval(Namespace namespace, InterpreterStackTrace stackTrace, Map<String, String> metadata) throws ErrorException {
			HQLExpression leftVal = left.eval(namespace, stackTrace, metadata);

			if (leftVal instanceof HQLExpression.Value) {
				Object val = ((HQLExpression.Value) leftVal).getValue();

				if (Boolean.TRUE.equals(val)) {
					return new Value(getExpression(), true);
				}
				else if (Boolean.FALSE.equals(val)) {
					return right.eval(namespace, stackTrace, metadata).convertToBoolean();
				}
				else {
					Errors.checkExpressionNotNull(val, getExpression(), stackTrace);
				}
			}

			if (leftVal instanceof HQLExpression.BooleanConstant) {
				boolean val = ((HQLExpression.BooleanConstant) leftVal).getValue();

				if (val) {
					return new Value(getExpression(), true);
				}
				else {
					return right.eval(namespace, stackTrace, metadata).convertToBoolean();
				}
			}

			HQLExpression rightVal = right.eval(namespace, stackTrace, metadata);

			if (rightVal instanceof HQLExpression.Value) {
				Object val = ((HQLExpression.Value) rightVal).getValue();

				if (Boolean.TRUE.equals(val)) {
					return new Value(getExpression(), true);
				}
				else if (Boolean.FALSE.equals(val)) {
					return leftVal.convertToBoolean();
				}
				else {
					Errors.checkExpressionNotNull(val, getExpression(), stackTrace);
				}
			}

			if (rightVal instanceof HQLExpression.BooleanConstant) {
				boolean val = ((HQLExpression.BooleanConstant) rightVal).getValue();

				if (val) {
					return new Value(getExpression(), true);
				}
				else {
					return leftVal.convertToBoolean();
				}
			}

			return new Operation(getExpression(), "or", leftVal.convertToBoolean(), rightVal.convertToBoolean());
		}
	}

	public static class Not extends HQLExpression {
		private final HQLExpression operand;

		Not(Expression expression, HQLExpression operand) {
			super(expression, operand.isConstant());
			this.operand = operand;
		}

		@Override
		public Type getType() {
			return SimpleType.BOOLEAN;
		}

		@Override
		public HQLExpression eval(Namespace namespace, InterpreterStackTrace stackTrace, Map<String, String> metadata) throws ErrorException {
			// A known value is negated at once. A Value that is not Boolean fails the cast and
			// raises ClassCastException, which the public toQuery wraps. Anything else renders as
			// (not x), with x made into a predicate first.
			HQLExpression eval = operand.eval(namespace, stackTrace, metadata);

			if (eval instanceof HQLExpression.Value) {
				Object val = ((HQLExpression.Value) eval).getValue();
				Errors.checkExpressionNotNull(val, getExpression(), stackTrace);
				return new Value(getExpression(), !((boolean) val));
			}
			else if (eval instanceof HQLExpression.BooleanConstant) {
				boolean val = ((HQLExpression.BooleanConstant) eval).getValue();
				return new Value(getExpression(), !val);
			}
			else {
				return new Operation(getExpression(), "not", eval.convertToBoolean());
			}
		}
	}

	/**
	 * Pattern match. A known String pattern is rewritten from * and ? wildcards into % and _. When
	 * metadata is present and has no nonStrictEscape key, the characters !, % and _ already in the
	 * pattern are escaped with ! first, and escape '!' is added. Example: a_b* becomes a!_b% with
	 * that clause. With null metadata only the wildcard translation happens.
	 */
	public static class Like extends HQLExpression {
		private final HQLExpression left;
		private final HQLExpression right;

		Like(Expression expression, HQLExpression left, HQLExpression right) {
			super(expression, HQLExpression.areConstant(left, right));
			this.left = left;
			this.right = right;
		}

		@Override
		public HQLExpression eval(Namespace namespace, InterpreterStackTrace stackTrace, Map<String, String> metadata) throws ErrorException {
			HQLExpression leftVal = left.eval(namespace, stackTrace, metadata);
			HQLExpression rightVal = right.eval(namespace, stackTrace, metadata);
			String option = null;

			if (rightVal instanceof HQLExpression.Value) {
				String pattern = (String) ((HQLExpression.Value) rightVal).getValue();

				if (pattern != null) {
					if ((metadata != null) && !metadata.containsKey("nonStrictEscape")) {
						// Order matters: ! is doubled first so the escapes added for % and _ are
						// not doubled again, and all of this runs before the wildcard translation
						// so the % and _ it produces stay unescaped.
						pattern = pattern.replaceAll("!", "!!").replaceAll("%", "!%").replaceAll("_", "!_");
					}

					pattern = pattern.replaceAll("\\*", "%").replaceAll("\\?", "_");

					if ((metadata != null) && !metadata.containsKey("nonStrictEscape")) {
						option = " escape '!'";
					}

					// The rewritten pattern replaces the value while keeping its source
					// expression; a null pattern is left untouched and goes to the builder as a
					// parameter.
					rightVal = new Value(rightVal.getExpression(), pattern);
				}
			}

			return new Operation(getExpression(), "like", option, leftVal, rightVal);
		}
	}

	/**
	 * Membership test against a collection known at evaluation time; a right side that is not a
	 * Value throws, and one that is a Value must hold a Collection.
	 */
	public static class In extends HQLExpression {
		private final HQLExpression left;
		private final HQLExpression right;

		In(Expression expression, HQLExpression left, HQLExpression right) {
			super(expression, HQLExpression.areConstant(left, right));
			this.left = left;
			this.right = right;
		}

		@Override
		public HQLExpression eval(Namespace namespace, InterpreterStackTrace stackTrace, Map<String, String> metadata) throws ErrorException {
			HQLExpression leftVal = left.eval(namespace, stackTrace, metadata);
			HQLExpression rightVal = right.eval(namespace, stackTrace, metadata);

			if (rightVal instanceof HQLExpression.Value) {
				Collection<?> collection = (Collection<?>) ((HQLExpression.Value) rightVal).getValue();
				List<HQLExpression.Value> values = new ArrayList<HQLExpression.Value>(collection.size());
				boolean containsNull = false;

				// Null items are taken out of the list and recorded, and an is null test handles
				// them, because a null written into the list would not match.
				for (Object item : collection) {
					if (item != null) {
						values.add(new Value(rightVal.getExpression(), item));
					}
					else {
						containsNull = true;
					}
				}

				// An empty collection folds to false; a collection holding only nulls becomes (l
				// is null).
				if (values.isEmpty()) {
					if (containsNull) {
						return new Operation(getExpression(), "is", leftVal, new Constant("null"));
					}
					else {
						return new Value(getExpression(), false);
					}
				}
				else {
					// Several values are joined with a comma, for example (l in (v1 , v2)). A
					// single value takes the prefix form with an empty operator, giving (l in (
					// v)). Each value goes through appendParameter.
					String operator = (values.size() > 1) ? "," : "";
					HQLExpression colVal = new Operation(rightVal.getExpression(), operator, values.toArray(new HQLExpression[values.size()]));
					HQLExpression inOp = new Operation(getExpression(), "in", leftVal, colVal);

					if (containsNull) {
						Operation isNullOp = new Operation(getExpression(), "is", leftVal, new Constant("null"));
						// A list that also held null becomes (in-test or is-null-test); eval is
						// run on the Or so the result is the rendered Operation rather than an
						// unrendered Or node.
						return new Or(getExpression(), inOp, isNullOp).eval(namespace, stackTrace, metadata);
					}
					else {
						return inOp;
					}
				}
			}
			else {
				throw new RuntimeException("Should not happen. rightVal = " + rightVal);
			}
		}
	}
}
