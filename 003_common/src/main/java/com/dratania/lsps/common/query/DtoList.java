package com.dratania.lsps.common.query;

import java.io.Serializable;
import java.util.List;

/**
 * A page of DTOs with the total count of matches before paging.
 */
public interface DtoList<T> extends Iterable<T>, Serializable {

	/**
	 * Count of all matches before paging, so it can exceed the size of getData().
	 */
	long getTotal();

	List<T> getData();
}
