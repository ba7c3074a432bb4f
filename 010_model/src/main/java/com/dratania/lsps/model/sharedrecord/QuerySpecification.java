/*
 * Holds a query built for shared records: the HQL expression, its joins, fetches, parameters,
 * ordering items and paths, a distinct flag, optional paging and ordering expressions, and
 * metadata. The constructor copies the given collections into its own lists and map, turning null
 * into empty, and the first join decides the result type. Joins and parameters are handed out
 * read-only, while fetches, ordering items, ordering paths and metadata are returned as the stored
 * objects themselves.
 */
package com.dratania.lsps.model.sharedrecord;

import static com.dratania.lsps.common.Assert.checkArgument;
import static com.dratania.lsps.common.Assert.checkNotNull;

import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.query.HQLExpression;
import com.dratania.lsps.lang.type.RecordType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuerySpecification {
	private final HQLExpression expression; 
	private final Expression startIndexExpression;
	private final Expression resultSizeExpression;
	private final Expression orderingExpression;
	private final List<QueryJoin> queryJoins = new ArrayList<QueryJoin>();
	private final List<QueryFetch> queryFetches = new ArrayList<QueryFetch>();
	private final List<QueryParameter> queryParameters = new ArrayList<QueryParameter>();
	private final List<QueryOrderingItem> orderingItems = new ArrayList<>();
	private final boolean distinct;
	private final Map<String, QueryOrderingItem> orderingPaths = new HashMap<>();
	private final Map<String, String> metadata;

	public QuerySpecification(HQLExpression expression, Collection<QueryJoin> queryJoins, List<QueryFetch> queryFetches,
			Collection<QueryParameter> queryParameters, Collection<QueryOrderingItem> orderingItems, Map<String, QueryOrderingItem> orderingPaths,
			boolean distinct, Expression startIndexExpression, Expression resultSizeExpression, Expression orderingExpression, Map<String, String> metadata) {
		super();
		this.expression = checkNotNull(expression, "expression");
		// At least one join is required because getFirstQueryJoin and getReturnType read index 0;
		// unlike the other collections, a null joins argument is not tolerated.
		checkArgument(queryJoins.size() >= 1);
		this.queryJoins.addAll(queryJoins);
		// Fetches, parameters, ordering items and ordering paths are each optional; null leaves
		// the matching field empty rather than null.
		if (queryFetches != null) {
			this.queryFetches.addAll(queryFetches);
		}
		if (queryParameters != null) {
			this.queryParameters.addAll(queryParameters);
		}
		this.distinct = distinct;
		if (orderingItems != null) {
			this.orderingItems.addAll(orderingItems);
		}
		if (orderingPaths != null) {
			this.orderingPaths.putAll(orderingPaths);
		}
		this.startIndexExpression = startIndexExpression;
		this.resultSizeExpression = resultSizeExpression;
		this.orderingExpression = orderingExpression;
		// A non-null metadata map is kept by reference, not copied, so writes through getMetadata
		// reach the caller's map; null becomes a new empty map.
		this.metadata = metadata == null ? new HashMap<String, String>() : metadata;
	}

	public HQLExpression getExpression() {
		return expression;
	}

	public List<QueryJoin> getQueryJoins() {
		return Collections.unmodifiableList(queryJoins);
	}

	public List<QueryFetch> getQueryFetches() {
		return queryFetches;
	}

	public QueryJoin getFirstQueryJoin() {
		return queryJoins.get(0);
	}

	/**
	 * The result type comes from the first join, e.g. joins [a of type X, b of type Y] give X.
	 */
	public RecordType getReturnType() {
		return getFirstQueryJoin().getType();
	}
	
	public boolean isDistinct(){
		return distinct;
	}

	public Expression getStartIndexExpression() {
		return startIndexExpression;
	}

	public Expression getResultSizeExpression() {
		return resultSizeExpression;
	}

	public List<QueryParameter> getQueryParameters() {
		return Collections.unmodifiableList(queryParameters);
	}

	public List<QueryOrderingItem> getOrderingItems() {
		return orderingItems;
	}

	public Expression getOrderingExpression() {
		return orderingExpression;
	}

	public Map<String, QueryOrderingItem> getOrderingPaths() {
		return orderingPaths;
	}

	public Map<String, String> getMetadata() {
		return metadata;
	}

	@Override
	public String toString() {
		return expression.toString()+", joins = "+queryJoins+", parameters = "+queryParameters;
	}

}
