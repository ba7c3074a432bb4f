/*
 * Builds a JPQL select statement piece by piece, keeping each clause in its own buffer and the
 * parameter values in a map keyed by position. Fluent methods append to these buffers; the
 * operator methods, param and expr write into whichever of WHERE or HAVING was last opened by
 * where() or having(). getQueryString and getTotalCountQueryString join the buffers, and
 * subclasses run them through getResultList, getSingleResult and getTotalCount. getQueryResult
 * ties paging to those calls.
 */
package com.dratania.lsps.common.jpa;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.query.OrderDirection;
import com.dratania.lsps.common.query.PagingCriteria;
import com.dratania.lsps.common.query.QueryResult;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * A builder for JPQL query strings with positional parameters.
 * Subclasses execute the built query.
 *
 * @param <T> the result type of the builder
 */
public abstract class SelectBuilder<T> {
	private final StringBuilder select = new StringBuilder();
	/**
	 * Argument of count() in the total count query; "*" gives "count(*)".
	 */
	private String selectCount = "*";
	private final StringBuilder from = new StringBuilder();
	private final StringBuilder where = new StringBuilder();
	private final StringBuilder groupBy = new StringBuilder();
	private final StringBuilder having = new StringBuilder();
	private final StringBuilder orderBy = new StringBuilder();
	/**
	 * Positions run from 1 upwards, and param() takes the next free position after the highest
	 * key.
	 */
	protected final SortedMap<Integer, Object> positionalParams;
	/**
	 * The WHERE or HAVING buffer that operator methods, param and expr append to; it stays null
	 * until where() or having() is called, so those methods need one of these first.
	 */
	private StringBuilder current;
	/**
	 * Paging bounds; both null means unpaged, and neither may be negative.
	 */
	protected Integer firstIndex;
	protected Integer maxCount;

	public SelectBuilder() {
		this(new TreeMap<Integer, Object>());
	}

	/**
	 * @param positionalParams parameters keyed by position; a new empty map is used when <code>null</code>
	 */
	public SelectBuilder(SortedMap<Integer, Object> positionalParams) {
		this.positionalParams = positionalParams != null ? positionalParams : new TreeMap<Integer, Object>();
	}

	public SelectBuilder(PagingCriteria criteria) {
		this();
		setPaging(criteria);
	}

	/**
	 * Copies every clause, the parameters and the paging of other, so that either builder can then
	 * be extended without changing the other.
	 */
	public SelectBuilder(SelectBuilder<? extends T> other) {
		this();
		select.append(other.select);
		selectCount = other.selectCount;
		from.append(other.from);
		where.append(other.where);
		groupBy.append(other.groupBy);
		having.append(other.having);
		orderBy.append(other.orderBy);
		if (positionalParams != null) {
			positionalParams.putAll(other.positionalParams);
		}
		// point at this builder's own clause, not the other builder's
		if (other.current == other.where) {
			current = where;
		} else if (other.current == other.having) {
			current = having;
		} else {
			current = other.current;
		}
		firstIndex = other.firstIndex;
		maxCount = other.maxCount;
	}

	/**
	 * @return the full JPQL query string of this builder.
	 */
	public String getQueryString() {
		// Example: select("e").from("Emp e").where("e.age").gt().param(30) yields "select e from
		// Emp e where e.age > ?1".
		return queryString(select, from, where, groupBy, having, orderBy);
	}

	/**
	 * @return the textual representation of the "WHERE" part of the query corresponding to this builder.
	 */
	public String getWhereString() {
		return where.toString();
	}

	/**
	 * @return the full JPQL query string of this builder for getting total count.
	 */
	public String getTotalCountQueryString() {
		// ORDER BY is dropped since it does not change a count, and the select list is replaced by
		// count(selectCount).
		return queryString(
			"count(" + selectCount + ")",
			from, where, groupBy, having,
			"");
	}

	private String queryString(CharSequence select, CharSequence from, CharSequence where, CharSequence groupBy,
			CharSequence having, CharSequence orderBy) {
		final StringBuilder result = new StringBuilder();
		result.append("select ");
		result.append(select);
		result.append(" from ");
		result.append(from);
		// Empty clauses are omitted together with their keyword, so a builder with only select and
		// from gives "select x from y".
		if (where.length() > 0) {
			result.append(" where ");
			result.append(where);
		}
		if (groupBy.length() > 0) {
			result.append(" group by ");
			result.append(groupBy);
		}
		if (having.length() > 0) {
			result.append(" having ");
			result.append(having);
		}
		if (orderBy.length() > 0) {
			result.append(" order by ");
			result.append(orderBy);
		}
		return result.toString();
	}

