/*
 * Pairs a rollback info column with a sort direction. The direction goes to the Ordering
 * superclass, and the column is kept here so that getColumn can tell the query which field to sort
 * by.
 */
package com.dratania.lsps.engine.dto;

import com.dratania.lsps.common.query.OrderDirection;
import com.dratania.lsps.common.query.Ordering;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class RollbackInfoOrdering extends Ordering<RollbackInfoColumn> {

    private static final long serialVersionUID = 1L;

    private RollbackInfoColumn column;

    /* Used by JAXB */
    protected RollbackInfoOrdering() {
    }

    public RollbackInfoOrdering(final RollbackInfoColumn column, final OrderDirection direction) {
        super(direction);
        this.column = column;
    }

    @Override
    public RollbackInfoColumn getColumn() {
        return column;
    }
}
