/*
 * Walks the function signatures of the result's language module and gives each query-backed
 * signature an operation built from its modeler definition. So the language module with its
 * signatures must already be in the result. createSpecification collects every join iterator name
 * before parsing any condition, because the condition parser only accepts the iterators it is
 * given. It then builds fetches, orderings and parameters. The parse helpers turn each
 * ValidationException into a GenerationException that names the query.
 */
package com.dratania.lsps.generation.sharedrecord;

import com.dratania.lsps.generation.AbstractGenerationOperation;
import com.dratania.lsps.generation.GenerationException;
import com.dratania.lsps.generation.GeneratorUtils;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.ast.PropertyExpression;
import com.dratania.lsps.lang.ast.VariableExpression;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.query.HQLExpression;
import com.dratania.lsps.lang.query.QueryParser;
import com.dratania.lsps.lang.signature.FunctionSignature;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.model.sharedrecord.JoinType;
import com.dratania.lsps.model.sharedrecord.NativeQueryOperation;
import com.dratania.lsps.model.sharedrecord.NativeQuerySpecification;
import com.dratania.lsps.model.sharedrecord.QueryFetch;
import com.dratania.lsps.model.sharedrecord.QueryJoin;
import com.dratania.lsps.model.sharedrecord.QueryOperation;
import com.dratania.lsps.model.sharedrecord.QueryOrderingItem;
import com.dratania.lsps.model.sharedrecord.QueryParameter;
import com.dratania.lsps.model.sharedrecord.QuerySpecification;
import com.dratania.lsps.model.sharedrecord.SharedRecordType;
import com.dratania.lsps.model.sharedrecord.ToJoinQuerySpecification;
import com.dratania.lsps.modeler.datatypes.AbstractQueryDefinition;
import com.dratania.lsps.modeler.datatypes.DatatypesPackage;
import com.dratania.lsps.modeler.datatypes.GoParameter;
import com.dratania.lsps.modeler.datatypes.NativeQueryDefinition;
import com.dratania.lsps.modeler.datatypes.QueryDefinition;
import com.dratania.lsps.modeler.datatypes.QueryFetchItem;
import com.dratania.lsps.modeler.datatypes.QueryJoinIterator;
import com.dratania.lsps.modeler.datatypes.QueryNullsOrdering;
import com.dratania.lsps.modeler.datatypes.QueryOrderingPath;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Gives the query functions of the module their query operations: the condition compiled to HQL
 * over the query's iterators, with the joined iterators, fetched associations, parameters, paging
 * and orderings; the count function of a query runs the same query as a count. A native query runs
 * its SQL text in its data source. A query joined with the to-do list is generated only by the
 * instance that is given the class of the to-do join query (a generator plugin of the human part),
 * the other queries only by the instance without it.
 */
public class QueryFunctionOperationGeneration extends AbstractGenerationOperation {

	/**
	 * Null selects ordinary and native queries. A class name selects only queries joined with the
	 * to-do list, and the name is passed into their to-do join specification.
	 */
	private final String todoJoinQueryClassName;

	public QueryFunctionOperationGeneration() {
		this(null);
	}

	public QueryFunctionOperationGeneration(String todoJoinQueryClassName) {
		this.todoJoinQueryClassName = todoJoinQueryClassName;
	}

	@Override
	public void execute() throws GenerationException {
		for (FunctionSignature signature : result.getLangModule().getSignatures()) {
			// A query is taken when its to-do-join flag equals whether a class name was given.
			// With null, only queries that do not join the to-do list pass; with a class name,
			// only joining ones pass.
			if (signature.getData() instanceof QueryDefinition
					&& ((QueryDefinition) signature.getData()).isJoinTodoList() == (todoJoinQueryClassName != null)) {
				QueryDefinition query = (QueryDefinition) signature.getData();
				// A signature whose name differs from the query's name is the query's count
				// function, and it shares the query definition.
				boolean count = !query.getName().equals(signature.getName());
				// The single-value flag is forced to false for a count, so a count of a
				// single-value query still runs as a count.
				signature.setOperation(new QueryOperation(signature, createSpecification(query, signature, count),
						!count && query.isSingleValue(), count));
			} else if (signature.getData() instanceof NativeQueryDefinition && todoJoinQueryClassName == null) {
				NativeQueryDefinition query = (NativeQueryDefinition) signature.getData();
				signature.setOperation(new NativeQueryOperation(signature, createNativeSpecification(query, signature),
						query.isSingleValue()));
			}
		}
	}

