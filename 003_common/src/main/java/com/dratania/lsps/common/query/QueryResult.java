package com.dratania.lsps.common.query;

import java.io.Serializable;
import java.util.List;

/**
 * A page of query results with the total count of matches before paging.
 */
public class QueryResult<T> implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Stored as given, so later changes to the list show through.
	 */
	private final List<T> data;
	/**
	 * Total of all matches before paging.
	 */
	private final long total;

	public QueryResult(List<T> data, long total) {
		this.data = data;
		this.total = total;
	}

	public List<T> getData() {
		return data;
	}

	public long getTotal() {
		return total;
	}
}
