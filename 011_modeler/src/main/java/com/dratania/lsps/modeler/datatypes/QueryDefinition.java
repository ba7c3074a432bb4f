package com.dratania.lsps.modeler.datatypes;

import org.eclipse.emf.common.util.EList;

public interface QueryDefinition extends AbstractQueryDefinition {
    static final String QUERY_TODO_TYPE = "human::QueryTodo";
    static final String TODO_LIST_CRITERIA_TYPE = "human::TodoListCriteria";

	/**
	 * getDistinct returns a Boolean, so it can be null, unlike the primitive flags declared below.
	 */
	Boolean getDistinct();

	void setDistinct(final Boolean value);

	String getIterator();

	void setIterator(final String value);

	String getCondition();

	void setCondition(final String value);

	EList<QueryJoinIterator> getJoinIterators();

	EList<QueryOrderingItem> getOrderingItems();

	EList<QueryFetchItem> getFetchItems();

	String getStartIndex();

	void setStartIndex(final String value);

	String getResultSize();

	void setResultSize(String value);

	/**
	 * @return True if paged queries count queries should be generated.
	 */
	boolean isGenerateCountQuery();

	void setGenerateCountQuery(boolean generateCountQuery);

	/**
	 * @return Name of count query.
	 */
	String getCountQueryName();

	void setCountQueryName(String countQueryName);


	String getOrderingEnumName();

	void setOrderingEnumName(String orderingEnumName);

	EList<QueryOrderingPath> getOrderingPaths();

	String getOrderingExpression();

	void setOrderingExpression(String orderingExpression);

	boolean isJoinTodoList();

	void setJoinTodoList(boolean joinTodoList);

	String getQueryTodoIterator();

	void setQueryTodoIterator(String iterator);

	String getTodoListCriteria();

	void setTodoListCriteria(String criteria);
} // QueryDefinition