	/**
	 * @return list of instances matching the query corresponding to this builder
	 */
	public abstract List<T> getResultList();

	/**
	 * @return the single expected result corresponding to this builder
	 */
	public abstract T getSingleResult();

	/**
	 * @return the first result or <code>null</code> corresponding to this builder
	 */
	public T getFirstResult() {
		final List<T> list = getResultList();
		return list.isEmpty() ? null : list.get(0);
	}

	/**
	 * @return total non negative count of instances matching the query corresponding to this builder
	 */
	public abstract long getTotalCount();

	/**
	 * @return QueryResult with elements and optional total count
	 */
	public QueryResult<T> getQueryResult() {
		final List<T> list;
		final long totalCount;
		// When paged, the total must come from a separate count query because the list holds only
		// one page; a count of 0 skips the list query.
		if (isPaged()) {
			totalCount = getTotalCount();
			list = (totalCount > 0) ? getResultList() : Collections.<T>emptyList();
		} else {
			list = getResultList();
			// Unpaged, the list is complete, so its size is the total.
			totalCount = list.size();
		}
		return new QueryResult<T>(list, totalCount);
	}

	public SelectBuilder<T> setFirstIndex(Integer index) {
		Assert.checkArgument(index == null || index >= 0, "FirstIndex must not be negative");
		this.firstIndex = index;
		return this;
	}

	public SelectBuilder<T> setMaxCount(Integer count) {
		Assert.checkArgument(count == null || count >= 0, "MaxCount must not be negative");
		this.maxCount = count;
		return this;
	}

	/**
	 * @return <code>true</code> if there is any paging argument specified
	 */
	private boolean isPaged() {
		return firstIndex != null || maxCount != null;
	}

	/**
	 * A null or unpaged criteria clears both bounds rather than leaving earlier values in place.
	 */
	public SelectBuilder<T> setPaging(PagingCriteria criteria) {
		if (criteria != null && criteria.isPaged()) {
			setFirstIndex(criteria.getIndex());
			setMaxCount(criteria.getCount());
		} else {
			setFirstIndex(null);
			setMaxCount(null);
		}
		return this;
	}

	/**
	 * Adds the separator only between entries, so the first entry of a clause has none.
	 */
	private void delim(StringBuilder builder, String delim) {
		if (builder.length() > 0) {
			builder.append(delim);
		}
	}

	public SelectBuilder<T> select(String s) {
		delim(select, ", ");
		select.append(s);
		return this;
	}

	public SelectBuilder<T> selectCount(String s) {
		this.selectCount = Assert.checkNotNull(s);
		return this;
	}

	public SelectBuilder<T> from(String s) {
		delim(from, ", ");
		from.append(s);
		return this;
	}

	/**
	 * Joins are appended straight onto the FROM text, so they attach to the entity added last by
	 * from().
	 */
	public SelectBuilder<T> join(String s) {
		from.append(" join ");
		from.append(s);
		return this;
	}

	public SelectBuilder<T> leftJoin(String s) {
		from.append(" left join ");
		from.append(s);
		return this;
	}

	public SelectBuilder<T> leftJoinFetch(String s) {
		from.append(" left join fetch ");
		from.append(s);
		return this;
	}

	public SelectBuilder<T> where(String s) {
		// Successive where calls are joined with " and ", e.g. where("a = 1").where("b = 2") gives
		// "a = 1 and b = 2".
		delim(where, " and ");
		where.append(s);
		current = where;
		return this;
	}

	/**
	 * Opens a new empty AND term to be filled by the operator methods, param and expr.
	 */
	public SelectBuilder<T> where() {
		return where("");
	}

	public SelectBuilder<T> groupBy(String s) {
		delim(groupBy, ", ");
		groupBy.append(s);
		return this;
	}

	public SelectBuilder<T> having(String s) {
		delim(having, " and ");
		having.append(s);
		current = having;
		return this;
	}

	public SelectBuilder<T> having() {
		return having("");
	}

	public SelectBuilder<T> orderBy(String s) {
		return orderBy(s, OrderDirection.ASCENDING);
	}

	/**
	 * Any direction other than ASCENDING, null included, produces " desc".
	 */
	public SelectBuilder<T> orderBy(String s, OrderDirection dir) {
		delim(orderBy, ", ");
		orderBy.append(s);
		orderBy.append(OrderDirection.ASCENDING == dir ? " asc" : " desc");
		return this;
	}

	public SelectBuilder<T> orderByAsc(String s) {
		return orderBy(s, OrderDirection.ASCENDING);
	}

