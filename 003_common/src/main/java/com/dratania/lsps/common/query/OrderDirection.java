package com.dratania.lsps.common.query;

/**
 * Direction of an ordering.
 */
public enum OrderDirection {
	/**
	 * ASCENDING is the default direction of an Ordering.
	 */
	ASCENDING, DESCENDING
}
