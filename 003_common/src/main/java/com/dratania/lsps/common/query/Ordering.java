package com.dratania.lsps.common.query;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Ordering by a column of type C in a direction; subclasses hold the column.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public abstract class Ordering<C> implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Ascending unless a subclass passes a direction; with FIELD access JAXB reads and writes this
	 * field directly.
	 */
	private OrderDirection direction = OrderDirection.ASCENDING;

	protected Ordering() {
	}

	protected Ordering(OrderDirection direction) {
		this.direction = direction;
	}

	public abstract C getColumn();

	public OrderDirection getDirection() {
		return direction;
	}
}
