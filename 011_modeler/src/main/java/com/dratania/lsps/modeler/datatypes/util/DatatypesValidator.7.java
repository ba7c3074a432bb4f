package com.dratania.lsps.modeler.datatypes.util;

import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.ast.PropertyExpression;
import com.dratania.lsps.lang.ast.VariableExpression;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.type.EnumerationType;
import com.dratania.lsps.lang.type.ListType;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SetType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.datatypes.DatatypesPackage;
import com.dratania.lsps.modeler.datatypes.DbIndex;
import com.dratania.lsps.modeler.datatypes.DbIndexColumn;
import com.dratania.lsps.modeler.datatypes.GoRecordType;
import com.dratania.lsps.modeler.datatypes.JoinType;
import com.dratania.lsps.modeler.datatypes.Queries;
import com.dratania.lsps.modeler.datatypes.QueryDefinition;
import com.dratania.lsps.modeler.datatypes.QueryJoinIterator;
import com.dratania.lsps.modeler.datatypes.QueryOrderingItem;
import com.dratania.lsps.modeler.datatypes.QueryOrderingPath;
import com.dratania.lsps.modeler.module.ElementReference;
import com.dratania.lsps.modeler.module.NamespaceContext;
import com.dratania.lsps.modeler.util.AmbiguousNameException;
import com.dratania.lsps.modeler.util.ExpressionValidationResult;
import com.dratania.lsps.modeler.util.ExpressionValidator;
import com.dratania.lsps.modeler.util.Helper;
import com.dratania.lsps.modeler.util.ModelerDiagnostic;
import com.dratania.lsps.modeler.util.TypeValidator;
import com.dratania.lsps.modeler.util.ValidationData;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EObjectValidator;

public class DatatypesValidator extends EObjectValidator {
	public boolean validateQueryDefinition_OrderingEnumName(QueryDefinition query, DiagnosticChain diagnostics, Map<Object,Object> context) {
		final ValidationData data = new ValidationData(query, DatatypesPackage.Literals.QUERY_DEFINITION__ORDERING_ENUM_NAME);
		final String enumName = query.getOrderingEnumName();
		if (enumName == null || enumName.trim().length() == 0) {
			// A missing enumeration name is an error only when something orders by it: a non-empty
			// ordering expression or at least one ordering path.
			boolean mandatory = !Parser.isEmptyExpression(query.getOrderingExpression()) || !query.getOrderingPaths().isEmpty();
			if (mandatory) {
				addError(diagnostics, "Ordering enumeration name is not specified", data);
				return false;
			} else {
				return true;
			}
		}
		final NamespaceContext nc = getNamespaceContext(context);
		try {
			final Type type = new Parser(nc.getLanguageModule()).parseType(enumName);
			if (!(type instanceof EnumerationType)) {
				addError(diagnostics, "Ordering enumeration is not an enumeration type", data);
				return false;
			}

			EnumerationType enumType = (EnumerationType)type;
			boolean valid = true;
			// Every ordering path is checked so that all bad constants are reported in one pass,
			// not just the first.
			for (QueryOrderingPath orderingPath : query.getOrderingPaths()) {
				final String enumConstant = orderingPath.getEnumConstant();
				if (!enumType.getConstants().contains(enumConstant)) {
					addError(diagnostics, "Invalid ordering enumeration constant name: " + enumConstant,
							new ValidationData(orderingPath, DatatypesPackage.Literals.QUERY_ORDERING_PATH__ENUM_CONSTANT));
					valid = false;
				}
			}
			return valid;
		} catch (ValidationException e) {
			addError(diagnostics, "Invalid ordering enumeration name: " + e.getMessage(), data);
			return false;
		}
	}
	
	/**
	 * The ordering expression must yield a list of the named enumeration, or of any enumeration
	 * when no name is set; an empty expression is accepted by validateOptionalExpression.
	 */
	public boolean validateQueryDefinition_OrderingExpression(QueryDefinition query, DiagnosticChain diagnostics, Map<Object,Object> context) {
		final String enumName = query.getOrderingEnumName();
		String type;
		if (enumName != null && enumName.trim().length() > 0) {
			// The name is encoded so that a name which is not a plain identifier still parses
			// inside the List<...> type string.
			type = "List<" + Parser.encodeIdentifier(enumName) + '>';
		} else {
			type = new ListType(SimpleType.ENUMERATION).toString();
		}
		return validateOptionalExpression(query, DatatypesPackage.Literals.QUERY_DEFINITION__ORDERING_EXPRESSION, type, diagnostics, context);
	}
	
