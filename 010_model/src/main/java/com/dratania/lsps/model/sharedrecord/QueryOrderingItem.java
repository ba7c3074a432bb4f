/*
 * Holds one ordering term of a query: a path of names, a descending flag and a nulls placement
 * that the constructor normalizes and checks once.
 */
package com.dratania.lsps.model.sharedrecord;

import java.util.List;

public class QueryOrderingItem {
	private final static String NULLS_FIRST = "nulls first";
	private final static String NULLS_LAST = "nulls last";
	private final static String NULLS_DEFAULT = "";

	private final List<String> path;
	private final boolean desc;
	private final String nullsOrder;

	public QueryOrderingItem(List<String> path, boolean desc, String nullsOrder) {
		this.path = path;
		this.desc = desc;
		this.nullsOrder = validateNullOrder(nullsOrder);
	}

	private String validateNullOrder(String nullsOrder) {
		// Null maps to the empty default and other input is lowercased, so "NULLS LAST" is stored
		// as "nulls last"; anything else, such as "nulls", throws IllegalArgumentException.
		nullsOrder = (nullsOrder != null) ? nullsOrder.toLowerCase() : NULLS_DEFAULT;
		if (!NULLS_DEFAULT.equals(nullsOrder) &&
				!NULLS_FIRST.equals(nullsOrder) &&
				!NULLS_LAST.equals(nullsOrder)) {
			throw new IllegalArgumentException("'" + nullsOrder + "' is not a valid value for the parameter 'nullsOrder'.");
		}
		return nullsOrder;
	}

	public List<String> getPath() {
		return path;
	}

	public boolean isDesc() {
		return desc;
	}

	public String getNullsOrder() {
		return nullsOrder;
	}

}
