/*
 * Sort key for log queries: one LogColumn plus the direction kept by the Ordering superclass.
 */
package com.dratania.lsps.engine.dto;

import com.dratania.lsps.common.query.OrderDirection;
import com.dratania.lsps.common.query.Ordering;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class LogOrdering extends Ordering<LogColumn> {

    private static final long serialVersionUID = 1L;

    private LogColumn column;

    /* Used by JAXB */
    protected LogOrdering() {
    }

    /**
     * The direction goes to the superclass; only the column is stored here.
     */
    public LogOrdering(final LogColumn column, final OrderDirection direction) {
        super(direction);
        this.column = column;
    }

    @Override
    public LogColumn getColumn() {
        return column;
    }
}
