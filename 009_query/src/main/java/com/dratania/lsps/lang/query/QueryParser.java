/*
 * Walks an expression tree with a visitor and builds an HQL expression from it, splitting the tree
 * into parts that can be computed up front and parts that refer to the queried entities. A subtree
 * that touches no entity variable becomes an Evaluate node holding the original expression. Entity
 * variables and property chains on them become Path nodes, and calls, conditionals and ifnull on
 * entity data become operation, function, IfThenElse or coalesce nodes. Constancy is tested by
 * translating a subtree and asking the result, so the helper checks recurse back into parse. The
 * entity name set is the only state shared across visits, and closure translation temporarily
 * removes shadowed names from it.
 */
package com.dratania.lsps.lang.query;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.lang.ast.AssignmentExpression;
import com.dratania.lsps.lang.ast.BlockExpression;
import com.dratania.lsps.lang.ast.BreakExpression;
import com.dratania.lsps.lang.ast.CastExpression;
import com.dratania.lsps.lang.ast.ChainedExpression;
import com.dratania.lsps.lang.ast.ClosureExpression;
import com.dratania.lsps.lang.ast.ClosureInvocationExpression;
import com.dratania.lsps.lang.ast.CompoundAssignmentExpression;
import com.dratania.lsps.lang.ast.ConditionalExpression;
import com.dratania.lsps.lang.ast.ConstantExpression;
import com.dratania.lsps.lang.ast.ContinueExpression;
import com.dratania.lsps.lang.ast.CustomConstantExpression;
import com.dratania.lsps.lang.ast.DebugExpression;
import com.dratania.lsps.lang.ast.DefExpression;
import com.dratania.lsps.lang.ast.DereferenceExpression;
import com.dratania.lsps.lang.ast.EnumerationExpression;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.ast.ExpressionVisitor;
import com.dratania.lsps.lang.ast.ForExpression;
import com.dratania.lsps.lang.ast.ForeachExpression;
import com.dratania.lsps.lang.ast.FunctionCallExpression;
import com.dratania.lsps.lang.ast.FunctionCallWithNamedArgs;
import com.dratania.lsps.lang.ast.FunctionExpression;
import com.dratania.lsps.lang.ast.IfnullExpression;
import com.dratania.lsps.lang.ast.IncDecExpression;
import com.dratania.lsps.lang.ast.InstanceofExpression;
import com.dratania.lsps.lang.ast.ListExpression;
import com.dratania.lsps.lang.ast.MapExpression;
import com.dratania.lsps.lang.ast.MethodCallExpression;
import com.dratania.lsps.lang.ast.MethodExpression;
import com.dratania.lsps.lang.ast.PropertyExpression;
import com.dratania.lsps.lang.ast.PropertyLiteralExpression;
import com.dratania.lsps.lang.ast.RecordConstructorExpression;
import com.dratania.lsps.lang.ast.RecordExpression;
import com.dratania.lsps.lang.ast.ReferenceExpression;
import com.dratania.lsps.lang.ast.SetExpression;
import com.dratania.lsps.lang.ast.SuperConstructorExpression;
import com.dratania.lsps.lang.ast.SwitchExpression;
import com.dratania.lsps.lang.ast.SyntheticExpression;
import com.dratania.lsps.lang.ast.ThisConstructorExpression;
import com.dratania.lsps.lang.ast.ThisExpression;
import com.dratania.lsps.lang.ast.TryCatchExpression;
import com.dratania.lsps.lang.ast.TryCatchExpression.Catch;
import com.dratania.lsps.lang.ast.TypeExpression;
import com.dratania.lsps.lang.ast.UnknownExpression;
import com.dratania.lsps.lang.ast.VariableExpression;
import com.dratania.lsps.lang.ast.WhileExpression;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.operation.Operation;
import com.dratania.lsps.lang.query.HQLExpression.Evaluate;
import com.dratania.lsps.lang.query.HQLExpression.Function;
import com.dratania.lsps.lang.query.HQLExpression.IfThenElse;
import com.dratania.lsps.lang.query.HQLExpression.Path;
import com.dratania.lsps.lang.signature.FunctionSignature;
import com.dratania.lsps.lang.type.EnumerationBaseType;
import com.dratania.lsps.lang.type.EnumerationType;
import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Translates expressions into HQL expressions. Variables whose names are among the entity variable names
 * denote the queried entities and are translated to paths; expressions without them are evaluated as a whole.
 */