	private QuerySpecification createSpecification(QueryDefinition query, FunctionSignature signature, boolean count)
			throws GenerationException {
		// The return type must parse to a record type; it becomes the root join under the query's
		// main iterator.
		Type returnType = parseType(query, query.getReturnType());
		if (!(returnType instanceof RecordType)) {
			throw new GenerationException("Query " + query.getName() + " must return a shared record");
		}
		// All join iterator names are collected before the join loop below. A join condition can
		// therefore refer to an iterator declared after its own.
		List<String> iterators = new ArrayList<String>();
		iterators.add(query.getIterator());
		for (QueryJoinIterator iterator : query.getJoinIterators()) {
			iterators.add(iterator.getName());
		}
		List<QueryJoin> joins = new ArrayList<QueryJoin>();
		// The root join has no path, condition or join type; it ranges over the return type.
		joins.add(new QueryJoin(query.getIterator(), (RecordType) returnType));
		for (QueryJoinIterator iterator : query.getJoinIterators()) {
			Type type = parseType(query, iterator.getType());
			if (!(type instanceof RecordType)) {
				throw new GenerationException("Iterator " + iterator.getName() + " of query " + query.getName()
						+ " must iterate over a shared record");
			}
			// An empty path gives null, which selects the full join below.
			List<String> path = parsePath(query, iterator, DatatypesPackage.Literals.QUERY_JOIN_ITERATOR__PATH);
			// A join iterator without a condition gets null here, because parseCondition passes a
			// null expression through.
			HQLExpression condition = parseCondition(query, iterators,
					parseExpression(iterator, DatatypesPackage.Literals.QUERY_JOIN_ITERATOR__CONDITION, SimpleType.BOOLEAN));
			// an iterator without a path joins every record of its type
			JoinType joinType = path == null ? JoinType.FULL_JOIN
					: iterator.getJoinType() == com.dratania.lsps.modeler.datatypes.JoinType.OUTER_JOIN ? JoinType.OUTER_JOIN
							: JoinType.INNER_JOIN;
			joins.add(new QueryJoin(iterator.getName(), (RecordType) type, path, condition, joinType, null));
		}
		if (query.isJoinTodoList()) {
			// the to-do join query ranges over the to-dos its criteria select
			RecordType todoType = (RecordType) parseType(query, QueryDefinition.QUERY_TODO_TYPE);
			// The to-do iterator is added only after the join conditions are parsed. So only the
			// main condition, not a join condition, can refer to it.
			iterators.add(query.getQueryTodoIterator());
			// The to-do join uses the data source of the return type's shared record extension. It
			// also takes the to-do criteria, parsed with no expected type, and the configured
			// class name.
			joins.add(new QueryJoin(query.getQueryTodoIterator(), todoType, new ToJoinQuerySpecification(
					getNamespace(query, DatatypesPackage.Literals.QUERY_DEFINITION__TODO_LIST_CRITERIA),
					((RecordType) returnType).getExtension(SharedRecordType.class).getJndi(), query.getQueryTodoIterator(),
					todoType, parseExpression(query, DatatypesPackage.Literals.QUERY_DEFINITION__TODO_LIST_CRITERIA, null),
					todoJoinQueryClassName)));
		}
		// The main condition is compiled to HQL over the main, join and to-do iterators; an empty
		// condition yields null HQL.
		HQLExpression hql = parseCondition(query, iterators,
				parseExpression(query, DatatypesPackage.Literals.QUERY_DEFINITION__CONDITION, SimpleType.BOOLEAN));
		List<QueryFetch> fetches = new ArrayList<QueryFetch>();
		for (QueryFetchItem item : query.getFetchItems()) {
			// An empty fetch iterator is stored as null.
			fetches.add(new QueryFetch(GeneratorUtils.isEmpty(item.getIterator()) ? null : item.getIterator(),
					parsePath(query, item, DatatypesPackage.Literals.QUERY_FETCH_ITEM__PATH)));
		}
		List<QueryOrderingItem> orderingItems = new ArrayList<QueryOrderingItem>();
		for (com.dratania.lsps.modeler.datatypes.QueryOrderingItem item : query.getOrderingItems()) {
			orderingItems.add(new QueryOrderingItem(parsePath(query, item,
					DatatypesPackage.Literals.QUERY_ORDERING_ITEM__PATH), item.isDesc(), getNullsOrder(item.getNullsOrdering())));
		}
		// The LinkedHashMap keeps the declared order of the selectable orderings. A repeated enum
		// constant keeps its first position but takes the last path.
		Map<String, QueryOrderingItem> orderingPaths = new LinkedHashMap<String, QueryOrderingItem>();
		for (QueryOrderingPath item : query.getOrderingPaths()) {
			orderingPaths.put(item.getEnumConstant(), new QueryOrderingItem(parsePath(query, item,
					DatatypesPackage.Literals.QUERY_ORDERING_PATH__PATH), item.isDesc(), getNullsOrder(item.getNullsOrdering())));
		}
		// Distinct is true only for Boolean.TRUE, so a null flag means false. The start index and
		// result size must be integer expressions, and the ordering expression is parsed with no
		// expected type.
		return new QuerySpecification(hql, joins, fetches, queryParameters(query, signature), orderingItems, orderingPaths,
				Boolean.TRUE.equals(query.getDistinct()),
				parseExpression(query, DatatypesPackage.Literals.QUERY_DEFINITION__START_INDEX, SimpleType.INTEGER),
				parseExpression(query, DatatypesPackage.Literals.QUERY_DEFINITION__RESULT_SIZE, SimpleType.INTEGER),
				parseExpression(query, DatatypesPackage.Literals.QUERY_DEFINITION__ORDERING_EXPRESSION, null),
				GeneratorUtils.getMetaData(query));
	}

