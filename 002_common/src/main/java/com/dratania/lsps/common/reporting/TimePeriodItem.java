/*
 * JPA entity for an integer range from timeFrom to timeTo, keyed by timeFrom, with both columns
 * non-null.
 */
package com.dratania.lsps.common.reporting;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
class TimePeriodItem {
	@Id
	@Column(nullable = false)
	private int timeFrom;
	
	@Column(nullable = false)
	private int timeTo;
}