	public SelectBuilder<T> orderByDesc(String s) {
		return orderBy(s, OrderDirection.DESCENDING);
	}

	public SelectBuilder<T> param(Object value) {
		// Writes the placeholder ?n into the open clause and stores the value under the same n.
		final int next = nextParamIndex();
		current.append(" ?" + next);
		return setParam(next, value);
	}

	private int nextParamIndex() {
		// Example: with keys 1 and 3 present, the next index is 4; with setParam(7, x) called
		// earlier, it is 8.
		return positionalParams.isEmpty() ? 1 : positionalParams.lastKey() + 1;
	}

	public SelectBuilder<T> setParam(int position, Object value) {
		// An existing value at the same position is replaced.
		positionalParams.put(position, value);
		return this;
	}

	public SelectBuilder<T> expr(String s) {
		current.append(" ");
		current.append(s);
		return this;
	}

	public SelectBuilder<T> lpar() {
		current.append(" (");
		return this;
	}

	public SelectBuilder<T> rpar() {
		current.append(")");
		return this;
	}

	public SelectBuilder<T> and() {
		current.append(" and");
		return this;
	}

	public SelectBuilder<T> or() {
		current.append(" or");
		return this;
	}

	public SelectBuilder<T> not() {
		current.append(" not");
		return this;
	}

	public SelectBuilder<T> plus() {
		current.append(" +");
		return this;
	}

	public SelectBuilder<T> minus() {
		current.append(" -");
		return this;
	}

	public SelectBuilder<T> times() {
		current.append(" *");
		return this;
	}

	public SelectBuilder<T> div() {
		current.append(" /");
		return this;
	}

	public SelectBuilder<T> eq() {
		current.append(" =");
		return this;
	}

	public SelectBuilder<T> neq() {
		current.append(" <>");
		return this;
	}

	public SelectBuilder<T> lt() {
		current.append(" <");
		return this;
	}

	public SelectBuilder<T> gt() {
		current.append(" >");
		return this;
	}

	public SelectBuilder<T> lte() {
		current.append(" <=");
		return this;
	}

	public SelectBuilder<T> gte() {
		current.append(" >=");
		return this;
	}

	public SelectBuilder<T> in() {
		current.append(" in");
		return this;
	}

	public SelectBuilder<T> inParams(Collection<?> params) {
		// The whole collection is bound to one positional parameter, giving "in ( ?n)".
		return in().lpar().param(params).rpar();
	}

	private SelectBuilder<T> like() {
		current.append(" like");
		return this;
	}

	/**
	 * @param param pattern to be matched in the database; it may include '*' and '?' wildcard symbols as in GLOB
	 */
	public SelectBuilder<T> like(String param) {
		// The converted pattern is bound as a parameter and '!' is declared as the escape
		// character, matching what escapePattern produces.
		return like().param(convertPattern(param)).escape("!");
	}

	private SelectBuilder<T> escape(String escape) {
		current.append(" escape '" + escape + "'");
		return this;
	}

	public SelectBuilder<T> between() {
		current.append(" between");
		return this;
	}

	public SelectBuilder<T> isNull() {
		current.append(" is null");
		return this;
	}

	public SelectBuilder<T> isNotNull() {
		current.append(" is not null");
		return this;
	}

	public SelectBuilder<T> exists() {
		current.append(" exists");
		return this;
	}

	public SelectBuilder<T> memberOf() {
		current.append(" member of");
		return this;
	}

	public SelectBuilder<T> all() {
		current.append(" all");
		return this;
	}

	public SelectBuilder<T> any() {
		current.append(" any");
		return this;
	}

	public SelectBuilder<T> some() {
		current.append(" some");
		return this;
	}

	private String convertPattern(String pattern) {
		if (pattern != null) {
			// Escaping first keeps literal '%', '_' and '!' in the input from acting as wildcards;
			// only the '*' and '?' added afterwards become wildcards.
			String result = escapePattern(pattern); // '%' -> "!%"
			// Example: "a*b_c" becomes "a*b!_c" after escaping, then "a%b!_c", matching values
			// that start with "a" and end with "b_c".
			result = result.replaceAll("\\*", "%").replaceAll("\\?", "_");
			return result;
		} else {
			// A null pattern becomes "%", which matches any non-null value.
			return "%";
		}
	}

	public static String escapePattern(String pattern) {
		// '!' must be doubled first; doing it later would double the '!' just added before '%' and
		// '_'.
		return pattern.replaceAll("!", "!!").replaceAll("%", "!%").replaceAll("_", "!_");
	}

	@Override
	public String toString() {
		return getQueryString();
	}
}
