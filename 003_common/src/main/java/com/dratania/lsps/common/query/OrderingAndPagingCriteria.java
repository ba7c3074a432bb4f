package com.dratania.lsps.common.query;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Paging criteria with an ordering: property paths in order, each mapped to true for
 * ascending or false for descending.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class OrderingAndPagingCriteria extends PagingCriteria {
	private static final long serialVersionUID = 1L;

	/**
	 * LinkedHashMap keeps insertion order, which is the order of precedence of the sort keys; a
	 * plain HashMap would lose it.
	 */
	private LinkedHashMap<String, Boolean> orderBy = new LinkedHashMap<String, Boolean>();

	public OrderingAndPagingCriteria() {
	}

	public OrderingAndPagingCriteria(int index, int count) {
		super(index, count);
	}

	/**
	 * @return the live ordering map; entries put into it order the query
	 */
	public Map<String, Boolean> getOrderBy() {
		return orderBy;
	}
}