	/**
	 * Paging without ordering is rejected because the start index alone does not fix which rows
	 * fall on a page; either ordering items or an ordering expression suffices.
	 */
	public boolean validateQueryDefinition_PagingAndOrdering(QueryDefinition query, DiagnosticChain diagnostics, Map<Object,Object> context) {
		if (!Parser.isEmptyExpression(query.getStartIndex()) && query.getOrderingItems().isEmpty() &&
				Parser.isEmptyExpression(query.getOrderingExpression()))
		{
			addError(diagnostics, "Query with paging must define also ordering",
					new ValidationData(query, DatatypesPackage.Literals.QUERY_DEFINITION__ORDERING_EXPRESSION));
			return false;
		}
		return true;
	}
	
	public boolean validateQueryDefinition_QueryTodoIterator(QueryDefinition query, DiagnosticChain diagnostics, Map<Object,Object> context) {
		if (!query.isJoinTodoList()) {
			return true;
		}
		final String iterator = query.getQueryTodoIterator();
		if (iterator == null || iterator.trim().length() == 0) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Query Todo Iterator is not specified.",
						new ValidationData(query, DatatypesPackage.Literals.QUERY_DEFINITION__QUERY_TODO_ITERATOR)));
			}
			return false;
		}
		if (Helper.startsWithWhitespace(iterator)) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Query Todo Iterator should not start with a whitespace.",
						new ValidationData(query, DatatypesPackage.Literals.QUERY_DEFINITION__QUERY_TODO_ITERATOR)));
			}
			return false;
		}
		if (Helper.endsWithWhitespace(iterator)) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Query Todo Iterator should not end with a whitespace.",
						new ValidationData(query, DatatypesPackage.Literals.QUERY_DEFINITION__QUERY_TODO_ITERATOR)));
			}
			return false;
		}
		return true;
	}

	public boolean validateQueryDefinition_TodoListCriteria(QueryDefinition query, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!query.isJoinTodoList()) {
			return true;
		}
		return validateRequiredExpression(query, DatatypesPackage.Literals.QUERY_DEFINITION__TODO_LIST_CRITERIA, "human::TodoListCriteria", diagnostics, context,
				"Todo List Criteria is not specified.");
	}
	
	public boolean validateQueries(Queries queries, DiagnosticChain diagnostics, Map<Object,Object> context) {
		return validate_EveryDefaultConstraint(queries, diagnostics, context);
	}

	/**
	 * Checks run in a fixed order; once one fails, the rest run only when a diagnostic chain is
	 * collecting messages, so a null chain returns false at the first failure.
	 */
	public boolean validateQueryJoinIterator(QueryJoinIterator queryJoinIterator, DiagnosticChain diagnostics, Map<Object,Object> context) {
		// Circular containment aborts at once, since the remaining checks walk the containment
		// tree.
		if (!validate_NoCircularContainment(queryJoinIterator, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(queryJoinIterator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(queryJoinIterator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(queryJoinIterator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(queryJoinIterator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(queryJoinIterator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(queryJoinIterator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(queryJoinIterator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(queryJoinIterator, diagnostics, context);
		if (result || diagnostics != null) result &= validateQueryJoinIterator_Name(queryJoinIterator, diagnostics, context);
		if (result || diagnostics != null) result &= validateQueryJoinIterator_Type(queryJoinIterator, diagnostics, context);
		if (result || diagnostics != null) result &= validateQueryJoinIterator_JoinType(queryJoinIterator, diagnostics, context);
		if (result || diagnostics != null) result &= validateQueryJoinIterator_Path(queryJoinIterator, diagnostics, context);
		if (result || diagnostics != null) result &= validateQueryJoinIterator_Condition(queryJoinIterator, diagnostics, context);
		return result;
	}

	public boolean validateQueryJoinIterator_Name(QueryJoinIterator iterator, DiagnosticChain diagnostics, Map<Object,Object> context) {
		final String name = iterator.getName();
		if (name == null || name.trim().length() == 0) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "The name of the iterator is not specified.",
						new ValidationData(iterator, DatatypesPackage.Literals.QUERY_JOIN_ITERATOR__NAME)));
			}
			return false;
		}
		if (Helper.startsWithWhitespace(name)) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "The iterator name should not start with a whitespace.",
						new ValidationData(iterator, DatatypesPackage.Literals.QUERY_JOIN_ITERATOR__NAME)));
			}
			return false;
		}
		if (Helper.endsWithWhitespace(name)) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "The iterator name should not end with a whitespace.",
						new ValidationData(iterator, DatatypesPackage.Literals.QUERY_JOIN_ITERATOR__NAME)));
			}
			return false;
		}
		// The iterator is assumed to be contained in a QueryDefinition; any other container makes
		// this cast throw.
		final QueryDefinition query = (QueryDefinition)iterator.eContainer();
		if (name.equals(query.getIterator())) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Query join iterator name must be different than query iterator name: " + name,
						new ValidationData(iterator, DatatypesPackage.Literals.QUERY_JOIN_ITERATOR__NAME)));
			}
			return false;
		}
		// Only iterators listed before this one are compared, so of two equal names only the later
		// one is flagged as a duplicate.
		for (QueryJoinIterator joinItem : query.getJoinIterators()) {
			if (joinItem == iterator) break;
			if (name.equals(joinItem.getName())) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Duplicate query join iterator name: " + name,
							new ValidationData(iterator, DatatypesPackage.Literals.QUERY_JOIN_ITERATOR__NAME)));
				}
				return false;
			}
		}
		return true;
	}

	public boolean validateQueryJoinIterator_Type(QueryJoinIterator iterator, DiagnosticChain diagnostics, Map<Object,Object> context) {
		final String typeString = iterator.getType();
		final ValidationData data = new ValidationData(iterator, DatatypesPackage.Literals.QUERY_JOIN_ITERATOR__TYPE);
		// The record type is required, and TypeValidator reports its own diagnostics, so a null
		// result returns without adding another message.
		if (typeString == null || typeString.trim().length() == 0) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("The record type of the iterator ''{0}'' is not specified.",
						iterator.getName()), data));
			}
			return false;
		}
		
		final NamespaceContext nc = getNamespaceContext(context);
		final TypeValidator validator = new TypeValidator(nc, diagnostics, context, data);
		Type type = validator.validate(typeString, null);
		if (type == null) {
			return false;
		}
		// A join iterator must range over a shared record type; non-record types fail the same
		// check.
		if (!(type instanceof RecordType) || !((RecordType)type).isShared()) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("The record type of the iterator ''{0}'' must be a shared record type.",
						iterator.getName()), data));
			}
			return false;
		}
		final RecordType recordType = (RecordType)type;
		final QueryDefinition query = (QueryDefinition)iterator.eContainer();
		final String queryDatabase = getQueryDatabase(query, nc);
		// Database equality is enforced only when the query's own return record type resolves; an
		// unresolved or ambiguous return type skips the check.
		if (queryDatabase != null) {
			final String database = getDatabase((EObject)recordType.getData());
			if (!queryDatabase.equals(database)) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format(
							"The record type of the iterator ''{0}'' is in a different database ({1}) as the query record type ({2}).", iterator.getName(), database, queryDatabase), data));
				}
				return false;
			}
		}
		return true;
	}

	public boolean validateQueryJoinIterator_JoinType(QueryJoinIterator queryJoinIterator, DiagnosticChain diagnostics, Map<Object,Object> context) {
		return true;
	}

	/**
	 * Returns null when the return type is not found or is ambiguous, which callers treat as "no
	 * database constraint".
	 */
	private String getQueryDatabase(QueryDefinition query, NamespaceContext nc) {
		try {
			final ElementReference<GoRecordType> ref = nc.findRecordType(query.getReturnType());
			if (ref == null) return null;
			final GoRecordType type = ref.getElement();
			final String database = getDatabase(type);
			return database;
		} catch (AmbiguousNameException e) {
			return null;
		}
	}
	
	/**
	 * The namespace comes from the context cache for the path feature, so variables visible to the
	 * path, including earlier iterators, resolve against it.
	 */
	public boolean validateQueryJoinIterator_Path(QueryJoinIterator iterator, DiagnosticChain diagnostics, Map<Object,Object> context) {
		final String path = iterator.getPath();
		final ValidationData data = new ValidationData(iterator, DatatypesPackage.Literals.QUERY_JOIN_ITERATOR__PATH);
		final NamespaceContext nc = getContextCache(context).getNamespaceContext(iterator, DatatypesPackage.Literals.QUERY_JOIN_ITERATOR__PATH);
		final NamespaceModel namespace = nc.getLanguageModule();
		try {
			final Expression pathExpression = parsePath(path, namespace, context);
			final boolean isSpecified = pathExpression != null;
			// A full join needs an empty path; any other join type needs a path.
			final boolean isFullJoin = iterator.getJoinType() == JoinType.FULL_JOIN;
			if (isSpecified && isFullJoin) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("Full join iterator ''{0}'' must have empty path expression.", iterator.getName()), data));
				}
				return false;
			}
			if (isSpecified) {
				// validateIteratorPath signals problems by throwing, which the catch below turns
				// into a diagnostic.
				validateIteratorPath(pathExpression, namespace, iterator.getType());
				return true;
			}
			if (isFullJoin) {
				return true;
			}
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("The path expression of the iterator ''{0}'' is not specified.", iterator.getName()), data));
			}
			return false;
		} catch (ValidationException e) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("The path expression of the iterator ''{0}'' is not valid: {1}", iterator.getName(), e.getLocalizedMessage()), data));
			}
			return false;
		}
	}

	/**
	 * A valid path is a chain of non-safe property accesses rooted at a variable of this
	 * namespace, such as a.b.c with a an earlier iterator.
	 */
	private void validateIteratorPath(Expression pathExpression, NamespaceModel namespace, String iteratorType) throws ValidationException {
		Expression expression = pathExpression;
		if (!(expression instanceof PropertyExpression)) {
			throw new ValidationException("a property expression is required");
		}
		while (expression instanceof PropertyExpression) {
			final PropertyExpression propertyExpression = (PropertyExpression)expression;
			// Safe (null-tolerant) navigation is rejected at every step of the chain, not only at
			// its outer end.
			if (propertyExpression.isSafe()) {
				throw new ValidationException("safe property expression is not allowed");
			}
			expression = propertyExpression.getRecordExpression();
		}
		final boolean isIteratorVariable;
		if (expression instanceof VariableExpression) {
			final VariableExpression variableExpression = (VariableExpression)expression;
			// Identity comparison: the root variable must be declared in this very namespace
			// model, not merely in one with the same name.
			isIteratorVariable = variableExpression.getVariableInfo().getNamespaceModel() == namespace;
		} else {
			isIteratorVariable = false;
		}
		if (!isIteratorVariable) {
			throw new ValidationException("a path must begin with an iterator defined above");
		}
		// Without an iterator type the path type cannot be compared, so the structural checks
		// alone decide.
		if (iteratorType == null || iteratorType.trim().length() <= 0) {
			return;
		}
		Type type = null;
		// An unparseable iterator type is left for the type validator to report; here it only
		// skips the type comparison.
		try {
			type = new Parser(namespace).parseType(iteratorType);
		} catch (ValidationException e) {
			// ignore
		}
		if (type != null) {
			final Type pathType = pathExpression.getType();
			final ListType listType = new ListType(type);
			final SetType setType = new SetType(type);
			// The path may yield one record, a list or a set of the iterator's record type; for
			// type T it must be T, List<T> or Set<T>.
			if (!pathType.equals(type) && !pathType.equals(listType) && !pathType.equals(setType)) {
				String message = MessageFormat.format("a path expression type must be either {0} or {1} or {2}", type, listType, setType);
				throw new ValidationException(message);
			}
		}
	}
	
	public boolean validateQueryJoinIterator_Condition(QueryJoinIterator iterator, DiagnosticChain diagnostics, Map<Object,Object> context) {
		final String condition = iterator.getCondition();
		final ValidationData data = new ValidationData(iterator, DatatypesPackage.Literals.QUERY_JOIN_ITERATOR__CONDITION);
		final NamespaceContext nc = getContextCache(context).getNamespaceContext(iterator, DatatypesPackage.Literals.QUERY_JOIN_ITERATOR__CONDITION);
		final QueryDefinition query = (QueryDefinition)iterator.eContainer();
		// Visible names are the main iterator plus join iterators up to and including this one, so
		// a condition cannot refer to iterators declared after it.
		List<String> iterators = new ArrayList<>();
		iterators.add(query.getIterator());
		for (QueryJoinIterator joinIterator : query.getJoinIterators()) {
			// Unnamed join iterators are skipped but still counted for the stop check below.
			if (joinIterator.getName() != null) {
				iterators.add(joinIterator.getName());
			}
			if (joinIterator == iterator) {
				// must stop here
				break;
			}
		}
		final ExpressionValidator validator = new ExpressionValidator(nc, diagnostics, context, data);
		final ExpressionValidationResult res = validator.validateQuery(condition, iterators);
		// A full join must have an empty condition; this is reported even when the condition is
		// otherwise valid.
		if (res != ExpressionValidationResult.EMPTY && iterator.getJoinType() == JoinType.FULL_JOIN) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("Full join iterator ''{0}'' must have empty condition.", iterator.getName()), data));
			}
			return false;
		}
		// Only INVALID fails; EMPTY and valid results pass for non-full joins.
		if (res == ExpressionValidationResult.INVALID) return false;
		return true;
	}
	
	public boolean validateQueryOrderingItem(QueryOrderingItem queryOrderingItem, DiagnosticChain diagnostics, Map<Object,Object> context) {
		if (!validate_NoCircularContainment(queryOrderingItem, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(queryOrderingItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(queryOrderingItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(queryOrderingItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(queryOrderingItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(queryOrderingItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(queryOrderingItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(queryOrderingItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(queryOrderingItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateQueryOrderingItem_Path(queryOrderingItem, diagnostics, context);
		return result;
	}
	
	public boolean validateQueryOrderingItem_Path(QueryOrderingItem item, DiagnosticChain diagnostics, Map<Object,Object> context) {
		final String path = item.getPath();
		final ValidationData data = new ValidationData(item, DatatypesPackage.Literals.QUERY_ORDERING_ITEM__PATH);
		final NamespaceContext nc = getContextCache(context).getNamespaceContext(item, DatatypesPackage.Literals.QUERY_ORDERING_ITEM__PATH);
		final NamespaceModel namespace = nc.getLanguageModule();
		try {
			final Expression pathExpression = parsePath(path, namespace, context);
			if (pathExpression == null) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "The path of the ordering is not specified.", data));
				}
				return false;
			}
			// The ordering item is assumed to be contained in a QueryDefinition; the cast throws
			// otherwise.
			final QueryDefinition query = (QueryDefinition)item.eContainer();
			validateOrderingItemPath(pathExpression, namespace, query);
			return true;
		} catch (ValidationException e) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("The path expression of the ordering is not valid: {0}", e.getLocalizedMessage()), data));
			}
			return false;
		}
	}
	
	private void validateOrderingItemPath(Expression pathExpression, NamespaceModel namespace, QueryDefinition query) throws ValidationException {
		Expression expression = pathExpression;
		if (!(expression instanceof PropertyExpression)) {
			throw new ValidationException("a property expression is required");
		}
		// pathCount counts property steps; for it.name it is 1, for it.owner.name it is 2.
		int pathCount = 0;
		while (expression instanceof PropertyExpression) {
			final PropertyExpression propertyExpression = (PropertyExpression)expression;
			if (propertyExpression.isSafe()) {
				throw new ValidationException("safe property expression is not allowed");
			}
			expression = propertyExpression.getRecordExpression();
			pathCount++;
		}
		// Distinct is a Boolean that may be null, which counts as not distinct.
		final boolean distinct = Boolean.TRUE.equals(query.getDistinct());
		// In a distinct query only direct fields of the iterator may be used for ordering, so more
		// than one step is rejected.
		if (distinct && pathCount > 1) {
			throw new ValidationException("an ordering path of the distinct query may reference only the direct fields of main iterator");
		}
		String iteratorName = null;
		if (expression instanceof VariableExpression) {
			final VariableExpression variableExpression = (VariableExpression)expression;
			// The root variable must come from this namespace model; anything else leaves
			// iteratorName null and is rejected below.
			if (variableExpression.getVariableInfo().getNamespaceModel() == namespace) {
				iteratorName = variableExpression.getName();
			}
		}
		if (iteratorName == null) {
			throw new ValidationException("a path must begin with iterator");
		}
		// For distinct queries the root must also be the main query iterator, not a join iterator.
		if (distinct && !iteratorName.equals(query.getIterator())) {
			throw new ValidationException("an ordering path of the distinct query may use only the main iterator");
		}
	}
	
	public boolean validateDbIndex(DbIndex dbIndex, DiagnosticChain diagnostics, Map<Object,Object> context) {
		return validate_EveryDefaultConstraint(dbIndex, diagnostics, context);
	}

	public boolean validateDbIndexColumn(DbIndexColumn dbIndexColumn, DiagnosticChain diagnostics, Map<Object,Object> context) {
		return validate_EveryDefaultConstraint(dbIndexColumn, diagnostics, context);
	}
}
