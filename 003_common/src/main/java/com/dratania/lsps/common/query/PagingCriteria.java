package com.dratania.lsps.common.query;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Paging of a query: the index of the first item and the maximum count of items. A count of 0
 * means no paging: all items from the first one.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PagingCriteria implements Serializable {
	private static final long serialVersionUID = 1L;

	private int index;
	private int count;

	public PagingCriteria() {
	}

	/**
	 * @param count maximum number of items, starting with the first one
	 */
	public PagingCriteria(int count) {
		this(0, count);
	}

	/**
	 * @param index index of the first item
	 * @param count maximum number of items
	 */
	public PagingCriteria(int index, int count) {
		// Negative values are refused: new PagingCriteria(-1, 10) throws.
		if (index < 0 || count < 0) {
			throw new IllegalArgumentException("index and count must not be negative");
		}
		this.index = index;
		this.count = count;
	}

	public int getIndex() {
		return index;
	}

	public int getCount() {
		return count;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * Only a positive count pages; the index is not considered, so index 3 with count 0 is not
	 * paged.
	 */
	public boolean isPaged() {
		return count > 0;
	}
}