	/**
	 * The query text is an expression over the query's parameters; the selected columns fill the
	 * fields of a record return type in the order of its mapping.
	 */
	private NativeQuerySpecification createNativeSpecification(NativeQueryDefinition query, FunctionSignature signature)
			throws GenerationException {
		List<String> mapping;
		try {
			// Empty mappings give an empty list; otherwise the text is parsed as an identifier
			// list, and a syntax error becomes a GenerationException naming the query.
			mapping = GeneratorUtils.isEmpty(query.getMappings()) ? Collections.<String>emptyList()
					: new Parser().parseIdentifierList(query.getMappings());
		} catch (ValidationException e) {
			throw new GenerationException("Invalid mapping of query " + query.getName() + ": " + e.getMessage(), e);
		}
		// Both the raw query text and its parsed string expression are passed on, together with
		// the definition's data source name.
		return new NativeQuerySpecification(parseType(query, query.getReturnType()), mapping,
				queryParameters(query, signature), query.getQuery(),
				parseExpression(query, DatatypesPackage.Literals.NATIVE_QUERY_DEFINITION__QUERY, SimpleType.STRING),
				query.getDbJndiName());
	}

	/**
	 * The query's parameters with the types of its function's arguments.
	 */
	private static List<QueryParameter> queryParameters(AbstractQueryDefinition query, FunctionSignature signature) {
		List<QueryParameter> parameters = new ArrayList<QueryParameter>();
		// Only enabled parameters are taken; each one gets the type of the function argument with
		// the same name.
		for (GoParameter parameter : query.getEnabledParameters()) {
			parameters.add(new QueryParameter(parameter.getName(), signature.getArgumentType(parameter.getName())));
		}
		return parameters;
	}

	private Type parseType(AbstractQueryDefinition query, String type) throws GenerationException {
		try {
			// A new parser over the result's language module is created for each call, so types
			// declared in that module resolve.
			return factory.createParser(result.getLangModule()).parseType(type);
		} catch (ValidationException e) {
			throw new GenerationException("Invalid type " + type + " in query " + query.getName() + ": " + e.getMessage(), e);
		}
	}

	private static HQLExpression parseCondition(QueryDefinition query, List<String> iterators, Expression condition)
			throws GenerationException {
		// A missing condition means no HQL, not an error.
		if (condition == null) {
			return null;
		}
		try {
			// The parser knows only the listed iterators. A condition that it cannot turn into HQL
			// fails with a ValidationException.
			return new QueryParser(iterators).parse(condition);
		} catch (ValidationException e) {
			throw new GenerationException("Condition of query " + query.getName() + " cannot be queried: "
					+ e.getMessage(), e);
		}
	}

	/**
	 * A path of a query such as o.customer.address as the iterator followed by the property names;
	 * null when the path is empty.
	 */
	private List<String> parsePath(QueryDefinition query, EObject element, EStructuralFeature feature)
			throws GenerationException {
		Expression expression = parseExpression(element, feature, null);
		// An empty path feature gives a null path rather than an error.
		if (expression == null) {
			return null;
		}
		LinkedList<String> path = new LinkedList<String>();
		// a.b.c is read as property c of a.b, so the loop prepends c and then b. The variable a is
		// added last, giving [a, b, c].
		while (expression instanceof PropertyExpression) {
			path.addFirst(((PropertyExpression) expression).getProperty());
			expression = ((PropertyExpression) expression).getRecordExpression();
		}
		// The path must end at a variable; any other root is rejected, and the message quotes the
		// raw feature value.
		if (!(expression instanceof VariableExpression)) {
			throw new GenerationException("Invalid path '" + element.eGet(feature) + "' in query " + query.getName());
		}
		path.addFirst(((VariableExpression) expression).getName());
		return path;
	}

	/**
	 * Returns null for any other value, including null.
	 */
	private static String getNullsOrder(QueryNullsOrdering ordering) {
		if (ordering == QueryNullsOrdering.NULLS_FIRST) {
			return "nulls first";
		}
		return ordering == QueryNullsOrdering.NULLS_LAST ? "nulls last" : null;
	}
}