public class QueryParser {

	/**
	 * Names of variables that stand for queried entities. The set is owned by this parser and is
	 * changed while a closure body is parsed, so one instance should not parse on several threads
	 * at once.
	 */
	private final Set<String> entityVarNames;

	/**
	 * Varargs form; delegates to the collection constructor so both share the same copying.
	 */
	public QueryParser(String... entityVarNames) {
		this(Arrays.asList(entityVarNames));
	}

	public QueryParser(Collection<String> entityVarNames) {
		// Copying into a new HashSet collapses duplicate names and keeps the caller's collection
		// untouched when closure shadowing removes and re-adds names.
		this.entityVarNames = new HashSet<>(entityVarNames);
	}

	/**
	 * Rejects a null root up front. A fresh Visitor per call is cheap because the visitor keeps no
	 * fields; every visit reads the outer entity name set.
	 */
	public HQLExpression parse(Expression expression) throws ValidationException {
		Assert.checkNotNull(expression, "expression");
		return expression.accept(new Visitor());
	}

	/**
	 * True only if every given HQL result reports itself constant; an empty array yields true,
	 * which lets a call with no arguments be evaluated whole when its callee is constant.
	 */
	private boolean isConstantHQL(HQLExpression... expressions) {
		for (HQLExpression expression : expressions) {
			if (!expression.isConstant()) {
				return false;
			}
		}

		return true;
	}

	private boolean isConstant(Expression expression) throws ValidationException {
		// Translates the expression just to test it and discards the translation, so a subtree may
		// be parsed twice, once here and once by the caller; any ValidationException from the
		// subtree surfaces here rather than the caller's own message.
		return isConstantHQL(parse(expression));
	}

