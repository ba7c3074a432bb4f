/*
 * Pairs a person column with an order direction, as PersonCriteria.setOrdering builds it for a
 * non-null column; the direction goes to the Ordering base and getColumn returns the stored
 * column.
 */
package com.dratania.lsps.os.dto;

import com.dratania.lsps.common.query.OrderDirection;
import com.dratania.lsps.common.query.Ordering;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Ordering for person list display.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PersonOrdering extends Ordering<PersonColumn> {
    private static final long serialVersionUID = 1L;

    private PersonColumn column;

    /**
     * Leaves column null until field-level XML binding fills it.
     */
    protected PersonOrdering() {
    }

    public PersonOrdering(PersonColumn column, OrderDirection direction) {
        super(direction);
        this.column = column;
    }

    @Override
    public PersonColumn getColumn() {
        return column;
    }
}