	/**
	 * An empty collection counts as constant, so for example an empty list, set or record literal
	 * is evaluated as a whole.
	 */
	private boolean isConstant(Collection<Expression> expressions) throws ValidationException {
		for (Expression expression : expressions) {
			if (!isConstant(expression)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * One visit method per expression kind. Each either wraps the source expression in Evaluate,
	 * builds an entity-dependent HQL node from translated children, or throws ValidationException
	 * naming the offending expression.
	 */
	private class Visitor implements ExpressionVisitor<HQLExpression, ValidationException> {

		@Override
		public HQLExpression visit(ConstantExpression constant) {
			return new Evaluate(constant);
		}

		@Override
		public HQLExpression visit(TypeExpression expression) {
			return new Evaluate(expression);
		}

		@Override
		public HQLExpression visit(CustomConstantExpression constant) {
			return new Evaluate(constant);
		}

		@Override
		public HQLExpression visit(EnumerationExpression e) {
			return new Evaluate(e);
		}

		@Override
		public HQLExpression visit(PropertyLiteralExpression expression) {
			return new Evaluate(expression);
		}

		@Override
		public HQLExpression visit(VariableExpression variable) {
			// Module variables are always evaluated, even when their name matches an entity
			// variable; only a non-module variable named in the set starts a path.
			if (variable.isModule() || !entityVarNames.contains(variable.getName())) {
				return new Evaluate(variable);
			} else {
				// The path starts with the single element holding the variable name, for example
				// entity variable p gives the path [p] that property access then extends.
				return new Path(variable, Collections.singleton(variable.getName()));
			}
		}

		@Override
		public HQLExpression visit(FunctionCallExpression closureCall) throws ValidationException {
			Expression closure = closureCall.getFunctionExpression();
			List<Expression> argExpressions = closureCall.getArgs();
			// Arguments are translated before the callee is examined, so an untranslatable
			// argument throws its own error first.
			HQLExpression[] args = new HQLExpression[argExpressions.size()];

			for (int i = 0; i < argExpressions.size(); i++) {
				args[i] = parse(argExpressions.get(i));
			}

			// A callee that depends on entity data cannot be translated at all and falls through
			// to the final exception.
			if (isConstant(closure)) {
				if (isConstantHQL(args)) {
					// all arguments are non-entity variables, so the whole expression is translated to ordinary HQL expression
					return new Evaluate(closureCall);
				} else if (closure instanceof FunctionExpression) {
					// Only direct function references reach the tables; any other constant callee
					// with entity-dependent arguments is rejected below.
					FunctionExpression function = (FunctionExpression) closure;
					HQLExpression expr;

					// Operator lookup is tried first; a null result means the operation has no
					// table entry and the library-function table is tried next.
					expr = translateOperation(closureCall, function.getOperation(), args);

					if (expr != null) {
						return expr;
					}

					expr = translateFunction(closureCall, function.getFunctionSignature(), args);

					if (expr != null) {
						return expr;
					}
				}
			}

			throw new ValidationException("Unable to translate function '" + closureCall + "' to SQL", closureCall);
		}

		@Override
		public HQLExpression visit(ConditionalExpression conditionalExpression) throws ValidationException {
			// Both lists are translated in order by the list overload, so the i-th condition still
			// lines up with the i-th branch inside IfThenElse.
			List<HQLExpression> ifHQLs = parse(conditionalExpression.getIfExpressions());
			List<HQLExpression> thenHQLs = parse(conditionalExpression.getThenExpressions());
			HQLExpression elseHQL;

			if (conditionalExpression.getElseExpression() != null) {
				elseHQL = parse(conditionalExpression.getElseExpression());
			} else {
				// A missing else branch is replaced by a constant built from the text null, so
				// IfThenElse always receives an else node. The result is never collapsed into
				// Evaluate here, even when every branch is constant.
				elseHQL = parse(new ConstantExpression("null", 0, 4, 0, null));
			}

			return new IfThenElse(conditionalExpression, ifHQLs, thenHQLs, elseHQL);
		}

		@Override
		public HQLExpression visit(ClosureExpression closure) throws ValidationException {
			List<String> shadowed = new ArrayList<>();

			// Closure parameters shadow entity variables of the same name. For example, with
			// entities {p} and a closure taking p, the body's p is treated as an ordinary
			// variable.
			for (String closureVar : closure.getArgNames()) {
				if (entityVarNames.contains(closureVar)) {
					shadowed.add(closureVar);
					entityVarNames.remove(closureVar);
				}
			}

			HQLExpression parsedClosure = parse(closure.getExpression());

			for (String closureVar : shadowed) {
				// Shadowed names are re-added after the body is parsed so later visits see the
				// full entity set again.
				entityVarNames.add(closureVar);
			}

			if (isConstantHQL(parsedClosure)) {
				// all arguments are non-entity variables, so the whole expression is translated to ordinary HQL expression
				return new Evaluate(closure);
			} else {
				// closures cannot be partially constant
				throw new ValidationException("Closure expressions cannot contain these variables: '" + entityVarNames, closure);
			}
		}

		@Override
		public HQLExpression visit(ListExpression listExpression) throws ValidationException {
			// Each item is translated only to test constancy; the list itself is kept as one
			// Evaluate node, never mixed with paths.
			if (isConstant(listExpression.getItemExpressions())) {
				// all arguments are non-entity variables, so the whole expression is translated to ordinary HQL expression
				return new Evaluate(listExpression);
			} else {
				// list cannot be partially constant
				throw new ValidationException("List expressions cannot contain these variables: '" + entityVarNames, listExpression);
			}
		}

		@Override
		public HQLExpression visit(SetExpression setExpression) throws ValidationException {
			if (isConstant(setExpression.getItemExpressions())) {
				// all arguments are non-entity variables, so the whole expression is translated to ordinary HQL expression
				return new Evaluate(setExpression);
			} else {
				// set cannot be partially constant
				throw new ValidationException("Set expressions cannot contain these variables: " + entityVarNames, setExpression);
			}
		}

		@Override
		public HQLExpression visit(MapExpression mapExpression) throws ValidationException {
			// Both keys and values must be free of entity variables.
			if (isConstant(mapExpression.getIndexExpressions()) && isConstant(mapExpression.getItemExpressions())) {
				// all arguments are non-entity variables, so the whole expression is translated to ordinary HQL expression
				return new Evaluate(mapExpression);
			} else {
				// map cannot be partially constant
				throw new ValidationException("Map expressions cannot contain these variables: " + entityVarNames, mapExpression);
			}
		}

		@Override
		public HQLExpression visit(RecordExpression recordExpression) throws ValidationException {
			// Only field values are checked; the field names are not expressions.
			if (isConstant(recordExpression.getFieldExpressions().values())) {
				// all arguments are non-entity variables, so the whole expression is translated to ordinary HQL expression
				return new Evaluate(recordExpression);
			} else {
				// record cannot be partially constant
				throw new ValidationException("Record expressions cannot contain these variables: " + entityVarNames, recordExpression);
			}
		}

		@Override
		public HQLExpression visit(ReferenceExpression referenceExpression) throws ValidationException {
			if (isConstant(referenceExpression.getExpression())) {
				return new Evaluate(referenceExpression);
			} else {
				throw new ValidationException("Reference expressions cannot contain these variables: " + entityVarNames, referenceExpression);
			}
		}

		@Override
		public HQLExpression visit(PropertyExpression propertyExpression) throws ValidationException {
			// The receiver is translated first; its kind decides among evaluation, rejection and
			// path extension.
			HQLExpression recordExpression = parse(propertyExpression.getRecordExpression());

			if (isConstantHQL(recordExpression)) {
				// all arguments are non-entity variables, so the whole expression is translated to ordinary HQL expression
				return new Evaluate(propertyExpression);
			}

			// Checked only after the constant case, so a null-safe access on non-entity data is
			// still allowed.
			if (propertyExpression.isSafe()) {
				throw new ValidationException("Safe property expression is not allowed", propertyExpression);
			}

			// Each step extends a copy of the receiver's path. For p.address.city with entity p:
			// [p], then [p, address], then [p, address, city], provided every step's type passes
			// the check below.
			if (recordExpression instanceof Path && isValidPropertyExpression(propertyExpression)) {
				List<String> path = new ArrayList<>(((Path) recordExpression).getPath());
				path.add(propertyExpression.getProperty());
				return new Path(propertyExpression, path);
			} else {
				throw new ValidationException("Unable to translate property expression '" + propertyExpression + "' to SQL", propertyExpression);
			}
		}

		/**
		 * Checks if the property expression can be translated to a path.
		 * Valid property expressions are the ones that have:
		 *    - type 'simple type'
		 *    - type 'record type'
		 *    - type 'enumeration type'
		 * but not an enumeration base type.
		 *
		 * @param propertyExpression The property expression in question
		 * @return True if the given expression can be translated to a path
		 */
		private boolean isValidPropertyExpression(PropertyExpression propertyExpression) {
			// The static type of the whole property access, not of its receiver, decides.
			Type type = propertyExpression.getType();

			// The final negation rejects EnumerationBaseType even when one of the first three
			// tests matches it.
			return (type instanceof SimpleType || type instanceof RecordType || type instanceof EnumerationType) && !(type instanceof EnumerationBaseType);
		}

		@Override
		public HQLExpression visit(FunctionExpression operationExpression) {
			// A bare function reference carries no entity data, so it is evaluated; calls to it
			// are handled by the FunctionCallExpression visit.
			return new Evaluate(operationExpression);
		}

		@Override
		public HQLExpression visit(TryCatchExpression tryCatchExpression) throws ValidationException {
			// The guarded expression, every catch's own expressions and every handler expression
			// are gathered so one constancy test covers the whole construct.
			List<Expression> expressions = new ArrayList<>();

			expressions.add(tryCatchExpression.getExpression());

			for (Catch catchItem : tryCatchExpression.getCatches()) {
				expressions.addAll(catchItem.getCatchExpressions());
				expressions.add(catchItem.getExpression());
			}

			if (isConstant(expressions)) {
				return new Evaluate(tryCatchExpression);
			} else {
				throw new ValidationException("Try-catch expressions cannot contain these variables: " + entityVarNames, tryCatchExpression);
			}
		}

		@Override
		public HQLExpression visit(SwitchExpression switchExpression) throws ValidationException {
			// Constructs with control flow or side effects have no HQL form and are rejected
			// whatever they contain.
			throw new ValidationException("switch expression is not supported in queries", switchExpression);
		}

		@Override
		public HQLExpression visit(AssignmentExpression assignmentExpression) throws ValidationException {
			throw new ValidationException("assignment expression is not supported in queries", assignmentExpression);
		}

		@Override
		public HQLExpression visit(ChainedExpression chainedExpression) throws ValidationException {
			throw new ValidationException("chained expression is not supported in queries", chainedExpression);
		}

		@Override
		public HQLExpression visit(DereferenceExpression dereferenceExpression) throws ValidationException {
			// Only the referenced expression is checked; when it is constant the whole dereference
			// is evaluated.
			if (isConstant(dereferenceExpression.getExpression())) {
				return new Evaluate(dereferenceExpression);
			} else {
				throw new ValidationException("Dereference expression cannot contain these variables: " + entityVarNames, dereferenceExpression);
			}
		}

		@Override
		public HQLExpression visit(DefExpression defExpression) throws ValidationException {
			throw new ValidationException("def expression is not supported in queries", defExpression);
		}

		@Override
		public HQLExpression visit(WhileExpression whileExpression) throws ValidationException {
			throw new ValidationException("while expression is not supported in queries", whileExpression);
		}

		@Override
		public HQLExpression visit(ForeachExpression foreachExpression) throws ValidationException {
			throw new ValidationException("foreach expression is not supported in queries", foreachExpression);
		}

		@Override
		public HQLExpression visit(CastExpression castExpression) throws ValidationException {
			// Only the operand is checked; the target type is part of the cast itself.
			if (isConstant(castExpression.getExpression())) {
				// all arguments are non-entity variables, so the whole expression is translated to ordinary HQL expression
				return new Evaluate(castExpression);
			} else {
				// cast expression cannot be partially constant
				throw new ValidationException("Cast expressions cannot contain these variables: " + entityVarNames, castExpression);
			}
		}

		/**
		 * An expression made of the given parts is evaluated as a whole when no part depends on an
		 * entity variable; otherwise it cannot be translated.
		 */
		private HQLExpression evaluateConstant(Expression expression, Collection<Expression> parts, String name) throws ValidationException {
			// Shared helper for the call-like kinds below; the name argument only shapes the error
			// message.
			if (isConstant(parts)) {
				return new Evaluate(expression);
			}
			throw new ValidationException(name + " cannot contain these variables: " + entityVarNames, expression);
		}

		@Override
		public HQLExpression visit(MethodCallExpression expression) throws ValidationException {
			List<Expression> parts = new ArrayList<>(expression.getArgs());
			// The receiver is checked only when present, so a call without one depends on its
			// arguments alone.
			if (expression.getMethodExpression().getRecordExpression() != null) {
				parts.add(expression.getMethodExpression().getRecordExpression());
			}
			return evaluateConstant(expression, parts, "Method calls");
		}

		@Override
		public HQLExpression visit(MethodExpression expression) throws ValidationException {
			Expression record = expression.getRecordExpression();
			// With no receiver the part list is empty, so such a method reference is always
			// evaluated.
			return evaluateConstant(expression, record == null ? Collections.<Expression>emptyList() : Collections.singletonList(record), "Method expressions");
		}

		@Override
		public HQLExpression visit(ClosureInvocationExpression expression) throws ValidationException {
			List<Expression> parts = new ArrayList<>(expression.getArgs());
			// The invoked closure is checked along with its arguments.
			parts.add(expression.getClosureExpression());
			return evaluateConstant(expression, parts, "Closure invocations");
		}

		@Override
		public HQLExpression visit(FunctionCallWithNamedArgs expression) throws ValidationException {
			// Only the argument values are checked; the argument names are not expressions.
			return evaluateConstant(expression, expression.getArgMap().values(), "Function calls");
		}

		@Override
		public HQLExpression visit(RecordConstructorExpression expression) throws ValidationException {
			return evaluateConstant(expression, expression.getArguments(), "Record constructors");
		}

		@Override
		public HQLExpression visit(InstanceofExpression expression) throws ValidationException {
			return evaluateConstant(expression, Collections.singletonList(expression.getExpression()), "Instanceof expressions");
		}

		@Override
		public HQLExpression visit(DebugExpression expression) throws ValidationException {
			// Debug wrappers are transparent: the inner expression's translation is returned
			// unchanged.
			return parse(expression.getExpression());
		}

		@Override
		public HQLExpression visit(SyntheticExpression expression) {
			// Synthetic and this expressions are always evaluated without inspecting their
			// contents.
			return new Evaluate(expression);
		}

		@Override
		public HQLExpression visit(ThisExpression expression) {
			return new Evaluate(expression);
		}

		@Override
		public HQLExpression visit(BlockExpression expression) throws ValidationException {
			throw new ValidationException("block expression is not supported in queries", expression);
		}

		@Override
		public HQLExpression visit(ForExpression expression) throws ValidationException {
			throw new ValidationException("for expression is not supported in queries", expression);
		}

		@Override
		public HQLExpression visit(BreakExpression expression) throws ValidationException {
			throw new ValidationException("break expression is not supported in queries", expression);
		}

		@Override
		public HQLExpression visit(ContinueExpression expression) throws ValidationException {
			throw new ValidationException("continue expression is not supported in queries", expression);
		}

		@Override
		public HQLExpression visit(IncDecExpression expression) throws ValidationException {
			throw new ValidationException("increment and decrement are not supported in queries", expression);
		}

		@Override
		public HQLExpression visit(CompoundAssignmentExpression expression) throws ValidationException {
			// Compound assignment is rejected with the same message as plain assignment.
			throw new ValidationException("assignment expression is not supported in queries", expression);
		}

		@Override
		public HQLExpression visit(ThisConstructorExpression expression) throws ValidationException {
			throw new ValidationException("constructor invocation is not supported in queries", expression);
		}

		@Override
		public HQLExpression visit(SuperConstructorExpression expression) throws ValidationException {
			throw new ValidationException("constructor invocation is not supported in queries", expression);
		}

		@Override
		public HQLExpression visit(UnknownExpression expression) throws ValidationException {
			// Expressions that failed to resolve cannot be translated.
			throw new ValidationException("invalid expression", expression);
		}

		@Override
		public HQLExpression visit(IfnullExpression ifnullExpression) throws ValidationException {
			// Both sides are translated before the constancy test, so an untranslatable side
			// throws here.
			HQLExpression hqlExpression = parse(ifnullExpression.getExpression());
			HQLExpression hqlAltExpression = parse(ifnullExpression.getAltExpression());

			if (isConstantHQL(hqlExpression, hqlAltExpression)) {
				return new Evaluate(ifnullExpression);
			} else {
				// Mixed or entity-dependent sides become coalesce. For example ifnull(p.name, "x")
				// with entity p gives coalesce(Path [p, name], Evaluate "x").
				return new Function(ifnullExpression, "coalesce", hqlExpression, hqlAltExpression);
			}
		}

	}

	////////////////////
	// Operation translation
	////////////////////

	private static final Map<Operation, HQLOperation> OPERATIONS = new HashMap<>();
	/**
	 * Library functions keyed by the qualified id of module name and function name, matching the
	 * key built in translateFunction.
	 */
	private static final Map<QID, HQLFunction> FUNCTIONS = new HashMap<>();

	static {
		// Each HQLOperation may cover several source operations. If two entries listed the same
		// operation, the later one in values() order would win, because put overwrites.
		for (HQLOperation op : HQLOperation.values()) {
			for (Operation operation : op.getOperations()) {
				OPERATIONS.put(operation, op);
			}
		}

		for (HQLFunction function : HQLFunction.values()) {
			// Same overwrite rule: one HQLFunction per qualified id, the last listed winning.
			FUNCTIONS.put(function.getQid(), function);
		}
	}

	private HQLExpression translateOperation(Expression expression, Operation operation, HQLExpression[] argExpressions) throws ValidationException {
		HQLOperation op = OPERATIONS.get(operation);

		if (op != null) {
			// The original expression is passed along with the translated arguments, giving the
			// translation a source node for the result.
			return op.translate(expression, argExpressions);
		} else {
			// Null is a signal to the caller, not an error; the call visit then tries the function
			// table.
			return null;
		}
	}

	private HQLExpression translateFunction(Expression expression, FunctionSignature signature, HQLExpression[] args) throws ValidationException {
		// The key is built from the signature's module name and function name; functions absent
		// from the table return null and make the caller throw.
		QID qid = QID.create(signature.getModule().getName(), signature.getName());
		HQLFunction function = FUNCTIONS.get(qid);

		if (function != null) {
			return function.translate(expression, args);
		} else {
			return null;
		}
	}

	/**
	 * Keeps size and order of the input, which the conditional visit relies on to pair conditions
	 * with branches.
	 */
	private List<HQLExpression> parse(List<Expression> expressions) throws ValidationException {
		List<HQLExpression> result = new ArrayList<>(expressions.size());

		for (Expression e : expressions) {
			result.add(parse(e));
		}

		return result;
	}

}
